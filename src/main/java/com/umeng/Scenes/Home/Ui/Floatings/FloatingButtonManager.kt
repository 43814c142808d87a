/*
 * Builds a floating promotion button from the remote app-play config and keeps it updated. The
 * constructor reads the config and keeps the entries marked to show. It loads each one's icon
 * through Glide, and each successful load adds a named, clickable item to a vertical list. The
 * first success attaches the button to the window; with no shown entries, a fixed 160 by 160
 * button is attached instead. Attaching also registers a timer that rotates the main image through
 * every configured icon; sizes pass through CalculateSize with a scale fixed once from the screen,
 * and view changes are posted to the UI thread.
 */
package com.umeng.Scenes.Home.Ui.Floatings

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.umeng.Infrastructure.Contexts.Units.App.TimeManagerDelegates
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager
import com.umeng.Infrastructure.Utils.Configure.AppPromotion.AppPromotionData
import com.umeng.Infrastructure.Utils.Configure.AppPromotion.AppPromotionRemoteConfig
import com.umeng.Infrastructure.Utils.Configure.RemoteConfigManager
import com.umeng.Infrastructure.Utils.Native.DeviceHelper
import com.umeng.Scenes.Home.Ui.AppPlayView.AppPlayDialogAction
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager

import java.nio.ByteBuffer
import java.util.ArrayList

import pl.droidsonroids.gif.GifImageView

class FloatingButtonManager {
    companion object {
        var instance: FloatingButtonManager? = null;
        /**
         * Creates the manager on first call; because init also stores this into instance, any
         * later construction replaces the shared reference.
         */
        fun Instance(): FloatingButtonManager {
            if (instance == null) {
                instance = FloatingButtonManager();
            }
            return instance!!;
        }
    }


    /**
     * Stays null when the config is missing, disabled or empty, which turns ShowFloatingButton and
     * HideFloatingButton into no-ops.
     */
    var appPlayButtonView: AppPlayButtonView? = null;
    /**
     * Number of entries with getIsShow set; stays 0 when none are shown and is passed to AddView.
     */
    var RecommendCount: Int = 0;
    /**
     * Set before each attach call in this class, so those paths attach the button, and register
     * its timer, only once.
     */
    var isAppPlayButtonView: Boolean = false;
    /**
     * Full configured list, hidden entries included; loopShowMainImage rotates through this list,
     * not the filtered one.
     */
    var appPlayDatas: ArrayList<AppPromotionData>? = null;
    var imageMain: GifImageView? = null;
    var listContainer: LinearLayout? = null;
    var listParams: RelativeLayout.LayoutParams? = null;

    var appPlayItemID: Int = 0;
    var appPlayItemGifId: Int = 0;
    var appPlayItemTextId: Int = 0;
    var scale: Float = 0f;

    /**
     * Ticks left until the next rotation; starting at 0 makes the first tick load an icon at once.
     */
    var showTime: Int = 0;
    /**
     * Cursor into appPlayDatas for the next icon shown on the main image.
     */
    var showIndex = 0;

    init {
        instance = this;
        // All setup runs in the constructor, so RemoteConfigManager has to be available from
        // ApplicationContext before the first construction.
        CreateAppPlay();


    }

    /**
     * 创建App推荐游玩
     */
    fun CreateAppPlay() {
        val appconfig =
            ApplicationContext.Get(ApplicationContextId.RemoteConfigManager) as RemoteConfigManager;
        val AppPlayConfig: AppPromotionRemoteConfig? = appconfig.getMAppPlayRemoteConfig();
        // Any of these early returns leaves every view field null, so no button ever appears.
        if (AppPlayConfig == null || !AppPlayConfig.getIsEnable() || AppPlayConfig.getAppList() == null) {
            return
        }
        if (AppPlayConfig.getAppList()!!.isEmpty()) {
            return;
        }

        appPlayDatas = AppPlayConfig.getAppList();
        appPlayButtonView = AppPlayButtonView(
            AppManager.getApplication().getApplicationContext(),
            fun() {
                onClickBtn();
            })

        val viewGroup: ViewGroup = appPlayButtonView!!.GetViewGroup();
        val params = DeviceHelper.GetDeviceInfo();
        // ScreenOrientation 0 takes the screen height as the long side; any other value takes the
        // width.
        val longSide = if (params.ScreenOrientation == 0) {
            Tools.getScreenHeightNew(AppManager.getApplication().getApplicationContext());
        } else {
            Tools.getScreenWidthNew(AppManager.getApplication().getApplicationContext());
        }
        // Icons are scaled against a 2340-pixel long side: a 1170-pixel long side gives 0.5, so a
        // 160-pixel icon draws at 80.
        scale = longSide / 2340f;
        LogUtil.Log("scale:" + scale)

        imageMain = viewGroup.findViewById(
            ResourcesUtils.GetIDByResourcesID("image_main")
        );
        listContainer = viewGroup.findViewById<View>(
            ResourcesUtils.GetIDByResourcesID("float_button_vertical")
        ) as LinearLayout
        // One LayoutParams object is shared by every list item: wrap content, 20 px top margin,
        // centred horizontally.
        listParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        listParams!!.topMargin = 20;
        listParams!!.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appPlayItemID = ResourcesUtils.GetLayoutResourcesID("float_button_app_play_item");
        appPlayItemGifId = ResourcesUtils.GetIDByResourcesID("app_play_item_image_gif");
        appPlayItemTextId = ResourcesUtils.GetIDByResourcesID("app_play_item_text");

        val list = ArrayList<AppPromotionData>();
        for (index in 0 until appPlayDatas!!.size) {
            if (appPlayDatas!![index].getIsShow()) {
                list.add(appPlayDatas!![index]);
            }
        }
        if (list.size > 0) {
            RecommendCount = list.size;
            // Loads are asynchronous, so items join the list in the order their loads complete,
            // not in config order.
            for (index in 0 until RecommendCount) {
                val AppData = list[index];
                DrawingAppPlayGif(
                    AppData.getAppIcon(),
                    ICommonObject(fun(params: Array<out Any>) {
                        // On a cleared load params is (false, false), and DrawingAppPlayList drops
                        // it on params[0].
                        if (params == null || params.size == 0) {
                            return;
                        }
                        DrawingAppPlayList(
                            params[0],
                            params[1],
                            AppData

                        );
                    })
                )
            }
        } else {
            // With nothing to list, the button is attached at once at 160 by 160 and only the
            // rotating main image is shown.
            isAppPlayButtonView = true;
            AddAppPlayButtonView(160, 160);
        }

    }

    /**
     * 显示按钮
     */
    fun AddAppPlayButtonView(w: Int, h: Int) {
        // Attaching is posted to the UI thread, while the timer is registered on the calling
        // thread straight after.
        ThreadUtils.runOnUIThread(Runnable {
            appPlayButtonView!!.AddView(DialogManager.GetWindowManager(), w, h, RecommendCount);
        })
        loopShowMainImage();

    }

    fun loopShowMainImage() {
        if (appPlayDatas == null || appPlayDatas!!.isEmpty() || imageMain == null) {
            return;
        }
        // Each call adds another listener, so repeated calls would rotate faster; the
        // isAppPlayButtonView guard keeps it to one call.
        TimeManagerDelegates.AddTimerListeners(fun(params: Array<out Any>): Unit {
            // Every fifth tick starts the next icon load; the tick interval itself comes from
            // TimeManagerDelegates.
            if (--showTime <= 0) {
                showTime = 5;
                DrawingAppPlayGif(
                    appPlayDatas!![showIndex].getAppIcon(),
                    ICommonObject(fun(params: Array<out Any>) {
                        if (params == null || params.size == 0) {
                            return;
                        }
                        if (!(params[0] is Boolean)) {
                            return;
                        }
                        if (!(params[0] as Boolean)) {
                            return;
                        }
                        val size: IntArray?;
                        // A Glide GifDrawable only animates once started.
                        if (params[1] is GifDrawable) {
                            val gifDrawable: GifDrawable = params[1] as GifDrawable;
                            gifDrawable.start();
                            size = CalculateSize(gifDrawable);
                            ThreadUtils.runOnUIThread(Runnable {
                                imageMain!!.setImageDrawable(gifDrawable);
                            })
                        } else {
                            val drawable = params[1] as BitmapDrawable;
                            size = CalculateSize(drawable);
                            ThreadUtils.runOnUIThread(Runnable {
                                imageMain!!.setImageDrawable(drawable);
                            })
                        }
                        if (size == null) {
                           return;
                        }
                        val params: ViewGroup.LayoutParams = imageMain!!.layoutParams;
                        // The main image gets 20 px beyond the icon: an 80 by 50 icon gives 100 by
                        // 70.
                        params.width = size[0] + 20;
                        params.height = size[1] + 20;
                        ThreadUtils.runOnUIThread(Runnable {
                            imageMain!!.layoutParams = params;
                        })
                    }
                    )
                )
                // The cursor advances when a load starts, not when it finishes, so an entry whose
                // load yields no image is simply skipped for that round.
                showIndex++;
                if (showIndex >= appPlayDatas!!.size) {
                    showIndex = 0;
                }
            }

        })
    }


    /**
     * 加载app游玩按钮上的动画
     */
    fun DrawingAppPlayGif(url: String, callBack: ICommonObject) {
        // DiskCacheStrategy.RESOURCE keeps the decoded result on disk, so repeat loads of a URL
        // during rotation reuse it.
        Glide.with(AppManager.getApplication().getApplicationContext()).load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

            .into(object : CustomTarget<Drawable>() {
                // Callers receive (true, drawable) here; only ready and cleared outcomes reach the
                // callback.
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    callBack.Message(true, resource);
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // A cleared load is no success: callers test params[0] and keep what they show.
                    callBack.Message(false, false);
                }
            })
    }

    /**
     * Expects (Boolean success, Drawable icon, AppPromotionData entry); anything but a true first
     * value is ignored.
     */
    fun DrawingAppPlayList(vararg params: Any) {
        if (params == null || params.size == 0) {
            return;
        }
        if (!(params[0] is Boolean)) {
            return;
        }
        if (!(params[0] as Boolean)) {
            return;
        }
        val appData: AppPromotionData = params[2] as AppPromotionData;
        val size: IntArray?;
        val view: View?;
        if (params[1] is GifDrawable) {
            val gifDrawable: GifDrawable = params[1] as GifDrawable;
            gifDrawable.start();
            size = CalculateSize(gifDrawable);
            view = CreateGifImageView(gifDrawable, size);
        } else {
            val drawable = params[1] as BitmapDrawable;
            size = CalculateSize(drawable);
            view = CreateGifImageView(drawable, size);
        }
        // The first successful icon sets the button's size; later icons only add list items.
        if (!isAppPlayButtonView) {
            isAppPlayButtonView = true;
            AddAppPlayButtonView(size[0], size[1]);
        }
        val name = view.findViewById<TextView>(appPlayItemTextId);
        name.setText(appData.getAppName());
        // Each item opens its own entry's download URL when tapped.
        view.setOnClickListener {
            onClickAppGif(appData.getAppDownloadUrl());
        };
        listContainer!!.addView(view, listParams);

    }

    /**
     * 获取gif尺寸
     */
    fun CalculateSize(drawable: Drawable): IntArray {
        // Caps the longer side at 160 keeping the aspect, then applies scale: 320 by 200 becomes
        // 160 by 100, and with scale 0.5, 80 by 50.
        var width = drawable.intrinsicWidth;
        var height = drawable.intrinsicHeight;
        val size = if (width > height) width else height;
        if (size > 160) {
            val ratio = 160f / size;
            width = (width * ratio).toInt();
            height = (height * ratio).toInt();

        }
        return intArrayOf(
            (width * scale).toInt(),
            (height * scale).toInt()
        );
    }


    /**
     * 创建gif
     */
    @Deprecated("")
    fun CreateGifImageView(imageData: ByteBuffer): GifImageView? {
        // Returns null when the buffer cannot be decoded; the exception is only logged.
        var imageView: GifImageView? = null;
        try {
            val drawable = pl.droidsonroids.gif.GifDrawable(imageData);

            imageView = GifImageView(AppManager.getApplication().getApplicationContext());
            ThreadUtils.runOnUIThread(Runnable {
                imageView!!.setImageDrawable(drawable);
            })
        } catch (e: Exception) {
            LogUtil.LogError(e.toString());

        }
        return imageView;
    }

    /**
     * 创建gif
     */
    fun CreateGifImageView(imageData: Drawable?, imageSize: IntArray): View {
        // Inflates one list item; the returned root holds both the image and the text view that
        // DrawingAppPlayList fills in.
        val view = ResourcesUtils.GetLayoutByResourcesID(appPlayItemID);
        val imageview = view.findViewById<GifImageView>(appPlayItemGifId);
        ThreadUtils.runOnUIThread(Runnable {
            imageview!!.setImageDrawable(imageData);
        })
        // The size is written into the current params, then reassigned on the UI thread so the
        // item lays out again.
        val params = imageview!!.layoutParams;
        params.width = imageSize[0];
        params.height = imageSize[1];
        ThreadUtils.runOnUIThread(Runnable {
            imageview!!.layoutParams = params;
        })
        return view;
    }

    var appPlayDialogAction: AppPlayDialogAction? = null;

    fun onClickBtn() {
        // One action instance is created lazily and pushed again on every click.
        if (appPlayDialogAction == null) {
            appPlayDialogAction = AppPlayDialogAction(null);
        }
        (ApplicationContext.Get(ApplicationContextId.FlowManager) as FlowManager).Push(
            appPlayDialogAction!!
        );
    }

    fun onClickAppGif(url: String) {
        // The entry's download URL is passed unchanged to ACCA.OPA.
        ACCA.OPA(url);
    }

    /**
     * 显示app浮动按钮
     */
    fun ShowFloatingButton() {
        // No button exists when the config disabled it or listed no apps, so the call does
        // nothing.
        if (appPlayButtonView == null) {
            return;

        }
        ThreadUtils.runOnUIThread(Runnable {
            appPlayButtonView!!.GetViewGroup()!!.setVisibility(View.VISIBLE);
        })
    }

    /**
     * 隐藏app浮动按钮
     */
    fun HideFloatingButton() {
        if (appPlayButtonView == null) {
            return;

        }
        ThreadUtils.runOnUIThread(Runnable {
            // GONE also frees the button's space in the layout, unlike INVISIBLE.
            appPlayButtonView!!.GetViewGroup()!!.setVisibility(View.GONE);
        })
    }
}
