/*
 * Displays a 0–100 progress bar with a percentage label and an "n/100" label. InitView must run
 * first: it binds the lateinit views, sets the title, zeroes the display and registers UpdateView
 * as the owning action's callback. That callback then drives the bar from any thread, because each
 * update is posted to the main looper.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.progress

import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView

import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class ProgressDialog  : UiDialog() {

	private lateinit var progressBar: ProgressBar

	private lateinit var progressPerText: TextView
	private lateinit var progressInfoText: TextView

	var handler: Handler = Handler(Looper.getMainLooper())
	fun InitView(target : Int){
		var titleView = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("titleView"));
		titleView.text = "正在加载资源，请稍后..."
		// The config title replaces the default only when a "progress" UI entry exists.
		if (PackageConfig.packageInfo.uiConfigs.containsKey("progress")){
			var progressConfig =  PackageConfig.packageInfo.uiConfigs["progress"]!!
			titleView.text = progressConfig.Title
		}
		progressBar = mView.findViewById<ProgressBar>(resourcesManager.GetIDByResourcesID("progressBar"))
		progressPerText =
			mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("progress_per_text"))
		progressInfoText =
			mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("progress_info_text"))
		progressBar.max = 100
		UpdateView(0f)
		(action as ProgressDialogAction).SetCommonInt {
			UpdateView(it)
		}
	}
	fun UpdateView(curProgress: Float){
		handler.post {
			// Convert the fraction to a percentage, capped at 100
			val progressInt: Int = (100 * curProgress).toInt()
			// toInt truncates, so 0.456 gives 45, and 1.3 gives 130, which is clamped to 100 here.
			val progress = if (progressInt > 100) 100 else progressInt
			progressBar.progress = progress
			progressPerText.text = "$progress%"
			progressInfoText.setText(String.format("%s/%s", progress, "100"))
		}
	}


	override fun OnShow() {
		super.OnShow()
	}
	override fun Close() {
		super.Close()
	}
	override fun OnClose() {
		super.OnClose()
	}
}
