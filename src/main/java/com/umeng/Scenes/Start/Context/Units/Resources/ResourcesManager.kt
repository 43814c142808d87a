/*
 * A context unit that exposes ResourcesUtils lookups by name, all against the current Activity.
 */
package com.umeng.Scenes.Start.Context.Units.Resources

import android.view.View
import com.tencent.ACCA
import com.tencent.utils.ResourcesUtils
import com.umeng.Infrastructure.Contexts.IContextUnit
import com.umeng.Scenes.Start.Context.ApplicationContextId

/** The app's resources by name, as a unit. */
class ResourcesManager : IContextUnit {
    override fun Id(): Int = ApplicationContextId.ResourcesManager.getValue()

    override fun Bind() {}

    fun GetIDByResourcesID(name: String): Int = ResourcesUtils.GetIDByResourcesID(name)

    /**
     * Turns the name into a layout id, then inflates that layout with no parent.
     */
    fun GetLayoutByResourcesID(name: String): View =
        ResourcesUtils.GetLayoutByResourcesID(ResourcesUtils.GetLayoutResourcesID(name))

    /**
     * An unknown name yields id 0, and getString then throws Resources.NotFoundException.
     */
    fun GetStringByResourcesID(name: String): String =
        ACCA.MainContext().getString(ResourcesUtils.GetStringResourcesID(name))
}
