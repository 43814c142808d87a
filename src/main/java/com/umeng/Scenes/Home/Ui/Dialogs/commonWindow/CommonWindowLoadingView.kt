/*
 * Fills a generic prompt dialog with a title, a description and one or two buttons, and reports
 * the user's choice to a callback. Each InitView overload with arguments funnels into initView.
 * initView must run after the layout is inflated, because it looks its views up in RootView.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.commonWindow

import android.view.View
import android.widget.TextView

import com.tencent.interfaces.ICommonObject
import com.tencent.utils.StringExpansion
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

/**
 * 通用提示弹窗
 */
class CommonWindowLoadingView : UiDialog() {

    /**
     * Uses the default confirm label and no cancel text, so only the confirm button shows.
     */
    fun InitView(title: String, desc: String, callBack: ICommonObject) {
        initView(title, desc, "确定", null, callBack)
    }

    fun InitView(title: String?, desc: String?, yes_text:String?, no_text:String?,callBack: ICommonObject) {
        initView(title, desc, yes_text, no_text, callBack)
    }


    fun initView(title: String?, desc: String?, yes_text:String?, no_text:String?,callBack: ICommonObject) {
        val tvTitle = RootView().findViewById<TextView>(
            resourcesManager.GetIDByResourcesID("ui_title_text")
        )
        tvTitle.text = title

        val tvDesc = RootView().findViewById<TextView>(
            resourcesManager.GetIDByResourcesID("dialog_desc_text")
        )
        tvDesc.text = desc

        val tvContinue = RootView().findViewById<TextView>(
            resourcesManager.GetIDByResourcesID("dialog_btn_continue")
        )
        tvContinue.text = yes_text
        tvContinue.visibility = View.VISIBLE
        // Closes the dialog first, then sends true to the callback.
        tvContinue.setOnClickListener {
            Close()
            callBack.Message(true)
        };

        val cancel = RootView().findViewById<TextView>(
            resourcesManager.GetIDByResourcesID("dialog_btn_cancel")
        )
        // Null or empty no_text hides the cancel button; otherwise it is shown and sends false
        // after closing.
        if(StringExpansion.IsEmpty(no_text)) {
            cancel.visibility = View.GONE
        }else{
            cancel.visibility = View.VISIBLE
            cancel.text = no_text
            cancel.setOnClickListener {
                Close()
                callBack.Message(false)
            };
        }
    }

    override fun Show()
    {
        super.Show()

    }

    fun InitView() {
    }
}
