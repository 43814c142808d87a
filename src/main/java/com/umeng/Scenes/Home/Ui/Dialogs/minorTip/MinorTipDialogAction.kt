/*
 * Builds the minor tip dialog from the dialog_minor_tip layout, hands it the callback, shows it
 * and completes straight away. The user's confirm reaches the caller only through that callback.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.minorTip

import com.tencent.interfaces.ICommonNotice
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class MinorTipDialogAction(private val mCallBack: ICommonNotice) : DialogAction() {

    private var mDesc: String? = null

    override fun Execute() {
        super.Execute()
        val dialog = UiDialog.InstantiateFromResources(MinorTipDialog(), "dialog_minor_tip", this)
        dialog.InitView(mCallBack)
        dialog.Show()
        Complete()
    }
}
