/*
 * Told when the personal-info window opens and when it closes.
 */
package com.ss.union.game.sdk.core.personalProtection;

public interface LGPersonalWindowCallback {

    void onShow();

    void onClose();
}
