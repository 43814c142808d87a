package com.umeng.Scenes.Home.Ui.Floatings

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.utils.ResourcesUtils

/**
 * The app-promotion floating button window (layout float_button_app_play): the main icon, whose tap
 * calls onClick, above the list of promoted apps.
 */
class AppPlayButtonView(context: Context, private val onClick: () -> Unit) {
    /**
     * Inflated once, so AddView can add this window only once.
     */
    private val viewGroup = LayoutInflater.from(context)
        .inflate(ResourcesUtils.GetLayoutResourcesID("float_button_app_play"), null) as ViewGroup

    fun GetViewGroup(): ViewGroup = viewGroup

    /** Shows the window with a w x h main icon; the list shows only when count apps are promoted. */
    fun AddView(windowManager: WindowManager?, w: Int, h: Int, count: Int) {
        // The layout must contain image_main and float_button_vertical, or the !! throws.
        val image = viewGroup.findViewById<View>(ResourcesUtils.GetIDByResourcesID("image_main"))!!
        image.layoutParams = image.layoutParams.apply {
            width = w
            height = h
        }
        // Tapping the icon runs onClick; the list below it gets no handler here.
        image.setOnClickListener { onClick() }
        // With count 0 the list is GONE and takes no space, so the window shrinks to the icon.
        viewGroup.findViewById<View>(ResourcesUtils.GetIDByResourcesID("float_button_vertical"))!!.visibility =
            if (count > 0) View.VISIBLE else View.GONE
        // Placed at the end edge: right in left-to-right layouts, vertically centred.
        windowManager!!.addView(viewGroup, FloatingWindowParams(Gravity.END))
    }
}
