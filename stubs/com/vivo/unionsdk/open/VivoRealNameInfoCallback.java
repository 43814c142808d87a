// Stand-in for the vivo union SDK (account/sign-in service): not rebuilt, only stood in for.
package com.vivo.unionsdk.open;

/** Answers to {@link VivoUnionSDK#getRealNameInfo}; called on the main thread. */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
