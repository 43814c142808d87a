// Stand-in for the vivo ad SDK: shared plumbing of the stand-in ads (main-thread delivery, the
// request check, the loaded-ad state, the full-screen ad dialog). Public only because the ads sit in
// sibling packages.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.function.Consumer;

public final class AdRunner {
    public static final int NO_POSITION_CODE = 402;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;
    private boolean ready;

    public void post(Runnable event) {
        postDelayed(event, 0);
    }

    /** Returns the task actually queued, for cancel(). Nothing runs once stop() was called. */
    public Runnable postDelayed(Runnable event, long delayMs) {
        Runnable task = () -> {
            if (!stopped) {
                event.run();
            }
        };
        handler.postDelayed(task, delayMs);
        return task;
    }

    public void cancel(Runnable task) {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Posts onFailed and returns true when the request names no ad position. */
    public boolean failIfNoPosition(AdParams params, Consumer<VivoAdError> onFailed) {
        String id = params == null ? null : params.getPositionId();
        if (id != null && !id.isEmpty()) {
            return false;
        }
        post(() -> onFailed.accept(new VivoAdError(NO_POSITION_CODE, "ad position id is empty")));
        return true;
    }

    /** For ads shown after loading: without a position posts onFailed, else becomes ready and posts onReady. */
    public void loadReady(AdParams params, Consumer<VivoAdError> onFailed, Runnable onReady) {
        if (failIfNoPosition(params, onFailed)) {
            return;
        }
        post(() -> {
            ready = true;
            onReady.run();
        });
    }

    /** True once per load: whether a loaded ad may be shown now. */
    public boolean takeReady() {
        boolean was = ready;
        ready = false;
        return was;
    }

    /** Shows a full-screen dialog: "广告" body (click) and a "关闭" button that dismisses it. */
    public Dialog showDialog(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PlainAdView view = new PlainAdView(activity, this, "广告", "关闭");
        view.listen(null, onClick, () -> {
            dialog.dismiss();
            onClose.run();
        });
        dialog.setCancelable(false);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        post(onShow);
        return dialog;
    }
}
