/*
 * Runs a runtime permission request through a headless fragment. request sorts the permissions and
 * attaches a fragment that carries the ones to ask plus the callback. The fragment asks in
 * onCreate, and its result handler splits the answers, detaches itself and reports.
 */
package com.ss.union.game.sdk.core.base.init.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ss.union.game.sdk.core.base.init.callback.LGRequestPermissionCallback;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions from a fragment added to the top activity, and removes itself once the
 * player has answered.
 */
public class PermissionFragment extends Fragment {

    public static final String TAG = "lg_permission_fragment";
    private static final int REQUEST_CODE = 0x4c47;

    /**
     * Set by request before the add transaction, then read in onCreate and in the result handler.
     */
    private String[] permissions;
    private LGRequestPermissionCallback callback;

    /**
     * Unless requestGranted, permissions already granted are not asked for again; with nothing left
     * to ask the callback is answered at once.
     */
    public static void request(boolean requestGranted, String[] permissions, LGRequestPermissionCallback callback) {
        // A top activity is needed both for the self-permission check and to host the fragment.
        Activity activity = LifecycleManager.getTopActivity();
        List<String> granted = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String p : permissions) {
            // With requestGranted true, every permission is asked again. Otherwise, if A is
            // already granted and B is not, A goes to granted and only B is asked.
            if (!requestGranted && activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                toAsk.add(p);
            }
        }
        // When nothing is left to ask, the callback gets the already granted list and an empty
        // denied list, and no fragment is added.
        if (toAsk.isEmpty()) {
            callback.onRequestPermissionResult(granted, new ArrayList<String>());
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = toAsk.toArray(new String[0]);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks only for the permissions left after request's filtering.
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs names with results by index. Permissions found granted before the request are not
        // in these arrays, so the callback only hears about the ones asked.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Removed before the callback runs, so the fragment does not outlive its one request.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        callback.onRequestPermissionResult(granted, denied);
    }
}
