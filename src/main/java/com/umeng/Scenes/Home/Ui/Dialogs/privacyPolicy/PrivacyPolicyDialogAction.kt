/*
 * Flow step that builds the privacy dialog from the "dialog_privacy" layout, passes it the
 * optional callback, shows it, and completes at once without waiting for the user's choice.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy

import com.tencent.interfaces.ICommonNotice
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class PrivacyPolicyDialogAction(private val mRunnable: ICommonNotice? = null) : DialogAction() {
    override fun Execute() {
        super.Execute()

        val dialog = UiDialog.InstantiateFromResources(PrivacyPolicy(), "dialog_privacy", this)
        dialog.InitView(mRunnable)
        dialog.Show()

        Complete()
    }
}
