/*
 * Plays one whole session as the game script would. It runs init, the age and real-name queries,
 * the privacy page, a full-screen ad (loaded, then shown), a reward ad, an event and the closing
 * of device info. Each step waits for its reply, so all the logs reach standard output in order.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServer;

/**
 * The start: Robolectric hosts the game's activity, and this plays the game script's calls on
 * OhayoOSDK, answering the SDK's windows as a player would. The log (the JS replies under CocosJS)
 * goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class OhayoExample {

    @Test
    public void play() throws Exception {
        // Sends every log line, JS replies included, to standard output.
        ShadowLog.stream = System.out;
        Host.startServer(SdkServer.readData());
        AppActivity activity = Host.startGame().get();
        Host.initSdk(activity);
        System.out.println("GetAgeLimit: " + OhayoOSDK.GetAgeLimit());
        OhayoOSDK.GetHasVerified();
        Host.waitFor(() -> Host.js("Verified") > 0);
        // Taken before the call, so answerDialog waits for the dialog that OpenPersonalPrivacy
        // opens.
        AlertDialog privacyPopup = ShadowAlertDialog.getLatestAlertDialog();
        OhayoOSDK.OpenPersonalPrivacy();
        Host.answerDialog(privacyPopup);
        OhayoOSDK.loadFullAd();
        // The load answers only on a later looper turn, so the show must wait for the cached
        // callback.
        Host.waitFor(() -> Host.count("OhayoOSDK", "onInterstitialFullCached") > 0);
        OhayoOSDK.showFullAd();
        OhayoOSDK.showRewardAd();
        Host.waitFor(() -> Host.js("onReward") > 0);
        OhayoOSDK.OnEvent("level_up", "{\"level\":3}");
        OhayoOSDK.CloseDeviceInfo();
        Host.waitFor(() -> Host.count("OhayoOSDK", "CLOSE_DEVICE_INFO") > 0);
        // Runs anything still posted, so its log lines print before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
