/*
 * Wraps the AppLog analytics library behind AppLogService as one process-wide instance. init sets
 * up the default static AppLog and a second instance with its own app id, and attaches a
 * DataObserver and an OaidObserver to each. The observers post IdLoadedTask, RemoteIdTask or
 * AbConfigNotifyTask through TaskRunner, and these tasks call back into notifyIdChanged or the A/B
 * listener list. The manager caches the last did/iid pair and OAID, so a listener that registers
 * after they arrive is answered at once. OAID listeners hear one value and are dropped; A/B
 * listeners stay until unregistered.
 */
package com.ss.union.game.sdk.core.applog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

import lgsdk.shared.union.game.common.lib.utils.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AppLogManager implements AppLogService {
    private final static String KEY_HEADER = "lgsdk_header";
    private final static String KEY_OPEN_ID = "open_id";
    private final static String KEY_IS_ADULT = "is_adult";
    private final static String KEY_LOCAL_APP_ID = "local_app_id";
    /**
     * Created when the class loads, so getInstance has no lazy path and never returns null.
     */
    private static AppLogManager instance = new AppLogManager();
    private String did;
    private String iid;
    /**
     * Last non-empty OAID reported. Only OaidObserver sets it, and registerOaidListener replays it
     * to later listeners.
     */
    private String oaid;
    /**
     * did and iid above hold the last pair loaded; they stay null until notifyIdChanged first
     * runs.
     */
    private final List<AppLogIdUpdateListener> idUpdateListeners = new ArrayList<>();
    /**
     * Listeners here hear only one OAID, because notifyOaidLoaded clears this list before it calls
     * them.
     */
    private final List<AppLogOaidListener> oaidListeners = new ArrayList<>();
    /**
     * Package-private so AbConfigNotifyTask can iterate it; copy-on-write, so a listener may
     * unregister during that loop; entries stay until unregistered, unlike the one-shot OAID list.
     */
    final List<AppLogAbConfigGetListener> abConfigGetListeners = new CopyOnWriteArrayList<>();

    public static AppLogManager getInstance() {
        return instance;
    }

    @Override
    public String getDid() {
        // Reads the live value from the default static AppLog, not the did field that
        // notifyIdChanged caches; getIid and getUserID likewise.
        return AppLog.getDid();
    }

    @Override
    public String getIid() {
        return AppLog.getIid();
    }

    @Override
    public String getUserID() {
        return AppLog.getUserID();
    }

    @Override
    public void init(Context context, String applogAID, String channel, boolean isDebug) {
        try {
            SdkLog.log("appLog init() -- start：" + applogAID + ",appLogChannel:" + channel + ",enablePlaySession:" + isDebug);
            InitConfig config = new InitConfig(applogAID, channel);
            config.setEnablePlay(isDebug);
            config.setAbEnable(true);
            config.setAutoStart(true);
            // The default instance gets a MainAppLogLogger and the second instance an
            // AppLogLogger; both are built with this manager.
            config.setLogger(new MainAppLogLogger(this));
            AppLog.addDataObserver(new DataObserver());
            AppLog.setOaidObserver(new OaidObserver());
            if (SdkServiceConfig.getDefault().coreComponentConfig.appLogDisabled) {
                SdkLog.log("code = 200001---msg = 线上关闭Applog");
            } else {
                AppLog.init(context, config);
                SdkLog.log("appLog init() -- done");
            }
            // Second AppLog instance reporting under its own fixed app id
            InitConfig aiChannlConfig = new InitConfig("APPLOG_APP_ID_PLACEHOLDER", channel);
            // newInstance gives an instance separate from the static one. Its DataObserver posts
            // the same tasks, and those tasks still read ids from the static AppLog.
            IAppLogInstance appLogInst = AppLog.newInstance();
            aiChannlConfig.setEnablePlay(isDebug);
            aiChannlConfig.setAbEnable(true);
            aiChannlConfig.setAutoStart(true);
            aiChannlConfig.setLogger(new AppLogLogger(this));
            appLogInst.addDataObserver(new DataObserver());
            appLogInst.setOaidObserver(new OaidObserver());
            if (SdkServiceConfig.getDefault().coreComponentConfig.appLogDisabled) {
                SdkLog.log("code = 200001---msg = 线上关闭Applog");
            } else {
                appLogInst.init(context, aiChannlConfig);
                SdkLog.log("appLogInst init() -- done");
            }
        } catch (Exception e) {
            SdkLog.log("appLog init fail " + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onEventV3(String eventName, JSONObject extra) {
        // Only the default static instance gets this event.
        AppLog.onEventV3(eventName, extra);
    }

    @Override
    public void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        if (listener == null) {
            return;
        }
        abConfigGetListeners.add(listener);
    }

    @Override
    public void registerIdUpdateListener(AppLogIdUpdateListener listener) {
        if (listener == null) {
            return;
        }
        // When AppLog is disabled, the listener is answered at once with two empty strings and is
        // never stored, so it hears no later ids.
        if (SdkServiceConfig.getDefault().coreComponentConfig.appLogDisabled) {
            SdkLog.log("code = 200001---msg = 线上关闭Applog");
            listener.onIdChanged("", "");
        } else {
            // Once a non-empty pair is cached, the listener is answered at once and is not added,
            // so it misses later changes. Otherwise it waits in the list for notifyIdChanged.
            if (!TextUtils.isEmpty(did) && !TextUtils.isEmpty(iid)) {
                listener.onIdChanged(did, iid);
            } else {
                idUpdateListeners.add(listener);
            }
        }
    }

    @Override
    public void registerOaidListener(AppLogOaidListener listener) {
        // The listener is added before the replay, so notifyOaidLoaded finds it. That call drains
        // the whole list, so every other waiting listener also gets the cached OAID and is
        // removed.
        oaidListeners.add(listener);
        if (!TextUtils.isEmpty(oaid)) {
            notifyOaidLoaded(oaid);
        }
    }

    @Override
    public void unRegisterAbConfigGetListener(AppLogAbConfigGetListener listener) {
        if (listener == null) {
            return;
        }
        abConfigGetListeners.remove(listener);
    }

    @Override
    public void unRegisterIdUpdateListener(AppLogIdUpdateListener listener) {
        if (listener == null) {
            return;
        }
        // This only matters for listeners still waiting. A listener answered at registration was
        // never added.
        idUpdateListeners.remove(listener);
    }

    @Override
    public void unRegisterOaidListener(AppLogOaidListener listener) {
        oaidListeners.remove(listener);
    }

    @Override
    public void updateDeviceAdultInfo(boolean isAdult, String localAppId) {
        try {
            JSONObject extHeader = new JSONObject();
            // The header sends is_adult as 1 or 0, not as a boolean.
            extHeader.put(KEY_IS_ADULT, isAdult ? 1 : 0);
            extHeader.put(KEY_LOCAL_APP_ID, localAppId);

            Map<String, Object> customHeaderMap = new HashMap<>();
            customHeaderMap.put(KEY_HEADER, extHeader);
            // Example: isAdult true and localAppId "42" give
            // {"lgsdk_header":{"is_adult":1,"local_app_id":"42"}}, set on the default instance
            // only.
            AppLog.setHeaderInfo(customHeaderMap);
        } catch (Throwable throwable) {
            SdkLog.log("设备成年信息AppLog同步失败 " + Log.getStackTraceString(throwable));
        }
    }

    @Override
    public void updateUserInfo(String uid, String localUid, boolean isAdult, String localAppId) {
        try {
            JSONObject extHeader = new JSONObject();
            // open_id is added only for a non-empty uid. A null or empty uid gives the same header
            // shape as updateDeviceAdultInfo.
            if (!TextUtils.isEmpty(uid)) {
                extHeader.put(KEY_OPEN_ID, uid);
            }
            extHeader.put(KEY_IS_ADULT, isAdult ? 1 : 0);
            extHeader.put(KEY_LOCAL_APP_ID, localAppId);

            Map<String, Object> customHeaderMap = new HashMap<>();
            customHeaderMap.put(KEY_HEADER, extHeader);
            AppLog.setHeaderInfo(customHeaderMap);
        } catch (Throwable throwable) {
            SdkLog.log("用户成年信息AppLog同步失败 " + Log.getStackTraceString(throwable));
        }
    }

    @Override
    public void onEventV3(String event, String jsonStr) {
        JSONObject json = null;
        try {
            // A malformed jsonStr throws here. The event is then logged and dropped, not sent
            // without extras.
            json = new JSONObject(jsonStr);
        } catch (Exception e) {
            SdkLog.log("onEventV3 StringToJSONObject fail:eventName:" + event + "extra:" + jsonStr + " error " + Log.getStackTraceString(e));
            return;
        }
        AppLog.onEventV3(event, json);
    }

    private void notifyOaidLoaded(String oaid) {
        // The listeners are copied to an array and the list is cleared before any call. A listener
        // that registers again from its callback therefore waits for the next OAID and is not
        // called twice in this loop.
        if (oaidListeners.size() <= 0) {
            return;
        }
        AppLogOaidListener[] listeners = oaidListeners.toArray(new AppLogOaidListener[0]);
        oaidListeners.clear();
        for (AppLogOaidListener l : listeners) {
            l.onOaidLoaded(oaid);
        }
    }

    /**
     * Listeners stay registered after notifying, so each hears every later change; with none
     * registered the pair is still cached, for the next registration.
     */
    final void notifyIdChanged() {
        // Returns early when the live pair equals the cached one, so repeated callbacks from both
        // instances or both task types broadcast a pair once. Example: cached (d1,i1) and live
        // (d1,i2) updates the cache and tells listeners (d1,i2).
        if (AppLog.getDid().equals(did) && AppLog.getIid().equals(iid)) {
            return;
        }
        did = AppLog.getDid();
        iid = AppLog.getIid();
        if (idUpdateListeners.size() <= 0) {
            return;
        }
        // The loop runs over a copy, so a listener can unregister inside onIdChanged without
        // breaking it.
        AppLogIdUpdateListener[] listeners = idUpdateListeners.toArray(new AppLogIdUpdateListener[0]);
        for (AppLogIdUpdateListener l : listeners) {
            l.onIdChanged(AppLog.getDid(), AppLog.getIid());
        }
    }

    @Override
    public String getVersion() {
        return "6.14.3";
    }

    /**
     * The AppLog library calls these methods. Each posts the work to TaskRunner instead of calling
     * listeners directly, and the id tasks read ids from the static AppLog, not from these
     * arguments.
     */
    class DataObserver implements IDataObserver {
        /**
         * Lets the top-level task classes reach the outer manager, since they cannot write
         * AppLogManager.this.
         */
        final AppLogManager manager = AppLogManager.this;

        @Override
        public void onIdLoaded(String did, String iid, String ssid) {
            SdkLog.log("onIdLoaded" + " did:" + did + " iid:" + iid + " ssid:" + ssid);
            TaskRunner.post(new IdLoadedTask(DataObserver.this));
        }

        @Override
        public void onRemoteIdGet(boolean changed, String did, String newDid, String iid, String newIid, String ssid,
                                  String newSsid) {
            SdkLog.log("changed: " + changed + " onIdChanged did:" + did + " newDid:" + newDid + " iid:" + iid + " newIid:" + newIid + " ssid:" + ssid + " newSsid:" + newSsid);
            TaskRunner.post(new RemoteIdTask(DataObserver.this));
        }

        @Override
        public void onAbVidsChange(String vids, String ext_vids) {

        }

        @Override
        public void onRemoteAbConfigGet(boolean hasChanged, JSONObject abConfig) {
            if (abConfig == null) {
                return;
            }
            TaskRunner.post(new AbConfigNotifyTask(DataObserver.this, hasChanged, abConfig));
        }

        @Override
        public void onRemoteConfigGet(boolean changed, JSONObject config) {

        }
    }

    /**
     * Null or empty ids are ignored, so the cached oaid only ever changes to another non-empty
     * value.
     */
    class OaidObserver implements IOaidObserver {
        @Override
        public void onOaidLoaded(Oaid oaid) {
            SdkLog.log("oaid: " + (oaid == null ? null : oaid.id));
            if (oaid != null && !TextUtils.isEmpty(oaid.id)) {
                AppLogManager.this.oaid = oaid.id;
                notifyOaidLoaded(oaid.id);
            }
        }
    }

}
