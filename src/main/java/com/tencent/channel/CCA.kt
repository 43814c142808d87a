/*
 * Gives static entry points for the vivo channel, forwarding login, init, comment-jump and
 * app-play calls to the shared VivoConnectService behind IChannelClient.Instance. Many entry
 * points are empty. IAS resets isShowPopup before it starts the channel service.
 */
package com.tencent.channel

import android.app.Activity
import android.app.Application
import com.tencent.channel.interfaces.ChannelServiceListener
import com.tencent.channel.vivo.VivoConnectService
import com.tencent.interfaces.ICommonNotice
import com.tencent.utils.LogUtil
import java.util.Locale

class CCA {

    companion object {

        @JvmStatic
        var isShowPopup = false

        @JvmStatic
        fun Create() {}

        @JvmStatic
        fun LS() {}

        /**
         * @param mApp nonnull plz
         */
        @JvmStatic
        fun InitSDK(mApp: Application) {
        }

        /**
         * The cast holds because IChannelClient.Instance is always constructed as a
         * VivoConnectService.
         */
        private fun getVivoConnectService(): VivoConnectService =
            IChannelClient.Instance as VivoConnectService

        @JvmStatic
        fun IAS(channelListener: ChannelServiceListener?) {
            LogUtil.Log("CCA IAS")
            isShowPopup = false
            getVivoConnectService().InitChannelService(channelListener)

        }

        @JvmStatic
        fun Login() {
            getVivoConnectService().Login()
        }

        @JvmStatic
        fun OnPause(activity: Activity) {
        }

        @JvmStatic
        fun OnResume(activity: Activity) {}

        @JvmStatic
        fun OnClickBackBtn() {}

        /**
         * The first element is the command name. If it is null or not a String, the cast throws.
         * Empty commands and "ADSEvent" are ignored. "jumptocomment" matches in any letter case,
         * so "JumpToComment" opens the comment page. All other commands have no effect.
         */
        @JvmStatic
        fun CommonMethod(datas: Array<Any?>?) {
            if (!datas.isNullOrEmpty()) {
                val command = datas[0] as String
                if (command.isNotEmpty() && command != "ADSEvent") {
                    if (command.lowercase(Locale.ROOT) == "jumptocomment") {
                        getVivoConnectService().JumpToComment()
                    } else {
                        command.equals("ChannelLogin")
                    }
                }
            }
        }

        @Deprecated("huawei Channel API")
        @JvmStatic
        fun ShowHuaweiWindow(mActivity: Activity, state: Boolean) {}

        @Deprecated("OPPO Channel API")
        @JvmStatic
        fun ShowLeisureSubjectButton(state: Boolean) {}

        @JvmStatic
        fun OpenAppPlay(url: String, callBack: ICommonNotice) {
            getVivoConnectService().OpenAppPlay(url, callBack)
        }

        @JvmStatic
        fun GetChannelIdentifier(): String {
            // This method always returns the fixed "vivo" identifier.
            return "vivo"
        }

        @JvmStatic
        fun Str() {
        }

    }
}
