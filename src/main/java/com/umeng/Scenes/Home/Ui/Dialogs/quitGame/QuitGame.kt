/*
 * Exit confirmation dialog. InitView fills the title and description from the "quit" UI config
 * when present and wires two buttons. Confirm closes the dialog and then calls ACCA.Quit(true),
 * while continue only closes it.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.quitGame

import android.view.View
import android.widget.TextView

import com.tencent.ACCA
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class QuitGame : UiDialog() {
	fun InitView(){
		val title: TextView =
			mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_title"))
		val dialog_exit_desc: TextView =
			mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_desc"))
		// Without a "quit" entry, the layout's own title and description text stay as they are.
		if (PackageConfig.packageInfo.uiConfigs.containsKey("quit")){
			var quitConfig = PackageConfig.packageInfo.uiConfigs["quit"]!!
			title.text = quitConfig.Title
			// Desc must hold at least one element, or this indexing throws.
			dialog_exit_desc.text = quitConfig.Desc[0]
		}
		mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_confirm")).setOnClickListener(View.OnClickListener { v: View? ->
			OnClickAccept()
		})
		mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_exit_continue")).setOnClickListener(View.OnClickListener { v: View? ->
			OnClickContinue()
		})

	}

	override fun OnShow() {
		super.OnShow()
	}
	fun OnClickAccept() {
		// The dialog is closed before the quit call is made.
		Close()
		ACCA.Quit(true)
	}
	/**
	 * This only closes the dialog and makes no quit call.
	 */
	fun OnClickContinue(){
		Close()
	}
	override fun Close() {
		super.Close()
	}
	override fun OnClose() {
		super.OnClose()
	}
}
