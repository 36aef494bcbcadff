/*
 * Contract for the SDK's analytics facade: device and user ids, one-time init, event reporting,
 * custom header updates, and register/unregister pairs for three kinds of listener. AppLogManager
 * implements it on top of AppLog's static API.
 */
package com.ss.union.game.sdk.core.applog;

import android.content.Context;

import org.json.JSONObject;

public interface AppLogService {
    String getDid();

    String getIid();

    String getUserID();

    void init(Context context, String applogAID, String channel, boolean isDebug);

    void onEventV3(String event, JSONObject extra);

    void registerAbConfigGetListener(AppLogAbConfigGetListener listener);

    void registerIdUpdateListener(AppLogIdUpdateListener listener);

    void registerOaidListener(AppLogOaidListener listener);

    void unRegisterAbConfigGetListener(AppLogAbConfigGetListener listener);

    void unRegisterIdUpdateListener(AppLogIdUpdateListener listener);

    void unRegisterOaidListener(AppLogOaidListener listener);

    void updateDeviceAdultInfo(boolean isAdult, String localAppId);

    void updateUserInfo(String uid, String localUid, boolean isAdult, String localAppId);

    /**
     * The payload comes as JSON text. AppLogManager parses it and drops the event if parsing
     * fails.
     */
    void onEventV3(String event, String jsonStr);

    String getVersion();
}
