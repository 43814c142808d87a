/*
 * Callback for a failed event report, taking a failure object from another package.
 */
package com.aj.sdk;

import com.adjust.sdk.AdjustEventFailure;

/**
 *数据提交失败回调
 */
public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(AdjustEventFailure adjustEventFailure);
}
