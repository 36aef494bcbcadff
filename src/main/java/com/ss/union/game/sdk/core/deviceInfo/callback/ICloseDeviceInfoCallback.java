/*
 * Outcome of closing device info: the server's message, or a failure code.
 */
package com.ss.union.game.sdk.core.deviceInfo.callback;

public interface ICloseDeviceInfoCallback {

    void onSuccess(String msg);

    void onFail(int code, String msg);
}
