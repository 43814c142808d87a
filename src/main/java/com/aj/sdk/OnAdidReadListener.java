/*
 * Callback that receives the adid string once it has been read.
 */
package com.aj.sdk;

/**
 * Adid 读取成功回调
 */
public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
