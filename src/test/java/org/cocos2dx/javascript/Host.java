/*
 * Helpers that drive the game under Robolectric. The local SDK server is started on the port of
 * the configured server URL, the activity is built, and the main looper is pumped until a
 * condition holds. JS replies are observed by counting log lines, since the bridge writes each
 * script to the log. initSdk chains these steps: it notes how many init-success replies exist,
 * calls init, agrees to the popup, grants permissions and waits for the count to rise.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.base.init.fragment.PermissionFragment;

import java.net.URI;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import sdkserver.SdkServer;

/**
 * The host's part for the tests and the example: the server, the game's activity, the player's
 * answers to the SDK's windows, and the JS replies.
 */
public class Host {

    /**
     * The port is taken from the SDK's configured server URL, so the SDK's requests reach this
     * server; a URL with no explicit port gives -1 from getPort.
     */
    public static SdkServer startServer(JSONObject data) throws Exception {
        return SdkServer.start(URI.create(ConfigManager.AppConfig.serverUrl()).getPort(), data);
    }

    public static ActivityController<AppActivity> startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Runs the main looper until condition holds; network answers come from other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Idling first runs callbacks that other threads have posted, and only then is the
        // condition checked. 500 rounds with a 20 ms sleep each give roughly a ten-second limit.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    public static long count(String tag, String message) {
        // Counts every matching log since the test began, so callers compare against an earlier
        // count or an exact total. The tag only has to end with the given text.
        return ShadowLog.getLogs().stream().filter(l -> l.tag.endsWith(tag) && l.msg.contains(message)).count();
    }

    public static long js(String script) {
        return count("CocosJS", script);
    }

    /**
     * Waits for a dialog other than the one given, and answers it with its positive button.
     */
    public static AlertDialog answerDialog(AlertDialog previous) {
        // Comparing by reference skips the dialog that was already answered, so the wait holds for
        // a new one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's handlers before the dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    public static void grantPermissions(AppActivity activity) {
        // Robolectric shows no system permission window, so the SDK's fragment is answered
        // directly, with every requested permission granted.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(PermissionFragment.TAG) != null);
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(PermissionFragment.TAG);
        // The names come from the app's own array, so the results array has the matching length.
        String[] permissions = activity.getResources().getStringArray(R.array.lg_permission_request);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        fragment.onRequestPermissionsResult(0, permissions, results);
    }

    /**
     * SDK init as a new player sees it: the privacy popup agreed, the permissions granted.
     */
    public static void initSdk(AppActivity activity) {
        // Counting before the call makes the wait need a new success reply, which also works for a
        // second init.
        long done = js("foo.javaCb(\"SDKInitSuc\")");
        OhayoOSDK.LGSDKInit();
        answerDialog(ShadowAlertDialog.getLatestAlertDialog());
        grantPermissions(activity);
        waitFor(() -> js("foo.javaCb(\"SDKInitSuc\")") > done);
    }
}
