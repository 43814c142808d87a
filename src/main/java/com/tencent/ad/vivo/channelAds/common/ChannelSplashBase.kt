/*
 * Runs a vivo splash ad inside a full-screen dialog that cannot be cancelled, with the ad drawn
 * into a container view that GetAdView hands to subclasses. CreateChannelAds must run first: on
 * the UI thread it inflates the layout once, finds the container and builds the dialog.
 * ShowChannelAds then makes the container visible and shows the dialog. HideChannelAds acts only
 * while isShow is set. It clears the container, dismisses the dialog, resets the flags and reports
 * the close to the listener.
 */
package com.tencent.ad.vivo.channelAds.common

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.ad.interfaces.MChannelAdsListener
import com.tencent.utils.ThreadUtils

/**
 * The listener is force-unwrapped, so passing null throws at construction.
 */
abstract class ChannelSplashBase(activity: Activity, listener: MChannelAdsListener?) :
    ChannelAdsBase(activity, listener!!) {
    override fun CustomizeMethod() {
    }

    protected var splashDialog: Dialog? = null
    protected var splashContainer: ViewGroup? = null
    override fun GetAdView(): ViewGroup? {
        return splashContainer
    }

    override fun CreateChannelAds(adUnitId: String) {
        super.CreateChannelAds(adUnitId)
        ThreadUtils.runOnUIThread(Runnable {
            // The dialog is built only on the first call, so later CreateChannelAds calls reuse
            // the existing container and dialog.
            if (splashDialog == null) {
                // The layout and the id are looked up by name in the host app's package at
                // runtime, not through generated R constants.
                val content =
                    LayoutInflater.from(mActivity).inflate(
                        mActivity.resources.getIdentifier(
                            "ad_splash_channel",
                            "layout",
                            mActivity.packageName
                        ), null
                    ) as ViewGroup
                splashContainer =
                    content.findViewById(
                        mActivity.resources.getIdentifier(
                            "splash_container",
                            "id",
                            mActivity.packageName
                        )
                    )
                // This sets splashDialog as a side effect, which the cutout setup below relies on.
                CreateSplashDialog(content)
                // Let the splash window extend into the display cutout area
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (splashDialog != null) {
                        if (splashDialog!!.window != null) {
                            splashDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                            val attributes = splashDialog!!.window!!.attributes
                            // SHORT_EDGES lets the content draw under a notch along the short
                            // screen edges.
                            attributes.layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                            splashDialog!!.window!!.attributes = attributes
                        }
                    }
                }
            }
        })
    }

    /**
     * Each call replaces splashDialog with a new dialog, and a null view throws.
     */
    fun CreateSplashDialog(view: View?): Dialog {
        splashDialog = Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        splashDialog!!.setCancelable(false)
        splashDialog!!.setContentView(view!!)
        return splashDialog!!
    }

    override fun IsLoaded(): Boolean {
        return isLoaded
    }

    override fun ShowChannelAds(vararg args: Any?) {
    }

    override fun ShowChannelAds() {
        ThreadUtils.runOnUIThread(Runnable {
            // Both fields are force-unwrapped, so calling this before CreateChannelAds's UI task
            // has run throws.
            splashContainer!!.setVisibility(View.VISIBLE)
            splashDialog!!.show()
        })
    }


    override fun HideChannelAds() {
        ThreadUtils.runOnUIThread(Runnable {
            // Because of this guard, hiding an ad that is not shown does nothing, and onAdClosed
            // fires once per show.
            if (isShow) {
                splashContainer!!.removeAllViews()
                if (splashDialog != null) {
                    splashDialog!!.dismiss()
                }
                isShow = false
                isLoaded = false
                // The flags are reset before the listener runs, so a reload started from
                // onAdClosed sees a clean state.
                adListener.onAdClosed(GetAdsInfo())
            }
        })
    }

    override fun DestroyChannelAds() {
        super.DestroyChannelAds()
        // The check makes a second destroy call skip hiding.
        if (splashContainer != null) {
            HideChannelAds()
            splashContainer = null
        }
    }
}
