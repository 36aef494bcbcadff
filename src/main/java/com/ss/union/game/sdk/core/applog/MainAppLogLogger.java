/*
 * Adapter that writes the analytics library's log messages to the SDK log under the MainAppLog
 * tag.
 */
package com.ss.union.game.sdk.core.applog;

import android.util.Log;

import com.bytedance.applog.ILogger;

import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

/**
 * Logs the default AppLog instance's messages under their own tag.
 */
class MainAppLogLogger implements ILogger {
    final AppLogManager manager;

    MainAppLogLogger(AppLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void log(String msg, Throwable tr) {
        // A throwable's full stack trace is appended to the message; with none, the message goes
        // through unchanged.
        SdkLog.log("MainAppLog", msg + (tr == null ? "" : " throwable ：" + Log.getStackTraceString(tr)));
    }
}
