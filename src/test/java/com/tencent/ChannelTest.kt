/*
 * Robolectric tests of the channel service behind IChannelClient. They cover login dialogs and the
 * codes they send to a ChannelServiceListener, CommonMethod names that check login or open the
 * store's review page, store pages opened by URL or package, the quit dialog, and the minor check.
 * VivoUnionSDK exposes settable flags (logged in, privacy agreed, real name, age), which each test
 * first resets and then sets to steer the service. Dialogs are found by the text of their positive
 * button and clicked through Robolectric shadows. Started activities are popped from the shadow
 * activity, and a store package is installed with a chosen version code when a test needs the
 * store present.
 */
package com.tencent

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Process
import com.tencent.ad.ChannelAdsCreatUtils
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.channel.CCA
import com.tencent.channel.IChannelClient
import com.tencent.channel.interfaces.ChannelServiceListener
import com.tencent.channel.vivo.VivoConnectService
import com.vivo.unionsdk.open.VivoUnionSDK
import game.GameSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

class ChannelTest : GameTestCase() {
    /**
     * The test reaches the service's own flag and methods through this cast; it fails if
     * IChannelClient.Instance holds another class.
     */
    private val service get() = IChannelClient.Instance as VivoConnectService
    private val logins = mutableListOf<Int>()
    /**
     * A dynamic proxy records the first argument of every onLogin call and ignores every other
     * listener method.
     */
    private val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelServiceListener::class.java)) { _, m, a ->
        if (m.name == "onLogin") logins += a[0] as Int
        null
    } as ChannelServiceListener

    @Before
    fun resetChannel() {
        // The service's login and init flags are cleared before each test, so no test starts
        // logged in or initialised by an earlier one. isInit is written through reflection on
        // IChannelClient's declared field.
        service.isLoginCallback = false
        IChannelClient::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(service, false)
        VivoUnionSDK.loggedIn = false
        VivoUnionSDK.privacyAgreed = false
        VivoUnionSDK.accountRealName = true
        VivoUnionSDK.accountAge = 30
    }

    /**
     * Returns the latest dialog only if it is still showing and its positive button has the given
     * text; otherwise null. A dismissed or different dialog therefore does not count.
     */
    private fun shown(positive: String): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
        ?.takeIf { it.isShowing && it.getButton(BUTTON_POSITIVE).text == positive }

    /**
     * The dialog is posted from other work, so this waits for it within idleUntil's limit. The !!
     * fails the test if it never appears.
     */
    private fun awaitDialog(positive: String): AlertDialog {
        idleUntil { shown(positive) != null }
        return shown(positive)!!
    }

    /**
     * Clicks the chosen button, the positive one by default, then drains the main looper so the
     * click's callbacks run before the next assertion.
     */
    private fun press(positive: String, which: Int = BUTTON_POSITIVE) {
        awaitDialog(positive).getButton(which).performClick()
        idle()
    }

    /**
     * Installs a package named com.bbk.appstore with the given long version code, so the service
     * finds the store installed.
     */
    private fun installStore(version: Long) = shadowOf(activity.packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.bbk.appstore"; longVersionCode = version })

    /**
     * Pops the next started activity, so a second call returns the one after it, or null.
     */
    private fun nextStarted(): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * A store page is a VIEW intent aimed at the store package, with a market details URI for the
     * id. The id may carry extra query text, as in the review jump.
     */
    private fun assertStorePage(id: String, intent: Intent?) {
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("com.bbk.appstore", intent?.`package`)
        assertEquals("market://details?id=$id", intent?.dataString)
    }

    @Test
    fun loginReportsOnceAndACancelAsFailure() {
        // With a null listener, privacy is not marked agreed. With a listener it is, and a login
        // dialog follows.
        CCA.IAS(null)
        assertFalse(VivoUnionSDK.privacyAgreed)
        CCA.IAS(listener)
        assertTrue(VivoUnionSDK.privacyAgreed)
        // Cancelling reports -1 and the login dialog returns; confirming it then reports 1.
        press("登录", BUTTON_NEGATIVE)
        press("登录")
        assertEquals(listOf(-1, 1), logins)

        // Once a login has been reported, later Login calls still show the dialog, but neither
        // confirming nor cancelling reports again, and no login dialog is left showing.
        CCA.Login()
        press("登录")
        CCA.Login()
        press("登录", BUTTON_NEGATIVE)
        assertEquals(listOf(-1, 1), logins)
        assertNull(shown("登录"))
    }

    @Test
    fun checkLoginForcesSuccessUnlessNotLoggedIn() {
        CCA.IAS(listener)
        awaitDialog("登录")
        // Each name goes as a one-element parameter array, and a call with no parameters is tried
        // too.
        val check = { name: String -> service.CommonMethod(arrayOf<Any?>(name)); idle() }
        check("CheckLogin")
        check("Logout")
        service.CommonMethod()
        // While the SDK says not logged in, neither the two names nor the empty call reports
        // anything.
        assertEquals(emptyList<Int>(), logins)

        // With the SDK logged in, the first CheckLogin reports 1, and only one success is recorded
        // across the two spellings.
        VivoUnionSDK.loggedIn = true
        check("CheckLogin")
        check("checklogin")
        assertEquals(listOf(1), logins)
    }

    @Test
    fun jumpToCommentOpensTheStoreOnceThenToasts() {
        installStore(5020)
        CCA.IAS(listener)
        awaitDialog("登录")
        // Neither an unrelated name nor an empty array starts an activity.
        CCA.CommonMethod(arrayOf("ADSEvent"))
        CCA.CommonMethod(arrayOf())
        assertNull(nextStarted())

        // The first JumpToComment opens the review page for the game's own package, with
        // th_name=need_comment appended to the id.
        CCA.CommonMethod(arrayOf("JumpToComment"))
        assertStorePage("${activity.packageName}&th_name=need_comment", nextStarted())
        // A second jump, written in lower case, starts nothing and shows a toast instead.
        CCA.CommonMethod(arrayOf("jumptocomment"))
        idle()
        assertNull(nextStarted())
        assertEquals("已经评价过了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratingJumpComesAfterLoginWhenTheGameHasFocus() {
        installStore(5020)
        // The game answers 2 for RatingDelayTime and reports no focus. After login and a real
        // three-second sleep, no activity has started.
        GameSide.answers["RatingDelayTime"] = 2
        GameSide.answers["OnApplicationFocus"] = false
        CCA.IAS(listener)
        press("登录")
        Thread.sleep(3000)
        idle()
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Once focus answers true, the review jump follows, and the JumpToComment flag then reads
        // true through ACCA.GetBool.
        GameSide.answers["OnApplicationFocus"] = true
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertStorePage("${activity.packageName}&th_name=need_comment", nextStarted())
        assertTrue(ACCA.GetBool("JumpToComment", false))
    }

    @Test
    fun openAppPlayStartsTheStorePageAndCallsBack() {
        var calls = 0
        // Without the store installed nothing starts, yet the callback still runs once.
        CCA.OpenAppPlay("https://h5.appstore.vivo.com.cn/detail/com.game.one") { calls++ }
        assertNull(nextStarted())
        assertEquals(1, calls)

        installStore(4000)
        // With the store installed, the package id is the part of the URL after detail/.
        CCA.OpenAppPlay("https://h5.appstore.vivo.com.cn/detail/com.game.two") { calls++ }
        assertStorePage("com.game.two", nextStarted())
        assertEquals(2, calls)
        // OPA opens a store page straight from a package name.
        ACCA.OPA("com.game.three")
        assertStorePage("com.game.three", nextStarted())
    }

    @Test
    fun exitDialogQuitsOnlyAfterLoginInitAndOnConfirm() {
        // Before init and login, OnQuit shows no dialog at all.
        service.OnQuit()
        idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        val events = mutableListOf<String>()
        // An ad is loaded and shown, so its closed callback can be watched when the game quits.
        val ad = ChannelAdsCreatUtils.CreateChannelAds(activity, object : MChannelAdsListener {
            override fun onAdOpening(_mes: String) { events += "opening" }
            override fun onAdClosed(_mes: String) { events += "closed" }
        }, "10", "unit-10")!!
        ad.LoadChannelAds()
        idleUntil { ad.IsLoaded() }
        ad.ShowChannelAds()
        idle()
        CCA.IAS(listener)
        awaitDialog("登录")

        service.OnQuit()
        // Cancelling the quit dialog leaves the activity running and the ad still open.
        press("退出", BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        assertEquals(listOf("opening"), events)

        // Confirming closes the ad, finishes the activity and kills the process; ShadowProcess
        // only records the kill.
        service.OnQuit()
        press("退出")
        assertEquals(listOf("opening", "closed"), events)
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun checkMinorOnlyForRealNamedPlayersUnder18() {
        val answers = mutableListOf<Boolean>()
        // Sets the SDK's account flags, then asks the service, appending each answer in call
        // order.
        fun check(loggedIn: Boolean, realName: Boolean, age: Int) {
            VivoUnionSDK.loggedIn = loggedIn
            VivoUnionSDK.accountRealName = realName
            VivoUnionSDK.accountAge = age
            service.CheckMinor { answers += it }
            idle()
        }
        check(true, true, 17)
        check(true, true, 8)
        check(true, true, 18)
        check(true, false, 12)
        check(false, true, 12)
        // Only logged-in, real-named players under 18 count as minors: ages 17 and 8 do, 18 does
        // not, and an unnamed or logged-out player does not at any age.
        assertEquals(listOf(true, true, false, false, false), answers)
    }
}
