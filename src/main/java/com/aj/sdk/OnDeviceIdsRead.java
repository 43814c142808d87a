/*
 * Callback with one method that receives the Google advertising id string.
 */
package com.aj.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
