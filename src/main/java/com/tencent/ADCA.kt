package com.tencent

import com.tencent.ad.interfaces.MChannelAdsClient

/**
 * The ad side's quit hook: keeps the ad clients created so far and destroys them on quit.
 */
object ADCA {
    /**
     * Clients in the order they were added; the same client added twice is destroyed twice.
     */
    private val clients = ArrayList<MChannelAdsClient>()

    @JvmStatic
    fun Add(client: MChannelAdsClient) {
        clients.add(client)
    }

    @JvmStatic
    fun OnQuit() {
        clients.forEach { it.DestroyChannelAds() }
        // Cleared after destroying, so a second OnQuit does nothing.
        clients.clear()
    }
}
