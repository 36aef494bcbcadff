/*
 * Runs the personal-privacy window and device-info closing against a local SdkServer. It checks
 * that the window shows the served identify_protocol text and logs its close only once answered.
 * It also checks that a served real-name record reaches RealNameStore and is cleared by
 * CloseDeviceInfo, and that a server error reaches the log with its code and message.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.realName.store.RealNameStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void personalWindowAndClosingDeviceInfo() throws Exception {
        JSONObject data = SdkServer.readData();
        SdkServer server = Host.startServer(data);
        AppActivity activity = Host.startGame().get();
        Host.initSdk(activity);

        AlertDialog privacyPopup = ShadowAlertDialog.getLatestAlertDialog();
        OhayoOSDK.OpenPersonalPrivacy();
        Host.waitFor(() -> Host.count("OhayoOSDK", "个保法弹窗展示") == 1);
        String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shown.contains(data.getJSONObject("apps").getJSONObject("10001").getJSONObject("privacy_config").getString("identify_protocol")));
        assertEquals(0, Host.count("OhayoOSDK", "个保法弹窗关闭"));
        Host.answerDialog(privacyPopup);
        assertEquals(1, Host.count("OhayoOSDK", "个保法弹窗关闭"));

        // Registers the device under its did, so the next GetHasVerified finds it real-named and
        // adult.
        data.getJSONObject("devices").put(AppLog.getDid(), new JSONObject().put("real_named", true).put("adult", true));
        OhayoOSDK.GetHasVerified();
        Host.waitFor(() -> RealNameStore.DeviceRealName.isRealNamed());
        OhayoOSDK.CloseDeviceInfo();
        Host.waitFor(() -> Host.count("OhayoOSDK", "注销成功 -message = 设备信息已注销") == 1);
        // Closing the device info clears the stored real-name flag.
        assertFalse(RealNameStore.DeviceRealName.isRealNamed());
        OhayoOSDK.GetHasVerified();
        // After the close, the next query answers the game with Verified false.
        Host.waitFor(() -> Host.js("foo.javaCb(\"Verified\",\"false\")") == 1);

        server.stop();
        // An empty apps map makes the close fail with the server's 1001 code and its message.
        Host.startServer(new JSONObject("{\"apps\":{}}"));
        OhayoOSDK.CloseDeviceInfo();
        Host.waitFor(() -> Host.count("OhayoOSDK", "CLOSE_DEVICE_INFO : --code = 1001---message = unknown app_id 10001") == 1);
    }
}
