/*
 * Callback that receives the session success holder after a session report succeeds.
 */
package com.aj.sdk;

public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess);
}
