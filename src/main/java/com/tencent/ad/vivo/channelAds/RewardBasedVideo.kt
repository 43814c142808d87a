/*
 * Loads and shows a vivo rewarded video and passes load, show, click, reward and close events to
 * the MChannelAdsListener. LoadChannelAds resets the flags and builds a new SDK ad on the UI
 * thread, and onAdReady marks it loaded and records loadTime. ShowChannelAds shows only an ad that
 * IsLoaded still accepts; otherwise it starts a new load. adState lets the SDK callbacks tell an
 * event during loading apart from one during a show. HideChannelAds, guarded by isShow, destroys
 * the ad and reports onAdClosed.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity

import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelAdsBase
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener

/**
 * adState values: 0 idle or loading, 1 loaded and waiting, 3 show requested or showing.
 */
class RewardBasedVideo(activity: Activity, _adListener: MChannelAdsListener)
    : ChannelAdsBase(activity, _adListener) {
    private var mVideoAD: UnifiedVivoRewardVideoAd? = null
    private var loadTime: Long = 0
    private var adState = 0
    override fun MediationAdapterClassName(): String? {
        return null
    }

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        LogUtil.Log("vivo-Create RewardVideo adUnitId:$mAdUnitId")
    }

    override fun LoadChannelAds() {
        LogUtil.Log("vivo-Load RewardVideo adUnitId:$mAdUnitId")
        // The flags are reset before the UI-thread task runs, so IsLoaded returns false at once,
        // even while the old ad is still being destroyed.
        adState = 0
        isLoaded = false
        ThreadUtils.runOnUIThread {
            if (mVideoAD != null) {
                mVideoAD!!.destroy()
                mVideoAD = null
            }
            val params = AdParams.Builder(mAdUnitId).build()
            mVideoAD = UnifiedVivoRewardVideoAd(mActivity, params, iRewardVideoAdListener)
            mVideoAD!!.loadAd()
        }
    }

    override fun IsLoaded(): Boolean {
        // A load expires after 60 * 60 * 1000 = 3,600,000 ms. For example, an ad checked 61
        // minutes after loadTime is rejected, and ShowChannelAds reloads instead of showing.
        return (mVideoAD != null && isLoaded
                && System.currentTimeMillis() - loadTime < 60 * 60 * 1000)
    }

    override fun ShowChannelAds() {
        ThreadUtils.runOnUIThread {
            try {
                if (IsLoaded()) {
                    // adState is set to 3 before showAd, so callbacks that arrive during the show
                    // take the show-time branches.
                    adState = 3
                    adListener.onAdStarted("onAdStarted")
                    LogUtil.Log("vivo RewardVideo ShowChannelAds:$mAdUnitId")
                    mVideoAD!!.showAd(mActivity)
                    isLoaded = false
                } else {
                    LoadChannelAds()
                    LogUtil.Log("vivo RewardVideo   show error need load")
                }
            } catch (e: Exception) {
                LogUtil.LogError("vivo-RewardBasedVideo ShowChannelAds try$e")
            }
        }
    }

    override fun HideChannelAds() {
        LogUtil.Log("vivo- RewardVideo HideChannelAds")
        // The isShow guard turns a second call into a no-op, so onAdClosed is reported once per
        // shown ad.
        if (isShow) {
            if (mVideoAD != null) {
                mVideoAD!!.destroy()
                mVideoAD = null
            }
            adState = 0
            isLoaded = false
            isShow = false
            adListener.onAdClosed("onAdClosed")
        }
    }


    var iRewardVideoAdListener: UnifiedVivoRewardVideoAdListener = object : UnifiedVivoRewardVideoAdListener {
        override fun onAdReady() {
            val adInfo = GetAdsInfo()
            LogUtil.Log("vivo- RewardVideo load Success:$adInfo")
            // A repeated ready callback for an ad that is already loaded is ignored, so onAdLoaded
            // is not reported twice.
            if (adState == 1 && isLoaded) {
                return
            }
            // A ready callback that arrives after a show was requested is not reported as a load.
            // HideChannelAds acts on it only if the show had already started.
            if (adState == 3) {
                HideChannelAds()
                return
            }
            adState = 1
            isLoaded = true
            loadTime = System.currentTimeMillis()
            adListener.onAdLoaded(adInfo)
        }

        override fun onAdFailed(vivoAdError: VivoAdError) {
            LogUtil.LogError("vivo- RewardVideo onError id:" + mAdUnitId + ", error msg: " + vivoAdError.msg)
            // A failure after loading or during a show is turned into a close. isShow is forced
            // true so that HideChannelAds destroys the ad and reports onAdClosed instead of a load
            // failure.
            if (adState == 1 || adState == 3) {
                isShow = true
                HideChannelAds()
            } else {
                isLoaded = false
                adListener.onAdFailedToLoad("onAdFailedToLoad")
            }
        }

        override fun onAdClick() {
            LogUtil.LogError("vivo- RewardVideo onAdClick")
            adListener.onAdClick("onAdClicked")
        }

        override fun onAdShow() {
            isShow = true
            adListener.onAdOpening("onAdOpening")
            LogUtil.Log("vivo-video onRewardAdOpened:")
        }

        override fun onAdClose() {
            LogUtil.Log("vivo-Reward Video Close mAdUnitId: $mAdUnitId")
            // Forcing isShow makes HideChannelAds report the close even if onAdShow never arrived.
            if (!isShow) {
                isShow = true
            }
            HideChannelAds()
        }

        override fun onRewardVerify() {
            LogUtil.Log("vivo-video onRewardVerify")
            adListener.onAdRewarded("onAdRewarded")
        }
    }

    override fun CustomizeMethod() {}
}
