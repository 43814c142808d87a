package com.umeng.Scenes.Start.Context

import com.umeng.Infrastructure.Contexts.IContextUnit

/** Holds the application's units by ApplicationContextId. */
object ApplicationContext {
    private val units = HashMap<Int, IContextUnit>()

    /** Registers units, replacing any earlier unit of the same id. */
    @JvmStatic
    fun Register(vararg unit: IContextUnit) {
        // A unit of an already registered id replaces the earlier unit.
        unit.forEach { units[it.Id()] = it }
    }

    /** Binds every registered unit, once they can all find each other. */
    @JvmStatic
    fun Bind() {
        // Copied first, so a Bind may Register without breaking the loop. HashMap order means a
        // Bind can't rely on another unit having bound.
        units.values.toList().forEach { it.Bind() }
    }

    /**
     * Null for an unregistered id; callers that cast with "as" then throw.
     */
    @JvmStatic
    fun Get(id: ApplicationContextId): IContextUnit? = units[id.getValue()]
}
