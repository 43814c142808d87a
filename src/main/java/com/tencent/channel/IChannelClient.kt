/*
 * Declares the channel-service contract: init, login, quit and generic commands. The companion
 * eagerly creates one VivoConnectService as the shared Instance, which CCA casts back for its
 * vivo-specific calls.
 */
package com.tencent.channel

import com.tencent.channel.interfaces.ChannelServiceListener
import com.tencent.channel.vivo.VivoConnectService

abstract class IChannelClient {
    //Channel Variable
    protected var isInit: Boolean = false

    companion object {
        @JvmStatic
        val Instance: IChannelClient = VivoConnectService()
    }

    abstract fun InitChannelService(channelListener: ChannelServiceListener?)

    abstract fun CommonMethod(vararg datas: Any?)
    abstract fun getChannelName(): String

    //For channel Login
    abstract fun Login()

    abstract fun OnQuit()
}
