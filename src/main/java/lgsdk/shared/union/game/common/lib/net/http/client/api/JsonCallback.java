/*
 * Sits between JsonRequest and the caller's code. The request delivers a NetResponse on the main
 * thread, the base class logs it, and this class then picks one of the two abstract outcomes.
 */
package lgsdk.shared.union.game.common.lib.net.http.client.api;

import lgsdk.shared.union.game.common.lib.net.http.client.response.NetResponse;

import org.json.JSONObject;

/**
 * Reads the server's {"code", "message", "data"} answer: code 0 gives onSuccess(data), any other
 * code or a network error gives onFail.
 */
public abstract class JsonCallback extends NetCallback<JSONObject, JsonRequest> {

    @Override
    public void onNetError(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetError(request, response);
        // Coming from JsonRequest, the code here is always -1 and the message is the exception
        // text.
        onFail(response.code, response.message);
    }

    @Override
    public void onNetSuccess(JsonRequest request, NetResponse<JSONObject, JsonRequest> response) {
        super.onNetSuccess(request, response);
        // A body with no numeric code reads as -1 and so fails; for example
        // {"code":1001,"message":"x"} gives onFail(1001, "x").
        int code = response.body.optInt("code", -1);
        if (code == 0) {
            JSONObject data = response.body.optJSONObject("data");
            // A success with no data object still passes an empty object, so onSuccess never sees
            // null.
            onSuccess(data == null ? new JSONObject() : data);
        } else {
            // optString gives an empty string when message is absent.
            onFail(code, response.body.optString("message"));
        }
    }

    public abstract void onFail(int errorCode, String errorMsg);

    public abstract void onSuccess(JSONObject data);
}
