/*
 * Logger given to the second AppLog instance; it sends each message and its throwable's stack
 * trace to SdkLog.
 */
package com.ss.union.game.sdk.core.applog;

import android.util.Log;

import com.bytedance.applog.ILogger;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

class AppLogLogger implements ILogger {
    final AppLogManager manager;

    AppLogLogger(AppLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void log(String msg, Throwable tr) {
        // Log.getStackTraceString returns an empty string for a null throwable, so a message with
        // no throwable still logs.
        SdkLog.log("msg" + msg + " throwable ：" + Log.getStackTraceString(tr));
    }
}
