/*
 * Callback invoked with the success holder when an event report succeeds.
 */
package com.aj.sdk;

/**
 * 数据提报成功回调
 */
public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess);
}
