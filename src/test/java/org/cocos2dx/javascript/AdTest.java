/*
 * Drives full-screen and reward ads through OhayoOSDK. Host.js counts the JS callbacks the game
 * receives and Host.count counts log lines. The 1100 ms sleeps wait out the reward cooldown
 * between steps.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void fullAndRewardAds() throws Exception {
        OhayoOSDK.cdConfig = 1;
        ActivityController<AppActivity> game = Host.startGame();

        // full ad: a show with no ad, or while loading, only loads
        OhayoOSDK.showFullAd();
        // The second show arrives while the first load is still running, and the single "network
        // loaded" count shows that no second load started.
        OhayoOSDK.showFullAd();
        Host.waitFor(() -> Host.count("OhayoOSDK", "InterstitialFullAd network loaded") == 1);
        // No fullAd callback has reached the game yet, because both shows only loaded.
        assertEquals(0, Host.js("fullAd"));
        OhayoOSDK.showFullAd();
        Host.waitFor(() -> Host.js("foo.javaCb(\"fullAd\",\"onClose\")") == 1);
        assertEquals(1, Host.js("foo.javaCb(\"fullAd\",\"onShow\")"));
        // After the close, another full ad is loaded in the background.
        Host.waitFor(() -> Host.count("OhayoOSDK", "InterstitialFullAd network loaded") == 2);

        // reward ad: the query loads; a load inside the cooldown does nothing
        assertFalse(OhayoOSDK.rewardIsReady());
        Host.waitFor(OhayoOSDK::rewardIsReady);
        OhayoOSDK.showRewardAd();
        Host.waitFor(() -> Host.js("foo.javaCb(\"reward\",\"onReward\")") == 1);
        assertEquals(1, Host.js("foo.javaCb(\"reward\",\"onShow\")"));
        OhayoOSDK.loadRewardAd();
        // This load falls inside the cooldown, so the loadRewardAd log line still counts once.
        assertEquals(1, Host.count("OhayoOSDK", "loadRewardAd"));
        OhayoOSDK.showRewardAd();
        Host.waitFor(() -> Host.js("foo.javaCb(\"reward\",\"onClose\")") == 1);

        // after the cooldown a show with no ad loads and then shows it
        Thread.sleep(1100);
        OhayoOSDK.showRewardAd();
        Host.waitFor(() -> Host.js("foo.javaCb(\"reward\",\"onReward\")") == 2);

        // with no activity the load fails: onClose, and the failure is reported
        Thread.sleep(1100);
        // With the activity torn down, the next load has no activity to use and fails.
        game.pause().stop().destroy();
        OhayoOSDK.showRewardAd();
        Host.waitFor(() -> Host.js("foo.javaCb(\"reward\",\"onClose\")") == 2);
        assertEquals(1, Host.count("AppLog", "event=rewardLoadFail params={\"code\":\"-1\"}"));

        // a later background load only loads: the failed show asked for nothing more
        Thread.sleep(1100);
        Host.startGame();
        Host.waitFor(OhayoOSDK::rewardIsReady);
        // onShow stays at 2, from the two earlier successful shows, because this background load
        // did not show anything.
        assertEquals(2, Host.js("foo.javaCb(\"reward\",\"onShow\")"));
    }
}
