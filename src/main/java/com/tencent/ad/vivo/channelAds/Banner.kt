/*
 * Shows a vivo unified banner inside the inherited mBannerContainer. LoadChannelAds, on the UI
 * thread, prepares the container, destroys any old banner, builds a new one from mAdUnitId and
 * mAdSize and starts loading. The SDK listener marks the banner loaded or shown, places its view
 * at the top or bottom of the container and forwards events to adListener. Showing with arguments
 * can move or rebuild the banner first, and hiding destroys it only once it has been shown.
 */
package com.tencent.ad.vivo.channelAds

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.ad.vivo.channelAds.common.ChannelBannelBase
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener
import com.vivo.mobilead.unified.base.AdParams
import com.vivo.mobilead.unified.base.VivoAdError
import java.util.Locale

class Banner(activity: Activity, listener: MChannelAdsListener?) : ChannelBannelBase(activity, listener) {
   /**
    * Null before the first load and after a hide that found the banner shown; every load replaces
    * it with a fresh instance.
    */
   private var bannerView: UnifiedVivoBannerAd? = null
    private val hAdListener: UnifiedVivoBannerAdListener = object : UnifiedVivoBannerAdListener {
        override fun onAdShow() {
            LogUtil.Log("vivo-banner onADShow.")
            isShow = true
            adListener.onAdOpening("onAdOpening")
            if (mBannerContainer != null) {
                mBannerContainer!!.bringToFront()
            }
        }

        override fun onAdFailed(vivoAdError: VivoAdError) {
            val error = String.format("vivo-banner NoAd id: %s, error msg: %s", mAdUnitId, vivoAdError.msg)
            LogUtil.LogError(this, LogTag.ADS, error)
            adListener.onAdFailedToLoad(GetAdsInfo())
        }

        override fun onAdReady(adView: View) {
            isLoaded = true
            var isInit = false
            // The view is added only if it has no parent or belongs to another parent, from which
            // it is first detached; a view already inside mBannerContainer is left where it is.
            if (adView.parent != null) {
                if (adView.parent != mBannerContainer) {
                    (adView.parent as ViewGroup).removeView(adView)
                    isInit = true
                }
            } else {
                isInit = true
            }
            adListener.onAdLoaded("onAdLoaded")
            if (isInit) {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Any pos other than "top", compared ignoring case, aligns the banner to the
                // bottom; mAdSize must be non-null here.
                if (mAdSize!!.pos.equals("top", ignoreCase = true)) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                mBannerContainer!!.addView(adView, params)
            }
            LogUtil.Log("vivo-banner onAdLoaded id:$mAdUnitId")
        }

        override fun onAdClick() {
            LogUtil.Log("vivo-banner onADClicked.")
            adListener.onAdClick("")
        }

        override fun onAdClose() {
            LogUtil.Log("vivo-banner onAdClosed.")
            // A user close goes through HideChannelAds, which destroys the banner only if onAdShow
            // had set isShow.
            HideChannelAds()
        }
    }

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
    }

    private fun createBanner() {
        if (bannerView != null) {
            bannerView!!.destroy()
        }
        // Width and height come from mAdSize, which must be set; the refresh interval is 30
        // seconds.
        val adParams: AdParams = AdParams.Builder(mAdUnitId) //广告位Id
            .setNativeExpressWidth(mAdSize!!.width) //广告宽度
            .setNativeExpressHegiht(mAdSize!!.height) //广告高度
            .setRefreshIntervalSeconds(30) //刷新间隔
            .build()
        bannerView = UnifiedVivoBannerAd(mActivity, adParams, hAdListener)
        LogUtil.Log("vivo-banner createBanner.")
    }

    override fun LoadChannelAds() {
        // Reuses the container after clearing it, or creates it once, then discards any previous
        // banner so that only one SDK instance exists before loadAd.
        ThreadUtils.runOnUIThread {
            if (mBannerContainer == null) {
                CreateContainer()
            } else {
                mBannerContainer!!.removeAllViews()
            }
            if (bannerView != null) {
                bannerView!!.destroy()
                bannerView = null
            }
            createBanner()
            LogUtil.Log("vivo-banner LoadChannelAds:$mAdUnitId")
            bannerView!!.loadAd()
        }
    }

    override fun IsLoaded(): Boolean {
        // True from onAdReady until the next ShowChannelAds, which clears isLoaded.
        return bannerView != null && isLoaded
    }

    override fun ShowChannelAds() {
        super.ShowChannelAds()
        LogUtil.Log("vivo- Show Banner :$mAdUnitId")

        isLoaded = false
    }

    override fun ShowChannelAds(vararg obj: Any?) {
        LogUtil.Log("vivo-Banner ShowChannelAds2")
        ThreadUtils.runOnUIThread {
            // "Pos" or "Position" changes placement and needs a String at obj[1]; "createshow", in
            // any case, destroys and reloads first; every path ends by calling the no-argument
            // ShowChannelAds.
            if (obj != null && obj.count() > 0) {
                if (obj[0] is String) {
                    when(val name = obj[0] as String){
                        "Pos", "Position" -> ChangePos(obj[1] as String)
                        else -> {
                            if (name.toLowerCase(Locale.getDefault()) == "createshow") {
                                DestroyChannelAds()
                                LoadChannelAds()
                            }
                        }
                    }
                }
            }
            ShowChannelAds()
        }
    }

    override fun HideChannelAds() {
        LogUtil.Log("vivo-banner HideChannelAds")
        ThreadUtils.runOnUIThread {
            // Only a banner that has been shown is destroyed and its container emptied;
            // super.HideChannelAds below is called on the caller's thread, outside this UI-thread
            // block.
            if (isShow && bannerView != null) {
                bannerView!!.destroy()
                bannerView = null
                mBannerContainer!!.removeAllViews()
            }
        }

        super.HideChannelAds()
    }

    override fun MediationAdapterClassName(): String? {
        return null
    }
}
