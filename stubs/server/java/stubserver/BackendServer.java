// Stands in for the app's backend (and, with PusherServer, for Pusher): a small HTTP server on
// 127.0.0.1 that answers the endpoints the app's jobs call, from the state it keeps, seeded from
// stubs/server/seed.json. The app reaches it through -Dpridevia.backend=<url()> and
// -Dpridevia.pusher.port=<pusherPort()>.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** Base paths of the app's Retrofit adapters besides the main one (see Constants). */
    private static final String[] ADAPTER_BASES = {"/lambda", "/www"};

    private final Store mStore;
    private final HttpServer mHttp;
    private final PusherServer mPusher;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, Route> mPrefixRoutes = new HashMap<>();
    private final AtomicInteger mRequests = new AtomicInteger();

    private BackendServer(String seed, int port, int pusherPort) throws IOException, InterruptedException {
        mStore = new Store(seed);
        AccountRoutes.register(mRoutes);
        CognitoRoutes.register(mRoutes);
        ShopRoutes.register(mRoutes);
        PaymentRoutes.register(mRoutes);
        HostRoutes.register(mRoutes, mPrefixRoutes);
        mPrefixRoutes.put("POST /Services/v2/CreditCard.svc/delete_cc/", PaymentRoutes::deleteCard);

        mPusher = new PusherServer(pusherPort);
        mPusher.startAndWait();
        mStore.pusher = mPusher;

        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        mHttp.setExecutor(mExecutor);
        mHttp.start();
        Log.info("backend at " + url() + ", Pusher at ws://127.0.0.1:" + pusherPort());
    }

    /**
     * Starts the server on the port (0 = a free one) with the seed of stubs/server/seed.json (or
     * the file named by -Dpridevia.seed); the Pusher stand-in listens on port + 1 (a free one
     * when port is 0).
     */
    public static BackendServer start(int port) throws IOException, InterruptedException {
        return start(port, port == 0 ? 0 : port + 1);
    }

    public static BackendServer start(int port, int pusherPort) throws IOException, InterruptedException {
        String seedFile = System.getProperty("pridevia.seed", "stubs/server/seed.json");
        String seed = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        return new BackendServer(seed, port, pusherPort);
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    public int pusherPort() {
        return mPusher.getPort();
    }

    /** The value for -Dpridevia.backend. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
        try {
            mPusher.stop(500);
        } catch (InterruptedException e) {
            Log.info("pusher stop: " + e);
        }
    }

    // ---- calls for tests and tries ----

    /** Card charges (bills, cash purchases, tips, e-gift payments) are declined unless this is on. */
    public void setChargesApproved(boolean approved) {
        synchronized (mStore) {
            mStore.chargesApproved = approved;
        }
    }

    /**
     * The last code "sent" by SMS or e-mail (login, password reset, sign-up, school e-mail) for a
     * user name / e-mail, a phone number (digits) or a user id; null when none.
     */
    public String lastCode(String who) {
        synchronized (mStore) {
            for (int i = mStore.codes.size() - 1; i >= 0; i--) {
                Store.Code c = mStore.codes.get(i);
                if (c.purpose.equals("reset-link")) {
                    continue;
                }
                JsonObject user = mStore.userById(c.userId);
                boolean samePhone = who.matches("[0-9]{10,}") && c.destination.endsWith(who.substring(who.length() - 10));
                if (c.destination.equalsIgnoreCase(who) || samePhone || String.valueOf(c.userId).equals(who)
                        || who.equalsIgnoreCase(Json.str(user, "username"))) {
                    return c.value;
                }
            }
            return null;
        }
    }

    /** The id of the user with that user name (e-mail), or -1. */
    public long userId(String username) {
        synchronized (mStore) {
            JsonObject user = mStore.userByUsername(username);
            return user == null ? -1 : Json.lng(user, "id");
        }
    }

    /**
     * Starts a session for the user and returns its token, as the campus single sign-on page
     * hands it to the app (pridevia://app-login-with-token/<token>); null for an unknown user.
     */
    public String startSession(String username) {
        synchronized (mStore) {
            JsonObject user = mStore.userByUsername(username);
            return user == null ? null : Json.str(mStore.startSession(user), "session_token");
        }
    }

    /**
     * The merchant rings up the bill of the user's open tab there (what the merchant's register
     * does): returns the new invoice id, or -1 when refused (no open tab, or the card declined).
     */
    public long payTab(long userId, long merchantId, double amount) {
        synchronized (mStore) {
            JsonObject t = PaymentRoutes.payTab(mStore, userId, merchantId, amount);
            return t == null ? -1 : Json.lng(t, "invoiceId");
        }
    }

    /** The token of a password-reset link e-mailed to the user (the app's reset screen takes it). */
    public String issueResetToken(String email) {
        synchronized (mStore) {
            JsonObject user = mStore.userByUsername(email);
            if (user == null) {
                return null;
            }
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            mStore.codes.add(new Store.Code("reset-link", Json.lng(user, "id"), email, token));
            Log.info("password reset link sent to " + email + ": token " + token);
            return token;
        }
    }

    /** Whether the app listens on the user's Pusher channel, so that events pushed to it arrive. */
    public boolean isListening(long userId) {
        return mPusher.hasSubscriber(Store.userChannel(userId));
    }

    /** The requests the server logged under that name (e.g. "push_events", "beacon_detected"), as a JSON array. */
    public String logged(String name) {
        synchronized (mStore) {
            return mStore.log(name).toString();
        }
    }

    /** How many HTTP requests have come in so far. */
    public int requests() {
        return mRequests.get();
    }

    /** Sends the Pusher "notification" event {title, message, button} to the user's channel. */
    public void notifyUser(long userId, String title, String message, String button) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("message", message);
        data.addProperty("button", button);
        mPusher.send(Store.userChannel(userId), "notification", data.toString());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        mRequests.incrementAndGet();
        String path = exchange.getRequestURI().getPath();
        for (String base : ADAPTER_BASES) {
            if (path.startsWith(base + "/")) {
                path = path.substring(base.length());
            }
        }
        Call call = new Call(exchange, path);
        String key = call.method + " " + path;
        Route route = mRoutes.get(key);
        for (Map.Entry<String, Route> prefix : mPrefixRoutes.entrySet()) {
            if (route == null && key.startsWith(prefix.getKey())) {
                route = prefix.getValue();
            }
        }
        synchronized (mStore) {
            if (route == null) {
                call.fail(404, "FAILED", "No endpoint " + key);
            } else {
                try {
                    route.handle(call, mStore);
                } catch (RuntimeException e) {
                    Log.info("error in " + key + ": " + e);
                    call.fail(400, "FAILED", "Bad request");
                }
            }
        }
        Log.info(key + " -> " + call.status);
        call.send();
    }

    /** Starts the server: args [port (default 8080)] [Pusher port (default port + 1)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int pusherPort = args.length > 1 ? Integer.parseInt(args[1]) : port + 1;
        BackendServer server = start(port, pusherPort);
        System.out.println("Backend: " + server.url());
        System.out.println("Pusher port: " + server.pusherPort());
        System.out.println("Run the app with -Dpridevia.backend=" + server.url()
                + " -Dpridevia.pusher.port=" + server.pusherPort());
    }
}
