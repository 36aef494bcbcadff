/*
 * Keeps the application context for static helpers; getContext returns null until init runs.
 */
package lgsdk.shared.union.game.common.lib.utils;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
