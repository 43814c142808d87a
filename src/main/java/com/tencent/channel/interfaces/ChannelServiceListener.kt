package com.tencent.channel.interfaces

/**
 * Callbacks from the channel service; login and initialization report Int codes, the others
 * Boolean outcomes.
 */
interface ChannelServiceListener {
    fun onSDKUpdate(state: Int, msg: String?)

    fun onInitialize(result: Int, msg: String?)

    fun onLogin(result: Int, msg: String?)

    fun onQuit()

    //The function when result of purchase
    fun onPurchase(result: Boolean, msg: String?)

    //The function when result of download
    fun onDownload(result: Boolean, msg: String?)

    //The function when result of adult pass
    fun onAdult(result: Boolean, msg: String?)

    fun onEvent(parames: Any?)
}
