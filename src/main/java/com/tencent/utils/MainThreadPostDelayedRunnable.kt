/*
 * Runnable that, when run, schedules the wrapped runnable on the shared main-thread handler after
 * time milliseconds.
 */
package com.tencent.utils

internal class MainThreadPostDelayedRunnable(private  val runnable:Runnable,
                            private val time:Long):Runnable {
    override fun run() {
        ThreadUtils.mMainHandler
            .postDelayed(runnable,time)
    }
}
