/*
 * Base flow action for dialogs, keeping the current dialog and a dialog manager fetched from the
 * application context at construction.
 */
package com.umeng.Scenes.Start.Context.Units.Flow

import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId

abstract class DialogAction protected constructor() : FlowAction() {
    protected var currentDialog: UiDialog? = null
    private val dialogManager: DialogManager

    fun DialogManager(): DialogManager {
        return dialogManager
    }

    override fun Execute() {

    }

    override fun Cancel(interruptAction: FlowAction) {

    }

    init {
        // Runs on construction, so the context must already hold this entry; any other type makes
        // the cast throw.
        this.dialogManager = ApplicationContext.Get(ApplicationContextId.DialogManager) as DialogManager
    }
}
