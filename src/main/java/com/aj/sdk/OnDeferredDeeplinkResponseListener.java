/*
 * Single-method callback that receives a deeplink Uri and returns a boolean.
 */
package com.aj.sdk;

import android.net.Uri;

public interface OnDeferredDeeplinkResponseListener {
  boolean launchReceivedDeeplink(Uri deeplink);
}
