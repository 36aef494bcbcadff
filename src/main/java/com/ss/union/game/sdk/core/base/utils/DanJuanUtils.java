/*
 * Keeps a persisted launch counter: init adds one and saves it, and reportEvent sends the current
 * value as a launch event.
 */
package com.ss.union.game.sdk.core.base.utils;

import android.content.Context;

import com.ss.union.game.sdk.core.base.event.PageStater;

import lgsdk.shared.union.game.common.lib.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the app's launches and reports each one.
 */
public class DanJuanUtils {

    private static int launchCount;

    public static void init(Context context) {
        SpUtils sp = SpUtils.getInstance("lg_dan_juan");
        // On the first launch the default 0 is read and 1 is stored; calling reportEvent before
        // init sends 0.
        launchCount = sp.getInt("launch_count", 0) + 1;
        sp.putInt("launch_count", launchCount);
    }

    public static void reportEvent() {
        Map<String, String> extra = new HashMap<>();
        extra.put("launch_count", "" + launchCount);
        PageStater.onEvent("ohayoo_sdk_launch", extra);
    }
}
