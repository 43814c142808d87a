/*
 * Sets the display cutout mode on a window's layout parameters, inside a function that is never
 * inlined.
 */
package com.tencent.channel.vivo

import android.view.WindowManager
import androidx.annotation.DoNotInline

internal object ExternalSyntheticApiModelOutline0 {
    @DoNotInline
    fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }
}
