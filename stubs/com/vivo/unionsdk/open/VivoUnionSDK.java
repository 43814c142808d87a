// Stand-in for the vivo union SDK (account/sign-in service): not rebuilt, only stood in for.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

/** Entry point. All dialogs and all callbacks run on the main thread. */
public final class VivoUnionSDK {
    /** Error code for {@link AuthenticCallback#verifyFailed}: no account logged in. */
    public static final int CODE_NOT_LOGGED_IN = 100;

    // The stand-in's device account data; tests may set these.
    public static volatile boolean loggedIn = false;
    public static volatile boolean privacyAgreed = false;
    public static volatile String accountOpenId = "vivo_openid_10001";
    public static volatile boolean accountRealName = true;
    public static volatile int accountAge = 30;

    private static volatile VivoAccountCallback accountCallback;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VivoUnionSDK() {
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Shows the sign-in dialog: "登录" logs in, "取消" cancels. */
    public static void login(final Activity activity) {
        MAIN.post(() -> new AlertDialog.Builder(activity)
                .setTitle("vivo账号")
                .setMessage("使用vivo账号登录游戏")
                .setCancelable(false)
                .setPositiveButton("登录", (d, w) -> {
                    loggedIn = true;
                    VivoAccountCallback cb = accountCallback;
                    if (cb != null) {
                        cb.onVivoAccountLogin(accountOpenId, UUID.randomUUID().toString(), "");
                    }
                })
                .setNegativeButton("取消", (d, w) -> {
                    VivoAccountCallback cb = accountCallback;
                    if (cb != null) {
                        cb.onVivoAccountLoginCancel();
                    }
                })
                .show());
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        MAIN.post(() -> {
            if (loggedIn) {
                callback.onGetRealNameInfoSucc(accountRealName, accountAge);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    /** Shows the exit dialog: "退出" confirms, "继续游戏" cancels. */
    public static void exit(final Activity activity, final VivoExitCallback callback) {
        MAIN.post(() -> new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("继续游戏", (d, w) -> callback.onExitCancel())
                .show());
    }

    public static void doAuthentication(final AuthenticCallback callback, Activity activity, String appId) {
        MAIN.post(() -> {
            if (loggedIn) {
                callback.verifyOk();
            } else {
                callback.verifyFailed(CODE_NOT_LOGGED_IN);
            }
        });
    }
}
