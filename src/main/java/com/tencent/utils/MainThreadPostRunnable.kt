/*
 * Runnable that, when run, posts the wrapped runnable to the shared main-thread handler.
 */
package com.tencent.utils

internal class MainThreadPostRunnable (private val runnable:Runnable):Runnable {
    override fun run() {
        ThreadUtils.mMainHandler.post(runnable)
    }
}
