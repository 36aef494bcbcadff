/*
 * Writes permission messages to the SDK log under the LG_Permission tag.
 */
package com.ss.union.game.sdk.core.base.utils;

import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

public class LogCoreUtils {

    public static void logPermission(String msg) {
        SdkLog.log("LG_Permission", msg);
    }
}
