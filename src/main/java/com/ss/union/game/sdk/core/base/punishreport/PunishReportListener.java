/*
 * Adapts a JSON punishment-report response to LGReportPunishCallback. Failures forward code and
 * message, while success ignores the body and signals plain success; both are skipped when the
 * callback is null.
 */
package com.ss.union.game.sdk.core.base.punishreport;

import com.ss.union.game.sdk.core.base.punish.callback.LGReportPunishCallback;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonCallback;

import org.json.JSONObject;

class PunishReportListener extends JsonCallback {

    final LGReportPunishCallback callback;

    PunishReportListener(LGReportPunishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFail(errorCode, errorMsg);
        }
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
