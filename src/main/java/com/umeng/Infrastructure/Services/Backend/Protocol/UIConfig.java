package com.umeng.Infrastructure.Services.Backend.Protocol;

import java.util.HashMap;
import java.util.Map;

/** The texts of one dialog from the package config. */
public class UIConfig {
    public String Title = "";
    public String[] Desc = new String[0];
    /**
     * Values are whatever JSON type the file held, so callers must cast.
     */
    public Map<String, Object> Configs = new HashMap<>();
}
