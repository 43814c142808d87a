/*
 * Marker interface with no methods, so implementers have nothing to define.
 */
package com.aj.sdk;

public interface OnDeeplinkResponseListener {
}
