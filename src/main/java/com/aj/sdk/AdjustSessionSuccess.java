/*
 * Plain holder for a successful session report. toString joins message, timestamp, adid and JSON
 * response into one line.
 */
package com.aj.sdk;

import org.json.JSONObject;

/**
 * 数据提报成功
 */
public class AdjustSessionSuccess {
    public String adid;
    public String message;
    public String timestamp;
    public JSONObject jsonResponse;
    @Override
    public String toString() {
        return String.format("Session Success msg:%s time:%s adid:%s json:%s",
                message, timestamp, adid, jsonResponse);
    }
}
