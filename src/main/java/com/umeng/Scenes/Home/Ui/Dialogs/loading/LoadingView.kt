/*
 * Shows a loading image by adding an inflated view straight into the activity's content frame
 * instead of opening a window. Show decodes an asset bitmap into the image view and then attaches
 * the view. Close detaches the view from whatever parent it has, so Close must follow Show.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.loading

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

import java.io.InputStream

class LoadingView : UiDialog() {

    fun InitView() {

    }

    override fun Show() {
        var bitmap: Bitmap? = null
        try {
            // Any failure while opening or decoding the asset leaves bitmap null, and the image
            // view then keeps whatever the layout set.
            val assetManager = action.DialogManager().context.assets
            val sign: InputStream = assetManager!!.open("loading_logo.png")
            bitmap = sign.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {

        }

        val imageView : ImageView  = mView.findViewById(getResourcesManager().GetIDByResourcesID("loading_view"))
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }

        val context = action.DialogManager().context
        val activity = context as Activity
        val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        viewGroup.addView(mView, lp)
    }

    override fun Close() {
        val viewGroup: ViewGroup = mView.parent as ViewGroup
        viewGroup.removeView(mView)
    }

}
