/*
 * Opens the app-promotion dialog when this flow action runs, creating and initialising it only
 * once and reusing it on later runs.
 */
package com.umeng.Scenes.Home.Ui.AppPlayView

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class AppPlayDialogAction(var mCallBack:ICommonObject?) : DialogAction() {
    var appPlayDialog:AppPlayDialog? = null

    override fun Execute() {
        super.Execute()

        if(appPlayDialog == null) {
            val dialog = UiDialog.InstantiateFromResources(AppPlayDialog(), "dialog_app_play", this)
            dialog.InitView(mCallBack)
            appPlayDialog = dialog
        }
        appPlayDialog!!.Show()
        // Complete runs right after Show, so the flow moves on without waiting for the dialog to
        // close.
        Complete()
    }
}
