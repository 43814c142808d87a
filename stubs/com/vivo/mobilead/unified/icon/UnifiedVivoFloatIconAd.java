// Stand-in for the vivo ad SDK's float icon ad: showAd() puts a small icon over the activity content.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdRunner;
import com.vivo.mobilead.unified.base.PlainAdView;

public class UnifiedVivoFloatIconAd {
    private static final int ICON_DP = 64;

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private final AdRunner runner = new AdRunner();
    private PlainAdView icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        runner.loadReady(params, listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity activity, int x, int y) {
        if (!runner.takeReady()) {
            return;
        }
        icon = new PlainAdView(activity, runner, "图标", "×");
        icon.listen(listener::onAdShow, listener::onAdClick, () -> {
            remove();
            listener.onAdClose();
        });
        int size = (int) (ICON_DP * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = x;
        lp.topMargin = y;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(icon, lp);
    }

    public void destroy() {
        runner.stop();
        remove();
    }

    private void remove() {
        if (icon == null) {
            return;
        }
        icon.destroy();
        if (icon.getParent() instanceof ViewGroup) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
        icon = null;
    }
}
