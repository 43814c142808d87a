/*
 * Shows a native express ad full screen inside a dialog, with a RelativeLayout as the ad's host
 * view. CreateNativeView builds the hidden host and centred wrap-content params once.
 * ShowChannelAds, when the host exists and isLoaded is set, makes the host visible and shows a
 * dialog built lazily around it. DestroyContainer empties and detaches the host, dismisses the
 * dialog and clears both references, so the next ad needs CreateNativeView again. Hiding reports
 * onAdClosed only when the ad was shown.
 */
package com.tencent.ad.vivo.channelAds.common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.umeng.Infrastructure.Services.Ads.AdSize

abstract class ChannelNativeExpressBase(activity: Activity, listener: MChannelAdsListener?) : ChannelAdsBase(activity, listener!!) {

    /**
     * The host that becomes the dialog's content; it is null before CreateNativeView and after
     * DestroyContainer.
     */
    protected var mNativeInterstitialView: ViewGroup? = null

    protected var mAdSize: AdSize? = null

    /**
     * Cached dialog: GetSplashDialog creates it on first use and DestroyContainer clears it.
     */
    private var SplashDialog: Dialog? = null
    protected var mLayoutParams: RelativeLayout.LayoutParams? = null

    override fun GetAdView(): ViewGroup? {
        return mNativeInterstitialView
    }
    override fun IsLoaded(): Boolean {
        return  isLoaded
    }

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
    }
    open fun CreateChannelAds(adUnitId: String,nativeType:Int,adSize:AdSize?) {
        super.CreateChannelAds(adUnitId)
    }


    fun CreateNativeView(){
        ThreadUtils.runOnUIThread {
            LogUtil.Log("ChannelNativeExpressBase CreateNativeView ")
            // The host is created once and starts hidden; later calls keep it.
            if (mNativeInterstitialView == null) {
                mNativeInterstitialView = RelativeLayout(mActivity)
                mNativeInterstitialView!!.visibility = View.GONE
            }
            if (mLayoutParams == null) {
                mLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                mLayoutParams!!.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    override fun ShowChannelAds() {
        if (mNativeInterstitialView != null) {
            // Without isLoaded the call does nothing and logs nothing.
            if (isLoaded) {
                ThreadUtils.runOnUIThread {
                    mNativeInterstitialView!!.visibility = View.VISIBLE
                    // The dialog is built on the first show from the current host and then cached,
                    // so it keeps that host until DestroyContainer clears it.
                    GetSplashDialog().show()
                }
            }
        }else{
            LogUtil.Log("vivo-未初始化")
        }
    }

    override fun HideChannelAds() {
        ThreadUtils.runOnUIThread {
            // Only a shown ad is torn down and reported; otherwise hiding leaves the host and
            // dialog in place.
            if (isShow) {
                DestroyContainer()
                isLoaded = false
                isShow = false
                adListener.onAdClosed(GetAdsInfo())
            }
        }
    }

    override fun DestroyChannelAds() {
        if (mNativeInterstitialView != null) {
            // Destroying tears down without notifying the listener and without resetting isShow or
            // isLoaded.
            DestroyContainer()
        }
    }

    private fun DestroyContainer(){
        LogUtil.Log("ChannelNativeExpressBase DestroyContainer")
        if(mNativeInterstitialView != null){
            mNativeInterstitialView!!.visibility = View.GONE
            mNativeInterstitialView!!.removeAllViews()
            // After a show, the parent is the dialog's content frame; the host is removed from it
            // before its reference is dropped.
            if(mNativeInterstitialView!!.parent != null){
                val parent = mNativeInterstitialView!!.parent
                if (parent is ViewGroup){
                    parent.removeView(mNativeInterstitialView)
                }
            }
            mNativeInterstitialView = null
        }
        // Clearing the reference makes GetSplashDialog build a new dialog on the next show.
        if (SplashDialog != null) {
            SplashDialog!!.dismiss()
            SplashDialog!!.cancel()
            SplashDialog = null
        }
    }

    protected fun GetSplashDialog(): Dialog{
        // CreateSplashDialog also assigns the field itself, so this assignment stores the same
        // dialog.
        if (SplashDialog == null){
            SplashDialog = CreateSplashDialog(mNativeInterstitialView)
        }
        return SplashDialog!!
    }

    /**
     * Builds a non-cancelable full-screen dialog whose content is the given view at match-parent
     * size. The view must be non-null and, since it becomes content, must not already have a
     * parent.
     */
    fun CreateSplashDialog(_view:View?): Dialog{
        LogUtil.Log("ChannelNativeExpressBase NativeExpressAD CreateSplashDialog mActivity: "+mActivity+" , "+mActivity.isFinishing)
        SplashDialog = Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        SplashDialog!!.setCancelable(false)
        SplashDialog!!.setContentView(_view!!, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        val colorDrawable = ColorDrawable(Color.BLACK)
        // An alpha of 100 out of 255 makes the black background partly see-through, and a dim of
        // 0.5 darkens the activity behind it.
        colorDrawable.alpha = 100
        SplashDialog!!.window!!.setBackgroundDrawable(colorDrawable)
        SplashDialog!!.window!!.setDimAmount(0.5f)

        // From Android P the window ignores layout limits, does not take key input focus and may
        // draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && SplashDialog != null && SplashDialog!!.window != null) {
            SplashDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            SplashDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val lp = SplashDialog!!.window!!.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            SplashDialog!!.window!!.attributes = lp
        }
        return SplashDialog!!
    }

    override fun CustomizeMethod() {}

    override fun ShowChannelAds(vararg obj: Any?) {}
}
