/*
 * Base for dialogs whose view is inflated by ResourcesManager and which show and close themselves
 * through the DialogManager that their DialogAction returns. InstantiateFromResources must fill
 * mView and action before Show or Close is called. The isActivation flag makes Show and Close each
 * act only once per open state.
 */
package com.umeng.Infrastructure.UiComponents.Dialog

import android.view.View
import android.view.ViewGroup
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction
import com.umeng.Scenes.Start.Context.Units.Resources.ResourcesManager

abstract class UiDialog {
    protected var isActivation: Boolean = false
    protected lateinit var mView: View
    protected lateinit var action: DialogAction
    protected var isCancelable: Boolean = false
    private var isFullScreen: Boolean = false
    fun  RootView(): View {
        return mView
    }

    fun GetCancelable(): Boolean {
        return isCancelable
    }

    fun GetIsFullScreen(): Boolean {
        return isFullScreen
    }

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    open fun Show() {
        if (isActivation) {
            return
        }

        isActivation = true
        this.action.DialogManager()
            .ShowDialog(this)
    }

    open fun Close() {
        Close(true)
    }

    fun Close(destroy: Boolean) {
        if (!isActivation) {
            return
        }

        // The view is detached from its parent before the manager dismisses the container, so
        // mView must have a ViewGroup parent at this point.
        isActivation = false
        (mView.parent as ViewGroup).removeView(
            this.mView
        )
        // destroy is passed on as CloseDialog's fast argument.
        this.action.DialogManager()
            .CloseDialog(this, destroy, false)
    }


    open fun OnShow() {
    }

    open fun OnClose() {
    }

    companion object {
        @JvmStatic
        protected val resourcesManager: ResourcesManager

        /**
         * Resolved once, when the companion is first used, so ResourcesManager must be registered
         * in ApplicationContext before any UiDialog class is used.
         */
        init {
            resourcesManager = ApplicationContext.Get(
                ApplicationContextId.ResourcesManager
            ) as ResourcesManager

        }

        /** The same manager under the names some dialogs read it by. */
        @JvmName("dialogResourcesManager")
        fun getResourcesManager(): ResourcesManager = resourcesManager

        @get:JvmName("sharedResourcesManager")
        val ResourcesManager: ResourcesManager get() = resourcesManager

        fun <T : UiDialog> InstantiateFromResources(
            asset: T, assetName: String, action: DialogAction
        ): T {
            // Looks the manager up again instead of using the cached one, fills the fields on the
            // given instance and returns that instance.
            asset.mView = (ApplicationContext.Get(
                ApplicationContextId.ResourcesManager
            ) as ResourcesManager).GetLayoutByResourcesID(assetName)
            asset.action = action
            return asset
        }
    }
}
