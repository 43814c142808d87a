/*
 * Contract for channel ad clients: create, load, show with or without arguments, hide, destroy and
 * a load check; the adapter name and ad view default to null.
 */
package com.tencent.ad.interfaces

import android.view.ViewGroup

interface MChannelAdsClient {
    fun CreateChannelAds(nodeId: String, adUnitId: String)
    fun LoadChannelAds()
    fun ShowChannelAds(vararg obj: Any?)
    fun ShowChannelAds()
    fun HideChannelAds()
    fun DestroyChannelAds()
    fun IsLoaded(): Boolean
    fun MediationAdapterClassName(): String? {
        return  null
    }
    fun GetAdView(): ViewGroup? {
        return  null
    }
}
