/*
 * Device helpers that read the display size two ways, read the active network's type, and show a
 * short toast through ThreadUtils.runOnUIThread.
 */
package com.tencent.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

object Tools {
    @JvmStatic
    fun ShowToast(context: Context, msg: String) {
        // The toast is created inside the runnable handed to ThreadUtils.runOnUIThread, not on the
        // calling thread.
        ThreadUtils.runOnUIThread { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    /** Width of the app's display area, from the resources' display metrics. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Height of the app's display area, which can be smaller than the full screen when system bars
     * take space.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Width of the whole screen, bars included. */
    @JvmStatic
    fun getScreenWidthNew(context: Context): Int = realMetrics(context).widthPixels

    @JvmStatic
    fun getScreenHeightNew(context: Context): Int = realMetrics(context).heightPixels

    /**
     * Fills a fresh DisplayMetrics with getRealMetrics, which counts the whole physical display,
     * so the New methods can return more than the resource-based ones.
     */
    private fun realMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    /** The active network's type (ConnectivityManager.TYPE_*), or -1 without a connection. */
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return if (info != null && info.isConnected) info.type else -1
    }
}
