/*
 * Handles the config request made for PrivacyInit and decides whether the privacy popup is needed.
 * A network error reports false to the owner. On success it reads data.privacy_config, storing
 * non-empty protocol texts and permission tips in PrivacyConfig, then gives the whole data object
 * to SdkServiceConfig and the ad config parser. Parse errors are swallowed, so every response
 * still ends with one owner call: continueAfterPrivacy if privacy was already agreed, otherwise
 * onConfigResult with the popup flag.
 */
package com.ss.union.game.sdk.core.base.init.flow;

import android.text.TextUtils;

import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.privacy.PrivacyConfig;

import lgsdk.shared.union.game.common.lib.net.http.client.api.JsonRequest;
import lgsdk.shared.union.game.common.lib.net.http.client.api.NetCallback;
import lgsdk.shared.union.game.common.lib.net.http.client.response.NetResponse;

import org.json.JSONObject;

class ConfigResponseHandler extends NetCallback<JSONObject, JsonRequest> {

    final PrivacyInit owner;

    ConfigResponseHandler(PrivacyInit owner) {
        this.owner = owner;
    }

    @Override
    public void onNetError(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetError(request, response);
        // Passes false, the same value the success path yields when no popup is required.
        owner.onConfigResult(false);
    }

    @Override
    public void onNetSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetSuccess(request, response);
        // 获取隐私弹窗相关字段
        boolean isNeedAgreePrivacy = false;
        // Any throw keeps values already stored and leaves the flag as it was at that point; the
        // owner is still called below.
        try {
            JSONObject data = response.body.optJSONObject("data");
            if (data != null) {
                // 获取隐私
                JSONObject privacyConfig = data.optJSONObject("privacy_config");
                if (privacyConfig != null) {
                    isNeedAgreePrivacy = privacyConfig.optBoolean("use_privacy_popup");
                    // 协议地址
                    String userProtocol = privacyConfig.optString("user_protocol");
                    // optString returns "" for a missing key, so an empty value leaves any earlier
                    // PrivacyConfig value in place.
                    if (!TextUtils.isEmpty(userProtocol)) {
                        PrivacyConfig.setUserProtocol(userProtocol);
                    }
                    // 隐私地址
                    String privacyProtocol = privacyConfig.optString("privacy_protocol");
                    if (!TextUtils.isEmpty(privacyProtocol)) {
                        PrivacyConfig.setPrivacyProtocol(privacyProtocol);
                    }
                    String identifyProtocol = privacyConfig.optString("identify_protocol");
                    if (!TextUtils.isEmpty(identifyProtocol)) {
                        PrivacyConfig.setIdentifyProtocol(identifyProtocol);
                    }
                    // Unlike the texts, this is always written; an absent key resets it to false.
                    boolean isNewPrivacy = privacyConfig.optBoolean("is_new_personal_protect_protocol", false);
                    PrivacyConfig.setNewPersonalProtectProtocol(isNewPrivacy);
                    JSONObject permissionTexts = privacyConfig.optJSONObject("permission_texts");
                    if (permissionTexts != null) {
                        String permissionLocationTip = permissionTexts.optString("permission_location_tip");
                        String permissionPhoneStateTip = permissionTexts.optString("permission_phone_state_tip");
                        String permissionExternalStorageTip = permissionTexts.optString("permission_external_storage_tip");
                        if (!TextUtils.isEmpty(permissionLocationTip)) {
                            PrivacyConfig.setLocationPermissionTip(permissionLocationTip);
                        }
                        if (!TextUtils.isEmpty(permissionPhoneStateTip)) {
                            PrivacyConfig.setPhoneStatePermissionTip(permissionPhoneStateTip);
                        }
                        if (!TextUtils.isEmpty(permissionExternalStorageTip)) {
                            PrivacyConfig.setStoragePermissionTip(permissionExternalStorageTip);
                        }
                    }
                }
                // 解析 sdkService 配置
                SdkServiceConfig.getDefault().parse(data);
                // Both parsers get the full data object even without privacy_config, but an
                // exception in the privacy parsing above skips them.
                ConfigManager.AdConfig.parse(data);
            }
        } catch (Throwable ignore) {
        }
        // Stage 1 overrides the server: no popup, whatever use_privacy_popup said.
        if (ConfigManager.AppConfig.currentGameStage() == 1) {
            isNeedAgreePrivacy = false;
        }
        // An earlier agreement wins, and the popup flag is ignored.
        if (owner.isPrivacyAgreed()) {
            owner.continueAfterPrivacy();
        } else {
            owner.onConfigResult(isNeedAgreePrivacy);
        }
    }
}
