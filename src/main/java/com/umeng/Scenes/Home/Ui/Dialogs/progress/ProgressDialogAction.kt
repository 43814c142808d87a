/*
 * Opens the progress dialog as a flow step and keeps the progress callback that the dialog
 * registers. Execute inflates "dialog_progress" bound to this action, and the dialog's InitView
 * calls SetCommonInt. It then shows the dialog and completes at once, so the flow moves on while
 * GetCommonInt lets other code feed progress.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.progress

import com.tencent.interfaces.ICommonInt
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction
import com.umeng.Scenes.Start.Context.Units.Flow.FlowAction

class ProgressDialogAction  (var targetValue : Int): DialogAction() {
	private var commonInt: ICommonInt? = null
	var progressDialog: ProgressDialog? = null
	fun GetCommonInt(): ICommonInt? {
		return commonInt
	}
	fun SetCommonInt(commonInt: ICommonInt): ICommonInt {
		this.commonInt = commonInt
		return commonInt
	}
	override fun Execute() {
		super.Execute()
		val dialog: ProgressDialog =
			UiDialog.InstantiateFromResources(ProgressDialog(), "dialog_progress", this)
		dialog.InitView(targetValue)
		dialog.Show()
		super.Complete()
	}
	fun GetProgressDialog(): ProgressDialog? {
		return progressDialog
	}
	override fun Cancel(interruptAction: FlowAction) {

	}

}
