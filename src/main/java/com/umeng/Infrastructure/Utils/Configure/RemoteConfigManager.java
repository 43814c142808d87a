package com.umeng.Infrastructure.Utils.Configure;

import com.umeng.Infrastructure.Contexts.IContextUnit;
import com.umeng.Infrastructure.Contexts.Units.App.AppManager;
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig;
import com.umeng.Infrastructure.Utils.Configure.AppPromotion.AppPromotionRemoteConfig;
import com.umeng.Scenes.Start.Context.ApplicationContextId;

import org.json.JSONObject;

/** Holds the configs that are read, not built in: the app-promotion config from assets. */
public class RemoteConfigManager implements IContextUnit {
    public static final String APP_PROMOTION_FILE = "app_promotion.json";

    private AppPromotionRemoteConfig mAppPlayRemoteConfig;

    @Override
    public int Id() {
        return ApplicationContextId.RemoteConfigManager.getValue();
    }

    @Override
    public void Bind() {
        try {
            // Goes through AppManager.getApplication, so ACCA.Create must set the Application
            // before ApplicationContext.Bind.
            String json = PackageConfig.ReadAsset(AppManager.getApplication(), APP_PROMOTION_FILE);
            mAppPlayRemoteConfig = new AppPromotionRemoteConfig(new JSONObject(json));
        } catch (Exception e) {
            // Without the file (or with a broken one) there is no app promotion.
            mAppPlayRemoteConfig = null;
        }
    }

    /** Null when there is no app-promotion config. */
    public AppPromotionRemoteConfig getMAppPlayRemoteConfig() {
        // Stays null until Bind has run.
        return mAppPlayRemoteConfig;
    }
}
