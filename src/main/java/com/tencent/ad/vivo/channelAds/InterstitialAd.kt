/*
 * Wraps a vivo unified interstitial ad for the channel-ad layer. LoadChannelAds builds a new
 * UnifiedVivoInterstitialAd on the UI thread and starts either a video or a regular load, chosen
 * by the constructor flag. The SDK callbacks in mAdListener set the inherited isLoaded and isShow
 * flags and forward events to the MChannelAdsListener. Showing needs IsLoaded and clears isLoaded
 * first, so one load serves one show; otherwise the caller gets an immediate close and a reload
 * starts. Closing goes through HideChannelAds, which drops the ad and reports onAdClosed only
 * after onAdShow was seen.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelAdsBase
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener

class InterstitialAd(activity: Activity,
                         adListener: MChannelAdsListener, isVideo: Boolean) : ChannelAdsBase(activity, adListener) {
    /**
     * Fixed for the object's lifetime; it selects loadVideoAd/showVideoAd over loadAd/showAd.
     */
    private val isVideoAd = isVideo
    /// ChannelAds Interstitial Implementation
    private var mInterstitialAd: UnifiedVivoInterstitialAd? = null
    /**
     * A single listener instance is handed to every ad object created in LoadChannelAds, so
     * callbacks from any of them change this object's flags.
     */
    private val mAdListener = object : UnifiedVivoInterstitialAdListener {
        override fun onAdReady() {
            // Together with a non-null mInterstitialAd, this is what IsLoaded checks before
            // ShowChannelAds will show.
            isLoaded = true
            val info = GetAdsInfo()
            LogUtil.Log(this, LogTag.ADS, "vivo-InterstitialAd load Success mAdUnitId：$mAdUnitId _ adInfo:$info")
            adListener.onAdLoaded(info)
        }

        override fun onAdShow() {
            LogUtil.Log(this, LogTag.ADS, "vivo-InterstitialAd onAdOpened.")
            // HideChannelAds reports onAdClosed only while this flag is set, so no close event is
            // sent unless onAdShow arrived first.
            isShow = true
            adListener.onAdOpening("onAdOpening")
        }

        override fun onAdClick() {
            LogUtil.Log(this, LogTag.ADS, "vivo-InterstitialAd onADClicked.")
            adListener.onAdClick("")
        }

        override fun onAdClose() {
            LogUtil.Log(this, LogTag.ADS, "vivo-InterstitialAd onADClosed.")
            // An SDK close and a caller-driven hide share the same cleanup and send the same
            // single onAdClosed.
            HideChannelAds()
        }

        override fun onAdFailed(adError: VivoAdError) {
            val info = GetAdsInfo()
            val mes = String.format("vivo-InterstitialAd onNoAD  mAdUnitId：%s , info: %s, adErrorCode:%s", mAdUnitId, info, adError.msg)
            LogUtil.LogError(this, LogTag.ADS, mes)
            // isLoaded is left untouched here because LoadChannelAds already reset it to false
            // before starting the load.
            adListener.onAdFailedToLoad(info)
        }
    }


    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        LogUtil.Log(this, LogTag.ADS, "vivo-Create InterstitialAd adUnitId=${adUnitId}")
    }

    /// IChannelAds Base Method
    override fun LoadChannelAds() {
        val space = mAdUnitId
        LogUtil.Log(this, LogTag.ADS, String.format("vivo-InterstitialAd_load Ad:%s,%s", space, isVideoAd))
        // The ad is built and loaded on the UI thread; an exception thrown there is reported as a
        // failed load.
        ThreadUtils.runOnUIThread {
            try {
                // The previous ad is only dereferenced before its replacement is built; it is not
                // destroyed here.
                if (mInterstitialAd != null) {
                    mInterstitialAd = null
                }
                // Reset before the new request, so a show that arrives during loading takes the
                // not-loaded branch.
                isLoaded = false
                val params = AdParams.Builder(mAdUnitId).build()
                val ad = UnifiedVivoInterstitialAd(mActivity, params, mAdListener)
                mInterstitialAd = ad
                when (isVideoAd) {
                    true -> ad.loadVideoAd()
                    false -> ad.loadAd()
                }
            } catch (e: Exception) {
                adListener.onAdFailedToLoad(GetAdsInfo())
            }
        }
    }

    override fun IsLoaded() = isLoaded && mInterstitialAd != null


    override fun ShowChannelAds() {
        ThreadUtils.runOnUIThread {
            LogUtil.Log(this, LogTag.ADS, "vivo-InterstitialAd_show:" + mAdUnitId + " isLoaded:" + isLoaded)
            if (IsLoaded()) {
                // Cleared before showing, so a second call before the next onAdReady reports a
                // close and reloads instead of showing the same ad again.
                isLoaded = false
                adListener.onAdStarted("onAdStarted")
                if (!isVideoAd) {
                    mInterstitialAd!!.showAd()
                } else {
                    mInterstitialAd!!.showVideoAd(mActivity)
                }
            } else {
                // With nothing ready, the caller gets onAdClosed at once rather than waiting for a
                // show that will not come, and a fresh load is started.
                adListener.onAdClosed(GetAdsInfo())
                LoadChannelAds()
            }
        }
    }

    /**
     * The extra arguments are ignored. This overload checks only isLoaded, then delegates to the
     * no-argument ShowChannelAds, which applies the full IsLoaded check itself.
     */
    override fun ShowChannelAds(vararg obj: Any?) {
        ThreadUtils.runOnUIThread {
            if (isLoaded) {
                ShowChannelAds()
                isLoaded = false
            } else {
                adListener.onAdClosed(GetAdsInfo())
            }
        }
        LogUtil.Log("vivo-InterstitialAd_show:" + mAdUnitId)
    }


    /// Close Ext
    override fun HideChannelAds() {
        val Info = GetAdsInfo()
        LogUtil.Log("vivo-InterstitialAd Close  mAdUnitId：" + mAdUnitId + " ,mes: " + Info)
        // Once isShow is cleared, later calls from a repeated close or from DestroyChannelAds only
        // log.
        if (isShow) {
            isLoaded = false
            mInterstitialAd = null
            isShow = false
            adListener.onAdClosed(Info)
        }

    }

    override fun DestroyChannelAds() {
        // HideChannelAds cleans up only a shown ad, so an ad that was loaded but never shown keeps
        // its reference here.
        if (mInterstitialAd != null) {
            HideChannelAds()
        }
    }

    override fun MediationAdapterClassName(): String? {
        return null
    }

    override fun CustomizeMethod() {

    }
}
