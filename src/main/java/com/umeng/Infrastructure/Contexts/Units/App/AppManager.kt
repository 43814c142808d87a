/*
 * A context unit with no binding work that reads the Activity and Application recorded in
 * Constants.
 */
package com.umeng.Infrastructure.Contexts.Units.App

import android.app.Activity
import android.app.Application
import com.umeng.Constants
import com.umeng.Infrastructure.Contexts.IContextUnit
import com.umeng.Scenes.Start.Context.ApplicationContextId

/** Gives the Application and the current Activity that ACCA.Create recorded. */
class AppManager : IContextUnit {
    /**
     * Throws if Constants.mActivity is null; ACCA.Create sets it.
     */
    fun getMActivity(): Activity = Constants.mActivity!!

    override fun Id(): Int = ApplicationContextId.AppManager.getValue()

    override fun Bind() {}

    /**
     * Static, so stored-value code can reach the Application without the registered unit.
     */
    companion object {
        @JvmStatic
        fun getApplication(): Application = Constants.mApplication!!
    }
}
