/*
 * Turns a numeric type code string into a concrete channel ad client, builds it with the activity
 * and listener, calls its single-argument CreateChannelAds with the unit id and registers it with
 * ADCA. Codes "10" and "50" share InterstitialAd and differ only by its boolean flag, while the
 * native codes choose a class through an int adType. Codes "60", "70" and any unknown code log an
 * error and yield null, so nothing is registered.
 */
package com.tencent.ad

import android.app.Activity
import com.tencent.ADCA
import com.tencent.ad.interfaces.MChannelAdsClient
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.Banner
import com.tencent.ad.vivo.channelAds.InterstitialAd
import com.tencent.ad.vivo.channelAds.NativeExpressRecyclerAd
import com.tencent.ad.vivo.channelAds.NativeFloatIconAd
import com.tencent.ad.vivo.channelAds.RewardBasedVideo
import com.tencent.ad.vivo.channelAds.SplashActivity
import com.tencent.ad.vivo.channelAds.common.ChannelAdsBase
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil

object ChannelAdsCreatUtils {
    @JvmStatic
    fun CreateChannelAds(activity: Activity, listener: MChannelAdsListener, typeId: String, adUnitId: String): MChannelAdsClient? {
        // Stays null for the unsupported and unknown branches, so the safe call below skips ADCA
        // registration and returns null.
        var  channelClient:MChannelAdsClient? = null
        // Matching is exact string equality: "80" and "90" both become RequestNativeAd with adType
        // 2, "61" uses adType 4, and a code such as " 10" or "010" falls to the else branch.
        when (typeId) {
            "10" ->                  //插屏
                channelClient = RequestInterstitialAd(activity, listener, adUnitId)
            "20" ->
                //开屏广告
                channelClient = RequestSplash(activity, listener, adUnitId)
            "30" -> channelClient = RequestBannerAd(activity, listener, adUnitId)
            "80", "90" ->                  //信息流模版 插屏
                channelClient = RequestNativeAd(activity, listener, 2, adUnitId)
            "60", "70" ->
                LogUtil.LogError(this,LogTag.ADS, "Not supported:$typeId")
            "40" -> channelClient = RequestRewardVideo(activity, listener, adUnitId)
            "50" ->                  //全屏视频
                channelClient = RequestFullVideoAd(activity, listener, adUnitId)
            "61" ->                  //原生广告
                channelClient = RequestNativeAd(activity, listener, 4, adUnitId)
            else -> LogUtil.LogError(this, LogTag.ADS,"not Init : unknown parameter:$typeId")
        }
        // Handed to ADCA, which destroys every client on quit.
        return channelClient?.also { ADCA.Add(it) }
    }

    /**
     * Each Request helper constructs its client, calls CreateChannelAds with the unit id and
     * returns it typed as ChannelAdsBase.
     */
    private fun RequestSplash(_activity: Activity, _adListener: MChannelAdsListener, _adUnitId: String): ChannelAdsBase {
        val channelClient = SplashActivity(_activity, _adListener)
        channelClient.CreateChannelAds(_adUnitId)
        return channelClient
    }

    private fun RequestBannerAd(_activity: Activity, _adListener: MChannelAdsListener, _adUnitId: String): ChannelAdsBase {
        val channelClient = Banner(_activity, _adListener)
        channelClient.CreateChannelAds(_adUnitId)
        return channelClient
    }

    private fun RequestInterstitialAd(_activity: Activity, _adListener: MChannelAdsListener, _adUnitId: String): ChannelAdsBase {
        val channelClient = InterstitialAd(_activity, _adListener, false)
        channelClient.CreateChannelAds(_adUnitId)
        return channelClient
    }

    private fun RequestFullVideoAd(_activity: Activity, _adListener: MChannelAdsListener, _adUnitId: String): ChannelAdsBase {
        // Same class as RequestInterstitialAd; passing true instead of false is the only
        // difference for full-screen video.
        val channelClient = InterstitialAd(_activity, _adListener, true)
        channelClient.CreateChannelAds(_adUnitId)
        return channelClient
    }

    private fun RequestNativeAd(_activity: Activity, _adListener: MChannelAdsListener, adType: Int, _adUnitId: String): ChannelAdsBase {
        val channelClient: ChannelAdsBase
        // adType 4 selects the float icon ad with the one-argument create; every other value,
        // which from this file is only 2, goes to the express recycler ad and is forwarded to its
        // two-argument create.
        if (adType == 4) {
            channelClient = NativeFloatIconAd(_activity, _adListener)
            channelClient.CreateChannelAds(_adUnitId)
        } else {
            channelClient = NativeExpressRecyclerAd(_activity, _adListener)
            channelClient.CreateChannelAds(_adUnitId, adType)
        }
        return channelClient
    }

    private fun RequestRewardVideo(_activity: Activity, _adListener: MChannelAdsListener, _adUnitId: String): ChannelAdsBase {
        val channelClient = RewardBasedVideo(_activity, _adListener)
        channelClient.CreateChannelAds(_adUnitId)
        return channelClient
    }
}
