/*
 * Shows a full-screen dialog that lists promoted apps from the remote config, with one tappable
 * item per app showing its icon and name. InitView reads the config and copies the Flow helper's
 * existing referenced ids into a shared list. It then starts one Glide load per app. When a
 * drawable is ready, it is inflated into an item view, scaled to the screen width and added beside
 * the Flow. Its new id is appended to the shared list, and the whole list is then reassigned to
 * the Flow. InitView needs the dialog's view to exist, because it looks up the close button and
 * container in it.
 */
package com.umeng.Scenes.Home.Ui.AppPlayView

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.ACCA
import com.tencent.interfaces.ICommonObject
import com.tencent.utils.LogUtil
import com.tencent.utils.ResourcesUtils
import com.tencent.utils.ThreadUtils
import com.tencent.utils.Tools
import com.umeng.Infrastructure.Contexts.Units.App.AppManager
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import com.umeng.Infrastructure.Utils.Configure.AppPromotion.AppPromotionData
import com.umeng.Infrastructure.Utils.Configure.AppPromotion.AppPromotionRemoteConfig
import com.umeng.Infrastructure.Utils.Configure.RemoteConfigManager
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId

import pl.droidsonroids.gif.GifImageView

class AppPlayDialog : UiDialog() {
    /**
     * Ratio of screen width to a 1560-pixel design width that item images are sized by. On a
     * 1080-pixel screen it is about 0.692, so a 200-pixel icon becomes 138 pixels.
     */
    var scale:Float = 1F

    /**
     * Layout and view ids for one scroll item. They keep -1 and 0 until InitView resolves them,
     * which happens only when the remote config is present.
     */
    var scrollItemId: Int = -1
    var scrollItemImageId:Int = 0
    var scrollItemTextId:Int = 0

    /**
     * Ids the Flow lays out, in order. The list starts with the Flow's existing references and
     * grows by one for each loaded icon.
     */
    var app_play_item_ids:ArrayList<Int> = arrayListOf()

    var mCallBack:ICommonObject? = null

    fun InitView(callBack:ICommonObject?) {
        mCallBack = callBack

        this.setFullScreen(true)

        val screenWidth = Tools.getScreenWidthNew(AppManager.getApplication().applicationContext)
        this.scale = screenWidth.toFloat() / 1560

        // Close is wired before the config check, so the dialog can still be dismissed when there
        // is no config and no items.
        mView.findViewById<View>(ResourcesUtils.GetIDByResourcesID("dialog_close_button")).setOnClickListener(View.OnClickListener { Close(false) })

        val remoteConfig = ApplicationContext.Get(ApplicationContextId.RemoteConfigManager) as RemoteConfigManager
        val mAppPlayConfig: AppPromotionRemoteConfig? = remoteConfig.mAppPlayRemoteConfig

        // Without a promotion config the dialog shows no app items.
        if(mAppPlayConfig == null) return

        val appList = mAppPlayConfig.appList

        scrollItemId = ResourcesUtils.GetLayoutResourcesID("float_button_app_play_item")

        scrollItemImageId = ResourcesUtils.GetIDByResourcesID("app_play_item_image_gif")
        scrollItemTextId = ResourcesUtils.GetIDByResourcesID("app_play_item_text")

        val container = mView.findViewById<Flow>(ResourcesUtils.GetIDByResourcesID("scroll_container"))

        val referencedIds = container.getReferencedIds()
        for (id in referencedIds) {
            app_play_item_ids.add(id)
        }
        // Each call starts an asynchronous load, so items appear in the order their images finish,
        // not necessarily in list order.
        for (appPlayData in appList!!) {
            DrawingAppPlayGif(appPlayData, container)
        }

    }

    /**
     * Loads one app icon and, once it is ready, turns it into an item view appended to the Flow.
     */
    fun DrawingAppPlayGif(appPlayData: AppPromotionData, container: Flow) {
        Glide.with(AppManager.getApplication().applicationContext)
            .load(appPlayData.appIcon)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    // View creation and attachment happen here, so the work is posted to the UI
                    // thread.
                    ThreadUtils.runOnUIThread {
                        var view: View? = null

                        // GIFs are started so they animate; any other result is treated as a
                        // bitmap.
                        if (resource is GifDrawable) {
                            resource.start()
                            // 显示GIF
                            view = CreateGifImageView(resource, appPlayData)
                        } else {
                            // 显示静态图片
                            view = CreateGifImageView(resource as BitmapDrawable, appPlayData)
                        }

                        if(view == null) return@runOnUIThread
                        // A freshly inflated item has no parent, and this check keeps a view from
                        // being attached twice.
                        if (view.parent != null) return@runOnUIThread

                        val viewId = View.generateViewId()
                        view.id = viewId

                        (container.parent as ViewGroup).addView(view)
                        app_play_item_ids.add(viewId)
                        // The full id array is rebuilt and reassigned so the Flow picks up the new
                        // item.
                        val ids: IntArray = IntArray(app_play_item_ids.size)
                        var index = 0
                        for (id in app_play_item_ids) {
                            ids[index++] = id
                        }
                        container.referencedIds = ids
                    }
                }

                // Only logs, and an item whose target is cleared is never added.
                override fun onLoadCleared(placeholder: Drawable?) {
                    LogUtil.LogError("FloatingButtonManager download image error")
                }
            })
    }

    /**
     * Inflates one item layout and shows the drawable at its intrinsic size times scale. It labels
     * the item with the app name and makes the whole item open the app's download URL on click,
     * returning null if any step throws.
     */
    fun CreateGifImageView(drawable: Drawable, appPlayData: AppPromotionData): View? {
        var tempView: View? = null

        try {
            tempView = ResourcesUtils.GetLayoutByResourcesID(scrollItemId) as RelativeLayout
            val imageView = tempView.findViewById<GifImageView>(scrollItemImageId)


            // 1. 直接设置drawable（已预解码）
            imageView.setImageDrawable(drawable)

            // 2. 调整尺寸
            val layoutParams = imageView.layoutParams

            val drawableWidth = drawable.getIntrinsicWidth()
            val drawableHeight = drawable.getIntrinsicHeight()
            layoutParams.width = (drawableWidth * scale).toInt()
            layoutParams.height = (drawableHeight * scale).toInt()

            // The resized params are reassigned on the UI thread so the image view lays out with
            // its new size.
            ThreadUtils.runOnUIThread {
                imageView.layoutParams = layoutParams
            }
            tempView.setOnClickListener{ onClickGif(appPlayData.appDownloadUrl) }

            val textView = tempView.findViewById<TextView>(scrollItemTextId);
            textView.text = appPlayData.appName;
            return tempView
        } catch (e: Exception) {
            LogUtil.LogError("get GifDrawable is null")
            return null
        }
    }

    fun onClickGif(url: String?) {
        ACCA.OPA(url)
    }

    override fun OnShow() {
        super.OnShow()
    }


    fun OnClickClone() {
    }
}
