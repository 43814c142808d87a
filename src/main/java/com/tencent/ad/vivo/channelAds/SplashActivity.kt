/*
 * Runs a vivo splash ad and passes its events to the MChannelAdsListener, using the splash
 * container inherited from ChannelSplashBase. LoadChannelAds reports onAdStarted and builds a new
 * SDK splash on the UI thread. onAdReady sets isLoaded and attaches the splash view to the
 * container right away, so the splash appears at load time. ShowChannelAds therefore only logs
 * when an ad is loaded and starts a reload otherwise. Skip, time-over and forceSkip all go through
 * HideChannelAds, which tears the splash down only after onAdShow has set isShow.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity
import android.view.View

import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelSplashBase
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.umeng.Infrastructure.Utils.Native.DeviceHelper
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener

class SplashActivity(activity: Activity, _adListener: MChannelAdsListener)
    : ChannelSplashBase(activity, _adListener) {
    var adClick = false
    protected var mSplashView: UnifiedVivoSplashAd? = null
    var forceSkipTime = 5
    override fun ShowChannelAds(vararg obj: Any?) {
    }

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        LogUtil.Log("vivo-SplashAd CreateChannelAds:$mAdUnitId")
    }

    override fun LoadChannelAds() {
        isLoaded = false
        ThreadUtils.runOnUIThread {
            adListener.onAdStarted("")
            LogUtil.Log("vivo-SplashAd LoadChannelAds:$mAdUnitId")
            // The fetch times out after 3 * 1000 = 3000 ms. A ScreenOrientation of 0 maps to
            // splash orientation 1, and any other value maps to 2.
            val adParams = AdParams.Builder(mAdUnitId)
                    .setFetchTimeout(3 * 1000)
                    .setSplashOrientation(if (DeviceHelper.GetDeviceInfo().ScreenOrientation == 0) 1 else 2)
                    .build()
            // Any previous splash is destroyed before it is replaced.
            mSplashView?.destroy()
            mSplashView = UnifiedVivoSplashAd(mActivity, mISplashAdListener, adParams)
            mSplashView!!.loadAd()
        }
    }

    /**
     * Works the same as HideChannelAds, so it has no effect before the SDK reports the splash as
     * shown.
     */
    fun forceSkip() {
        HideChannelAds()
    }

    override fun ShowChannelAds() {
        super.ShowChannelAds()
        try {
            ThreadUtils.runOnUIThread {
                try {
                    // No show call is made here, because onAdReady already attached the view.
                    if (IsLoaded() && mSplashView != null) {
                        LogUtil.Log("vivo-SplashAd ShowChannelAds:$mAdUnitId")
                    } else {
                        LoadChannelAds()
                        LogUtil.Log("vivo-SplashAd ShowChannelAds fail :not load")
                    }
                } catch (e: Exception) {
                    LogUtil.LogError("vivo-SplashAd ShowChannelAds T:" + mActivity.javaClass.name)
                }
                // isLoaded is cleared after every call, whether the ad was shown or a reload
                // started, so the same load is not treated as ready again.
                isLoaded = false
            }
        } catch (e: Exception) {
            LogUtil.LogError("vivo-NativeFloatIconAd ShowChannelAds try$e")
        }
    }

    override fun HideChannelAds() {
        // Before onAdShow, isShow is false and nothing is destroyed or reported. DestroyChannelAds
        // handles that case.
        if (isShow) {
            ThreadUtils.runOnUIThread {
                if (mSplashView != null) {
                    mSplashView!!.destroy()
                }
                mSplashView = null
            }
            super.HideChannelAds()
            LogUtil.Log("vivo-SplashAd HideChannelAds:$mAdUnitId")
        }
    }

    override fun DestroyChannelAds() {
        if (mSplashView != null) {
            HideChannelAds()
            // A splash that loaded but never showed is not torn down by HideChannelAds.
            ThreadUtils.runOnUIThread {
                mSplashView?.destroy()
                mSplashView = null
            }
            LogUtil.Log("vivo-SplashAd DestroyChannelAds:$mAdUnitId")
        }
    }

    override fun MediationAdapterClassName(): String? {
        return null
    }

    var mISplashAdListener: UnifiedVivoSplashAdListener = object : UnifiedVivoSplashAdListener {
        override fun onAdFailed(vivoAdError: VivoAdError) {
            val adInfo = GetAdsInfo()
            val msg = String.format("vivo-SplashAd LoadSplashADFail, info:%s - error:%s", adInfo, vivoAdError.msg)
            LogUtil.LogError(msg)
            adListener.onAdFailedToLoad(adInfo)
            LogUtil.Log(msg)
        }

        override fun onAdReady(splashView: View) {
            val adInfo = GetAdsInfo()
            LogUtil.Log("vivo-Splash onAdLoaded Success")
            isLoaded = true
            adListener.onAdLoaded(adInfo)
            // splashContainer must be set before the ad becomes ready, because the !! throws
            // otherwise.
            val container = splashContainer!!
            container.addView(splashView)
        }

        override fun onAdShow() {
            isShow = true
            LogUtil.Log("vivo-Splash onAdShow")
            adListener.onAdOpening("")
        }

        override fun onAdSkip() {
            LogUtil.LogError("vivo-SplashAd onAdSkip")
            HideChannelAds()
        }

        override fun onAdTimeOver() {
            LogUtil.LogError("vivo-SplashAd onAdTimeOver")
            HideChannelAds()
        }

        override fun onAdClick() {
            adListener.onAdClick("")
            LogUtil.LogError("vivo-SplashAd onADClicked")
            adClick = true
        }
    }
}
