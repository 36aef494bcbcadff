/*
 * Robolectric tests of AppLogManager run against a local SdkServer through the Host harness. They
 * check that listeners are called on the main thread, that a server-side switch turns the library
 * off, and that headers and events reach the library.
 */
package com.ss.union.game.sdk.core.applog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.common.service_config.SdkServiceConfig;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Host;
import org.cocos2dx.javascript.OhayoOSDK;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class AppLogManagerTest {

    private final List<String> heard = new ArrayList<>();

    private void hear(String what) {
        heard.add(what + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
    }

    @Test
    public void listenersHearTheIdsAndAServerSwitchTurnsTheLibraryOff() throws Exception {
        AppLogManager manager = AppLogManager.getInstance();
        manager.registerIdUpdateListener((did, iid) -> hear("id " + did + " " + iid));
        // Registering a null listener must not break delivery to the others.
        manager.registerIdUpdateListener(null);
        AppLogIdUpdateListener unregistered = (did, iid) -> hear("unregistered");
        manager.registerIdUpdateListener(unregistered);
        // This listener is registered and removed before any ids arrive, so its mark must never
        // appear in heard.
        manager.unRegisterIdUpdateListener(unregistered);
        manager.registerOaidListener(oaid -> hear("oaid " + oaid));
        // Removes itself during its first delivery, so the listener list must cope with removal in
        // the middle of a dispatch.
        manager.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
            @Override
            public void onRemoteAbConfigGet(boolean changed, String config) {
                manager.unRegisterAbConfigGetListener(this);
            }
        });
        manager.registerAbConfigGetListener((changed, config) -> hear("ab " + config));
        // Feeds a null oaid through the observer by hand before init, which must not throw.
        manager.new OaidObserver().onOaidLoaded(null);

        JSONObject data = SdkServer.readData();
        // Turning app_log_disabled on for app 10001 in the served config makes the library switch
        // itself off once that config is applied.
        data.getJSONObject("apps").getJSONObject("10001").getJSONObject("service_config")
                .getJSONObject("core_component_config").put("app_log_disabled", true);
        Host.startServer(data);
        AppActivity activity = Host.startGame().get();
        OhayoOSDK.LGSDKInit();
        // Blocks until the SDK has fetched and applied the served config.
        Host.waitFor(() -> SdkServiceConfig.getDefault().coreComponentConfig.appLogDisabled);

        String did = manager.getDid();
        assertFalse(did.isEmpty());
        String oaid = activity.getSharedPreferences("applog_20001", 0).getString("oaid", "");
        assertTrue(heard.contains("id " + did + " " + manager.getIid() + " on main"));
        assertTrue(heard.contains("oaid " + oaid + " on main"));
        // The expected group follows from the parity of the did's hash: a hash of 7 gives floorMod
        // 1, which is test.
        assertTrue(heard.contains("ab " + "{\"group\":\"" + (Math.floorMod(did.hashCode(), 2) == 0 ? "control" : "test") + "\"} on main"));
        assertFalse(heard.toString().contains("unregistered"));
        assertEquals(2, heard.stream().filter(h -> h.startsWith("ab ")).count());

        // Once the library is disabled, a second init must not start it again, so the count of
        // init log lines stays the same.
        long inits = Host.count("MainAppLog", "init aid=");
        manager.init(activity, "20001", "lg_default", true);
        assertEquals(inits, Host.count("MainAppLog", "init aid="));
        // A listener added after disabling is answered at once with empty ids, which gives
        // "disabled" followed by two spaces and "on main".
        manager.registerIdUpdateListener((d, i) -> hear("disabled " + d + i));
        assertTrue(heard.contains("disabled  on main"));
    }

    @Test
    public void headersAndEventsReachTheLibrary() throws Exception {
        AppLogManager manager = AppLogManager.getInstance();
        // Sets the user fields that every event below must carry inside lgsdk_header.
        manager.updateUserInfo("u1", "local1", false, "10001");
        manager.onEventV3("json_event", new JSONObject("{\"a\":1}"));
        manager.onEventV3("string_event", "{\"b\":2}");
        // A string param that is not JSON drops the event, as the zero counts below check.
        manager.onEventV3("bad_event", "not json");
        OhayoOSDK.OnEvent("level_up", "{\"level\":3}");
        OhayoOSDK.OnEvent("x", "not json");

        // is_adult is 0 because false was passed to updateUserInfo, and local_app_id echoes its
        // last argument.
        String header = "header={lgsdk_header={\"open_id\":\"u1\",\"is_adult\":0,\"local_app_id\":\"10001\"}}";
        assertEquals(1, Host.count("AppLog", "event=json_event params={\"a\":1} " + header));
        assertEquals(1, Host.count("AppLog", "event=string_event params={\"b\":2} " + header));
        assertEquals(1, Host.count("AppLog", "event=level_up params={\"level\":3} " + header));
        assertEquals(0, Host.count("AppLog", "event=bad_event"));
        assertEquals(0, Host.count("AppLog", "event=x "));
    }
}
