package com.umeng.Scenes.Home.Ui.Floatings

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy.PrivacyPolicyDialogAction
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager

/** The privacy floating button: a small window at the screen's edge whose tap opens the privacy policy. */
class FloatingButtonView(context: Context) {
    /**
     * Built in code with no layout resource. Padding and corner radius are raw pixels, not dp.
     */
    private val button = TextView(context).apply {
        text = "隐私"
        textSize = 14f
        setTextColor(Color.WHITE)
        setPadding(24, 16, 24, 16)
        background = GradientDrawable().apply {
            setColor(Color.rgb(0xff, 0x6f, 0x00))
            cornerRadius = 24f
        }
        // Pushed on FlowManager, so the policy waits for any running action to complete.
        setOnClickListener {
            (ApplicationContext.Get(ApplicationContextId.FlowManager) as FlowManager).Push(PrivacyPolicyDialogAction())
        }
    }

    fun AddView(windowManager: WindowManager?) {
        // Throws when windowManager is null, and also when the button is already shown.
        windowManager!!.addView(button, FloatingWindowParams(Gravity.START))
    }
}

/** A floating window at the screen's side edge (gravity START or END), sized by its content. */
internal fun FloatingWindowParams(side: Int): WindowManager.LayoutParams {
    // TYPE_APPLICATION needs the activity's window manager. NOT_FOCUSABLE keeps keys and focus on
    // the activity behind it. TRANSLUCENT keeps the rounded corners see-through.
    val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    // e.g. START gives left-centre in left-to-right layouts and END gives right-centre.
    params.gravity = side or Gravity.CENTER_VERTICAL
    return params
}
