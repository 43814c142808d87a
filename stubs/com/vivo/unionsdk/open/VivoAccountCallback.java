// Stand-in for the vivo union SDK (account/sign-in service): not rebuilt, only stood in for.
package com.vivo.unionsdk.open;

/** Answers to {@link VivoUnionSDK#login}; called on the main thread. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String openid, String authToken, String other);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
