/*
 * Callback that is handed the deeplink string once it has been resolved.
 */
package com.aj.sdk;

public interface OnDeeplinkResolvedListener {
    void onDeeplinkResolved(String deeplink);
}
