// Stand-in for the vivo ad SDK's ReportUtil: records ad responses (logged, and counted per placement).
package com.vivo.mobilead.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class ReportUtil {
    private static final String TAG = "ReportUtil";
    private static final Map<String, Integer> GDT_RESPONSES = new HashMap<>();

    private ReportUtil() {
    }

    public static synchronized void reportGdtAdResponse(String placementId, int count) {
        GDT_RESPONSES.merge(placementId, count, Integer::sum);
        Log.i(TAG, "gdt ad response: placement=" + placementId + ", count=" + count);
    }

    /** Total count reported so far for the placement (0 if none). */
    public static synchronized int getGdtAdResponseCount(String placementId) {
        return GDT_RESPONSES.getOrDefault(placementId, 0);
    }
}
