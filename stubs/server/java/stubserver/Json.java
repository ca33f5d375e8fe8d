// Stands in for the app's backend: small helpers to read and build the Gson trees it keeps its
// state in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {

    private Json() {
    }

    static JsonObject reply(String status, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (msg != null) {
            reply.addProperty("msg", msg);
        }
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    /** A number, also when sent as text ("12"); 0 when missing or not numeric. */
    static double num(JsonObject o, String key) {
        if (!has(o, key)) {
            return 0;
        }
        try {
            return o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long lng(JsonObject o, String key) {
        return (long) num(o, key);
    }

    /** true, "true" or 1 (the app sends booleans in all three ways). */
    static boolean bool(JsonObject o, String key) {
        if (!has(o, key)) {
            return false;
        }
        String value = o.get(key).getAsString();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!has(o, key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!has(o, key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    /** The object of an array whose key holds the number id, or null. */
    static JsonObject find(JsonArray array, String key, long id) {
        for (JsonElement e : array) {
            if (lng(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Money as text with two decimals, e.g. "3.00". */
    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    /** Money rounded to cents. */
    static double cents(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }
}
