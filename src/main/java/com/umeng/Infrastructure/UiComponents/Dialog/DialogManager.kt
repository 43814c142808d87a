/*
 * Keeps one active UiDialog and shows it inside a platform Dialog built on the main thread. At
 * Start it adds a floating button to the window manager when the package config allows it. Callers
 * go through ShowDialog and CloseDialog, usually from UiDialog.Show and Close. The active dialog,
 * the HasActiveDialog flag and the static dialogContainer change together. Bind or Start must run
 * before GetWindowManager returns anything, and the activity is read fresh from AppManager on each
 * context access.
 */
package com.umeng.Infrastructure.UiComponents.Dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.tencent.utils.Tools
import com.umeng.Infrastructure.Contexts.IContextUnit
import com.umeng.Infrastructure.Contexts.Units.App.AppManager
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Scenes.Home.Ui.Floatings.FloatingButtonView
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Resources.ResourcesManager

class DialogManager() : IContextUnit {
    private var resourcesManager: ResourcesManager? = null
    var HasActiveDialog: Boolean = false
    var HasActivePopup: Boolean = false
    /**
     * Resolved on every access, so dialogs use whatever activity AppManager holds at that moment.
     */
    val context: Context
        get() = (ApplicationContext.Get(ApplicationContextId.AppManager) as AppManager).getMActivity()

    private var dialog: UiDialog? = null
    private var floatingButtonView: FloatingButtonView? = null
    override fun Id(): Int {
        return ApplicationContextId.DialogManager.getValue()
    }

    override fun Bind() {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        resourcesManager =
            ApplicationContext.Get(ApplicationContextId.ResourcesManager) as ResourcesManager
    }

    fun Start() {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The button is added only when Game_Source is false and Can_Show_Privacy_Button is true.
        if (!PackageConfig.packageInfo.baseConfig.Game_Source && PackageConfig.packageInfo.baseConfig.Can_Show_Privacy_Button) {
            floatingButtonView = FloatingButtonView(context)
            floatingButtonView!!.AddView(windowManager)
        }
    }

    /**
     * HasActivePopup is only a flag; no view is shown or closed here.
     */
    fun ShowPopup() {
        HasActivePopup = true;
    }

    fun ClosePopup() {
        HasActivePopup = false
    }

    /**
     * A new dialog replaces the previous one, whose window goes, without closing it.
     */
    fun ShowDialog(uiDialog: UiDialog) {
        LogUtil.Log(this, LogTag.Ui, String.format("Show: %s", uiDialog))
        dialog = uiDialog;
        HasActiveDialog = true
        // OnShow runs on the caller's thread, before the container exists.
        dialog!!.OnShow()
        ThreadUtils.runOnUIThread(Runnable {
            // A container still left by the previous dialog is replaced, so this dialog's view shows.
            dialogContainer?.dismiss()
            // The runnable reads the dialog field when it runs, so if another ShowDialog call
            // comes first, the newer dialog is the one shown.
            dialogContainer = CreateDialogContainer(dialog!!.RootView()!!)
            dialogContainer!!.show()
        })
    }

    fun CreateDialogContainer(_view: View): Dialog {
        val localDialog =
            Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
        // Reads the active dialog, so dialog must be set before this is called, as ShowDialog
        // does.
        localDialog.setCancelable(this.dialog!!.GetCancelable())
        val localWindow = localDialog.window
        localWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        localWindow.statusBarColor = Color.TRANSPARENT
        val _wrapContentOrFullScreen =
            if (dialog!!.GetIsFullScreen()) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        localWindow.setLayout(_wrapContentOrFullScreen, _wrapContentOrFullScreen)
        localDialog.setContentView(_view)
        // NOT_FOCUSABLE keeps key input, back included, away from this window. NOT_TOUCH_MODAL
        // passes touches outside it to the windows behind.
        localWindow.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        localWindow.setDimAmount(0.45f)
        val width = Tools.getScreenWidthNew(context)
        val height = Tools.getScreenHeightNew(context)
        //设置对话框高宽
        val localLayoutParams = localWindow.attributes
        localLayoutParams.width = width
        localLayoutParams.height = height
        localWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION



        return localDialog
    }

    @JvmOverloads
    fun CloseDialog(
        uiDialog: UiDialog?, fast: Boolean = true, keepBackground: Boolean = false
    ) {
        // With nothing active this returns at once, so a repeated close has no effect.
        if (!HasActiveDialog) {
            return
        }
        // A null uiDialog closes whatever dialog is active; a dialog other than the active one is
        // logged and ignored.
        if (uiDialog != null && uiDialog != dialog) {
            LogUtil.LogError(
                this,
                LogTag.Ui,
                "Try to close dialog (" + uiDialog + ") different from active one (" + dialog + ")"
            )
            return
        }
        LogUtil.Log(this, LogTag.Ui, "Close: " + dialog)


        ThreadUtils.runOnUIThread(Runnable {
            // Checked when the runnable runs, since an earlier queued close may already have
            // cleared the dialog; ClearDialog runs either way.
            if (dialog != null) {
                dialogContainer!!.dismiss()

                dialogContainer = null
                dialog!!.OnClose()
            }

            ClearDialog()
        }
        )
    }

    /**
     * Leaves dialogContainer untouched; the close runnable sets it to null first.
     */
    private fun ClearDialog() {
        dialog = null
        HasActiveDialog = false
    }



    companion object {
        /**
         * Static, so every manager shares the window manager last set by Bind or Start.
         */
        protected var windowManager: WindowManager? = null
        var dialogContainer: Dialog? = null

        @JvmStatic
        fun GetWindowManager(): WindowManager? {
            return windowManager
        }
    }
}
