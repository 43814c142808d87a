/*
 * Shows a reward-result dialog whose title and continue-button text come from the package UI
 * config entry "reward_result" when that entry exists. InitView reads views from mView, so it must
 * run after the dialog is inflated. It reports "Show" to the given callback, and "Close" once the
 * dialog closes.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.rewardResult

import android.widget.TextView
import com.tencent.interfaces.ICommonString
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class RewardResult : UiDialog() {

    private var mEvent: ICommonString?=null
    override fun OnShow() {
        super.OnShow()
    }

    fun InitView(event: ICommonString){
        resourcesManager.apply {
            val title=mView.findViewById<TextView>(GetIDByResourcesID("reward_result_title"))
            val continueBtn=mView.findViewById<TextView>(GetIDByResourcesID("reward_result_continue_btn"))

            val packageConfig=PackageConfig.packageInfo
            if (packageConfig.uiConfigs.containsKey("reward_result")){
                val uiConfig=packageConfig.uiConfigs["reward_result"]
                title.text=uiConfig!!.Title
                // Desc needs at least one entry; its first entry becomes the button label.
                continueBtn.text=uiConfig.Desc[0]
            }


            continueBtn.setOnClickListener {
                OnClickContinue()
            }
        }
        // Kept so OnClose can later report "Close" to the same callback.
        mEvent=event
        event.Message("Show")
    }

    fun OnClickContinue(){
        Close()
    }

    override fun Close() {
        super.Close()
    }

    override fun OnClose() {
        super.OnClose()
        // If InitView never ran, mEvent is null and nothing is reported.
        mEvent?.Message("Close")
    }
}
