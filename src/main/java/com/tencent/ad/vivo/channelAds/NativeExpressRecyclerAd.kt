/*
 * Shows a vivo native express ad, either inside the base class's mNativeInterstitialView or as a
 * banner pinned to the top or bottom of the ads container. CreateChannelAds(adUnitId, nativeType)
 * sets up the base, then createNativeAd builds the container view and a
 * UnifiedVivoNativeExpressAd. LoadChannelAds tears down any shown ad, rebuilds the ad object and
 * calls loadAd. The shared iNativeAdListener stores the delivered VivoNativeExpressView and sets
 * isLoaded, and IsLoaded also requires that view. Showing moves the view into a container; hiding
 * removes it, destroys it and clears mNativeAd so the next load starts from a new ad object.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelNativeExpressBase
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView

class NativeExpressRecyclerAd(activity: Activity,
                              adListener: MChannelAdsListener
) : ChannelNativeExpressBase(activity, adListener) {
    /**
     * Set to null after a hide or before a reload, so that createNativeAd creates a replacement.
     */
    private var mNativeAd: UnifiedVivoNativeExpressAd? = null
    /**
     * Set by onAdReady. This view is what gets attached to the screen, and it is destroyed and
     * cleared in HideChannelAds.
     */
    private var nativeExpressView: VivoNativeExpressView? = null

    /**
     * This overload only forwards to the base and does not call createNativeAd; the two-argument
     * overload and LoadChannelAds do.
     */
    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
    }

    fun CreateChannelAds(adUnitId: String, nativeType: Int) {
        super.CreateChannelAds(adUnitId, nativeType, null)
        createNativeAd()
    }

    private fun createNativeAd() {
        ThreadUtils.runOnUIThread {

            // CreateNativeView runs on every call, including when an ad object already exists and
            // the block returns early.
            CreateNativeView()

            // An existing ad object is reused, so only callers that first clear mNativeAd get a
            // new one.
            if (mNativeAd != null) {

                return@runOnUIThread
            }

            // Video policy 1 and express width 240 are the same for every ad built by this class.
            var paramsBuilder = AdParams.Builder(mAdUnitId).setVideoPolicy(1).setNativeExpressWidth(240)
            mNativeAd = UnifiedVivoNativeExpressAd(mActivity, paramsBuilder.build(), iNativeAdListener)
        }
    }

    /// IChannelAds Base Method
    override fun IsLoaded() = super.IsLoaded() && nativeExpressView != null


    override fun LoadChannelAds() {
        LogUtil.Log("NativeExpressAd LoadChannelAds:" + mAdUnitId)

        ThreadUtils.runOnUIThread {
            // Any ad on screen is removed and destroyed before a new request is made.
            if (isShow)
                HideChannelAds()
            isShow = false
            // Cleared so that createNativeAd builds a new ad object instead of returning early.
            if (mNativeAd != null)
                mNativeAd = null
            createNativeAd()
            // Needs createNativeAd to have assigned mNativeAd by this point; if it is still null,
            // the !! throws.
            mNativeAd!!.loadAd()
        }
    }


    override fun ShowChannelAds() {
        LogUtil.Log("vivo-NativeExpressRecyclerAd ShowChannelAds  " + mAdUnitId)
        ThreadUtils.runOnUIThread {
            // Requires both the base loaded state and a delivered express view.
            if (IsLoaded()) {
                super.ShowChannelAds()
                try {
                    // Cleared so that a second call before the next onAdReady does not attach the
                    // same view again.
                    isLoaded = false

                    // An Android view can have only one parent, so it is detached first; otherwise
                    // addView would throw IllegalStateException.
                    if (nativeExpressView!!.getParent() != null) {
                        (nativeExpressView!!.getParent() as ViewGroup).removeView(nativeExpressView)
                    }
                    mNativeInterstitialView!!.addView(nativeExpressView, mLayoutParams)
                } catch (e: Exception) {
                    LogUtil.LogError("vivo-NativeExpressADView ShowChannelAds0" + e)
                }
            } else {
                // When nothing is ready, this path starts a load instead of reporting a close.
                LoadChannelAds()
                LogUtil.LogError("vivo-NativeExpressADView " + mAdUnitId + " 没有加载成功")
            }
        }
    }


    /**
     * Expects obj[0] == "Banner", obj[1] a Boolean and obj[2] an Int height for the banner layout.
     * For example, ("Banner", false, 150) shows a 150-high banner at the bottom. Other strings
     * only reach the base call, and any String first argument triggers a reload when nothing is
     * loaded.
     */
    override fun ShowChannelAds(vararg obj: Any?) {
        LogUtil.Log("vivo-NativeExpressRecyclerAd ShowChannelAds2 " + mAdUnitId)
        super.ShowChannelAds(*obj)
        if (obj != null && obj.size > 0 && obj[0] is String) {
            if (IsLoaded()) {
                var type = obj[0] as String
                if (type == "Banner") {
                    isLoaded = false
                    ThreadUtils.runOnUIThread {
                        // These casts run inside the UI-thread block, so fewer than three
                        // arguments or wrong types throw there, after isLoaded has already been
                        // cleared.
                        var isTop = obj[1] as Boolean// 顶部，底部 true 为顶部
                        var height = obj[2] as Int
                        showBnnerAd(isTop, height)
                    }
                }
            } else {
                LoadChannelAds()
            }
        }

    }

    /**
     * Moves mNativeInterstitialView into the ads container, empties it, and adds a transparent
     * RelativeLayout holding the express view. That wrapper has wrap-content width and the given
     * height, and is centred horizontally against the top or bottom edge.
     */
    fun showBnnerAd(isTop: Boolean, height: Int) {
        var bannerParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bannerParams.addRule(if (isTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        if (mNativeInterstitialView != null) {
            // Detaching first lets the container be re-added to getAdsContainer without a
            // second-parent error.
            if (mNativeInterstitialView!!.getParent() != null) {
                (mNativeInterstitialView!!.getParent() as ViewGroup).removeView(mNativeInterstitialView)
            }
            this.mNativeInterstitialView!!.setBackgroundColor(Color.TRANSPARENT)
            this.mNativeInterstitialView!!.visibility = View.VISIBLE
            // Removes whatever an earlier show placed there, such as the view added by
            // ShowChannelAds.
            this.mNativeInterstitialView!!.removeAllViews()
            getAdsContainer().addView(this.mNativeInterstitialView)
            bannerParams.height = height
            val adsBanner = RelativeLayout(mActivity)
            adsBanner.setBackgroundColor(Color.TRANSPARENT)
            adsBanner.addView(nativeExpressView)
            // bannerParams is applied to the wrapper layout, not to the express view itself.
            mNativeInterstitialView!!.addView(adsBanner, bannerParams)
        }
    }


    /// Close Ext
    override fun HideChannelAds() {
        ThreadUtils.runOnUIThread {
            LogUtil.Log(this, LogTag.ADS, "vivo-NativeExpressADView HideChannelAds")
            // Only a shown ad's view is removed and destroyed. A loaded but unshown view stays,
            // although mNativeAd is still cleared below.
            if (isShow) {
                if (null != nativeExpressView) {
                    try {
                        if (nativeExpressView!!.parent != null) {
                            (nativeExpressView!!.parent as ViewGroup).removeView(nativeExpressView)
                        }
                        nativeExpressView!!.destroy()
                        nativeExpressView = null

                    } catch (e: Exception) {
                        LogUtil.LogError(this, LogTag.ADS, "vivo-NativeExpressADView HideChannelAds e:" + e)
                    }
                }
            }
            // Drop the ad so createNativeAd builds a fresh one
            mNativeAd = null
        }
        // Called directly on the calling thread, not inside the posted block above.
        super.HideChannelAds()
    }

    override fun DestroyChannelAds() {
        // HideChannelAds runs only when a view exists, while the base destroy always runs.
        if (nativeExpressView != null) {
            HideChannelAds()
        }
        super.DestroyChannelAds()
    }

    override fun MediationAdapterClassName(): String? {
        return null
    }

    /**
     * One listener instance is passed to every ad object built in createNativeAd.
     */
    private val iNativeAdListener = object : UnifiedVivoNativeExpressAdListener {
        override fun onAdClick(nativeResponse: VivoNativeExpressView) {
            LogUtil.Log("vivo NativeExpressAd onADClicked")
            adListener.onAdClick("onAdClicked")
        }

        override fun onAdClose(nativeResponse: VivoNativeExpressView) {
            LogUtil.Log("NativeExpressAd onAdClose ")
            // An SDK close goes through the same HideChannelAds path as a caller-driven hide, base
            // hide included.
            HideChannelAds()
        }

        override fun onAdReady(expressView: VivoNativeExpressView) {
            LogUtil.Log("vivo NativeExpressAd onADLoaded ")
            // The view is stored before isLoaded is set, so IsLoaded sees both together.
            nativeExpressView = expressView
            isLoaded = true
            adListener.onAdLoaded("onAdSuccess")
        }

        override fun onAdFailed(adError: VivoAdError) {

            LogUtil.LogError("vivo NativeExpressAd onAdFailed：" + adError.code + " - error: " + adError.msg)
            adListener.onAdFailedToLoad("onAdFailed")
            // Any previously delivered nativeExpressView is kept; only the loaded flag is cleared.
            isLoaded = false
        }

        override fun onAdShow(nativeResponse: VivoNativeExpressView) {
            LogUtil.Log("NativeExpressAd onAdShow ")
            // HideChannelAds tears down the view only while this flag is set.
            isShow = true
            adListener.onAdOpening("onAdOpening")
        }
    }

}
