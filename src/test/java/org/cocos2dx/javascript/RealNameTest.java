/*
 * Walks the device real-name query through the server's devices table. An unknown device reads
 * "false", a real-named minor reads "true" and brings exitGame, an adult reads "true" with no new
 * exitGame, and a server error reads "false". The test changes the same JSONObject the server
 * holds, so each change counts on the next request.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.realName.store.RealNameStore;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * Counts are cumulative, so times is the total for that exact reply. For example, the second
     * "true" answer waits for 2.
     */
    private static void verify(String answer, long times) {
        OhayoOSDK.GetHasVerified();
        Host.waitFor(() -> Host.js("foo.javaCb(\"Verified\",\"" + answer + "\")") == times);
    }

    @Test
    public void deviceRealNameAndAntiAddiction() throws Exception {
        JSONObject data = SdkServer.readData();
        SdkServer server = Host.startServer(data);
        AppActivity activity = Host.startGame().get();
        Host.initSdk(activity);
        JSONObject settings = new JSONObject(new String(activity.getAssets().open("lg_config.json").readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(settings.getString("age_limit_tips"), OhayoOSDK.GetAgeLimit());

        verify("false", 1);

        // a real-named minor: exitGame, from the query and from the check that ends init
        JSONObject devices = data.getJSONObject("devices");
        // Keyed by the did, so the record matches the device id that the SDK's requests carry.
        devices.put(AppLog.getDid(), new JSONObject().put("real_named", true).put("adult", false));
        verify("true", 1);
        assertTrue(RealNameStore.DeviceRealName.isRealNamed() && !RealNameStore.DeviceRealName.isAdult());
        assertEquals(1, Host.js("exitGame"));
        // The check that ends init also sends exitGame, so both exitGame and SDKInitSuc reach 2.
        OhayoOSDK.LGSDKInit();
        Host.grantPermissions(activity);
        Host.waitFor(() -> Host.js("exitGame") == 2 && Host.js("SDKInitSuc") == 2);

        // an adult: no exitGame
        devices.put(AppLog.getDid(), new JSONObject().put("real_named", true).put("adult", true));
        verify("true", 2);
        assertTrue(RealNameStore.DeviceRealName.isAdult());
        assertEquals(1, Host.count("MainAppLog", "\"is_adult\":1"));
        // Still 2: the adult answer adds no exitGame.
        assertEquals(2, Host.js("exitGame"));

        // a server error reads as not verified
        server.stop();
        // An empty apps table makes every request fail with "unknown app_id", so the query gets an
        // error answer.
        Host.startServer(new JSONObject("{\"apps\":{}}"));
        // The total becomes 2 with the "false" from the first query.
        verify("false", 2);
    }
}
