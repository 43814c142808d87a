/*
 * Reads assets/package_config.json as UTF-8 text, parses it into a fresh PackageInfo and swaps
 * that into the static packageInfo that other code reads. Until Load succeeds, packageInfo holds
 * defaults: every flag false, Backend_Url empty and no dialog configs. ReadAsset is also used by
 * RemoteConfigManager for its own asset file.
 */
package com.umeng.Infrastructure.Services.Backend.Protocol;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The package's settings and dialog texts, read from the JSON file shipped in assets. */
public class PackageConfig {
    public static final String FILE = "package_config.json";

    /**
     * Replaced as a whole by Load, so a reference kept from before still sees the old values.
     */
    public static PackageInfo packageInfo = new PackageInfo();

    public static class BaseConfig {
        public boolean Game_Source;
        public boolean Can_Show_Privacy_Button;
        public boolean App_Type;
        /** Where BackendHttpService posts its commands. */
        public String Backend_Url = "";
    }

    public static class PackageInfo {
        public BaseConfig baseConfig = new BaseConfig();
        public Map<String, UIConfig> uiConfigs = new HashMap<>();
    }

    /**
     * Any read or parse failure becomes an IllegalStateException that leaves packageInfo as it was
     * and stops ACCA.Create, which calls Load.
     */
    public static void Load(Context context) {
        try {
            packageInfo = Parse(new JSONObject(ReadAsset(context, FILE)));
        } catch (Exception e) {
            throw new IllegalStateException("Can't read assets/" + FILE, e);
        }
    }

    public static String ReadAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies until read reports no more bytes; a 20,000-byte asset may arrive as 8192,
            // 8192 and 3616.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A missing baseConfig or uiConfigs section keeps the defaults; missing keys read as false or
     * an empty string.
     */
    static PackageInfo Parse(JSONObject json) {
        PackageInfo info = new PackageInfo();
        JSONObject base = json.optJSONObject("baseConfig");
        if (base != null) {
            info.baseConfig.Game_Source = base.optBoolean("Game_Source");
            info.baseConfig.Can_Show_Privacy_Button = base.optBoolean("Can_Show_Privacy_Button");
            info.baseConfig.App_Type = base.optBoolean("App_Type");
            info.baseConfig.Backend_Url = base.optString("Backend_Url");
        }
        JSONObject uis = json.optJSONObject("uiConfigs");
        if (uis != null) {
            for (Iterator<String> names = uis.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject ui = uis.optJSONObject(name);
                UIConfig config = new UIConfig();
                config.Title = ui.optString("Title");
                JSONArray desc = ui.optJSONArray("Desc");
                // A missing Desc gives an empty array, never null; an array of two strings gives
                // length 2.
                config.Desc = new String[desc == null ? 0 : desc.length()];
                for (int i = 0; i < config.Desc.length; i++) {
                    config.Desc[i] = desc.optString(i);
                }
                JSONObject configs = ui.optJSONObject("Configs");
                if (configs != null) {
                    for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Values are copied as the raw JSON values opt returns, so a nested object
                        // stays a JSONObject.
                        config.Configs.put(key, configs.opt(key));
                    }
                }
                info.uiConfigs.put(name, config);
            }
        }
        return info;
    }
}
