package com.umeng.Infrastructure.Utils.Configure.AppPromotion;

/** One promoted app: its name, icon address, store address and whether the floating list shows it. */
public class AppPromotionData {
    private final String appName;
    private final String appIcon;
    private final String appDownloadUrl;
    /**
     * Comes from the config's IsShow, which counts as true when absent.
     */
    private final boolean isShow;

    public AppPromotionData(String appName, String appIcon, String appDownloadUrl, boolean isShow) {
        // Fields are final; a change to the config needs a new instance.
        this.appName = appName;
        this.appIcon = appIcon;
        this.appDownloadUrl = appDownloadUrl;
        this.isShow = isShow;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public boolean getIsShow() {
        return isShow;
    }
}
