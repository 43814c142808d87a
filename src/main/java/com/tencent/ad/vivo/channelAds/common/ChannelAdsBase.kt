/*
 * Holds the activity, listener and ad unit id that the vivo channel ad clients share, and gives
 * empty defaults for the client interface that subclasses override. The two-argument
 * CreateChannelAds ignores the node id and passes to the one-argument version. Subclasses extend
 * that version after the id is stored.
 */
package com.tencent.ad.vivo.channelAds.common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import com.tencent.ad.interfaces.MChannelAdsClient
import com.tencent.ad.interfaces.MChannelAdsListener

/**
 * vivo公共基类
 */
@SuppressLint("StaticFieldLeak")
abstract class ChannelAdsBase(activity: Activity, listener: MChannelAdsListener) : MChannelAdsClient{
    companion object{
        @JvmStatic
        protected val stringBuffer = StringBuffer()

    }
    protected var mAdUnitId: String? =null
        private set

    protected var isLoaded = false

    protected var isShow = false

    protected  val mActivity: Activity

    protected  var adListener: MChannelAdsListener
        private set

    /**
     * Returns the activity's content root, which is the parent that banner containers are added to
     * and removed from.
     */
    protected  fun getAdsContainer(): ViewGroup {
        return mActivity.findViewById<ViewGroup>(android.R.id.content)
    }

    override fun GetAdView(): ViewGroup?{
       return null
    }

    open fun CreateChannelAds(adUnitId: String){
        mAdUnitId = adUnitId
    }

    override fun CreateChannelAds(nodeId: String, adUnitId: String) {
        CreateChannelAds(adUnitId)
    }
    abstract fun CustomizeMethod()

    override fun ShowChannelAds(vararg obj: Any?){


    }


    override fun HideChannelAds(){

    }

    override fun DestroyChannelAds(){
    }

    fun GetAdsInfo():String{
        // The buffer is one companion object shared by every instance, so it is cleared first and
        // the result holds only this instance's unit id.
        stringBuffer.setLength(0);
        stringBuffer.append(mAdUnitId);
        return stringBuffer.toString();
    }

    init {

        mActivity = activity
        adListener = listener

    }

}
