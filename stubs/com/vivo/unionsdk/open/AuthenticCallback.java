// Stand-in for the vivo union SDK (account/sign-in service): not rebuilt, only stood in for.
package com.vivo.unionsdk.open;

/** Answers to {@link VivoUnionSDK#doAuthentication}; called on the main thread. */
public interface AuthenticCallback {
    void verifyOk();

    /** @param code 100 = no account logged in */
    void verifyFailed(int code);
}
