/*
 * Asks the server to close this device's info at a path under the settings' URL, and reports the
 * outcome to the caller's callback.
 */
package com.ss.union.game.sdk.core.deviceInfo;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.deviceInfo.callback.ICloseDeviceInfoCallback;
import com.ss.union.game.sdk.core.realName.store.RealNameStore;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonCallback;
import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonRequest;

import org.json.JSONObject;

public class LGDeviceInfoService {

    /**
     * Asks the server to close this device's info; on success the local real-name record goes too.
     */
    public void closeDeviceInfo(final ICloseDeviceInfoCallback callback) {
        new JsonRequest(ConfigManager.AppConfig.serverUrl() + "/device/close").request(new JsonCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the local real-name record is left as it was.
                callback.onFail(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(JSONObject data) {
                // Resets the stored record to not real-named and not adult before telling the
                // caller, so later reads of the store see the closed state.
                RealNameStore.DeviceRealName.save(false, false);
                // Passes on the response's message, which is empty when the field is absent.
                callback.onSuccess(data.optString("message"));
            }
        });
    }
}
