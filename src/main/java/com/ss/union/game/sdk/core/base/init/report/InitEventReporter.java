/*
 * Static helpers that send init analytics through PageStater. Init results and the real-name
 * status share one event name and differ by their extra key. No-network window counters go under a
 * second event name. Each call builds a fresh one-entry map, so each report is its own event.
 */
package com.ss.union.game.sdk.core.base.init.report;

import com.ss.union.game.sdk.core.base.account.AccountInfo;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.core.realName.store.RealNameStore;

import java.util.HashMap;
import java.util.Map;

public class InitEventReporter {
    
    private static final String INIT_EVENT_NAME = "ohayoo_sdk_initialization";
    private static final String NETWORK_EVENT_NAME = "ohayoo_sdk_networkcondition_window";

    public static void reportInitStatus() {
        reportRealNameInitStatus();
    }

    public static void reportNoNetworkFailure() {
        reportInitResult("fail_no_network");
    }

    public static void reportParameterError() {
        reportInitResult("fail_parameter_error");
    }

    public static void reportInitSuccess() {
        reportInitResult("success");
    }

    /**
     * The real-name source depends on login mode: the device-level store when no user login is
     * configured, account info otherwise.
     */
    private static void reportRealNameInitStatus() {
        if (ConfigManager.LoginConfig.isNoUserLogin()) {
            reportAgeResult(RealNameStore.DeviceRealName.isRealNamed(), RealNameStore.DeviceRealName.isAdult());
        } else {
            reportAgeResult(AccountInfo.isRealNamed(), AccountInfo.isAdult());
        }
    }

    private static void reportAdultStatus() {
        reportRealNameStatus("adult");
    }

    private static void reportMinorStatus() {
        reportRealNameStatus("minor");
    }

    private static void reportUnnamedStatus() {
        reportRealNameStatus("unnamed");
    }

    /**
     * isAdult counts only once real-name is finished: (true, false) reports minor, while (false,
     * true) still reports unnamed.
     */
    private static void reportAgeResult(boolean isFinishRealName, boolean isAdult) {
        if (isFinishRealName) {
            if (isAdult) {
                reportAdultStatus();
            } else {
                reportMinorStatus();
            }
        } else {
            reportUnnamedStatus();
        }
    }

    private static void reportInitResult(String result) {
        Map<String, String> extra = new HashMap<>();
        extra.put("initialization_result", result);
        PageStater.onEvent(INIT_EVENT_NAME, extra);
    }

    private static void reportRealNameStatus(String status) {
        Map<String, String> extra = new HashMap<>();
        extra.put("initialization_realname_status", status);
        PageStater.onEvent(INIT_EVENT_NAME, extra);
    }

    public static void reportNetworkConfirmClick(int confirmClickNum) {
        Map<String, String> extra = new HashMap<>();
        // The count is sent as a string, e.g. 3 becomes "3".
        extra.put("confirm_btn_click", "" + confirmClickNum);
        PageStater.onEvent(NETWORK_EVENT_NAME, extra);
    }

    public static void reportNetworkWindowShown(int windowShowNum) {
        Map<String, String> extra = new HashMap<>();
        extra.put("window_show", "" + windowShowNum);
        PageStater.onEvent(NETWORK_EVENT_NAME, extra);
    }
        
}
