/*
 * Manages the host container for a vivo banner: a RelativeLayout added to the activity's content
 * root, sized and placed from the "Banner" ad size config. CreateContainer builds the layout
 * params once and adds the container if it is missing, then leaves it empty and hidden.
 * ShowChannelAds only makes the container visible, so CreateContainer must come first. Hiding and
 * destroying both remove the container and report onAdClosed if the banner was shown. ChangePos
 * moves an existing container between top and bottom by editing the stored params. View work is
 * passed to ThreadUtils.runOnUIThread.
 */
package com.tencent.ad.vivo.channelAds.common

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.tencent.utils.Tools
import com.umeng.Infrastructure.Services.Ads.AdSize
import com.umeng.Infrastructure.Services.Ads.AdsConfig
import com.umeng.Infrastructure.Utils.Native.DeviceHelper

abstract class ChannelBannelBase(activity: Activity, listener: MChannelAdsListener?) :
    ChannelAdsBase(activity, listener!!) {

    protected var mBannerContainer: RelativeLayout? = null

    protected var bannerLayoutParams: ViewGroup.MarginLayoutParams? = null

    protected var mAdSize: AdSize? = null

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        // Reads the size config at creation; CreateContainer reads it again before it builds the
        // params.
        mAdSize = AdsConfig.GetAdSizeConfig("Banner")
    }

    override fun GetAdView(): ViewGroup? {
        return mBannerContainer
    }

    /**
     * 创建Banner容器布局
     */
    protected fun CreateContainer() {
        LogUtil.Log("vivo Banner CreateContainer")
        ThreadUtils.runOnUIThread {

            // The params are built only on the first call and reused after that, so width and
            // position stay fixed until ChangePos edits them.
            if (bannerLayoutParams == null) {
                mAdSize = AdsConfig.GetAdSizeConfig("Banner")
                // Orientation 0 counts as portrait, and the width becomes the screen width less
                // 20, e.g. 1080 gives 1060. Otherwise the screen height less 20 is used.
                if (DeviceHelper.GetDeviceInfo().ScreenOrientation == 0) { //竖屏
                    mAdSize!!.width = Tools.getScreenWidthNew(mActivity) - 20
                } else { //横屏
                    mAdSize!!.width = Tools.getScreenHeightNew(mActivity) - 20
                }

                // The params class follows the content root's class; if the root is neither a
                // FrameLayout nor a RelativeLayout, the params stay null.
                if (getAdsContainer() is FrameLayout) {
                    bannerLayoutParams = FrameLayout.LayoutParams(
                        mAdSize!!.width, mAdSize!!.height
                    )
                    (bannerLayoutParams as FrameLayout.LayoutParams).gravity =
                        (if (mAdSize!!.pos == "top") Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL
                } else if (getAdsContainer() is RelativeLayout) {
                    bannerLayoutParams = RelativeLayout.LayoutParams(
                        mAdSize!!.width, mAdSize!!.height
                    )
                    (bannerLayoutParams as RelativeLayout.LayoutParams).addRule(if (mAdSize!!.pos == "top") RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
                    (bannerLayoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            // The container is created and attached once; repeated calls keep the same view.
            if (mBannerContainer == null) {
                mBannerContainer = RelativeLayout(mActivity.applicationContext)
                getAdsContainer().addView(mBannerContainer, bannerLayoutParams)
            }
            // Each call drops any earlier banner view and hides the container, so nothing appears
            // until ShowChannelAds.
            mBannerContainer!!.removeAllViews()
            mBannerContainer!!.visibility = View.GONE

        }
    }


    override fun ShowChannelAds() {
        // Only a container built by CreateContainer can be shown; otherwise the call only logs.
        if (mBannerContainer != null) {
            ThreadUtils.runOnUIThread {
                mBannerContainer!!.visibility = View.VISIBLE
            }
        } else {
            LogUtil.Log("vivo 未初始化Banner")
        }
    }

    override fun HideChannelAds() {
        ThreadUtils.runOnUIThread {
            // The container is detached and its reference cleared, so the next banner needs
            // CreateContainer again.
            DestroyContainer()
            // 说明已经销毁了Banner
            if (isShow) {
                isLoaded = false
                isShow = false
                adListener.onAdClosed(GetAdsInfo())
            }
        }
    }

    override fun DestroyChannelAds() {
        LogUtil.Log("vivo-ChannelBannelBase DestroyChannelAds")
        ThreadUtils.runOnUIThread {
            DestroyContainer()
            // Same teardown as hide, but isLoaded keeps its value.
            if (isShow) {
                isShow = false
                adListener.onAdClosed(GetAdsInfo())
            }
        }
    }

    /**
     * 销毁视图容器
     */
    protected fun DestroyContainer() {
        ThreadUtils.runOnUIThread {
            // The null check makes repeated calls do nothing after the first one removes the view.
            if (mBannerContainer != null) {
                getAdsContainer().removeView(mBannerContainer)
                mBannerContainer = null
            }
        }
    }

    fun ChangePos(pos: String) {
        // Returns early when the position in the config already matches, so params and views are
        // left untouched.
        if (pos == AdsConfig.GetAdSizeConfig("Banner").pos) {
            return
        }
        // Writes the new position to the object GetAdSizeConfig returns; CreateContainer reads pos
        // from that config when it first builds params.
        AdsConfig.GetAdSizeConfig("Banner").pos = pos

        // The existing params are edited in place. If CreateContainer never built them, only the
        // config changes.
        if (bannerLayoutParams is FrameLayout.LayoutParams) {
            (bannerLayoutParams as FrameLayout.LayoutParams).gravity = (if (pos == "top") Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL
        } else if (bannerLayoutParams is RelativeLayout.LayoutParams) {
            // clear the opposite edge so the banner is not stretched between top and bottom
            (bannerLayoutParams as RelativeLayout.LayoutParams).addRule(if (pos == "top") RelativeLayout.ALIGN_PARENT_BOTTOM else RelativeLayout.ALIGN_PARENT_TOP, 0)
            (bannerLayoutParams as RelativeLayout.LayoutParams).addRule(if (pos == "top") RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
            (bannerLayoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // Removing and adding again is what makes the new params take effect; with no container
        // there is nothing to move.
        if (mBannerContainer != null) {
            getAdsContainer().removeView(mBannerContainer)
            getAdsContainer().addView(mBannerContainer, bannerLayoutParams)
        }
    }

    override fun CustomizeMethod() {}
}
