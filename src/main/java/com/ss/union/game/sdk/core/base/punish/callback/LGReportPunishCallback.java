/*
 * Result of reporting a punishment: success, or failure code and message.
 */
package com.ss.union.game.sdk.core.base.punish.callback;

public interface LGReportPunishCallback {

    void onSuccess();

    void onFail(int code, String message);
}
