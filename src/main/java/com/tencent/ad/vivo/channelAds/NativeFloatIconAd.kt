/*
 * Shows a vivo floating icon ad at a screen position taken from the shared "FloatingNative" size
 * config, and reports its lifecycle to the MChannelAdsListener. CreateChannelAds resolves the
 * pixel position once. LoadChannelAds then builds a fresh SDK ad on the UI thread, and the SDK's
 * ready callback sets isLoaded. ShowChannelAds shows only when isLoaded is set and then clears it,
 * so each load is shown at most once. HideChannelAds destroys the SDK ad, so LoadChannelAds must
 * run again before the next show.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity

import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelAdsBase
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.tencent.utils.Tools
import com.umeng.Infrastructure.Services.Ads.AdSize
import com.umeng.Infrastructure.Services.Ads.AdsConfig
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener

class NativeFloatIconAd(activity: Activity, adListener: MChannelAdsListener)
    : ChannelAdsBase(activity, adListener) {
    /**
     * The current SDK ad. It is replaced on every load and set to null by HideChannelAds, and
     * DestroyChannelAds uses that null to see whether anything is left to tear down.
     */
    private var mFloatAd: UnifiedVivoFloatIconAd? = null
    protected var mAdSize: AdSize? = null
    override fun MediationAdapterClassName(): String? {
        return null
    }

    private val iNativeAdListener = object : UnifiedVivoFloatIconAdListener {
        override fun onAdReady() {
            LogUtil.Log("vivo FloatIconAd onADLoaded INativeAdDataList ")
            isLoaded = true
            adListener.onAdLoaded("onAdSuccess")
        }

        override fun onAdFailed(adError: VivoAdError) {
            LogUtil.LogError("FloatIconAd onAdFailed：" + adError + ".code - error: " + adError + ".msg")
            adListener.onAdFailedToLoad("onAdFailed")
        }

        override fun onAdClick() {
            LogUtil.Log("vivo FloatIconAd onAdClicked")
            adListener.onAdClick("onClick")
        }

        override fun onAdShow() {
            LogUtil.Log("vivo FloatIconAd onAdShow ")
            isShow = true
            adListener.onAdOpening("")
        }

        // A close from the SDK goes through HideChannelAds, which destroys the ad and reports
        // onAdClosed only if a show was seen.
        override fun onAdClose() {
            LogUtil.Log("FloatIconAd onAdClose ")
            HideChannelAds()
        }
    }

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        LogUtil.Log("vivo-Create FloatIconAd adUnitId=$adUnitId")
        GetSize()
    }

    fun GetSize() {
        // The null check matters because x and y are overwritten with pixel values, and a second
        // conversion would scale them again. For example, x = 90 on a 1080 px wide screen gives
        // 1080 * 0.9 = 972 px.
        if (mAdSize == null) {
            // Configured x/y are percentages of the screen size; the config is shared, so convert a copy
            mAdSize = AdsConfig.GetAdSizeConfig("FloatingNative").run { AdSize(pos, width, height, x, y) }
            mAdSize!!.x =
                    (Tools.getScreenWidthNew(mActivity) * (mAdSize!!.x / 100f)).toInt()
            mAdSize!!.y =
                    (Tools.getScreenHeightNew(mActivity) * (mAdSize!!.y / 100f)).toInt()
        }
    }

    private fun createNativeAd() {
        // Any earlier instance is destroyed before it is replaced, so an old load is not left
        // alive.
        if (mFloatAd != null) {
            mFloatAd!!.destroy()
        }
        mFloatAd = null
        val params = AdParams.Builder(mAdUnitId)
        mFloatAd = UnifiedVivoFloatIconAd(mActivity, params.build(), iNativeAdListener)
    }

    override fun LoadChannelAds() {
        ThreadUtils.runOnUIThread {
            LogUtil.Log("vivo-Create FloatIconAd LoadChannelAds")
            createNativeAd()
            mFloatAd!!.loadAd()
        }
    }

    override fun IsLoaded(): Boolean {
        return isLoaded
    }

    override fun ShowChannelAds() {
        LogUtil.LogError("vivo-FloatIconAd ShowChannelAds")
        ThreadUtils.runOnUIThread {
            try {
                if (IsLoaded()) {
                    // isShow is reset so that only the SDK show callback for this showing can mark
                    // it as shown.
                    isShow = false
                    ThreadUtils.runOnUIThread {
                        GetSize()
                        mFloatAd!!.showAd(mActivity, mAdSize!!.x, mAdSize!!.y)
                    }
                    // isLoaded is cleared at once, so a repeated ShowChannelAds call does not show
                    // the same load again.
                    isLoaded = false
                } else {
                    LogUtil.LogError("vivo-FloatIconAd $mAdUnitId 没有加载成功")
                }
            } catch (e: Exception) {
                LogUtil.LogError("vivo-NativeFloatIconAd ShowChannelAds try$e")
            }
        }
    }

    override fun HideChannelAds() {
        super.HideChannelAds()
        ThreadUtils.runOnUIThread {
            LogUtil.LogError("vivo-FloatIconAd HideChannelAds")
            if (mFloatAd != null) {
                mFloatAd!!.destroy()
                mFloatAd = null
            }
            // isShow becomes true only after the SDK reports a show. A hide before that, or a
            // second hide, destroys the ad without reporting onAdClosed.
            if (isShow) {
                isLoaded = false
                adListener.onAdClosed("onAdClosed")
            }
            isShow = false
        }
    }

    override fun DestroyChannelAds() {
        // Does nothing when the ad was never created or an earlier hide already destroyed it.
        if (mFloatAd != null) {
            HideChannelAds()
        }
    }

    override fun CustomizeMethod() {}
}
