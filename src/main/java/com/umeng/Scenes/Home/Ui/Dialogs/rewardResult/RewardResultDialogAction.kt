/*
 * Flow step that inflates the "dialog_reward_result" layout into a RewardResult, hands it the
 * event callback, shows it and finishes.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.rewardResult

import com.tencent.interfaces.ICommonString
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class RewardResultDialogAction( private val  Event: ICommonString): DialogAction() {

    override fun Execute() {
        super.Execute()

        val d=UiDialog.InstantiateFromResources(RewardResult(),"dialog_reward_result",this)
        d.InitView(Event)
        d.Show()
        // Completes right after showing, so the flow does not wait for the dialog to close.
        Complete()
    }

}
