/*
 * A rest-mode choice dialog with three radio options and confirm and cancel buttons. The radio
 * group listener keeps selectIndex in step with the checked option. Confirm reports that index to
 * the callback once an option is picked, and cancel reports -1; both close the dialog first.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.parentMode

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class RestModeDialog : UiDialog() {

    /**
     * -1 means nothing is picked yet; only the radio listener changes it, to 0, 1 or 2.
     */
    var selectIndex: Int = -1
    var mCallBack: ICommonObject? = null

    fun InitView(callBack: ICommonObject?) {
        mCallBack = callBack
        // 标题

        val titleText: TextView = mView.findViewById(getResourcesManager().GetIDByResourcesID("ui_title_text"))
        titleText.textSize = 25f;
        titleText.text = "护眼模式"

        val descText: TextView = mView.findViewById(getResourcesManager().GetIDByResourcesID("dialog_desc_text"))
        val radioBtns = arrayOf<RadioButton?>(
            mView.findViewById(getResourcesManager().GetIDByResourcesID("text_setting1")),
            mView.findViewById(getResourcesManager().GetIDByResourcesID("text_setting2")),
            mView.findViewById(getResourcesManager().GetIDByResourcesID("text_setting3"))
        )

        val radioGroups : RadioGroup = mView.findViewById(getResourcesManager().GetIDByResourcesID("dialog_radio_group"))
        // A checked id that matches none of the three buttons, such as -1 when the group is
        // cleared, leaves selectIndex as it was.
        radioGroups.setOnCheckedChangeListener { _, i ->
            if (i == radioBtns[0]!!.id) {
                selectIndex = 0
            } else if (i == radioBtns[1]!!.id) {
                selectIndex = 1
            } else if (i == radioBtns[2]!!.id) {
                selectIndex = 2
            }
        }

        val btnConfirm: TextView = mView.findViewById(getResourcesManager().GetIDByResourcesID("text_confirm"))
        btnConfirm.setOnClickListener { OnClickBtn() }

        val btnCancel: TextView = mView.findViewById(getResourcesManager().GetIDByResourcesID("text_cancel"))
        btnCancel.setOnClickListener { OnClickcancelBtn() }
    }

    fun OnClickBtn() {
        // Confirm does nothing until an option is chosen, so the dialog stays open.
        if (selectIndex < 0) {
            return
        }
        Close()
        mCallBack?.Message(selectIndex)
    }

    fun OnClickcancelBtn() {
        this.Close()
        mCallBack?.Message(-1)
    }

    override fun OnShow() {
        super.OnShow()

    }

}
