package com.ads.internal.kit.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One filled GDT native ad, kept with the placement it was filled for.
 */
public class GdtUnifiedAd implements NativeUnifiedADData {
    /**
     * Placement this ad was filled for; GdtAdListenerWrapper gives every ad of one fill the same
     * id.
     */
    private final String placementId;
    private final NativeUnifiedADData adData;

    public GdtUnifiedAd(String placementId, NativeUnifiedADData adData) {
        this.placementId = placementId;
        this.adData = adData;
    }

    public String getPlacementId() {
        return placementId;
    }

    public NativeUnifiedADData getAdData() {
        return adData;
    }
}
