/*
 * Adapts a JSON punishment-query response to LGCheckPunishCallback. Failures pass their code and
 * message through, and success parses the punishments array into a PunishInfoList. A null callback
 * makes both paths do nothing.
 */
package com.ss.union.game.sdk.core.base.punishreport;

import com.ss.union.game.sdk.core.base.punish.callback.LGCheckPunishCallback;
import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class PunishQueryListener extends JsonCallback {

    final LGCheckPunishCallback callback;

    PunishQueryListener(LGCheckPunishCallback callback) {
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
            // optJSONArray yields null for a missing key, and that value is passed to parse
            // unchanged.
            JSONArray punishInfoArray = data.optJSONArray("punishments");
            PunishInfoList punishInfoList = new PunishInfoList();
            punishInfoList.parse(punishInfoArray);
            callback.onSuccess(punishInfoList);
        }
    }
}
