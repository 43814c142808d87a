/*
 * Checks a fresh launch: the game side has received only "Create", the channel SDK is a
 * ChannelSDK, and every ApplicationContextId resolves to a non-null entry. It also checks that
 * exactly one root window is a TextView labelled 隐私, and that clicking it opens a dialog. A second
 * launch() must finish itself while the first activity keeps running, and must send no second
 * Create.
 */
package com.tencent

import android.view.WindowManagerGlobal
import android.widget.TextView
import com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy.PrivacyPolicy
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import game.GameSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class StartTest : GameTestCase() {
    @Test
    fun launchStartsTheSdkOnceAndShowsThePrivacyButton() {
        assertEquals(listOf("Create"), GameSide.commands())
        assertTrue(ACCA.channelSDK is ChannelSDK)
        ApplicationContextId.values().forEach { assertNotNull(it.name, ApplicationContext.Get(it)) }
        val names = WindowManagerGlobal.getInstance().viewRootNames
        // single() also fails if more than one root window is a TextView.
        val button = names.map { WindowManagerGlobal.getInstance().getRootView(it) }.filterIsInstance<TextView>().single()
        assertEquals("隐私", button.text.toString())

        button.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val second = launch()
        assertTrue(second.isFinishing)
        assertFalse(activity.isFinishing)
        assertEquals(listOf("Create"), GameSide.commands())
    }
}
