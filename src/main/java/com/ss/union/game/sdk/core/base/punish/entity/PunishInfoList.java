/*
 * A list of type and reason pairs parsed from a JSON array. parse appends, so calling it twice
 * keeps the entries from the first call.
 */
package com.ss.union.game.sdk.core.base.punish.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The punishments the server holds for this device.
 */
public class PunishInfoList extends ArrayList<PunishInfoList.PunishInfo> {

    /**
     * A null array adds nothing.
     */
    public void parse(JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Items that are not JSON objects are skipped, and missing fields become empty
            // strings; an item with only a type gets an empty reason.
            if (item != null) {
                PunishInfo info = new PunishInfo();
                info.type = item.optString("type");
                info.reason = item.optString("reason");
                add(info);
            }
        }
    }

    public static class PunishInfo {
        public String type;
        public String reason;
    }
}
