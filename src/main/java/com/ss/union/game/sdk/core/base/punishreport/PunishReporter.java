/*
 * Sends the two punishment requests to paths under the settings' server URL. Each answer goes to a
 * listener built around the caller's callback. The query sends no fields, and the report sends
 * type and reason.
 */
package com.ss.union.game.sdk.core.base.punishreport;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonRequest;

/**
 * Checks this device's punishments and reports new ones through the server.
 */
public class PunishReporter {

    public static void checkPunish(LGCheckPunishCallback callback) {
        new JsonRequest(ConfigManager.AppConfig.serverUrl() + "/punish/query").request(new PunishQueryListener(callback));
    }

    public static void reportPunish(String type, String reason, LGReportPunishCallback callback) {
        new JsonRequest(ConfigManager.AppConfig.serverUrl() + "/punish/report")
                .put("type", type)
                .put("reason", reason)
                .request(new PunishReportListener(callback));
    }
}
