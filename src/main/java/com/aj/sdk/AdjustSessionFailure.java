package com.aj.sdk;

/**
 * A failed session report, as OnSessionTrackingFailedListener receives it.
 */
public class AdjustSessionFailure {
}
