/*
 * Answer of a real-name query: onSuccess gives the auth and adult flags with a reward, onFail a
 * code and message.
 */
package com.ss.union.game.sdk.core.realName.callback;

import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

public interface LGRealNameCallback {

    void onSuccess(boolean isAuth, boolean isAdult, LGRealNameRewardInfo rewardInfo);

    void onFail(int code, String message);
}
