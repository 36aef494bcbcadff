/*
 * Output depends on static switches set elsewhere. The one-argument log uses the AppLog tag, so
 * its message prints under prefix-AppLog.
 */
package lgsdk.shared.union.game.common.lib.utils.log;

import android.util.Log;

/**
 * SDK log; prints only when debug is on, with prefix before each tag.
 */
public class SdkLog {

    public static boolean debug;
    public static String prefix = "";

    public static void log(String tag, String msg) {
        if (debug) {
            Log.i(prefix + "-" + tag, msg);
        }
    }

    public static void log(String msg) {
        log("AppLog", msg);
    }
}
