// Stand-in for the vivo ad SDK's banner ad: loadAd() hands over a plain banner view.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdRunner;
import com.vivo.mobilead.unified.base.PlainAdView;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private final AdRunner runner = new AdRunner();
    private PlainAdView view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (runner.failIfNoPosition(params, listener::onAdFailed)) {
            return;
        }
        PlainAdView banner = new PlainAdView(activity, runner, "横幅广告", "×");
        banner.listen(listener::onAdShow, listener::onAdClick, listener::onAdClose);
        view = banner;
        runner.post(() -> listener.onAdReady(banner));
    }

    public void destroy() {
        runner.stop();
        if (view != null) {
            view.destroy();
        }
    }
}
