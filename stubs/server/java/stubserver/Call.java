// Stands in for the app's backend: one HTTP call as the handlers see it (path, query, headers,
// JSON body) and the JSON answer they give back.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {

    final String method;
    /** The path after the adapter's base path, e.g. /Services/v2/Student.svc/open_tab. */
    final String path;
    final Map<String, String> query = new HashMap<>();
    final JsonElement body;
    private final HttpExchange mExchange;

    int status = 200;
    JsonElement answer = new JsonObject();

    Call(HttpExchange exchange, String path) throws IOException {
        mExchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement parsed = JsonNull.INSTANCE;
        if (!text.isBlank()) {
            try {
                parsed = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                Log.info("body is not JSON: " + text);
            }
        }
        body = parsed;
    }

    String header(String name) {
        return mExchange.getRequestHeaders().getFirst(name);
    }

    /** The body as an object; an empty object when there is none. */
    JsonObject json() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The last path segment, e.g. the id of /production/event/12. */
    String lastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    void ok(JsonElement answer) {
        this.status = 200;
        this.answer = answer;
    }

    /** {"status":"SUCCESS","msg":msg} plus data when not null. */
    void success(String msg, JsonElement data) {
        ok(Json.reply("SUCCESS", msg, data));
    }

    /** A refusal the app reads from the body: {"status":status,"msg":msg}. */
    void fail(int httpStatus, String status, String msg) {
        this.status = httpStatus;
        this.answer = Json.reply(status, msg, null);
    }

    void send() throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        mExchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        mExchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = mExchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
