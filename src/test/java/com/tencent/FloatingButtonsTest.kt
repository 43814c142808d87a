/*
 * Robolectric tests of FloatingButtonManager on a fixed portrait screen. They cover the floating
 * button as its own window, the app names in its list, how its main icon is sized and swapped on a
 * timer, and hiding and showing it. They also cover the dialog a tap opens, whose items start an
 * app's store page. Each test clears the singleton, then waits until the list holds its two items,
 * which arrive from other threads.
 */
package com.tencent

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import com.bumptech.glide.Glide
import com.tencent.utils.ResourcesUtils
import com.umeng.Scenes.Home.Ui.Floatings.FloatingButtonManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A portrait screen whose long side is 1170 px: the button's scale is 0.5, the dialog's 585/1560. */
@Config(qualifiers = "w585dp-h1170dp-mdpi")
class FloatingButtonsTest : GameTestCase() {
    @Before
    fun resetButton() {
        // With the field cleared, each test's Instance() call starts from no manager.
        FloatingButtonManager.instance = null
    }

    /**
     * Looks up a resource id by name through ResourcesUtils.
     */
    private fun id(name: String) = ResourcesUtils.GetIDByResourcesID(name)
    private fun <T : View> ViewGroup.find(name: String) = findViewById<T>(id(name))
    /**
     * Lists every root view currently attached through WindowManagerGlobal, so the button's own
     * window can be found among them.
     */
    private fun windows() = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
    /**
     * Collects the labels of direct children that hold an app_play_item_text view; children
     * without one are skipped.
     */
    private fun texts(group: ViewGroup) =
        (0 until group.childCount).mapNotNull { (group.getChildAt(it) as? ViewGroup)?.find<TextView>("app_play_item_text")?.text?.toString() }
    /**
     * Advances the main looper's clock by whole seconds and runs whatever falls due, to step the
     * icon timer.
     */
    private fun ticks(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun button(): FloatingButtonManager {
        val manager = FloatingButtonManager.Instance()
        // The list fills only once its items arrive, so this waits for both. The !! fails if the
        // container was never built.
        idleUntil { manager.listContainer!!.childCount == 2 }
        return manager
    }

    @Test
    fun buttonListsShownAppsRotatesItsIconAndHides() {
        val manager = button()
        val group = manager.appPlayButtonView!!.GetViewGroup()
        // The button's view group is attached as exactly one window.
        assertEquals(1, windows().count { it === group })
        assertEquals(setOf("拼图", "画画"), texts(manager.listContainer!!).toSet())
        assertEquals(View.VISIBLE, manager.listContainer!!.visibility)
        val main = group.find<ImageView>("image_main")
        // Sized from the first icon to finish (red 120x120 or blue 160x100), times 0.5.
        assertTrue(Pair(main.layoutParams.width, main.layoutParams.height) in setOf(60 to 60, 80 to 50))

        // One second in, the red 120-pixel icon is swapped in and laid out 80 wide. The 160x100
        // one later gets 100x70. Both differ from the first sizing, which was 60x60 or 80x50.
        ticks(1)
        idleUntil { main.drawable != null }
        assertEquals(120, main.drawable.intrinsicWidth)
        assertEquals(80, main.layoutParams.width)
        // Four more seconds keep the same icon, and the next second brings the other one, so the
        // swap repeats every five seconds after the first.
        ticks(4)
        assertEquals(120, main.drawable.intrinsicWidth)
        ticks(1)
        idleUntil { main.drawable.intrinsicWidth == 160 }
        assertEquals(100 to 70, main.layoutParams.width to main.layoutParams.height)

        // Hiding and showing toggle the whole group between GONE and VISIBLE.
        manager.HideFloatingButton()
        assertEquals(View.GONE, group.visibility)
        manager.ShowFloatingButton()
        assertEquals(View.VISIBLE, group.visibility)

        // Glide clears every load of the application's requests: a cleared load changes nothing.
        Glide.with(activity.applicationContext).onDestroy()
        idle()
        assertEquals(2, manager.listContainer!!.childCount)
        assertEquals(160, main.drawable.intrinsicWidth)
    }

    @Test
    fun tapOpensAppPlayDialogWhoseItemsOpenTheStore() {
        // The store package is installed so that an item's click can target it.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.bbk.appstore" })
        val manager = button()
        // Tapping the main icon opens the app-play dialog.
        manager.appPlayButtonView!!.GetViewGroup().find<View>("image_main").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val flow = dialog.findViewById<Flow>(id("scroll_container"))
        val page = flow.parent as ViewGroup
        // The page holds two children that are not items, one being the Flow, plus three items
        // that load in the background: five in all.
        idleUntil { page.childCount == 5 }
        // The dialog lists three apps, one more than the button's list.
        assertEquals(setOf("拼图", "画画", "音乐"), texts(page).toSet())
        val items = (2 until page.childCount).map { page.getChildAt(it) as ViewGroup }
        // The Flow references exactly the item views and no others.
        assertEquals(items.map { it.id }.toSet(), flow.referencedIds.toSet())
        // Each item's animated image has been set.
        assertTrue(items.all { it.find<ImageView>("app_play_item_image_gif").drawable != null })

        // Clicking an item starts a VIEW intent for its package's store details page, aimed at the
        // store app.
        items.single { it.find<TextView>("app_play_item_text").text == "画画" }.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("market://details?id=com.example.painting"), intent.data)
        assertEquals("com.bbk.appstore", intent.`package`)

        // The close button dismisses the dialog once the click's work has run.
        dialog.findViewById<View>(id("dialog_close_button")).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }
}
