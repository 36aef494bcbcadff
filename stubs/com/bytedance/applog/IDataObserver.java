/*
 * Stand-in for the analytics library (outside code that can't be had): told of ids and configs.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {

    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void onAbVidsChange(String vids, String extVids);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onRemoteConfigGet(boolean changed, JSONObject config);
}
