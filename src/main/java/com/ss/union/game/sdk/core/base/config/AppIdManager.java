/*
 * Caches app_id and aid from the loaded settings. Both stay empty until init runs, and init only
 * sees the file's values if ConfigManager.init ran first.
 */
package com.ss.union.game.sdk.core.base.config;

/**
 * The game's app id and the analytics aid from the settings.
 */
public class AppIdManager {

    private static String appId = "";
    private static String aid = "";

    public static void init() {
        appId = ConfigManager.config.optString("app_id");
        aid = ConfigManager.config.optString("aid");
    }

    public static String appId() {
        return appId;
    }

    public static String sdkDemoAid() {
        return aid;
    }
}
