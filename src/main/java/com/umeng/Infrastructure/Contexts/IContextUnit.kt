package com.umeng.Infrastructure.Contexts

/** A unit of the application context: registered under its Id, then bound once all units are there. */
interface IContextUnit {
    /**
     * Key in ApplicationContext; a second unit with the same Id replaces the first.
     */
    fun Id(): Int

    /**
     * Runs after every unit is registered; the order across units is not fixed.
     */
    fun Bind()
}
