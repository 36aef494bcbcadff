/*
 * Thin wrapper over a named private SharedPreferences file.
 */
package lgsdk.shared.union.game.common.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private final SharedPreferences preferences;

    private SpUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds a new wrapper on every call and needs ContextHolder to be initialised first.
     */
    public static SpUtils getInstance(String name) {
        return new SpUtils(ContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply makes the value visible in memory at once and writes it to disk later.
        preferences.edit().putInt(key, value).apply();
    }
}
