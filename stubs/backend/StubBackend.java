package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend (not to be had here): a small HTTP server on this machine. It
 * serves the agreement list from agreements.json beside it, issues each device a token and gives
 * the same one back when a known token returns, and checks and keeps the feedback it is sent. The
 * app finds it through its api_base_url setting.
 */
public final class StubBackend {
    private static HttpServer server;
    /** Issued tokens, each with the device it was issued to. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    private StubBackend() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/agreement/list", exchange -> {
            try (Reader reader = new InputStreamReader(
                    StubBackend.class.getResourceAsStream("agreements.json"), StandardCharsets.UTF_8)) {
                reply(exchange, 200, "ok", new JsonParser().parse(reader));
            }
        });
        server.createContext("/token", StubBackend::token);
        server.createContext("/feedback", StubBackend::feedback);
        server.start();
    }

    /** The feedback received so far, as it was sent. */
    public static List<JsonObject> feedback() {
        return feedback;
    }

    private static void token(HttpExchange exchange) throws IOException {
        String device = exchange.getRequestHeaders().getFirst("deviceId");
        if (device == null || device.isEmpty()) {
            reply(exchange, 400, "deviceId is missing", null);
            return;
        }
        JsonObject params = body(exchange);
        String token = params.has("token") ? params.get("token").getAsString() : null;
        if (token == null || !device.equals(tokens.get(token))) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, device);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        reply(exchange, 200, "ok", data);
    }

    private static void feedback(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        int type = request.has("feedbackType") ? request.get("feedbackType").getAsInt() : 0;
        if (text(request, "content").isEmpty() || text(request, "contactInformation").isEmpty()) {
            reply(exchange, 400, "反馈内容或者联系方式为空", null);
        } else if (type != 1 && type != 2 && type != 3 && type != 99) {
            reply(exchange, 400, "反馈类型不存在", null);
        } else {
            feedback.add(request);
            reply(exchange, 200, "反馈提交成功", null);
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString().trim() : "";
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static void reply(HttpExchange exchange, int code, String message, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
