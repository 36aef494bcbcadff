/*
 * Checks app id, aid, channel and server URL one by one. Several missing values therefore give
 * several log lines and several parameter-error reports.
 */
package com.ss.union.game.sdk.core.base.checker;

import android.text.TextUtils;
import android.widget.Toast;

import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.init.report.InitEventReporter;
import lgsdk.shared.union.game.common.lib.utils.ContextHolder;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

/**
 * Checks that the settings hold the required values; each missing one is logged and reported as a
 * parameter error.
 */
public class ConfigChecker {

    public void start(boolean showToast) {
        check("app_id", AppIdManager.appId(), showToast);
        check("aid", AppIdManager.sdkDemoAid(), showToast);
        check("channel", ConfigManager.AppConfig.channel(), showToast);
        check("server_url", ConfigManager.AppConfig.serverUrl(), showToast);
    }

    private void check(String name, String value, boolean showToast) {
        // TextUtils.isEmpty treats null and the empty string alike, and the settings getters
        // return an empty string for a missing key.
        if (TextUtils.isEmpty(value)) {
            String msg = "配置缺少 " + name;
            SdkLog.log("LG_Config", msg);
            InitEventReporter.reportParameterError();
            if (showToast) {
                // The toast appears only when start is called with showToast true, and it uses the
                // context held by ContextHolder.
                Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
