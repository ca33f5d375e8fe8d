// Stands in for the app's backend: the state it keeps (seeded from stubs/server/seed.json), who
// a call comes from, the codes it "sends" by SMS or e-mail, and the live events it pushes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keys starting with "_" in the seed are the server's own (password, phone, per-merchant credits,
 * campus of a merchant...); they are never sent to the app.
 */
final class Store {

    /** A code sent by SMS or e-mail (2FA, password reset, school e-mail verification, sign-up). */
    static final class Code {
        final String purpose;
        final long userId;
        final String destination;
        final String value;
        final long createdAt = System.currentTimeMillis();

        Code(String purpose, long userId, String destination, String value) {
            this.purpose = purpose;
            this.userId = userId;
            this.destination = destination;
            this.value = value;
        }
    }

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    final JsonObject settings;
    /** Promo codes: code -> dollars of anywhere credits. */
    final JsonObject promoCodes;
    final JsonArray appConfiguration;
    final JsonArray campuses;
    final JsonArray merchants;
    final JsonArray users;
    final JsonArray transactions;
    final JsonArray cashOffers;
    final JsonArray missions;
    final JsonObject launchPage;
    final JsonArray giftCards;

    /** Open tabs: {incomingstudentid, merchantid}. */
    final JsonArray openTabs = new JsonArray();
    /** Receipt pages waiting for a user: {_userId, page, pageData, priority}. */
    final JsonArray pendingPages = new JsonArray();
    /** Logged app events, push events, beacon events, feedback, sift events, receipt uploads. */
    final Map<String, JsonArray> logs = new HashMap<>();

    final List<Code> codes = new ArrayList<>();
    private final Map<String, Long> mSessions = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private long mLastId;

    boolean chargesApproved = false;
    PusherServer pusher;

    Store(String seedText) {
        JsonObject seed = JsonParser.parseString(seedText).getAsJsonObject();
        settings = Json.obj(seed, "settings");
        promoCodes = Json.obj(seed, "promoCodes");
        appConfiguration = Json.arr(seed, "appConfiguration");
        campuses = Json.arr(seed, "campuses");
        merchants = Json.arr(seed, "merchants");
        users = Json.arr(seed, "users");
        transactions = Json.arr(seed, "transactions");
        cashOffers = Json.arr(seed, "cashOffers");
        missions = Json.arr(seed, "missions");
        launchPage = Json.obj(seed, "launchPage");
        giftCards = Json.arr(seed, "giftCards");
        mLastId = 1000;
        for (JsonElement u : users) {
            mLastId = Math.max(mLastId, Json.lng(u.getAsJsonObject(), "id"));
            for (JsonElement c : Json.arr(u.getAsJsonObject(), "creditCards")) {
                mLastId = Math.max(mLastId, Json.lng(c.getAsJsonObject(), "id"));
            }
        }
        for (JsonElement t : transactions) {
            mLastId = Math.max(mLastId, Json.lng(t.getAsJsonObject(), "invoiceId"));
        }
    }

    /** A new id, above every id of the seed. */
    long nextId() {
        return ++mLastId;
    }

    JsonArray log(String name) {
        return logs.computeIfAbsent(name, k -> new JsonArray());
    }

    // ---- users ----

    JsonObject userById(long id) {
        return Json.find(users, "id", id);
    }

    JsonObject userByUsername(String username) {
        if (username == null) {
            return null;
        }
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (username.trim().equalsIgnoreCase(Json.str(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByKey(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : users) {
            if (value.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user as the app sees it (UserData): the seed's "_" keys left out. */
    static JsonObject publicCopy(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    /** Starts a session for the user; the token goes out as UserData.session_token. */
    JsonObject startSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        mSessions.put(token, Json.lng(user, "id"));
        user.addProperty("session_token", token);
        return publicCopy(user);
    }

    /**
     * Who the call comes from: the Authorization header holds the Cognito stand-in's JWT (its
     * payload's "username" claim names the user); the Cookie header holds session_token=<a
     * session token this server issued>.
     */
    JsonObject caller(Call call) {
        String auth = call.header("Authorization");
        if (auth != null) {
            String[] parts = auth.split("\\.");
            if (parts.length == 3) {
                try {
                    String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                    JsonObject user = userByUsername(Json.str(JsonParser.parseString(payload).getAsJsonObject(), "username"));
                    if (user != null) {
                        return user;
                    }
                } catch (RuntimeException e) {
                    Log.info("Authorization is not a readable JWT");
                }
            }
        }
        String cookie = call.header("Cookie");
        for (String piece : cookie == null ? new String[0] : cookie.split("[;=\\s]+")) {
            Long id = mSessions.get(piece);
            if (id != null) {
                return userById(id);
            }
        }
        return null;
    }

    // ---- codes sent by SMS / e-mail ----

    /** Issues a 6-digit code, keeps it and prints it (it can't really be sent). */
    String issueCode(String purpose, JsonObject user, String destination) {
        String value = randomDigits(6);
        codes.add(new Code(purpose, Json.lng(user, "id"), destination, value));
        Log.info("code " + value + " (" + purpose + ") sent to " + destination);
        return value;
    }

    /** The newest code of that purpose for the user, or null. */
    Code lastCode(String purpose, JsonObject user) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (c.purpose.equals(purpose) && c.userId == Json.lng(user, "id")) {
                return c;
            }
        }
        return null;
    }

    String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(mRandom.nextInt(10));
        }
        return s.toString();
    }

    /** Checks a typed code: null when right (and uses it up), else "token invalid"/"token expired". */
    String useCode(String purpose, JsonObject user, String typed) {
        Code c = lastCode(purpose, user);
        if (c == null || typed == null || !c.value.equals(typed.trim())) {
            return "token invalid";
        }
        if (System.currentTimeMillis() - c.createdAt > CODE_LIFETIME_MS) {
            return "token expired";
        }
        codes.remove(c);
        return null;
    }

    // ---- campuses and merchants ----

    JsonObject campus(long id) {
        for (JsonElement e : campuses) {
            if (Json.lng(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject merchant(long id) {
        return Json.find(merchants, "id", id);
    }

    /** The user's credit at a merchant (seed "_credits": {merchantId: dollars}). */
    static double credit(JsonObject user, long merchantId) {
        return Json.num(Json.obj(user, "_credits"), String.valueOf(merchantId));
    }

    // ---- money ----

    /**
     * A charge to the user's card. Card charges are billing: they are declined unless a test has
     * switched approval on. Returns false when declined.
     */
    boolean chargeCard(JsonObject user, double amount, String what) {
        if (amount <= 0) {
            return true;
        }
        boolean hasCard = Json.arr(user, "creditCards").size() > 0;
        boolean approved = hasCard && chargesApproved;
        Log.info("card charge $" + Json.cents(amount) + " for " + what + " (user " + Json.lng(user, "id") + "): "
                + (approved ? "approved" : "DECLINED"));
        return approved;
    }

    // ---- live events ----

    static String userChannel(long userId) {
        return "user_" + userId;
    }

    /** The user's data changed: Pusher event "user" on the user's channel. */
    void userChanged(JsonObject user) {
        if (pusher != null) {
            JsonObject data = new JsonObject();
            data.addProperty("user_id", Json.lng(user, "id"));
            pusher.send(userChannel(Json.lng(user, "id")), "user", data.toString());
        }
    }

    /** A payment changed balances, transactions and credits: Pusher event "all". */
    void allChanged(JsonObject user, JsonObject data) {
        if (pusher != null) {
            pusher.send(userChannel(Json.lng(user, "id")), "all", data.toString());
        }
    }
}
