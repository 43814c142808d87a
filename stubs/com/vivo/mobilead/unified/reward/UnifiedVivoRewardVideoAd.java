// Stand-in for the vivo ad SDK's reward video ad: the "video" is a full-screen dialog that earns
// the reward once it has been open for PLAY_MS.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdRunner;

public class UnifiedVivoRewardVideoAd {
    static final long PLAY_MS = 5000;

    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final AdRunner runner = new AdRunner();
    private Dialog dialog;
    private Runnable playing;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        runner.loadReady(params, listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity activity) {
        if (!runner.takeReady()) {
            return;
        }
        dialog = runner.showDialog(activity, listener::onAdShow, listener::onAdClick, () -> {
            runner.cancel(playing);
            listener.onAdClose();
        });
        playing = runner.postDelayed(listener::onRewardVerify, PLAY_MS);
    }

    public void destroy() {
        runner.stop();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
