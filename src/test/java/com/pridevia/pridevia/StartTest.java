/*
 * Tests where the splash sends the user: with no session to LaunchActivity and its carousel filled
 * from the backend, with a Cognito session to MainActivity once the backend confirms the user, and
 * with the backend down to a network-error toast, staying put. It also holds two helpers that the
 * other test classes use: signInToCognito, which creates the saved session, and nextStarted, which
 * waits for an activity to start another.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.SignInResult;
import com.pridevia.pridevia.api.adapters.LauncherPageAdapter;
import com.pridevia.pridevia.ui.activities.LaunchActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.PrideviaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.BackendServer;

/** The launcher routes a new and a returning user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started per test in setUp and stopped in tearDown; one test stops it early.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Signs in through the Cognito stand-in with the same calls the app makes. */
    static void signInToCognito(String username, String password) throws Exception {
        // Counts two results: initialize's and signIn's. onError counts nothing, so any failure
        // shows up as await returning false after 10 seconds.
        CountDownLatch done = new CountDownLatch(2);
        AWSMobileClient.getInstance().initialize(RuntimeEnvironment.getApplication(), new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails result) {
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
            }
        });
        AWSMobileClient.getInstance().signIn(username, password, null, null, new Callback<SignInResult>() {
            @Override
            public void onResult(SignInResult result) {
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
            }
        });
        // A timeout gives false here and fails the assertion instead of letting a half-signed-in
        // state reach the splash.
        assertEquals(true, done.await(10, TimeUnit.SECONDS));
    }

    static Intent nextStarted(ShadowActivity shadow) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent from the shadow's queue, so the lambda keeps
        // what it returned instead of asking twice.
        waitFor("the next screen", () -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void newUserLandsOnTheWelcomeScreenWithTheServedCarousel() throws Exception {
        PrideviaActivity splash = Robolectric.buildActivity(PrideviaActivity.class).setup().get();
        Intent next = nextStarted(shadowOf(splash));
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        LauncherPageAdapter carousel = (LauncherPageAdapter) ((ViewPager) launch.findViewById(R.id.vp_intro)).getAdapter();
        // The carousel's data arrives from the backend after setup, so both fields are polled.
        waitFor("the launch page", () -> carousel.offers != null && carousel.merchants1 != null);
        assertEquals("Sam saved $3.00", carousel.offers.getJSONObject(0).getString("topText"));
        assertEquals(2, carousel.merchants1.length());
        // shouldKeepSplash is false once the launch page has its content.
        assertFalse(launch.shouldKeepSplash);
    }

    @Test
    public void returningUserLandsOnTheHomeAfterVerify() throws Exception {
        signInToCognito("demo@pridevia.example", "Demo1234!");
        PrideviaActivity splash = Robolectric.buildActivity(PrideviaActivity.class).setup().get();
        Intent next = nextStarted(shadowOf(splash));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // ORIGIN marks that the home was opened by the launcher.
        assertEquals("LAUNCHER", next.getStringExtra("ORIGIN"));
        // The cached current user is set from the backend's answer during verify.
        assertEquals("Demo Student", com.pridevia.pridevia.api.services.model.Identity.getInstance(splash)
                .getCurrentUser(splash).getName());
    }

    @Test
    public void networkFailureWithoutLocalSessionStaysOnTheSplash() throws Exception {
        signInToCognito("demo@pridevia.example", "Demo1234!");
        // The Cognito session exists, but every backend call now fails.
        server.stop();
        PrideviaActivity splash = Robolectric.buildActivity(PrideviaActivity.class).setup().get();
        waitFor("the network error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(splash.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Nothing started and nothing finishing: the user stays on the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
