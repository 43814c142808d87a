package com.tencent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import com.tencent.interfaces.IChannelSDK
import com.tencent.interfaces.ICommonBool
import com.tencent.interfaces.ICommonNotice
import com.tencent.interfaces.ICommonString
import com.tencent.utils.Tools

class ChannelSDK : IChannelSDK {
    private var mApplication: Application? = null
    override fun getMApplication(): Application? = mApplication

    override fun setMApplication(mApplication: Application?) {
        this.mApplication = mApplication
    }

    override fun InitSDK(_Application: Application, data: String?) {
        // A null data throws here, so neither the native call nor the log line happens.
        SendUnityData(arrayOf<Any>("InitSDK",_Application,data!!))
        Log.i("ChannelSDK", "InitSDK")
    }

    fun ParseData() {
        SendUnityData(arrayOf<Any>("ParseData"))
    }

    fun GetByte(data:String?): ByteArray {
        // The native layer must return a ByteArray; null or any other type throws a cast
        // exception.
        return SendUnityData(arrayOf<Any>("GetByte",data!!)) as ByteArray
    }
    override fun InitSDK(data: String?) {
        SendUnityData(arrayOf<Any>("InitSDK",data!!))
        Log.i("ChannelSDK", "InitSDK")
    }

    /**
     * 获取主Context
     *
     * @return
     */
    override fun MainContext(): Context {
        // mApplication is set only by Create, Start or setMApplication; calling this before one of
        // them throws.
        return mApplication!!.applicationContext
    }

    /**
     * 创建时记录Application并通知native层
     *
     * @param mActivity
     */
    override fun Create(mActivity: Activity?) {
        // The Application is recorded before notifying native code, so MainContext works from then
        // on.
        setMApplication(mActivity!!.application)
        SendUnityData(arrayOf<Any>("Create","Create"))
    }

    /**
     * 检查OBB 扩展包文件，通过时回调
     *
     * @param callBack
     */
    fun CheckObb(callBack: ICommonNotice) {
        // The callback fires only when the native layer returns true; on false the caller gets no
        // notice at all.
        if (SendUnityData(arrayOf<Any>("CheckObb")) as Boolean) callBack.Message()
    }

    /**
     * 程序启动
     * @param mActivity
     */
    override fun Start(mActivity: Activity) {
        setMApplication(mActivity.application)
        SendUnityData(arrayOf<Any>("Start"))
        // The toast reads the Application through ACCA.channelSDK, not through this instance, so
        // that reference must be non-null when Start runs.
        Tools.ShowToast(ACCA.channelSDK!!.getMApplication()!!, "Debug Model!!!!!!")
    }

    /**
     * Android Back press
     */
    override fun onClickBackBtn() {
        SendUnityData(arrayOf<Any>("onClickBackBtn"))
    }

    /**
     * 初始化渠道SDK
     *
     * @param callBack
     */
    fun InitChannelSDK(callBack: ICommonBool?) {
        // The native command always runs; a given callback gets its result.
        val inited = SendUnityData(arrayOf<Any>("InitChannelSDK")) as Boolean
        callBack?.Message(inited)
        Log.i("ChannelSDK", "InitChannelSDK")
    }

    /**
     * 初始化广告相关SDK
     *
     * @param callBack
     */
    fun InitAdSDK(callBack: ICommonNotice) {
        Log.i("ChannelSDK", "InitAdSDK")
        // The native command always runs; the callback fires only on a true result.
        if (SendUnityData(arrayOf<Any>("InitAdSDK")) as Boolean) callBack.Message()
    }

    /**
     * 广告是否被加载
     * @param type
     * @return
     */
    override fun IsLoad(type: String): Boolean {
        return SendUnityData(arrayOf<Any>("IsLoad",type)) as Boolean
    }

    /**
     * 加载广告
     *
     * @param type
     * @param callBack
     */
    override fun LoadAd(type: String, callBack: ICommonString?) {
        if (callBack != null) {
            callBack.Message(SendUnityData(arrayOf<Any>("LoadAd",type)) as String)
        }
    }

    /**
     * 展示单个广告
     *
     * @param type
     * @param callBack
     */
    override fun ShowAd(type: String, callBack: ICommonString?) {
        if (callBack != null) {
            callBack.Message(SendUnityData(arrayOf<Any>("ShowAd",type)) as String)
        }
    }

    /**
     * 展示单个广告
     *
     * @param type
     * @param obj
     * @param callBack
     */
    override fun ShowAd(type: String, obj: Array<Any>?, callBack: ICommonString?) {
        if (callBack != null) {
            // Type first, as in the single-argument ShowAd. A null obj fails the cast before the
            // native call.
            callBack.Message(SendUnityData(arrayOf<Any>("ShowAd",type,obj as Array<Any>)) as String)
        }
    }

    /**
     * 隐藏广告
     *
     * @param type
     */
    override fun HideAd(type: String) {
        SendUnityData(arrayOf<Any>("HideAd",type))
    }

    /**
     * 销毁广告
     *
     * @param type
     */
    override fun DestroyAd(type: String) {
        SendUnityData(arrayOf<Any>("DestroyAd",type))
    }

    /**
     * 设置banner 是显示状态
     *
     * @param state
     */
    override fun SetBanneerState(state: Boolean) {
        SendUnityData(arrayOf<Any>("SetBanneerState",state))
    }

    /**
     * 是否可以展示Banner
     *
     * @return
     */
    fun CanShowBanneer(): Boolean {
        return SendUnityData(arrayOf<Any>("CanShowBanneer")) as Boolean
    }

    /**
     * 展示循环广告
     *
     * @param callBack
     */
    override fun ShowLoopInterstitialAd(callBack: ICommonString?) {
        if (callBack != null) {
            callBack.Message(SendUnityData(arrayOf<Any>("ShowLoopInterstitialAd")) as String)
        }
    }

    /**
     * 展示Q广告
     *
     * @param callBack
     */
    override fun ShowQAd(callBack: ICommonString?) {
        if (callBack != null) {
            callBack.Message(SendUnityData(arrayOf<Any>("ShowQAd")) as String)
        }
    }

    /**
     * 展示互推
     *
     * @param callBack
     */
    override fun ShowCIAd(callBack: ICommonString?) {
        if (callBack != null) {
            callBack.Message(SendUnityData(arrayOf<Any>("ShowCIAd")) as String)
        }
    }

    /**
     * 设置浮动按钮状态
     *
     * @param state
     */
    override fun FloatingButton(state: Int) {
        SendUnityData(arrayOf<Any>("FloatingButton",state))
    }

    /**
     * 载入Loading界面
     *
     * @param state
     */
    override fun SplashLoadingView(state: String) {
        SendUnityData(arrayOf<Any>("SplashLoadingView",state))
    }

    /**
     * 获得Boolean类型数据
     *
     * @param key
     * @param def
     * @return
     */
    override fun GetBool(key: String, def: Boolean): Boolean {
        // Native code must return a Boolean for this key; def is passed along, and this side never
        // applies it itself.
        return SendUnityData(arrayOf<Any>("GetBool",key,def)) as Boolean
    }

    /**
     * 设置Boolean类型数据
     *
     * @param key
     * @param value
     */
    override fun SetBool(key: String, value: Boolean) {
        SendUnityData(arrayOf<Any>("SetBool",key,value))
    }

    /**
     * 获得String 类型数据
     *
     * @param key
     * @param def
     * @return
     */
    override fun GetString(key: String, def: String): String {
        // As with GetBool, the default is applied only by native code; a null result throws on the
        // cast.
        return SendUnityData(arrayOf<Any>("GetString",key,def)) as String
    }

    /**
     * 设置String 类型数据
     *
     * @param key
     * @param value
     */
    override fun SetString(key: String, value: String) {
        SendUnityData(arrayOf<Any>("SetString",key,value))
    }

    /**
     * 清除游戏数据
     */
    override fun ClearData() {
        SendUnityData(arrayOf<Any>("ClearData"))
    }

    /**
     * 获取广告控制状态
     *
     * @param key
     * @return
     */
    override fun GetAdControlState(key: String?): Boolean {
        // A null key throws before the native call.
        return SendUnityData(arrayOf<Any>("GetAdControlState",key!!)) as Boolean
    }

    /**
     * 通用方法 key 方法标识，parameter 参数
     *
     * @param key
     * @param parameter
     * @return
     */
    override fun CommonMethod(key: String, parameter: Any?): Any? {
        // A null parameter is sent as a one-element array holding an empty string, as below.
        return SendUnityData(arrayOf<Any>("CommonMethod",key,parameter ?: arrayOf<String?>("")))
    }

    // parameter 为空时以空字符串数组代替
    override fun CommonMethod(key: String, parameter: Any?,def: Any?): Any? {
        // A null parameter is replaced by a one-element array holding an empty string, so native
        // code always receives four elements. A null def throws before anything is sent.
        return if (parameter == null) SendUnityData(arrayOf<Any>("CommonMethod",key, arrayOf<String?>("") ,def!!)) else SendUnityData(arrayOf<Any>("CommonMethod",key, parameter,def!!))
    }

    /**
     * 通用-弹出窗口提示
     *
     * @param pName
     * @param parameters
     */
    override fun ShowPopup(pName: String, parameters: Array<Any>?) {
        // Popups go through the "CommonMethod" command, with pName in the key position. A null
        // parameters array throws.
        SendUnityData(arrayOf<Any>("CommonMethod",pName,parameters!!))
    }

    /**
     * 通用-隐藏弹出窗口
     *
     * @param pName
     */
    override fun HidePopup(pName: String) {
        // This sends only the command and pName, so native code tells hiding apart from showing by
        // the missing third element.
        SendUnityData(arrayOf<Any>("CommonMethod",pName))
    }

    /**
     * 通用-打开应用市场应用页
     *
     * @param url 应用页地址
     */
    override fun OpenAppPlay(url: String) {
        SendUnityData(arrayOf<Any>("OpenAppPlay",url))
    }

    /**
     * 是否为免安装应用（低版本检查安全模式）
     *
     * @return
     */
    override fun isApp(): Boolean {
        // Instant-app detection needs API 26; on older devices the result is the package manager's
        // safe-mode flag instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mApplication!!.packageManager.isInstantApp
        } else mApplication!!.packageManager.isSafeMode
    }

    /**
     * 检查华为
     *
     * @return
     */
    override fun isHuawei(): Boolean {
        // True when one dotted segment of the package name is this word, as in "com.x.huawei".
        return mApplication!!.packageName.split('.').contains("huawei")
    }

    /**
     * 检查荣耀
     *
     * @return
     */
    override fun isHonor(): Boolean {
        return mApplication!!.packageName.split('.').contains("honor")
    }

    /**
     * 检查OPPO
     *
     * @return
     */
    override fun isOPPO(): Boolean {
        return mApplication!!.packageName.split('.').contains("oppo")
    }

    /**
     * 检查VIVO
     *
     * @return
     */
    override fun isVIVO(): Boolean {
        return mApplication!!.packageName.split('.').contains("vivo")
    }

    /**
     * 检查小米
     *
     * @return
     */
    override fun isXiaomi(): Boolean {
        return mApplication!!.packageName.split('.').contains("xiaomi")
    }

    /**
     * 展示益智专区按钮
     *
     * @param state false 不展示
     */
    override fun ShowLeisureSubjectButton(state: Boolean) {
        SendUnityData(arrayOf<Any>("ShowLeisureSubjectButton",state))
    }

    /**
     * 解除可以显示益智专区按钮的条件
     */
    override fun DisabledLeisureSubjectButton() {
        SendUnityData(arrayOf<Any>("DisabledLeisureSubjectButton"))
    }

    /**
     * OPPO休闲专区
     */
    override fun OPPOLeisureSubject() {
        SendUnityData(arrayOf<Any>("OPPOLeisureSubject"))
    }

    /**
     * 分发触摸事件
     */
    override fun DispatchTouchEvent() {
        SendUnityData(arrayOf<Any>("DispatchTouchEvent"))
    }

    override fun IsDebug(): Boolean {
        return SendUnityData(arrayOf<Any>("IsDebug")) as Boolean
    }

    override fun LogTag(): String {
        return SendUnityData(arrayOf<Any>("LogTag")) as String
    }

    // 所有调用以首元素为命令名交给native层处理
    external fun SendUnityData(datas : Array<Any>) : Any?



}
