/*
 * Stand-in for the analytics library (outside code that can't be had): a small working replacement.
 * It gives the device a did / iid / ssid / OAID, made once and kept in SharedPreferences per app id,
 * tells the observers, computes an A/B config from the did, and logs events with the header info.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppLog {

    private static final Instance DEFAULT = new Instance();

    public static IAppLogInstance newInstance() {
        return new Instance();
    }

    public static void init(Context context, InitConfig config) {
        DEFAULT.init(context, config);
    }

    public static void addDataObserver(IDataObserver observer) {
        DEFAULT.addDataObserver(observer);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        DEFAULT.setOaidObserver(observer);
    }

    public static String getDid() {
        return DEFAULT.did;
    }

    public static String getIid() {
        return DEFAULT.iid;
    }

    public static String getUserID() {
        return DEFAULT.userId;
    }

    /**
     * Only writes a log line in this stub; the real library records the event for upload.
     */
    public static void onEventV3(String event, JSONObject params) {
        DEFAULT.log("onEventV3 event=" + event + " params=" + params + " header=" + DEFAULT.header);
    }

    public static void setHeaderInfo(Map<String, Object> headerInfo) {
        DEFAULT.header.putAll(headerInfo);
        DEFAULT.log("setHeaderInfo " + DEFAULT.header);
    }

    static class Instance implements IAppLogInstance {
        private final List<IDataObserver> observers = new ArrayList<>();
        private final Map<String, Object> header = new HashMap<>();
        private IOaidObserver oaidObserver;
        private InitConfig config;
        String did = "";
        String iid = "";
        String userId = "";

        @Override
        public void addDataObserver(IDataObserver observer) {
            observers.add(observer);
        }

        @Override
        public void setOaidObserver(IOaidObserver observer) {
            oaidObserver = observer;
        }

        /**
         * Here the ids are made at random on the device and observers are told inside init; the
         * real library obtains device ids by registering with its server.
         */
        @Override
        public void init(Context context, InitConfig config) {
            this.config = config;
            SharedPreferences sp = context.getSharedPreferences("applog_" + config.aid, Context.MODE_PRIVATE);
            did = id(sp, "did");
            iid = id(sp, "iid");
            String ssid = id(sp, "ssid");
            log("init aid=" + config.aid + " channel=" + config.channel + " did=" + did + " iid=" + iid);
            for (IDataObserver observer : new ArrayList<>(observers)) {
                observer.onIdLoaded(did, iid, ssid);
                observer.onRemoteIdGet(false, did, did, iid, iid, ssid, ssid);
                if (config.abEnable) {
                    observer.onRemoteAbConfigGet(false, abConfig());
                }
            }
            if (oaidObserver != null) {
                oaidObserver.onOaidLoaded(new IOaidObserver.Oaid(id(sp, "oaid")));
            }
        }

        /**
         * The experiment group follows from the did, so a device stays in its group.
         */
        private JSONObject abConfig() {
            JSONObject ab = new JSONObject();
            try {
                ab.put("group", Math.floorMod(did.hashCode(), 2) == 0 ? "control" : "test");
            } catch (Exception ignore) {
            }
            return ab;
        }

        private static String id(SharedPreferences sp, String key) {
            String value = sp.getString(key, null);
            if (value == null) {
                value = String.valueOf(Math.abs(new SecureRandom().nextLong() % 9000000000000000L) + 1000000000000000L);
                sp.edit().putString(key, value).apply();
            }
            return value;
        }

        void log(String msg) {
            if (config != null && config.logger != null) {
                config.logger.log(msg, null);
            } else {
                Log.i("AppLog", msg);
            }
        }
    }
}
