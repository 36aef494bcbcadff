/*
 * Builds a JSON body from its own params, fills in any common param it lacks, and sends it with
 * HttpURLConnection from a new thread on each call. Either outcome is packed into one NetResponse
 * and posted to the main thread. There the callback's onNetSuccess runs if a body was parsed, and
 * onNetError runs otherwise.
 */
package lgsdk.shared.union.game.common.lib.net.http.client.api;

import lgsdk.shared.union.game.common.lib.net.NetSdk;
import lgsdk.shared.union.game.common.lib.net.http.client.response.NetResponse;
import lgsdk.shared.union.game.common.lib.utils.TaskRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs the common params and its own params as JSON on a thread of its own, then answers the
 * callback on the main thread.
 */
public class JsonRequest {

    private final String url;
    private final JSONObject params = new JSONObject();

    public JsonRequest(String url) {
        this.url = url;
    }

    /**
     * Returns this for chaining. A value that JSONObject rejects, such as a non-finite double, is
     * dropped without notice.
     */
    public JsonRequest put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception ignore) {
        }
        return this;
    }

    public void request(final NetCallback<JSONObject, JsonRequest> callback) {
        final NetResponse<JSONObject, JsonRequest> response = new NetResponse<>();
        response.request = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Map.Entry<String, String> p : NetSdk.getCommonParams().entrySet()) {
                        // Own params win over common ones: an aid set through put is kept rather
                        // than replaced by the one from NetSdk.init. The merge writes into params
                        // itself, so a second request() call finds those keys already present.
                        if (!params.has(p.getKey())) {
                            params.put(p.getKey(), p.getValue());
                        }
                    }
                    // Any failure from here on lands in the catch: a bad URL, a timeout, a status
                    // of 400 or more (whose getInputStream throws), or a body that is not JSON.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(params.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    // Holds the HTTP status, but the catch overwrites it with -1 if reading or
                    // parsing the body fails afterwards.
                    response.code = connection.getResponseCode();
                    try (InputStream in = connection.getInputStream()) {
                        response.body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    response.code = -1;
                    response.message = String.valueOf(e);
                }
                // The callback always runs on the main looper, never on this worker thread.
                TaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null body is the only error signal. Any parsed JSON body counts as a
                        // network success, even when its own code field reports a failure;
                        // JsonCallback sorts that out.
                        if (response.body == null) {
                            callback.onNetError(JsonRequest.this, response);
                        } else {
                            callback.onNetSuccess(JsonRequest.this, response);
                        }
                    }
                });
            }
        }).start();
    }
}
