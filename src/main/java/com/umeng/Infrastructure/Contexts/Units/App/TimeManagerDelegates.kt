package com.umeng.Infrastructure.Contexts.Units.App

import android.os.Handler
import android.os.Looper
import com.tencent.interfaces.ICommonObject

/** Calls its listeners once a second on the main thread, while any is registered. */
object TimeManagerDelegates {
    private const val TICK_MILLIS = 1000L
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<ICommonObject>()
    /**
     * Works on a copy, so a listener can add another while being called. Each tick posts the next
     * one.
     */
    private val tick = object : Runnable {
        override fun run() {
            listeners.toList().forEach { it.Message() }
            handler.postDelayed(this, TICK_MILLIS)
        }
    }

    @JvmStatic
    fun AddTimerListeners(listener: ICommonObject) {
        // (Re)starts the tick, so exactly one is ever scheduled.
        handler.removeCallbacks(tick)
        // Each add postpones the next tick for all listeners to a full second from now.
        handler.postDelayed(tick, TICK_MILLIS)
        listeners.add(listener)
    }
}
