/*
 * Holds a process-wide map of parameters that JsonRequest merges into every request body, and init
 * seeds it with the package name and the aid. Reads and writes are synchronized, and
 * getCommonParams hands out a copy, so a caller can iterate it while others add keys.
 */
package lgsdk.shared.union.game.common.lib.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the params that every request carries.
 */
public class NetSdk {

    private static final Map<String, String> commonParams = new HashMap<>();

    public static void init(Context context, String aid) {
        putCommonParam("package_name", context.getPackageName());
        putCommonParam("aid", aid);
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public static synchronized void putCommonParam(String key, String value) {
        commonParams.put(key, value);
    }

    public static synchronized Map<String, String> getCommonParams() {
        return new HashMap<>(commonParams);
    }
}
