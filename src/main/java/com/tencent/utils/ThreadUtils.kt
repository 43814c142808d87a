/*
 * Runs work either on a fixed-size background pool or on the main thread through one shared
 * Handler, which the posting wrappers in this package also use. The cancel methods reach only what
 * waits on that handler.
 */
package com.tencent.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadUtils {
    /**线程池保活时间（30s）  */
    private const val THREAD_KEEP_LIVE_TIME = 30
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    private val CORE_POOL_SIZE = Math.max(CPU_COUNT, 5)
    /**任务队列最大数量  */
    private const val TASK_QUEUE_MAX_COUNT = 128
    /**
     * Core and maximum sizes are equal, so the pool never grows or shrinks and the keep-alive has
     * no effect. With every thread busy and 128 tasks queued, execute and submit throw
     * RejectedExecutionException.
     */
    private val mThreadPoolExecutor = ThreadPoolExecutor(
        CORE_POOL_SIZE,
        CORE_POOL_SIZE,
        THREAD_KEEP_LIVE_TIME.toLong(),
        TimeUnit.SECONDS,
        LinkedBlockingQueue(TASK_QUEUE_MAX_COUNT)
    )
    internal var mMainHandler = Handler(Looper.getMainLooper())
    /**在线程池中执行异步任务 */
    @JvmStatic
    fun runOnThreadPool(runnable: Runnable?) {
        mThreadPoolExecutor.execute(runnable)
    }

    @JvmStatic
    fun runOnUIThread(runnable: Runnable) {
        // On the main thread the runnable runs synchronously before this returns; on any other
        // thread it is queued.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mMainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun runOnUIThreadByThreadPool(runnable: Runnable?) {
        // Always goes through a pool thread first, so even when called from the main thread the
        // runnable runs later, never inline.
        mThreadPoolExecutor.execute {
            mMainHandler.post(runnable!!)
        }
    }

    @JvmStatic
    fun <T> runOnThreadPool(callable: Callable<T>): Future<T> {
        return mThreadPoolExecutor.submit<T>(callable)
    }

    fun cancelThread(runnable: Runnable?) {
        if (runnable == null) {
            return
        }
        mMainHandler.removeCallbacks(runnable)
    }

    @JvmStatic
    fun cancelAllThread() {
        // Clears every callback and message on the shared handler, including ones posted by other
        // code that uses it.
        mMainHandler.removeCallbacksAndMessages(null)
    }

    @JvmStatic
    fun DelayedCallBack(runnable: Runnable?, time: Long) {
        // The delay starts when the pool thread posts the runnable, not when this method is
        // called.
        mThreadPoolExecutor.execute {
            mMainHandler.postDelayed(runnable!!, time)
        }
    }
}
