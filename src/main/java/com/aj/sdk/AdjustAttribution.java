package com.aj.sdk;

/**
 * An install's attribution, as OnAttributionChangedListener receives it.
 */
public class AdjustAttribution {
}
