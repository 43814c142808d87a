/*
 * Sits between the ad SDK's unified native loader and a caller's listener. Each load result is
 * first reported as an ad response for the placement, even when no listener was given. Every
 * returned ad item is then wrapped with the placement id before the list goes on to the caller,
 * while a no-ad error passes straight through.
 */
package com.ads.gdt.listener;

import com.ads.internal.kit.gdt.GdtUnifiedAd;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.vivo.mobilead.util.ReportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通广告监听
 * 主要用于数据统计
 *
 */
public class GdtAdListenerWrapper implements NativeADUnifiedListener {

    private final NativeADUnifiedListener listener;

    private final String placementId;

    public GdtAdListenerWrapper(NativeADUnifiedListener listener, String placementId) {
        this.listener = listener;
        this.placementId = placementId;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // 广点通广告填充完毕
        ReportUtil.reportGdtAdResponse(placementId, 1);

        if (listener != null) {
            // Raw list that stays empty when the SDK hands back null or nothing, so the caller
            // still gets a non-null list.
            List fillADList = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (NativeUnifiedADData adData : list) {
                    GdtUnifiedAd fillAd = new GdtUnifiedAd(placementId, adData);
                    fillADList.add(fillAd);
                }
            }
            listener.onADLoaded(fillADList);
        }
    }


    @Override
    public void onNoAD(AdError adError) {
        if (listener != null) {
            listener.onNoAD(adError);
        }
    }

}
