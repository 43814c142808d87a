package com.tencent

import android.app.Activity
import android.content.Context
import android.os.Process
import com.tencent.channel.CCA
import com.tencent.interfaces.IChannelSDK
import com.tencent.interfaces.ICommonNotice
import com.tencent.utils.LogUtil
import com.umeng.Constants
import com.umeng.Infrastructure.Contexts.Units.App.AppManager
import com.umeng.Infrastructure.Services.Backend.Http.BackendHttpService
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.Services.Native.NativeService
import com.umeng.Infrastructure.Services.Storage.Tables.AppKeyValue
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Infrastructure.Utils.Configure.RemoteConfigManager
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager
import com.umeng.Scenes.Start.Context.Units.Resources.ResourcesManager

/**
 * The SDK's static facade: Create starts the framework once for the launcher activity, the rest hands
 * calls on to the units, the stored values, the channel and the game side.
 */
object ACCA {
    @JvmStatic
    var channelSDK: IChannelSDK? = null

    /**
     * Call once, from the launcher activity. Constants are set first because AppManager and
     * AppKeyValue read them. All units are registered before Bind, so each Bind can Get the
     * others.
     */
    @JvmStatic
    fun Create(activity: Activity) {
        Constants.mActivity = activity
        Constants.mApplication = activity.application
        ApplicationContext.Register(
            AppManager(), ResourcesManager(), DialogManager(), RemoteConfigManager(),
            FlowManager(), NativeService(), BackendHttpService()
        )
        ApplicationContext.Bind()
        // Throws IllegalStateException when the asset is missing or is not JSON, so Create fails
        // there.
        PackageConfig.Load(activity)
        // Set before DialogManager starts, so the channel object exists once dialogs run.
        channelSDK = ChannelSDK().also { it.Create(activity) }
        (ApplicationContext.Get(ApplicationContextId.DialogManager) as DialogManager).Start()
    }

    /**
     * Before Create, channelSDK is null and the cast throws.
     */
    @JvmStatic
    fun ParseData() {
        (channelSDK as ChannelSDK).ParseData()
    }

    /** The current Activity. */
    @JvmStatic
    fun MainContext(): Context = Constants.mActivity!!

    /** Asks the game side; RatingDelayTime answers an Int, OnApplicationFocus and IsMainContext a Boolean. */
    @JvmStatic
    fun CommonMethod(key: String): Any? = channelSDK!!.CommonMethod(key)

    /**
     * Stored in the AppKeyValue preferences, so it throws before Create has recorded the
     * Application.
     */
    @JvmStatic
    fun GetBool(key: String, def: Boolean): Boolean = AppKeyValue.GetBool(key, def)

    @JvmStatic
    fun SetBool(key: String, value: Boolean) {
        AppKeyValue.SetBool(key, value)
    }

    /** Finishes the activity and, when kill is true, ends the process. */
    @JvmStatic
    fun Quit(kill: Boolean) {
        Constants.mActivity?.finish()
        // finish runs first; on a null activity it is skipped and the process is still killed.
        if (kill) Process.killProcess(Process.myPid())
    }

    @JvmStatic
    fun IsDebug(): Boolean = Constants.isDebug

    @JvmStatic
    fun TAG(): String = Constants.TAG

    /** Opens the store page of the app that url names. */
    @JvmStatic
    fun OPA(url: String?) {
        // A null url is passed on as an empty string, but the log line prints "null".
        CCA.OpenAppPlay(url ?: "", ICommonNotice { LogUtil.Log("OpenAppPlay $url") })
    }
}
