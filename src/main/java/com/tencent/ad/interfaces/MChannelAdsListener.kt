/*
 * Callbacks an ad client raises for loading, opening, playback, rewards, clicks, network errors
 * and frequency; each has an empty default, so implementers override only what they need.
 */
package com.tencent.ad.interfaces

interface  MChannelAdsListener {
    fun onAdLoaded(_mes: String) {}
    fun onAdFailedToLoad(_error: String) {}
    fun onAdOpening(_mes: String) {}
    fun onAdFailedToOpening(_mes: String) {}
    fun onAdStarted(_mes: String) {}
    fun onAdClosed(_mes: String) {}
    fun onVideoCloseAfterComplete(_mes: String) {}
    fun onAdRewarded(_reward: String) {}
    fun onAdLeavingApplication() {}

    fun onAdClick(_mes: String) {}
    fun onNetError(_error: String) {}

    fun onFrequency() {}
}
