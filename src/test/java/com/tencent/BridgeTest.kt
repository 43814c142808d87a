/*
 * Robolectric tests of the ChannelSDK bridge behind ACCA. Each call is expected to reach GameSide
 * as a command array whose first element is the method name, and the game side's answers (stored
 * values and GameSide.answers) are expected to come back. One test drives getters, ad calls,
 * popups, init callbacks and Start, then compares the whole recorded command sequence. Others
 * check that defaults stand in for unset values and null parameters, and that the vendor
 * predicates follow the application's package name.
 */
package com.tencent

import android.app.Application
import android.content.ContextWrapper
import com.tencent.interfaces.ICommonString
import game.GameSide
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class BridgeTest : GameTestCase() {
    /**
     * ACCA.channelSDK is read again on every access, so each test sees the instance its own launch
     * installed. The cast fails if that instance is of another class.
     */
    private val sdk get() = ACCA.channelSDK as ChannelSDK

    /**
     * Returns the latest array sent for a command, as a list. The !! fails the test if that
     * command never reached the game side.
     */
    private fun sent(command: String) = GameSide.last(command)!!.toList()

    @Test
    fun callsReachTheGameSideAsCommandArraysAndItsAnswersComeBack() {
        val answers = mutableListOf<Any>()
        val toAnswers = ICommonString { answers += it }

        sdk.SetBool("music", true)
        sdk.SetString("player", "Lily")
        assertTrue(sdk.GetBool("music", false))
        assertEquals("Lily", sdk.GetString("player", "nobody"))
        assertEquals(listOf("SetString", "player", "Lily"), sent("SetString"))

        assertFalse(sdk.IsLoad("reward"))
        sdk.LoadAd("reward", toAnswers)
        assertTrue(sdk.IsLoad("reward"))
        sdk.ShowAd("reward", toAnswers)
        sdk.ShowAd("banner", arrayOf("Pos", "top"), toAnswers)
        // reward was loaded before it was shown, so it answers Shown. banner was never loaded, so
        // it answers NotLoaded even though extra parameters came with it.
        assertEquals(listOf("Loaded:reward", "Shown:reward", "NotLoaded:banner"), answers)
        assertEquals("banner", sent("ShowAd")[1])
        // The parameter array travels as one element at index 2; it is not spread into the
        // command.
        assertArrayEquals(arrayOf("Pos", "top"), sent("ShowAd")[2] as Array<*>)

        sdk.HideAd("banner")
        sdk.DestroyAd("interstitial")
        sdk.SetBanneerState(true)
        sdk.FloatingButton(2)
        sdk.ShowPopup("rate", arrayOf("now"))
        sdk.HidePopup("rate")
        assertEquals(listOf("HideAd", "banner"), sent("HideAd"))
        assertEquals(listOf("DestroyAd", "interstitial"), sent("DestroyAd"))
        assertEquals(listOf("SetBanneerState", true), sent("SetBanneerState"))
        assertEquals(listOf("FloatingButton", 2), sent("FloatingButton"))
        // ShowPopup and HidePopup both go out as CommonMethod. The latest one, from HidePopup,
        // carries only the popup name.
        assertEquals(listOf("CommonMethod", "rate"), sent("CommonMethod"))

        GameSide.answers["RatingDelayTime"] = 7
        // Whatever value sits in GameSide.answers under a name is what CommonMethod returns for
        // that name.
        assertEquals(7, ACCA.CommonMethod("RatingDelayTime"))
        assertEquals(true, sdk.CommonMethod("IsMainContext", arrayOf("x")))

        var notices = 0
        sdk.CheckObb { notices++ }
        sdk.InitAdSDK { notices++ }
        sdk.InitChannelSDK { if (it) notices++ }
        assertEquals(3, notices)
        assertEquals("abc", String(sdk.GetByte("abc")))

        sdk.Start(activity)
        idle()
        // idle() runs the work Start posts to the main looper, and that work shows this toast.
        assertEquals("Debug Model!!!!!!", ShadowToast.getTextOfLatestToast())
        assertFalse(sdk.isApp())
        // The full ordered log. Create comes from the launch, and getters and IsLoad are forwarded
        // too. The four CommonMethod entries are ShowPopup, HidePopup and the two direct calls.
        assertEquals(
            listOf("Create", "SetBool", "SetString", "GetBool", "GetString", "IsLoad", "LoadAd", "IsLoad",
                "ShowAd", "ShowAd", "HideAd", "DestroyAd", "SetBanneerState", "FloatingButton", "CommonMethod",
                "CommonMethod", "CommonMethod", "CommonMethod", "CheckObb", "InitAdSDK", "InitChannelSDK",
                "GetByte", "Start"),
            GameSide.commands()
        )
    }

    @Test
    fun defaultsAndNullParametersAreFilledInBeforeTheGameIsAsked() {
        assertFalse(sdk.GetBool("never-set", false))
        assertTrue(sdk.GetBool("never-set", true))
        assertEquals("fallback", sdk.GetString("never-set", "fallback"))

        // When no parameters are given, a one-element array holding an empty string is sent in
        // their place.
        assertEquals(true, ACCA.CommonMethod("OnApplicationFocus"))
        val parameter = sent("CommonMethod")[2] as Array<*>
        assertArrayEquals(arrayOf(""), parameter)
        // For an unknown name with null parameters, the given default comes back.
        assertEquals("def", sdk.CommonMethod("Unknown", null, "def"))
    }

    @Test
    fun vendorChecksMatchAWordOfThePackageName() {
        // The launch's package name satisfies isVIVO and none of the other four vendor predicates.
        assertTrue(sdk.isVIVO())
        assertFalse(sdk.isHuawei() || sdk.isHonor() || sdk.isOPPO() || sdk.isXiaomi())

        // Overriding only getPackageName is enough to switch the predicates, so they depend on the
        // package name and nothing else here.
        val honor = object : Application() {
            override fun getPackageName() = "com.example.honor"
        }
        sdk.setMApplication(honor)
        assertTrue(sdk.isHonor())
        assertFalse(sdk.isVIVO())
    }
}
