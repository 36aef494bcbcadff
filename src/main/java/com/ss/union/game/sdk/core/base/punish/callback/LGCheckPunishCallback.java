/*
 * Result of a punishment query: the parsed list, or a failure code and message.
 */
package com.ss.union.game.sdk.core.base.punish.callback;

import com.ss.union.game.sdk.core.base.punish.entity.PunishInfoList;

public interface LGCheckPunishCallback {

    void onSuccess(PunishInfoList punishInfoList);

    void onFail(int code, String message);
}
