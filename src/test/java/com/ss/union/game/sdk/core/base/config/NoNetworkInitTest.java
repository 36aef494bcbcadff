/*
 * Checks SDK init with no active network. With the no-network window off, init fails straight to
 * the game's JS callback. With the window on, init keeps reshowing the dialog until connectivity
 * returns and then finishes.
 */
package com.ss.union.game.sdk.core.base.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Host;
import org.cocos2dx.javascript.OhayoOSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class NoNetworkInitTest {

    @Test
    public void offlineInitFailsOrRetriesThroughTheWindow() throws Exception {
        Host.startServer(SdkServer.readData());
        AppActivity activity = Host.startGame().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved so it can be restored partway through the test.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        // window off: init fails at once
        OhayoOSDK.LGSDKInit();
        Host.waitFor(() -> Host.js("foo.javaCb(\"SDKInitFail\",\"-1\")") == 1);

        // window on: confirm while offline shows the window again; once online init goes on
        ConfigManager.config.put("open_no_network_window", true);
        OhayoOSDK.LGSDKInit();
        AlertDialog first = Host.answerDialog(null);
        // Going back online between confirms lets a later confirm carry init on instead of
        // reopening the window.
        shadowOf(manager).setActiveNetworkInfo(online);
        AlertDialog second = Host.answerDialog(first);
        Host.answerDialog(second);
        // Init then needs its permissions granted before it can report success.
        Host.grantPermissions(activity);
        Host.waitFor(() -> Host.js("foo.javaCb(\"SDKInitSuc\")") == 1);
        // The fail callback fired only once, for the attempt with the window off.
        assertEquals(1, Host.js("SDKInitFail"));
        // The window-show and confirm log lines each appear exactly once with the value 2.
        assertEquals(1, Host.count("MainAppLog", "\"window_show\":\"2\""));
        assertEquals(1, Host.count("MainAppLog", "\"confirm_btn_click\":\"2\""));
    }
}
