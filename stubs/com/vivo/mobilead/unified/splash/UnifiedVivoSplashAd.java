// Stand-in for the vivo ad SDK's splash ad: a plain view with a "跳过" (skip) button that times out
// SHOW_MS after it is first shown.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdRunner;
import com.vivo.mobilead.unified.base.PlainAdView;

public class UnifiedVivoSplashAd {
    static final long SHOW_MS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final AdRunner runner = new AdRunner();
    private PlainAdView view;
    private Runnable countdown;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (runner.failIfNoPosition(params, listener::onAdFailed)) {
            return;
        }
        PlainAdView splash = new PlainAdView(activity, runner, "开屏广告", "跳过");
        splash.listen(this::shown, listener::onAdClick, this::skipped);
        view = splash;
        runner.post(() -> listener.onAdReady(splash));
    }

    public void destroy() {
        runner.stop();
        if (view != null) {
            view.destroy();
        }
    }

    private void shown() {
        listener.onAdShow();
        PlainAdView splash = view;
        countdown = runner.postDelayed(() -> {
            splash.destroy();
            listener.onAdTimeOver();
        }, SHOW_MS);
    }

    private void skipped() {
        runner.cancel(countdown);
        listener.onAdSkip();
    }
}
