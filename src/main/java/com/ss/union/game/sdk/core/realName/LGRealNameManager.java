/*
 * Keeps two caller-set callbacks and runs the device real-name query against the settings' server
 * URL. Each answer is stored locally, passed to analytics with the app id, and given to the
 * callback passed in. A real-named minor also triggers the anti-addiction callback. Both setters
 * replace any earlier callback, so only the latest one is called.
 */
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogManager;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.store.RealNameStore;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonCallback;
import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonRequest;

import org.json.JSONObject;

/**
 * The device's real-name status from the server, and the global callbacks it answers.
 */
public class LGRealNameManager {

    private LGAntiAddictionGlobalCallback antiAddictionGlobalCallback;
    private LGRealNameCallback globalRealNameAuthCallback;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionGlobalCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        globalRealNameAuthCallback = callback;
    }

    /**
     * The check at the end of init, answered to the global real-name callback.
     */
    public void checkDeviceRealName() {
        // Uses whichever global callback is set at call time. With none set, the result is still
        // stored and the anti-addiction check still runs.
        fetchDeviceRealName(globalRealNameAuthCallback);
    }

    /**
     * Stores the answer and passes it to the analytics; a real-named minor triggers the global
     * anti-addiction callback.
     */
    public void fetchDeviceRealName(final LGRealNameCallback callback) {
        new JsonRequest(ConfigManager.AppConfig.serverUrl() + "/realname/device").request(new JsonCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // With a null callback a failure goes unreported, and nothing is stored on
                // failure.
                if (callback != null) {
                    callback.onFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(JSONObject data) {
                // Missing fields read as false, so an empty response records the device as not
                // real-named and not adult.
                boolean realNamed = data.optBoolean("real_named");
                boolean adult = data.optBoolean("adult");
                // Stored and sent to analytics before any callback runs, so callbacks already see
                // the new state.
                RealNameStore.DeviceRealName.save(realNamed, adult);
                AppLogManager.getInstance().updateDeviceAdultInfo(adult, AppIdManager.appId());
                if (callback != null) {
                    // The third argument is always null here.
                    callback.onSuccess(realNamed, adult, null);
                }
                // Fires only when real_named is true and adult is false; a device that is not
                // real-named never triggers it, even though adult is also false.
                if (realNamed && !adult && antiAddictionGlobalCallback != null) {
                    antiAddictionGlobalCallback.onTriggerAntiAddiction();
                }
            }
        });
    }
}
