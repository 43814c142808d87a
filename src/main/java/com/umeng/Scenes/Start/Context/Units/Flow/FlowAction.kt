package com.umeng.Scenes.Start.Context.Units.Flow

import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId

/** One step that FlowManager runs; it calls Complete when the next step may start. */
abstract class FlowAction {
    abstract fun Execute()

    abstract fun Cancel(interruptAction: FlowAction)

    /**
     * Completes whichever action FlowManager is running; call it once per Execute.
     */
    fun Complete() {
        (ApplicationContext.Get(ApplicationContextId.FlowManager) as FlowManager).Complete()
    }
}
