/*
 * Creates and shows the loading view when the action runs, then completes at once. The view is
 * kept so CloseDialog can remove it later, and calling CloseDialog before Execute throws on the
 * null view.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.loading

import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.Units.Flow.DialogAction

class LoadingViewDialogAction(): DialogAction() {

    var loadingView: LoadingView? = null

    override fun Execute() {
        super.Execute()

        loadingView = UiDialog.InstantiateFromResources(
            LoadingView(),
            "gameloading",
            this
        )

        loadingView!!.Show()
        Complete()
    }

    fun CloseDialog()
    {
        loadingView!!.Close()
    }
}
