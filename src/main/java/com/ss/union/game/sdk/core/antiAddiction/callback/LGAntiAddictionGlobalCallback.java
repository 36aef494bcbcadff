/*
 * Callback the real-name check fires when a real-named device belongs to a minor.
 */
package com.ss.union.game.sdk.core.antiAddiction.callback;

public interface LGAntiAddictionGlobalCallback {

    void onTriggerAntiAddiction();
}
