/*
 * Process-wide key-value headers for events. update and toJSON share one lock, so a snapshot never
 * sees a half-finished put.
 */
package com.ss.union.game.sdk.core.base.event;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Params that every event carries.
 */
public class EventJSONHeaders {

    private static final EventJSONHeaders INSTANCE = new EventJSONHeaders();

    private final Map<String, String> headers = new HashMap<>();

    public static EventJSONHeaders getInstance() {
        return INSTANCE;
    }

    public synchronized void update(String key, String value) {
        // A repeated key overwrites the earlier value.
        headers.put(key, value);
    }

    public synchronized JSONObject toJSON() {
        // A new JSONObject is built on every call, so callers can add fields to it without
        // changing the shared headers.
        return new JSONObject(headers);
    }
}
