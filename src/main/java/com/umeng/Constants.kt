/*
 * Process-wide mutable settings held in one object. The @JvmField fields appear to Java as plain
 * static fields, and whichever code assigns a field last sets its value.
 */
package com.umeng

import android.app.Activity
import android.app.Application

object Constants {
    var TAG = "MonsterSDK"
    @JvmField
    var isDebug = false
    @JvmField
    var OaId = ""
    @JvmField
    var Get_OaId_Error = ""
    @JvmField
    var mActivity: Activity? = null
    @JvmField
    var mApplication: Application? = null

    @JvmField
    var Orientation = 0
    @JvmField
    var app_id = "YOUR_WECHAT_APP_ID"
    @JvmField
    var app_key = ""
    @JvmField
    var app_secret = ""
    @JvmField
    var app_Secret = "YOUR_APP_SECRET"
    @JvmField
    var uid: String? = null
    @JvmField
    var appid: String? = null
    @JvmField
    var LogoActivityBackToMainActivity = "com.monster.adsdk.MainActivity"
    @JvmField
    var ULink = ""
    @JvmField
    var isPreInit = false

}
