package com.tencent.interfaces

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Contract an ad or channel SDK implements; the rest of the program calls through it without
 * knowing which channel is active.
 */
interface IChannelSDK {
    fun isVIVO(): Boolean
    fun isXiaomi(): Boolean
    fun isOPPO(): Boolean

    //华为
    fun isHuawei(): Boolean

    //荣耀
    fun isHonor(): Boolean

    //外部应用模式
    fun isApp(): Boolean

    //是否在debug條件下
    fun IsDebug(): Boolean

    //當前調試TAG
    fun LogTag(): String

    //初始化FrameWork用
    fun Create(mActivity: Activity?)

    //初始化渠道或SDK時候用
    fun InitSDK(_Application: Application, data: String?)
    /**
     * Overload without an Application, for callers that have only the data string.
     */
    fun InitSDK(data: String?)

    //開始的執行方法
    fun Start(mActivity: Activity)

    //加載廣告回調
    fun LoadAd(type: String, callBack: ICommonString?)

    //顯示廣告回調
    fun ShowAd(type: String, callBack: ICommonString?)

    //顯示廣告回調
    fun ShowAd(type: String, obj: Array<Any>?, callBack: ICommonString?)

    //插屏带纯色背景Q
    fun ShowQAd(callBack: ICommonString?)

    //插屏不带背景Q
    fun ShowCIAd(callBack: ICommonString?)

    //循环插屏廣告
    fun ShowLoopInterstitialAd(callBack: ICommonString?)

    //询问是否加载完毕
    fun IsLoad(type: String): Boolean

    //隱藏廣告類型
    fun HideAd(type: String)

    //銷毀廣告類型
    fun DestroyAd(type: String)

    //普通方法
    fun CommonMethod(key: String, parameter: Any? = null): Any? // 接口動態調用

    @Deprecated(message = "Use CommonMethod(key: String, parameter: Any)")
    fun CommonMethod(key: String, parameter: Any?, def: Any?): Any?
    fun ClearData()

    //主Context
    fun MainContext(): Context
    /**
     * Key-value accessors: Get passes the default along, Set the value to store.
     */
    fun GetBool(key: String, def: Boolean): Boolean
    fun GetAdControlState(key: String?): Boolean
    fun SetBool(key: String, value: Boolean)
    fun GetString(key: String, def: String): String
    fun SetString(key: String, value: String)
    /**
     * Popups are addressed by name, and parameters may be null when a popup needs none.
     */
    fun ShowPopup(pName: String, parameters: Array<Any>?)
    /**
     * The meaning of each state value is left to the implementation.
     */
    fun FloatingButton(state: Int) //懸浮窗
    fun HidePopup(pName: String)

    //啟動Loading
    fun SplashLoadingView(state: String)
    fun DispatchTouchEvent()
    fun onClickBackBtn()

    //設置Banneer顯示狀態
    fun SetBanneerState(state: Boolean)

    //引導到應用商店
    fun OpenAppPlay(url: String)

    //拉起OPPO切磋
    fun OPPOLeisureSubject()

    //禁用切磋按钮
    fun DisabledLeisureSubjectButton()

    //設置切磋按钮顯示狀態
    fun ShowLeisureSubjectButton(state: Boolean)
    /**
     * Settable so the implementation can receive the Application after construction.
     */
    fun getMApplication(): Application?
    fun setMApplication(mApplication: Application?)
}
