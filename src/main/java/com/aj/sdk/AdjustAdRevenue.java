/*
 * Holds one ad revenue record: a source fixed at construction, an amount with its currency,
 * optional network, unit and placement names, an impression count, and two ordered maps of extra
 * key-value parameters. The source is kept only when it is non-null and non-empty, so isValid
 * reports false for an object built with a bad source. Every other field stays null until its
 * setter or add method runs.
 */
package com.aj.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告收入参数
 */
public class AdjustAdRevenue {
    String source;
    Double revenue;
    String currency;
    // provide explicit ad revenue network name
    String adRevenueNetwork;
    // provide explicit ad revenue ad unit name
    String adRevenueUnit;
    // provide explicit ad revenue placement name
    String adRevenuePlacement;
    Map<String, String> partnerParameters;
    Map<String, String> callbackParameters;
    Integer adImpressionsCount;

    /**
     * A null or empty source leaves the field null rather than throwing, so later isValid returns
     * false and getSource returns null.
     */
    public AdjustAdRevenue(String source) {
        if (this.isValidSource(source)) {
            this.source = source;
        }
    }

    public Integer getAdImpressionsCount() {
        return this.adImpressionsCount;
    }

    public String getAdRevenueNetwork() {
        return this.adRevenueNetwork;
    }

    public String getAdRevenuePlacement() {
        return this.adRevenuePlacement;
    }

    public String getAdRevenueUnit() {
        return this.adRevenueUnit;
    }

    public Map<String, String> getCallbackParameters() {
        return this.callbackParameters;
    }

    public String getCurrency() {
        return this.currency;
    }

    public Map<String, String> getPartnerParameters() {
        return this.partnerParameters;
    }

    public Double getRevenue() {
        return this.revenue;
    }

    public String getSource() {
        return this.source;
    }

    public boolean isValid() {
        return this.isValidSource(this.source);
    }

    public void setAdImpressionsCount(Integer adImpressionsCount) {
        this.adImpressionsCount = adImpressionsCount;
    }

    public void setAdRevenueNetwork(String network) {
        this.adRevenueNetwork = network;
    }

    public void setAdRevenuePlacement(String placement) {
        this.adRevenuePlacement = placement;
    }

    public void setAdRevenueUnit(String adUnit) {
        this.adRevenueUnit = adUnit;
    }

    /**
     * Amount and currency are stored together in one call, and either may be null.
     */
    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    /**
     * The map is created on first use and keeps insertion order. A repeated key replaces the
     * earlier value, and getPartnerParameters returns null until the first add.
     */
    public void addPartnerParameter(String key, String value) {
        if (partnerParameters == null) {
            partnerParameters = new LinkedHashMap<>();
        }
        partnerParameters.put(key, value);
    }

    /**
     * Uses the same lazy, insertion-ordered map as the partner parameters but is kept separate
     * from them, so equal keys in both do not collide.
     */
    public void addCallbackParameter(String key, String value) {
        if (callbackParameters == null) {
            callbackParameters = new LinkedHashMap<>();
        }
        callbackParameters.put(key, value);
    }

    private boolean isValidSource(String source) {
        return source != null && !source.isEmpty();
    }

}
