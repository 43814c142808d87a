package com.aj.sdk;

/**
 * 查询 Attribution 变动状态回调
 */
public interface OnAttributionChangedListener {
    /**
     * Receives the new attribution each time it changes.
     */
    void onAttributionChanged(AdjustAttribution attribution);
}
