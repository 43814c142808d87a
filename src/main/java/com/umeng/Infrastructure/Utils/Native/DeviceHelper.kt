/*
 * Reports the Application's current screen orientation as a 0 or 1 code.
 */
package com.umeng.Infrastructure.Utils.Native

import android.content.res.Configuration
import com.umeng.Infrastructure.Contexts.Units.App.AppManager

object DeviceHelper {
    /** ScreenOrientation: 0 portrait, 1 landscape. */
    class DeviceInfo(@JvmField val ScreenOrientation: Int)

    @JvmStatic
    fun GetDeviceInfo(): DeviceInfo {
        val orientation = AppManager.getApplication().resources.configuration.orientation
        /**
         * Anything but landscape, including an undefined orientation, counts as portrait.
         */
        return DeviceInfo(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 0)
    }
}
