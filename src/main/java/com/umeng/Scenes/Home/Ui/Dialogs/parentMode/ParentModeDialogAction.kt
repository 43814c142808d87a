/*
 * Shows the parent check dialog with the given title index and callback, then completes at once.
 * Whether the answer was right arrives later through the callback.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.parentMode

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class ParentModeDialogAction(var Index: Int, var mCallBack: ICommonObject) : DialogAction() {
    override fun Execute() {
        super.Execute()
        val mode = UiDialog.InstantiateFromResources(ParentMode(), "dialog_parent_mode", this)
        mode.InitView(Index, mCallBack)
        mode.Show()
        Complete()
    }
}
