/*
 * Flow action that builds the generic prompt dialog from its stored texts and callback, shows it
 * and completes at once.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.commonWindow

import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class CommonWindowViewDialogAction : DialogAction {
    var title: String
    var desc: String
    var callBack: ICommonObject
    var yes_text: String
    var no_text: String
    /**
     * Fills in default confirm and cancel labels, so this form always shows both buttons.
     */
    constructor(title: String, desc: String, callBack : ICommonObject) : super() {
        this.title = title;
        this.desc = desc;
        this.callBack = callBack;
        this.yes_text = "确定";
        this.no_text = "取消";
    }

    constructor(title: String, desc: String, yes_text: String, no_text: String, callBack: ICommonObject) : super() {
        this.title = title;
        this.desc = desc;
        this.callBack = callBack;
        this.yes_text = yes_text;
        this.no_text = no_text;
    }

    override fun Execute() {
        super.Execute()

        val view = UiDialog.InstantiateFromResources(CommonWindowLoadingView(), "dialog_common_window", this)
        view.InitView(title, desc, yes_text, no_text, callBack)
        view.Show()


        // Completes immediately after showing, so the user's answer reaches callBack when a button
        // is pressed, not through the flow.
        Complete()
    }
}
