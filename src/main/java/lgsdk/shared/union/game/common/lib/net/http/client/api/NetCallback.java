/*
 * Base for network callbacks whose defaults only log. Subclasses such as JsonCallback call super
 * first and then read the response themselves.
 */
package lgsdk.shared.union.game.common.lib.net.http.client.api;

import lgsdk.shared.union.game.common.lib.net.http.client.response.NetResponse;
import lgsdk.shared.union.game.common.lib.utils.log.SdkLog;

/**
 * Answers a request on the main thread; the base methods log the outcome.
 */
public abstract class NetCallback<T, R> {

    public void onNetError(R request, NetResponse<T, R> response) {
        SdkLog.log("Net", "error code = " + response.code + " message = " + response.message);
    }

    public void onNetSuccess(R request, NetResponse<T, R> response) {
        SdkLog.log("Net", "success " + response.body);
    }
}
