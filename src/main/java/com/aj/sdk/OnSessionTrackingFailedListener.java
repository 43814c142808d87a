/*
 * Callback that receives a session failure object when a session report fails.
 */
package com.aj.sdk;

/**
 * 数据 session 提报失败回调
 */
public interface OnSessionTrackingFailedListener {
    void onSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure);
}
