/*
 * Reads IsEnable and the AppList array from a JSON object into AppPromotionData entries, keeping
 * their order.
 */
package com.umeng.Infrastructure.Utils.Configure.AppPromotion;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The app-promotion config: whether it is on, and the apps it promotes. */
public class AppPromotionRemoteConfig {
    private final boolean isEnable;
    private final ArrayList<AppPromotionData> appList = new ArrayList<>();

    public AppPromotionRemoteConfig(JSONObject json) {
        isEnable = json.optBoolean("IsEnable");
        JSONArray apps = json.optJSONArray("AppList");
        // A missing AppList leaves the list empty.
        for (int i = 0; apps != null && i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            // IsShow defaults to true when absent; missing text fields become empty strings.
            appList.add(new AppPromotionData(app.optString("AppName"), app.optString("AppIcon"),
                    app.optString("AppDownloadUrl"), app.optBoolean("IsShow", true)));
        }
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public ArrayList<AppPromotionData> getAppList() {
        return appList;
    }
}
