// Stand-in for the vivo ad SDK: the plain ad view of the stand-in ads, a coloured box with a label
// and a close button. Public only because the ads sit in sibling packages.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlainAdView extends FrameLayout {
    private final AdRunner runner;
    private Runnable onShow;
    private Runnable onClick;
    private Runnable onClose;
    private boolean shown;
    private boolean closed;
    private boolean destroyed;

    public PlainAdView(Context context, AdRunner runner, String label, String closeLabel) {
        super(context);
        this.runner = runner;
        setBackgroundColor(0xFF3F7FBF);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, pad, pad, pad);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText(closeLabel);
        close.setTextColor(Color.WHITE);
        close.setPadding(pad, pad, pad, pad);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        setOnClickListener(v -> report(onClick));
        text.setOnClickListener(v -> report(onClick));
        close.setOnClickListener(v -> {
            if (report(onClose)) {
                closed = true;
            }
        });
    }

    /** Sets what happens on first show, on a click of the body and on the close button; null = nothing. */
    public void listen(Runnable onShow, Runnable onClick, Runnable onClose) {
        this.onShow = onShow;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    // The first show is reported after a layout pass that finds the view shown (itself and its
    // parents visible), not from onVisibilityAggregated: under Robolectric even a launched
    // activity's window stays GONE, so that is never called with true.
    private final ViewTreeObserver.OnGlobalLayoutListener showCheck = () -> {
        if (isShown() && !shown) {
            shown = true;
            report(onShow);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(showCheck);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(showCheck);
        super.onDetachedFromWindow();
    }

    /** Stops every further callback from this view, including ones already posted. */
    public void destroy() {
        destroyed = true;
    }

    private boolean report(Runnable event) {
        if (event == null || closed || destroyed) {
            return false;
        }
        runner.post(() -> {
            if (!destroyed) {
                event.run();
            }
        });
        return true;
    }
}
