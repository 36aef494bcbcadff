/*
 * Loads a JSON settings file from the app's assets and answers typed lookups against it. Every
 * getter reads the shared config object at call time, so results change once init replaces it.
 * Missing keys fall back to the optString, optBoolean and optInt defaults. AdConfig keeps a
 * separate object taken from the server's init config.
 */
package com.ss.union.game.sdk.core.base.config;

import android.util.Log;

import lgsdk.shared.union.game.common.lib.utils.ContextHolder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The game's settings, read from the settings file in the assets at init.
 */
public class ConfigManager {

    static final String CONFIG_FILE = "lg_config.json";

    /**
     * Starts as an empty object, so getters called before init or after a failed read return empty
     * strings, false or zero instead of throwing.
     */
    static JSONObject config = new JSONObject();

    public static void init() {
        try (InputStream in = ContextHolder.getContext().getAssets().open(CONFIG_FILE)) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure here, such as a missing asset or malformed JSON, is only logged and
            // leaves the previous config object untouched.
            Log.e("LGSDK", "read " + CONFIG_FILE + " fail: " + e);
        }
    }

    public static class AppConfig {

        public static boolean isDebug() {
            return config.optBoolean("debug");
        }

        public static String loggerPrefix() {
            return config.optString("logger_prefix");
        }

        public static int currentGameStage() {
            return config.optInt("game_stage");
        }

        public static boolean isOpenNoNetworkWindow() {
            return config.optBoolean("open_no_network_window");
        }

        public static String channel() {
            return config.optString("channel");
        }

        public static String ageLimitTips() {
            return config.optString("age_limit_tips");
        }

        public static String serverUrl() {
            return config.optString("server_url");
        }
    }

    public static class LoginConfig {

        public static boolean isNoUserLogin() {
            // Only the exact value no_user_login counts; any other value, or an absent login_mode,
            // gives false.
            return "no_user_login".equals(config.optString("login_mode"));
        }
    }

    /**
     * The ad settings of the server's init config.
     */
    public static class AdConfig {

        public static JSONObject adConfig = new JSONObject();

        public static void parse(JSONObject data) {
            JSONObject ad = data.optJSONObject("ad_config");
            if (ad != null) {
                // A response without ad_config keeps the earlier ad settings rather than clearing
                // them.
                adConfig = ad;
            }
        }
    }
}
