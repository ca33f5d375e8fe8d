/*
 * Each test relies on a fixed order. startBackend drops the listed singletons before the new
 * Application uses any of them, then registers Picasso's provider and publishes the server's URL
 * and pusher port as system properties. stop settles before stopping. waitFor is the single
 * polling loop everything else builds on: settle, home, nextStarted and the test classes all hand
 * it conditions that are checked again after each main-looper idle. home and signedIn are the two
 * ways the tests get a signed-in user: through the splash, or by storing a session token directly.
 */
package com.pridevia.pridevia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.PrideviaActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * What the job tests share: the backend's replacement started on a free port with the app pointed at it,
 * the app's process-wide singletons dropped between tests (Robolectric makes a new Application per test),
 * and waiting for the answers that arrive on the main looper.
 */
public final class TestSupport {

    /**
     * Classes whose static instances reset() clears; each name must load with Class.forName, or
     * reset throws ClassNotFoundException.
     */
    private static final String[] SINGLETONS = {
            "com.pridevia.pridevia.utils.CacheManager",
            "com.pridevia.pridevia.api.services.model.Identity",
            "com.pridevia.pridevia.api.services.DeviceData",
            "com.pridevia.pridevia.utils.CommBus",
            "com.pridevia.pridevia.utils.PushManager",
            "com.pridevia.pridevia.ui.activities.BeaconMonitor",
            "com.pridevia.pridevia.tracking.AppEventLogger",
            "com.pridevia.pridevia.tracking.Analytics",
            "com.pridevia.pridevia.api.services.PrideviaVolleyService",
            "com.amazonaws.mobile.client.AWSMobileClient",
    };

    private TestSupport() {
    }

    public static BackendServer startBackend() throws Exception {
        reset();
        // The host's part: Android starts the manifest's content providers, Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Port 0 lets the server take any free port, so the URL is read back from it.
        BackendServer server = BackendServer.start(0);
        System.setProperty("pridevia.backend", server.url());
        System.setProperty("pridevia.pusher.port", String.valueOf(server.pusherPort()));
        return server;
    }

    /** Stops the backend once the app has settled, so that none of the test's work reaches the next one. */
    public static void stop(BackendServer server) throws InterruptedException {
        try {
            // finally stops the server even when settle times out with an AssertionError.
            settle(server);
        } finally {
            server.stop();
        }
    }

    /** Drops the static instances (of the class's own type, or a Volley queue) that outlive a test's Application. */
    public static void reset() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                // Only non-final static fields are touched, since setting a static final field by
                // reflection throws; other static state in these classes is left as it is.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && (f.getType() == c || f.getType().getName().equals("com.android.volley.RequestQueue"))) {
                    f.setAccessible(true);
                    // A null receiver, because the field is static.
                    f.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds, failing after the timeout. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A 15 second deadline.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task already posted to the main thread, so answers delivered there are
            // handled before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds just at the deadline still
            // passes; fail throws, ending the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The pause gives background threads, such as the network calls, time to post their
            // results.
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper until the app's background work is over: no request has reached the
     * backend for a moment and every answer has been handled.
     */
    public static void settle(BackendServer server) throws InterruptedException {
        // last[0] is the request count last seen, starting at -1 so the first check always
        // records; last[1] is when it or the looper last changed.
        long[] last = {-1, 0};
        waitFor("the app to settle", () -> {
            long now = System.currentTimeMillis();
            // A new request or pending main-thread work restarts the quiet period.
            if (server.requests() != last[0] || !shadowOf(Looper.getMainLooper()).isIdle()) {
                last[0] = server.requests();
                last[1] = now;
            }
            // Needs 300 ms of quiet: with requests at 0 and 100 ms and nothing after, it holds
            // from 400 ms on.
            return now - last[1] >= 300;
        });
    }

    /** A returning user's way in: the launcher routes a saved session to the home, whose start then settles. */
    public static MainActivity home(BackendServer server, String username, String password) throws Exception {
        StartTest.signInToCognito(username, password);
        ActivityController<PrideviaActivity> splash = Robolectric.buildActivity(PrideviaActivity.class).setup();
        Intent next = StartTest.nextStarted(shadowOf(splash.get()));
        // The splash has finished itself, so it is destroyed here as the system would.
        splash.destroy(); // finished: the host destroys it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home starts downloads of its own, which are allowed to finish before it is returned.
        settle(server);
        return main;
    }

    /**
     * Signs the user in as the campus sign-on does (BowlingGreenLoginActivity): the backend's session
     * token, then the user it answers to user_info, both stored through Identity.
     */
    public static UserData signedIn(BackendServer server, String username) throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        String token = server.startSession(username);
        // The token is stored first with no user, so ApiClient can authenticate the user_info
        // request that follows.
        Identity.getInstance(ctx).setPrideviaSessionToken(ctx, token, null);
        UserData user = new ApiClient(ctx).getUserInfo().toBlocking().first().getUser();
        // Stored again, this time with the user that the backend returned.
        Identity.getInstance(ctx).setPrideviaSessionToken(ctx, token, user);
        return user;
    }
}
