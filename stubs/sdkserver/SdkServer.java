/*
 * Stand-in for the SDK's server (a server that can't be had: small working replacement; its
 * real-name part is a sign-in service and stays plain). JDK HttpServer; every answer is
 * {"code":0,"message":..,"data":{..}}, a non-zero code on an error. State lives in the data JSON
 * (stubs/server-data.json): init configs per app id, real-name records and punishments per device.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkServer implements HttpHandler {

    private final JSONObject data;
    private final HttpServer server;

    private SdkServer(int port, JSONObject data) throws Exception {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static JSONObject readData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8));
    }

    public static SdkServer start(int port, JSONObject data) throws Exception {
        return new SdkServer(port, data);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer.put("code", 0).put("message", "success");
            answer.put("data", answer(exchange.getRequestURI().getPath(), request));
        } catch (Exception e) {
            try {
                answer.put("code", 1001).put("message", e.getMessage()).remove("data");
            } catch (Exception ignore) {
            }
        }
        try {
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception ignore) {
        }
    }

    private JSONObject answer(String path, JSONObject request) throws Exception {
        JSONObject app = data.getJSONObject("apps").optJSONObject(request.optString("app_id"));
        if (app == null) {
            throw new IllegalArgumentException("unknown app_id " + request.optString("app_id"));
        }
        String device = request.optString("device_id");
        JSONObject devices = data.getJSONObject("devices");
        JSONObject punishments = data.getJSONObject("punishments");
        switch (path) {
            case "/sdk/init":
                return app;
            case "/realname/device":
                JSONObject record = devices.optJSONObject(device);
                return record != null ? record : new JSONObject().put("real_named", false).put("adult", false);
            case "/device/close":
                devices.remove(device);
                return new JSONObject().put("message", "设备信息已注销");
            case "/punish/query":
                return new JSONObject().put("punishments", punishments.optJSONArray(device) != null ? punishments.getJSONArray(device) : new JSONArray());
            case "/punish/report":
                if (!punishments.has(device)) {
                    punishments.put(device, new JSONArray());
                }
                punishments.getJSONArray(device).put(new JSONObject().put("type", request.optString("type")).put("reason", request.optString("reason")));
                return new JSONObject();
            default:
                throw new IllegalArgumentException("unknown path " + path);
        }
    }
}
