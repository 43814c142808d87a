/*
 * Robolectric tests that drive each ad type made by ChannelAdsCreatUtils through load, show and
 * close, and check the exact order of listener callbacks, the dialog or view that appears, and
 * where it sits. Timed behaviour is checked by advancing the main looper's clock. Each test ends
 * with an empty unit id to provoke a load failure, and ADCA.OnQuit after each test destroys every
 * ad made. A last test checks that the GDT listener wrapper counts fills and wraps each ad with
 * its placement.
 */
package com.tencent

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ads.gdt.listener.GdtAdListenerWrapper
import com.ads.internal.kit.gdt.GdtUnifiedAd
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.tencent.ad.ChannelAdsCreatUtils
import com.tencent.ad.interfaces.MChannelAdsListener
import com.umeng.Infrastructure.Services.Ads.AdsConfig
import com.vivo.mobilead.util.ReportUtil
import com.vivo.mobilead.unified.base.PlainAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class AdsTest : GameTestCase() {
    /**
     * Callback names in the order they arrived; expect compares and then empties it.
     */
    private val events = ArrayList<String>()
    private val listener = object : MChannelAdsListener {
        override fun onAdLoaded(_mes: String) { events += "loaded" }
        override fun onAdFailedToLoad(_error: String) { events += "failed" }
        override fun onAdStarted(_mes: String) { events += "started" }
        override fun onAdOpening(_mes: String) { events += "opening" }
        override fun onAdRewarded(_reward: String) { events += "rewarded" }
        override fun onAdClosed(_mes: String) { events += "closed" }
    }
    private val content get() = activity.findViewById<ViewGroup>(android.R.id.content)
    /**
     * The most recently created dialog, where the dialog-style ads show.
     */
    private val dialog get() = ShadowDialog.getLatestDialog()

    /**
     * The Banner size in AdsConfig is one shared object, so a position set by one test would
     * otherwise carry into the next.
     */
    @Before
    fun bannerAtBottom() {
        AdsConfig.GetAdSizeConfig("Banner").pos = "bottom"
    }

    /**
     * Destroys every ad created in the test, so no dialog or view stays behind.
     */
    @After
    fun quitAds() = ADCA.OnQuit()

    /**
     * The unit defaults to unit plus the type, e.g. unit10; passing an empty unit makes the load
     * fail.
     */
    private fun create(type: String, unit: String = "unit$type") =
        ChannelAdsCreatUtils.CreateChannelAds(activity, listener, type, unit)!!

    /**
     * Idles first so posted callbacks have run; with no arguments it asserts that nothing fired.
     */
    private fun expect(vararg wanted: String) {
        idle()
        assertEquals(wanted.toList(), events)
        events.clear()
    }

    /**
     * Collects every PlainAdView under root, depth first in child order.
     */
    private fun adViews(root: View): List<PlainAdView> = when (root) {
        is PlainAdView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { adViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun close(root: View) {
        // The tests treat the second child of the first ad view found as its close control.
        adViews(root).first().getChildAt(1).performClick()
    }

    /**
     * Advances the main looper's clock by s seconds, running posts that fall due, such as a
     * 5-second countdown.
     */
    private fun waitSeconds(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    private fun dialogAd(type: String) {
        val ad = create(type)
        ad.ShowChannelAds()
        // Showing an ad that was never loaded yields closed then loaded, and nothing appears yet.
        expect("closed", "loaded")
        ad.ShowChannelAds()
        // The second show opens the dialog from the loaded ad.
        expect("started", "opening")
        assertTrue(dialog.isShowing)
        close(dialog.window!!.decorView)
        expect("closed")
        assertFalse(dialog.isShowing)
        create(type, "").LoadChannelAds()
        expect("failed")
    }

    @Test
    fun interstitial() = dialogAd("10")

    @Test
    fun fullVideo() = dialogAd("50")

    @Test
    fun splashClosesOnTimeOverAndOnSkip() {
        val ad = create("20")
        ad.LoadChannelAds()
        // Splash loading reports started before loaded.
        expect("started", "loaded")
        ad.ShowChannelAds()
        expect("opening")
        assertTrue(dialog.isShowing)
        // After 5 seconds the splash closes by itself.
        waitSeconds(5)
        expect("closed")
        assertFalse(dialog.isShowing)
        ad.ShowChannelAds()
        // Showing again after it closed reloads first: started, loaded, opening.
        expect("started", "loaded", "opening")
        close(dialog.window!!.decorView)
        expect("closed")
        create("20", "").LoadChannelAds()
        // A splash with an empty unit still reports started before failed.
        expect("started", "failed")
    }

    @Test
    fun bannerMovesToTopAndReloadsOnCreateShow() {
        val ad = create("30")
        ad.LoadChannelAds()
        expect("loaded")
        ad.ShowChannelAds()
        expect("opening")
        val box = ad.GetAdView()!!
        assertTrue(box.isShown)
        // At first the banner sits at the bottom, centred horizontally.
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (box.layoutParams as FrameLayout.LayoutParams).gravity)
        // Pos moves the same view in place with no callbacks, and writes the new position into the
        // shared config.
        ad.ShowChannelAds("Pos", "top")
        expect()
        assertEquals("top", AdsConfig.GetAdSizeConfig("Banner").pos)
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (box.layoutParams as FrameLayout.LayoutParams).gravity)
        assertSame(content, box.parent)
        // createshow replaces the view: the old one is detached and the new one keeps the top
        // position.
        ad.ShowChannelAds("createshow")
        expect("closed", "loaded", "opening")
        val again = ad.GetAdView()!!
        assertNull(box.parent)
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (again.layoutParams as FrameLayout.LayoutParams).gravity)
        close(again)
        expect("closed")
        assertNull(again.parent)
        // Without a container a new position is only stored.
        ad.ShowChannelAds("Pos", "bottom")
        expect()
        assertEquals("bottom", AdsConfig.GetAdSizeConfig("Banner").pos)
        create("30", "").LoadChannelAds()
        expect("failed")
    }

    @Test
    fun rewardVideoRewardsThenCloses() {
        val ad = create("40")
        ad.ShowChannelAds()
        expect("loaded")
        ad.ShowChannelAds()
        expect("started", "opening")
        // The reward arrives after 5 seconds while the ad still shows; closing comes later.
        waitSeconds(5)
        expect("rewarded")
        close(dialog.window!!.decorView)
        expect("closed")
        assertFalse(dialog.isShowing)
        create("40", "").LoadChannelAds()
        expect("failed")
    }

    @Test
    fun nativeExpressAsInterstitialAndAsBanner() {
        val ad = create("80")
        ad.ShowChannelAds()
        expect("loaded")
        ad.ShowChannelAds()
        expect("opening")
        close(dialog.window!!.decorView)
        expect("closed")
        assertFalse(dialog.isShowing)

        val banner = create("90")
        banner.LoadChannelAds()
        expect("loaded")
        // With these arguments the test expects a 150-pixel-high ad aligned to the top of its
        // holder, which is added to the content frame.
        banner.ShowChannelAds("Banner", true, 150)
        expect("opening")
        val holder = banner.GetAdView()!!
        assertSame(content, holder.parent)
        val params = holder.getChildAt(0).layoutParams as RelativeLayout.LayoutParams
        assertEquals(150, params.height)
        assertEquals(RelativeLayout.TRUE, params.rules[RelativeLayout.ALIGN_PARENT_TOP])
        close(holder)
        expect("closed")
        assertNull(holder.parent)
        create("90", "").LoadChannelAds()
        expect("failed")
    }

    @Test
    fun floatIconsShowAtTheConfiguredPlace() {
        val first = create("61")
        val second = create("61")
        first.LoadChannelAds()
        second.LoadChannelAds()
        expect("loaded", "loaded")
        first.ShowChannelAds()
        second.ShowChannelAds()
        expect("opening", "opening")
        val icons = adViews(content).map { it.layoutParams as FrameLayout.LayoutParams }
        assertEquals(2, icons.size)
        // Both icons must land at the same margins, inside the content area.
        assertEquals(icons[0].leftMargin to icons[0].topMargin, icons[1].leftMargin to icons[1].topMargin)
        assertTrue(icons[0].leftMargin < content.width && icons[0].topMargin < content.height)
        // close clicks only the first icon found, so one icon remains.
        close(content)
        expect("closed")
        assertEquals(1, adViews(content).size)
        create("61", "").LoadChannelAds()
        expect("failed")
    }

    @Test
    fun unsupportedIdsGiveNullAndQuitDestroysTheAdsMadeSoFar() {
        // Types 60, 70 and 11 are not supported and give null.
        listOf("60", "70", "11").forEach { assertNull(ChannelAdsCreatUtils.CreateChannelAds(activity, listener, it, "unit")) }
        val interstitial = create("10")
        val banner = create("30")
        interstitial.LoadChannelAds()
        banner.LoadChannelAds()
        expect("loaded", "loaded")
        interstitial.ShowChannelAds()
        banner.ShowChannelAds()
        expect("started", "opening", "opening")
        // OnQuit closes both shown ads and removes the banner view; a second OnQuit finds the list
        // empty and fires nothing.
        ADCA.OnQuit()
        expect("closed", "closed")
        assertNull(banner.GetAdView())
        ADCA.OnQuit()
        expect()
    }

    @Test
    fun gdtFillIsReportedAndWrapped() {
        val got = ArrayList<List<NativeUnifiedADData>>()
        var noAd: AdError? = null
        val wrapper = GdtAdListenerWrapper(object : NativeADUnifiedListener {
            override fun onADLoaded(ads: List<NativeUnifiedADData>) { got += ads }
            override fun onNoAD(error: AdError) { noAd = error }
        }, "gdt1")
        val ads = listOf(object : NativeUnifiedADData {}, object : NativeUnifiedADData {})
        // The count for gdt1 is read first, so the check holds whatever earlier tests reported.
        val reported = ReportUtil.getGdtAdResponseCount("gdt1")
        wrapper.onADLoaded(ads)
        assertEquals(reported + 1, ReportUtil.getGdtAdResponseCount("gdt1"))
        // Each ad reaches the wrapped listener as a GdtUnifiedAd holding the original data and the
        // placement gdt1.
        val filled = got.single().map { it as GdtUnifiedAd }
        assertEquals(ads, filled.map { it.adData })
        assertEquals(listOf("gdt1", "gdt1"), filled.map { it.placementId })
        // Both a null and an empty fill reach the listener as empty lists.
        wrapper.onADLoaded(null)
        wrapper.onADLoaded(emptyList())
        assertEquals(listOf(emptyList<NativeUnifiedADData>(), emptyList()), got.drop(1))
        val error = AdError(5004, "no fill")
        // onNoAD hands on the very same error object.
        wrapper.onNoAD(error)
        assertSame(error, noAd)
    }
}
