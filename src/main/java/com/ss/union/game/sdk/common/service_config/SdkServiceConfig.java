/*
 * Holds the service switches parsed from the server's config object. One shared default instance
 * is handed out, and parse writes into its nested core config in place, so every caller of
 * getDefault sees the update.
 */
package com.ss.union.game.sdk.common.service_config;

import org.json.JSONObject;

/**
 * Switches for the SDK's services, as the server's init config gives them.
 */
public class SdkServiceConfig {

    private static final SdkServiceConfig DEFAULT = new SdkServiceConfig();

    public final CoreComponentConfig coreComponentConfig = new CoreComponentConfig();

    public static SdkServiceConfig getDefault() {
        return DEFAULT;
    }

    public void parse(JSONObject data) {
        JSONObject serviceConfig = data.optJSONObject("service_config");
        if (serviceConfig != null) {
            JSONObject core = serviceConfig.optJSONObject("core_component_config");
            if (core != null) {
                // optBoolean gives false when the key is absent, so a core object without
                // app_log_disabled turns app logging back on.
                coreComponentConfig.appLogDisabled = core.optBoolean("app_log_disabled");
            }
        }
    }

    public static class CoreComponentConfig {
        public boolean appLogDisabled;
    }
}
