/*
 * Fills the shared event headers at startup and sends each event to analytics' onEventV3 as those
 * headers plus the event's own fields. init has to run before the first event for events to carry
 * package_name.
 */
package com.ss.union.game.sdk.core.base.event;

import android.content.Context;

import com.ss.union.game.sdk.core.applog.AppLogManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the SDK's events through the analytics, each with the event headers.
 */
public class PageStater {

    /**
     * headers, when given, are added to the event headers.
     */
    public static void init(Context context, Map<String, String> headers) {
        EventJSONHeaders.getInstance().update("package_name", context.getPackageName());
        // A null map adds only the package name.
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                EventJSONHeaders.getInstance().update(h.getKey(), h.getValue());
            }
        }
    }

    public static void onEvent(String name, Map<String, String> extra) {
        // Starts from a fresh snapshot of the headers, so an extra with the same key overrides a
        // header for this event only.
        JSONObject params = EventJSONHeaders.getInstance().toJSON();
        try {
            // If a put throws, the remaining extras are skipped, but the event is still sent with
            // what was already added.
            if (extra != null) {
                for (Map.Entry<String, String> e : extra.entrySet()) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        } catch (Exception ignore) {
        }
        AppLogManager.getInstance().onEventV3(name, params);
    }
}
