/*
 * Builds a non-cancelable alert on the top activity whose single button forwards to the given
 * callback; despite its name, it is a plain dialog, not a Fragment.
 */
package com.ss.union.game.sdk.core.base.init.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;

/**
 * The no-network window on the top activity; its one button is the player's retry.
 */
public class NoNetworkFragment {

    public static void show(final Callback callback) {
        new AlertDialog.Builder(LifecycleManager.getTopActivity())
                .setTitle("网络连接失败")
                .setMessage("当前无网络，请检查网络设置后重试")
                .setCancelable(false)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The alert closes after the button press, so each retry that still finds
                        // no network opens a new window.
                        callback.onConfirm();
                    }
                })
                .show();
    }

    public interface Callback {
        void onConfirm();
    }
}
