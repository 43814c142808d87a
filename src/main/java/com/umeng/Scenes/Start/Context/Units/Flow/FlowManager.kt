package com.umeng.Scenes.Start.Context.Units.Flow

import com.umeng.Infrastructure.Contexts.IContextUnit
import com.umeng.Scenes.Start.Context.ApplicationContextId
import java.util.ArrayDeque

/** Runs the pushed actions one after another: the next starts when the running one completes. */
class FlowManager : IContextUnit {
    private val actions = ArrayDeque<FlowAction>()
    private var running: FlowAction? = null

    override fun Id(): Int = ApplicationContextId.FlowManager.getValue()

    override fun Bind() {}

    /**
     * When idle the action's Execute runs inside this call.
     */
    fun Push(action: FlowAction) {
        actions.add(action)
        if (running == null) Next()
    }

    fun Complete() {
        running = null
        // If nothing is queued, the manager stays idle until the next Push.
        Next()
    }

    private fun Next() {
        // e.g. push A and B: A runs, and B starts only when A completes. An Execute that completes
        // at once runs the next inside it.
        val action = actions.poll() ?: return
        running = action
        action.Execute()
    }
}
