// Stand-in for the vivo union SDK (account/sign-in service): not rebuilt, only stood in for.
package com.vivo.unionsdk.open;

/** Answers to {@link VivoUnionSDK#exit}; called on the main thread. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
