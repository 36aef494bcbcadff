/*
 * Init result: app id, channel, aid and cid, or an error code.
 */
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {

    void onInitSuccess(String appId, String channel, String aid, String cid);

    void onInitFailed(int errCode, String error);
}
