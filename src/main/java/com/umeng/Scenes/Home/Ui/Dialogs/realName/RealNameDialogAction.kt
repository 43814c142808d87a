/*
 * Runs as a dialog step: it inflates the dialog_real_name layout into a RealNameDialog,
 * initialises it with the callback and description, shows it, then completes without waiting for
 * submission.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.realName

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class RealNameDialogAction(private val mCallBack: ICommonObject, private val mDesc:String) : DialogAction(){
    override fun Execute() {
        super.Execute()

        val dialog = UiDialog.InstantiateFromResources(RealNameDialog(), "dialog_real_name", this)
        dialog.InitView(mCallBack,mDesc)
        dialog.Show()
        Complete()
    }
}
