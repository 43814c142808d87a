/*
 * Plain holder for the fields of a successful event report. toString joins them into one line and
 * prints null for any field left unset.
 */
package com.aj.sdk;

import org.json.JSONObject;

public class AdjustEventSuccess {
    public String adid;
    public String message;
    public String timestamp;
    public String eventToken;
    public String callbackId;
    public JSONObject jsonResponse;

    @Override
    public String toString() {
        return String.format("Event Success msg:%s time:%s adid:%s event:%s cid:%s json:%s",
                message, timestamp, adid, eventToken, callbackId, jsonResponse);
    }
}
