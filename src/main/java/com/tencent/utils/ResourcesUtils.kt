package com.tencent.utils

import android.view.LayoutInflater
import android.view.View
import com.tencent.ACCA

/** Looks resources up by name in the app's package and inflates layouts on the current activity. */
object ResourcesUtils {
    @JvmStatic
    fun GetIDByResourcesID(name: String): Int = identifier(name, "id")

    @JvmStatic
    fun GetLayoutResourcesID(name: String): Int = identifier(name, "layout")

    @JvmStatic
    fun GetStringResourcesID(name: String): Int = identifier(name, "string")

    /**
     * Inflated without a parent, so the root's layout_* attributes are not applied.
     */
    @JvmStatic
    fun GetLayoutByResourcesID(id: Int): View = LayoutInflater.from(ACCA.MainContext()).inflate(id, null)

    /**
     * Returns 0 when no resource of that name and type exists. Needs ACCA.Create first, because
     * MainContext throws before it.
     */
    private fun identifier(name: String, type: String): Int {
        val context = ACCA.MainContext()
        return context.resources.getIdentifier(name, type, context.packageName)
    }
}
