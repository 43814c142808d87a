/*
 * A tip dialog whose confirm button closes it. Every close, by the button or otherwise, runs the
 * stored notice callback and then calls ACCA.Quit(true), in that order.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.minorTip

import android.widget.TextView

import com.tencent.ACCA
import com.tencent.interfaces.ICommonNotice
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class MinorTipDialog : UiDialog() {


    private var mRunnable: ICommonNotice? = null


    fun InitView(runnable: ICommonNotice?) {
        mRunnable = runnable
        val btnConfirm : TextView = mView.findViewById(getResourcesManager().GetIDByResourcesID("dialog_confirm_button"))
        btnConfirm.setOnClickListener { Close() }
    }

    override fun Close() {
        super.Close()
        mRunnable?.Message()
        ACCA.Quit(true)
    }

}
