// Stand-in for the vivo ad SDK's interstitial ad: a loaded ad is shown once in a full-screen dialog.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdRunner;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdRunner runner = new AdRunner();

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void loadVideoAd() {
        load();
    }

    public void showAd() {
        show(activity);
    }

    public void showVideoAd(Activity activity) {
        show(activity);
    }

    private void load() {
        runner.loadReady(params, listener::onAdFailed, listener::onAdReady);
    }

    private void show(Activity on) {
        if (!runner.takeReady()) {
            return;
        }
        runner.showDialog(on, listener::onAdShow, listener::onAdClick, listener::onAdClose);
    }
}
