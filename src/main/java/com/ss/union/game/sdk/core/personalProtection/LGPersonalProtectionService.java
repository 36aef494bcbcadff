/*
 * Shows a closable dialog on the top activity listing the protocol addresses, and tells the caller
 * when it appears and when it goes away.
 */
package com.ss.union.game.sdk.core.personalProtection;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ss.union.game.sdk.core.privacy.PrivacyConfig;

import lgsdk.shared.union.game.common.lib.utils.LifecycleManager;

public class LGPersonalProtectionService {

    /**
     * A window on the top activity with the protocol addresses of the init config.
     */
    public void openPersonalPrivacySettingWindow(final LGPersonalWindowCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(LifecycleManager.getTopActivity())
                .setTitle("个人信息保护")
                .setMessage(PrivacyConfig.protocols())
                .setPositiveButton("关闭", null)
                .create();
        // Both listeners are set on the created dialog before show, so the first onShow is not
        // missed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                callback.onShow();
            }
        });
        // Dismissal covers the close button and cancelling alike, so onClose runs however the
        // window ends.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.onClose();
            }
        });
        dialog.show();
    }
}
