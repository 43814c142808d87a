/*
 * Flow step that inflates "dialog_quit" bound to this action, initialises and shows it, then
 * completes immediately without waiting for a button press.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.quitGame

import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class QuitGameDialogAction : DialogAction() {
	override fun Execute() {
		super.Execute()
		val dialog: QuitGame =
			UiDialog.InstantiateFromResources(QuitGame(), "dialog_quit", this)
		dialog.InitView()
		dialog.Show()
		super.Complete()
	}
}
