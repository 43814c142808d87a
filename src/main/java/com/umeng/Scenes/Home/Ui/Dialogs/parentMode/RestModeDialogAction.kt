/*
 * Builds the rest tip dialog from dialog_rest_tip, wires the callback, shows the dialog and
 * completes at once. The chosen option, or -1, comes back through the callback.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.parentMode

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class RestModeDialogAction(var mCallBack: ICommonObject) : DialogAction() {
    override fun Execute() {
        super.Execute()
        val dialog = UiDialog.InstantiateFromResources(RestModeDialog(), "dialog_rest_tip", this)
        dialog.InitView(mCallBack)
        dialog.Show()
        Complete()
    }
}
