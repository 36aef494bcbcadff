/*
 * Builds a fresh map on every call with app id, channel and game stage from the settings, so
 * callers can change it freely.
 */
package com.ss.union.game.sdk.core.base.utils;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The params that requests and events carry, from the settings.
 */
public class LGSDKParam {

    public static Map<String, String> commonParam() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", AppIdManager.appId());
        params.put("channel", ConfigManager.AppConfig.channel());
        // The stage is sent as text, and a missing game_stage becomes 0.
        params.put("game_stage", "" + ConfigManager.AppConfig.currentGameStage());
        return params;
    }
}
