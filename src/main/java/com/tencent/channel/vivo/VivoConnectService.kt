/*
 * Connects the host app to the vivo union SDK for login, real-name checks, exit confirmation and
 * store rating. InitChannelService stores the listener, records whether the installed store can
 * take ratings, makes the privacy call and then schedules Login on a background coroutine. Login
 * registers the account callback, whose events reach the listener through LoginSuccess and
 * LoginFail; isLoginCallback lets only the first success through. A successful login starts the
 * delayed rating prompt. OnQuit acts only after Login has set isInit, and CommonMethod routes a
 * "CheckLogin" action to the SDK's authentication check.
 */
package com.tencent.channel.vivo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import com.tencent.ACCA
import com.tencent.ADCA
import com.tencent.channel.IChannelClient
import com.tencent.channel.interfaces.ChannelServiceListener
import com.tencent.interfaces.ICommonBool
import com.tencent.interfaces.ICommonNotice
import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.Tools
import com.vivo.unionsdk.open.AuthenticCallback
import com.vivo.unionsdk.open.VivoAccountCallback
import com.vivo.unionsdk.open.VivoExitCallback
import com.vivo.unionsdk.open.VivoRealNameInfoCallback
import com.vivo.unionsdk.open.VivoUnionSDK

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VivoConnectService : IChannelClient() {
    /**
     * When this is null, InitChannelService returns before any SDK call, and the ?. calls in
     * LoginSuccess and LoginFail do nothing.
     */
    private var mChannelListener: ChannelServiceListener? = null;  //渠道回调
    /**
     * Package name of the vivo store, used for the install check, the version check and as the
     * target of store intents.
     */
    private val appPlayName = "com.bbk.appstore"
    /**
     * Set only in InitChannelService; JumpToComment opens the store only when this is true.
     */
    private var canAppPlayComment = false//是否可以跳转应用商店评论
    private val SUPPORT_MK_VERSION = 5020 //应用商店版本>=5.0.2.0支持MK评分


    internal fun GetContext(): Activity {
        return ACCA.MainContext() as Activity
    }

    override fun getChannelName(): String {
        return "vivo"
    }

    /**
     * 初始化渠道登录
     */
    override fun InitChannelService(channelListener: ChannelServiceListener?) {
        mChannelListener = channelListener
        if (mChannelListener == null) return
        // getVersionCode returns -1 when the store is missing, so the flag stays false; a store
        // reporting 5020 or more turns it on.
        if (getVersionCode(GetContext(), appPlayName) >= SUPPORT_MK_VERSION) {
            canAppPlayComment = true
        }

        //vivo sdk 《应用隐私政策》的拦截的处理(在《隐私政策》同意后,调用该sdk接口。)
        VivoUnionSDK.onPrivacyAgreed(GetContext().application)
        // Login runs about 800 ms later on a background dispatcher, after the privacy call has
        // returned.
        CoroutineScope(Dispatchers.Default).launch {
            delay(800)
            Login()
        }
    }

    /**
     * The first LoginSuccess sets this to true; after that, later successes are dropped and logout
     * or cancel events no longer report failures.
     */
    var isLoginCallback = false//防止重复回调

    fun CheckMinor(callBack: ICommonBool) {
        VivoUnionSDK.getRealNameInfo(GetContext(), object : VivoRealNameInfoCallback {
            // Reports true only for a verified user under 18: age 17 gives true, while age 18 or
            // an unverified user gives false.
            override fun onGetRealNameInfoSucc(isRealName: Boolean, age: Int) {
                callBack.Message(isRealName && age < 18)
            }

            // A failed query counts as not a minor.
            override fun onGetRealNameInfoFailed() {
                callBack.Message(false)
            }
        })
    }

    /**
     * 登录
     */
    override fun Login() {
        isInit = true
        CoroutineScope(Dispatchers.Default).launch {
            // The callback is registered before login is requested, so the login result has
            // somewhere to go.
            VivoUnionSDK.registerAccountCallback(GetContext(), object : VivoAccountCallback {
                override fun onVivoAccountLogin(openid: String?, authToken: String?, other: String?) {
                    LogUtil.Log(this, LogTag.Channel, "vivo Login success")
                    LoginSuccess("vivo Login success $openid")
                    CheckJumpToComment()

                }

                override fun onVivoAccountLogout(i: Int) {
                    LogUtil.Log(this, LogTag.Channel, "vivo Login Logout")
                    if (!isLoginCallback)
                        LoginFail("onVivoAccountLogout")
                }

                override fun onVivoAccountLoginCancel() {
                    // Before any success, a cancel asks for login again and reports the failure;
                    // after success it is only logged.
                    if (!isLoginCallback) {
                        VivoUnionSDK.login(GetContext())
                        LoginFail("LoginCancel")
                    }
                    LogUtil.Log(this, LogTag.Channel, "vivo Login Cancel")
                }
            })
            VivoUnionSDK.login(GetContext())
        }
    }

    /*
        登录成功
     */
    internal fun LoginSuccess(msg: String) {
        if (!isLoginCallback) {
            isLoginCallback = true
            mChannelListener?.onLogin(1, msg)
        }
    }


    /*
        登录失败
     */
    internal fun LoginFail(msg: String) {
        // This has no guard, unlike LoginSuccess, so every logout or cancel before success reaches
        // the listener.
        mChannelListener?.onLogin(-1, msg)
    }

    /*
        除错误码100外,强制回调登录成功
     */
    private fun CheckLoginResult(code: Int){
        // Any code except 100 counts as success. verifyOk passes 1, so a passed check reports
        // success if none was sent yet, while verifyFailed(100) sends nothing.
        if (code != 100)
        {
            LoginSuccess("vivo Login success")
            LogUtil.Log(this, LogTag.Channel, "vivo CheckLoginResult Warning - Login successful but no callback -> Force callback ")
        }
    }

    /**
     * 二次打开应用商店
     */
    fun OpenAppPlay(url: String, callBack: ICommonNotice?): Boolean {
        if (existVivoAppPlay()) {
            var url = url
            // Only the last path segment is kept, so "a/b/com.game" becomes "com.game". A value
            // with no slash, such as "com.game&th_name=need_comment", is used whole.
            if (url.contains('/')) {
                val list = url.split('/')
                if (list.size > 1) {
                    url = list[list.size - 1]
                }
            }
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$url"))
                intent.setPackage(appPlayName)
                GetContext().startActivity(intent)
                // The callback fires whether or not the store opened; only the return value tells
                // which happened.
                if (null != callBack) callBack.Message()
                return true
            } catch (e: Exception) { //可能没权限访问或者出现异常
            }
        }
        if (null != callBack) callBack.Message() //依旧回调
        return false
    }

    /**
     * 判断是否有应用商店
     */
    fun existVivoAppPlay(): Boolean {
        try {
            // From API 33 on, the PackageInfoFlags overload is used. A missing package throws
            // NameNotFoundException, which is caught below and gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GetContext().packageManager.getPackageInfo(
                    appPlayName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
                )
                return true
            } else {
                val packageInfo =
                    GetContext().packageManager.getPackageInfo(appPlayName, PackageManager.GET_ACTIVITIES)
                //如果存在就会返回一个PackageInfo对象,否则返回null
                if (null != packageInfo) {
                    //存在
                    return true
                }
            }
        } catch (e: Exception) {
            //不存在
        }
        return false
    }

    /*
        退出
     */
    override fun OnQuit() {

        // Does nothing until Login has run, so the exit dialog never appears before the SDK is in
        // use.
        if (!isInit) return

        //vivo 显示退出对话框，根据接口回调跳转退出逻辑
        VivoUnionSDK.exit(GetContext(), object : VivoExitCallback {
            // Confirming runs ADCA.OnQuit before ACCA.Quit(true); cancelling leaves the app
            // running.
            override fun onExitConfirm() {
                ADCA.OnQuit()
                ACCA.Quit(true)
            }

            override fun onExitCancel() {
            }
        })
    }

    /*
        自定义方法
     */
    override fun CommonMethod(vararg datas: Any?) {
        // The first argument must be an array whose first element is the action name; any other
        // shape is ignored, and the name is matched ignoring case.
        if (datas.isNotEmpty()) {
            val key = datas.get(0)
            if (key is Array<*>) {
                var action = key[0]
                if (action is String) {

                    if (action.equals("CheckLogin", ignoreCase = true)) {
                        VivoUnionSDK.doAuthentication(object : AuthenticCallback {
                            override fun verifyOk() {
                                CheckLoginResult(1)
                            }
                            override fun verifyFailed(i: Int) {
                                CheckLoginResult(i)
                            }
                        }, GetContext(), "123")
                    }
                }
            }

        }
    }

    /*
        检查是否已经评论和延时评论跳转
     */
    internal fun CheckJumpToComment(){
        // The value is used as seconds, and the Int cast throws if ACCA returns anything else.
        var ratingDelayTime: Int = ACCA.CommonMethod("RatingDelayTime") as Int
        if (!ACCA.GetBool("JumpToComment", false)) {
            // A delay of 1 second or less turns the prompt off.
            if(ratingDelayTime<=1) return //关闭功能
            CoroutineScope(Dispatchers.Default).launch {
                delay(1000L * ratingDelayTime)
                // After the first wait, the loop checks once a second until the app is focused on
                // its main context. For example, a delay of 30 gives the first check at 30 s and
                // then one each second.
                while (true) {
                    if (ACCA.CommonMethod("OnApplicationFocus") as Boolean) {
                        if (ACCA.CommonMethod("IsMainContext") as Boolean) {
                            JumpToComment()
                            // cancel() cancels this scope, and the loop ends when the next delay
                            // sees the cancellation.
                            cancel()
                        }else{
                            ratingDelayTime = 1
                        }
                    }else{
                        ratingDelayTime = 1
                    }
                    delay(1000L * ratingDelayTime)
                }
            }
        }
    }

    /**
     * 跳转评论
     */
    fun JumpToComment(): Boolean {
        //只跳转一次
        if (ACCA.GetBool("JumpToComment", false)) {
            // The stored flag limits the prompt to one time; later calls only show a toast.
            Tools.ShowToast(ACCA.MainContext(), "已经评价过了")
        } else {
            // The flag is saved before the store is opened, so it is set even when
            // canAppPlayComment is false or opening fails.
            ACCA.SetBool("JumpToComment", true)
            //跳转vivo应用商店评论
            if (canAppPlayComment)
                return OpenAppPlay(GetContext().packageName + "&th_name=need_comment", null)
        }
        return false
    }

    /**
     * 根据包名获取是否安装应用，并获取versionCode
     * @param packageName
     * @return true versionCode 否 false -1
     */
    private fun getVersionCode(context: Activity, packageName: String): Long {
        // Returns the package's version code, or -1 when it is not found; other exceptions are not
        // caught here.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val packageInfo = GetContext().packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            } else {
                val packageInfo =
                    context.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return -1
    }
}
