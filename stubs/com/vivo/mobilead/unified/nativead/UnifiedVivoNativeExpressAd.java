// Stand-in for the vivo ad SDK's native express ad: loadAd() hands over a VivoNativeExpressView.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdRunner;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;
    private final AdRunner runner = new AdRunner();

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (runner.failIfNoPosition(params, listener::onAdFailed)) {
            return;
        }
        VivoNativeExpressView view = new VivoNativeExpressView(activity, runner);
        view.listen(() -> listener.onAdShow(view), () -> listener.onAdClick(view), () -> listener.onAdClose(view));
        runner.post(() -> listener.onAdReady(view));
    }
}
