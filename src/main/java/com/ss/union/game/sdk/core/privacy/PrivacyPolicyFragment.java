/*
 * A non-cancelable consent dialog plus its persisted flag. The only way out is the agree button,
 * which stores 1 under a fixed key before notifying the listener.
 */
package com.ss.union.game.sdk.core.privacy;

import android.app.AlertDialog;
import android.content.DialogInterface;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;
import lgsdk.shared.union.game.common.lib.utils.SpUtils;

/**
 * The privacy popup on the top activity; its agree button stores the player's consent.
 */
public class PrivacyPolicyFragment {

    private static final String SP_NAME = "lg_privacy";
    private static final String KEY_AGREED = "privacy_agreed";

    public static boolean isAgreed() {
        // Any value other than 1 counts as not agreed, including the default 0 before any answer.
        return SpUtils.getInstance(SP_NAME).getInt(KEY_AGREED, 0) == 1;
    }

    public static void show(final OnAgreeListener listener) {
        new AlertDialog.Builder(LifecycleManager.getTopActivity())
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意以下协议后开始游戏：\n" + PrivacyConfig.protocols())
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before the listener runs, so isAgreed already returns true inside
                        // onPrivacyAgreed.
                        SpUtils.getInstance(SP_NAME).putInt(KEY_AGREED, 1);
                        listener.onPrivacyAgreed();
                    }
                })
                .show();
    }

    public interface OnAgreeListener {
        void onPrivacyAgreed();
    }
}
