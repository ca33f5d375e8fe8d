/*
 * Drives the sign-up and login screens under Robolectric against a stub backend that is started
 * before each test and stopped after it. Each test checks which screen each step opens and what
 * user, account and cache state results. The helpers walk the path a user takes: the splash hands
 * over to the welcome screen, each button starts the next activity, the test builds that activity
 * from the captured intent, and typed codes are read from what the stub server recorded. Some
 * tests set a Facebook device account, and tearDown clears it.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.facebook.login.LoginManager;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.authentication.PrideviaAccountAuthenticator;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.AddCreditCardDetailActivity;
import com.pridevia.pridevia.ui.activities.BowlingGreenLoginActivity;
import com.pridevia.pridevia.ui.activities.LaunchActivity;
import com.pridevia.pridevia.ui.activities.LoginActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.PrideviaActivity;
import com.pridevia.pridevia.ui.activities.PromoCodeActivity;
import com.pridevia.pridevia.ui.activities.SchoolLoginActivity;
import com.pridevia.pridevia.ui.activities.SignUpActivity;
import com.pridevia.pridevia.ui.activities.ZipRequestActivity;
import com.pridevia.pridevia.ui.dialog.Login2FADialog;
import com.pridevia.pridevia.ui.dialog.SignUp2FADialog;
import com.pridevia.pridevia.utils.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Sign-up and login from the welcome screen, with the codes the backend sends. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * The known user's e-mail; the login tests expect this user's name to read "Demo Student".
     */
    private static final String EMAIL = "demo@pridevia.example";

    private BackendServer server;
    /**
     * Robolectric's application context, used for the Identity, AccountManager, CacheManager and
     * string lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // Clears any fake Facebook account a test set, so the next test starts with none.
        LoginManager.setDeviceAccount(null, null, null);
        TestSupport.stop(server);
    }

    /** The welcome screen as the splash opens it for a new user (the splash then ends), its first-run prompts set aside. */
    private LaunchActivity welcome() throws Exception {
        // setup takes the splash through create, start and resume, so it has started its next
        // screen by the time it returns.
        ActivityController<PrideviaActivity> splash = Robolectric.buildActivity(PrideviaActivity.class).setup();
        // The intent the splash started is used to build the welcome screen the same way the app
        // would.
        Intent next = nextStarted(shadowOf(splash.get()));
        splash.destroy();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        // Drops whatever the welcome screen started by itself, so later reads see only the intents
        // that clicks start.
        shadowOf(launch).clearNextStartedActivities();
        return launch;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types the code one digit a box, as the user does. */
    private static void typeCode(View dialog, String code) {
        int[] boxes = {R.id.txt_value1, R.id.txt_value2, R.id.txt_value3, R.id.txt_value4, R.id.txt_value5, R.id.txt_value6};
        // The code needs at least six characters, one per box: "482913" puts "4" in txt_value1 and
        // "3" in txt_value6.
        for (int i = 0; i < 6; i++) {
            type(dialog, boxes[i], code.substring(i, i + 1));
        }
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, String tag) throws Exception {
        // A one-element array lets the lambda keep the fragment it finds, since a lambda can
        // capture only effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog counts as ready only when the fragment exists under the tag and its view has
        // been created, so callers can look up the code boxes.
        waitFor(tag, () -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    /** Welcome screen, Log In, e-mail and password: the code dialog for the code the backend sent. */
    private DialogFragment loginUpToTheCode(LoginActivity[] login) throws Exception {
        LaunchActivity launch = welcome();
        launch.findViewById(R.id.btnLogIn).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The built LoginActivity goes back through the array, so the caller can check what it
        // starts and read its login button.
        login[0] = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login[0].getWindow().getDecorView(), R.id.address_text, EMAIL);
        type(login[0].getWindow().getDecorView(), R.id.password_text, "Demo1234!");
        login[0].mBtnLogin.performClick();
        DialogFragment code = dialog(login[0], Login2FADialog.TAG);
        // A code must have been recorded for the e-mail by the time the dialog shows.
        assertNotNull(server.lastCode(EMAIL));
        return code;
    }

    @Test
    public void loginWithTheCodeOpensTheHome() throws Exception {
        LoginActivity[] login = new LoginActivity[1];
        DialogFragment code = loginUpToTheCode(login);

        // The test only types the recorded code into the six boxes and presses no button.
        typeCode(code.getView(), server.lastCode(EMAIL));
        Intent home = nextStarted(shadowOf(login[0]));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Demo Student", Identity.getInstance(app).getCurrentUser(app).getName());
        // The login adds an account under the app's account type, named by the e-mail.
        assertEquals(EMAIL, AccountManager.get(app).getAccountsByType("com.pridevia.pridevia")[0].name);
        // The temporary login data is gone once the login finishes.
        assertNull(CacheManager.getInstance(app).getTempDataLogin());

        // The app starts again: the launcher restores the session.
        TestSupport.settle(server);
        TestSupport.reset();
        // A new splash after the reset must go straight to MainActivity, which shows that the
        // session outlived the first run.
        PrideviaActivity again = Robolectric.buildActivity(PrideviaActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(shadowOf(again)).getComponent().getClassName());
    }

    @Test
    public void wrongCodeShakesAndClearsTheBoxesAndTheDialogStays() throws Exception {
        LoginActivity[] login = new LoginActivity[1];
        DialogFragment code = loginUpToTheCode(login);
        // Picks a code that cannot match: all 2s if the real one starts with 1, otherwise all 1s.
        // A real "135790" gives "222222".
        String wrong = server.lastCode(EMAIL).startsWith("1") ? "222222" : "111111";

        typeCode(code.getView(), wrong);
        EditText first = code.getView().findViewById(R.id.txt_value1);
        EditText last = code.getView().findViewById(R.id.txt_value6);
        // Waits on the last box, then checks the first one too, because every box should be empty
        // after the failed check.
        waitFor("the boxes cleared", () -> last.getText().length() == 0);
        assertEquals("", first.getText().toString());
        // Exactly one animation on each end box is the shake.
        assertEquals(1, shadowOf(first).getAnimations().size());
        assertEquals(1, shadowOf(last).getAnimations().size());
        assertTrue(code.getDialog().isShowing());
        // No screen opens, no user is stored, and the login button is enabled for another try.
        assertNull(shadowOf(login[0]).getNextStartedActivity());
        assertNull(Identity.getInstance(app).getCurrentUser(app));
        assertTrue(login[0].mBtnLogin.isEnabled());
    }

    /** Welcome screen, Sign Up and, without location permission, a zip code: the sign-up form of its campus. */
    private SignUpActivity signUpForm() throws Exception {
        LaunchActivity launch = welcome();
        launch.findViewById(R.id.btnSignUp).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        // Without location permission, Sign Up opens the zip screen first.
        assertEquals(ZipRequestActivity.class.getName(), next.getComponent().getClassName());
        ZipRequestActivity zip = Robolectric.buildActivity(ZipRequestActivity.class, next).setup().get();
        type(zip.getWindow().getDecorView(), R.id.zip_text, "43403");
        zip.findViewById(R.id.btn_continue).performClick();
        next = nextStarted(shadowOf(zip));
        // The zip code resolves to campus "1", which is passed on in the CAMPUS extra.
        assertEquals("1", next.getStringExtra("CAMPUS"));
        return Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
    }

    @Test
    public void signUpFromTheWelcomeScreenWithAZipCodeAndTheCode() throws Exception {
        SignUpActivity signUp = signUpForm();
        View form = signUp.getWindow().getDecorView();
        type(form, R.id.address_text, "new@pridevia.example");
        type(form, R.id.password_text, "Secret12!");
        // The button stays disabled with only the address and password typed, and is enabled once
        // a phone number is typed as well.
        assertFalse(form.findViewById(R.id.btn_sign_up_fo_real).isEnabled());
        type(form, R.id.phone_text, "4195550188");
        assertTrue(form.findViewById(R.id.btn_sign_up_fo_real).isEnabled());
        form.findViewById(R.id.btn_sign_up_fo_real).performClick();

        DialogFragment code = dialog(signUp, SignUp2FADialog.TAG);
        typeCode(code.getView(), server.lastCode("new@pridevia.example"));
        Intent card = nextStarted(shadowOf(signUp));
        assertEquals(AddCreditCardDetailActivity.class.getName(), card.getComponent().getClassName());
        // The card screen receives the sign-up action extra.
        assertEquals("sign_up_action", card.getStringExtra("action"));
        UserData user = Identity.getInstance(app).getCurrentUser(app);
        assertEquals(server.userId("new@pridevia.example"), user.getId());
        // The new user belongs to the campus chosen by the zip code.
        assertEquals(1, user.getSchoolId());
    }

    @Test
    public void facebookSignUpGoesThroughThePromoCodeStep() throws Exception {
        SignUpActivity signUp = signUpForm();
        // No Facebook account on the device: the app's own message.
        signUp.findViewById(R.id.btnLoginFacebookText).performClick();
        waitFor("the error", () -> app.getString(R.string.error_login).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signUp).getNextStartedActivity());

        // A fake device account with id, e-mail and token, so the icon click goes through.
        LoginManager.setDeviceAccount("20002", "fan@pridevia.example", "fb-token-20002");
        signUp.findViewById(R.id.btnLoginFacebookIcon).performClick();
        Intent next = nextStarted(shadowOf(signUp));
        assertEquals(PromoCodeActivity.class.getName(), next.getComponent().getClassName());
        PromoCodeActivity promo = Robolectric.buildActivity(PromoCodeActivity.class, next).setup().get();

        type(promo.getWindow().getDecorView(), R.id.promo_code_text, "NOPE");
        promo.findViewById(R.id.btn_submit).performClick();
        // A refused code starts a screen carrying the server's message, and the user is not
        // created: userId returns -1.
        Intent refused = nextStarted(shadowOf(promo));
        assertEquals("That promo code is not valid.", refused.getStringExtra("MESSAGE"));
        assertEquals(-1, server.userId("fan@pridevia.example"));

        type(promo.getWindow().getDecorView(), R.id.promo_code_text, "WELCOME5");
        promo.findViewById(R.id.btn_submit).performClick();
        Intent card = nextStarted(shadowOf(promo));
        assertEquals(AddCreditCardDetailActivity.class.getName(), card.getComponent().getClassName());
        UserData user = Identity.getInstance(app).getCurrentUser(app);
        assertEquals(server.userId("fan@pridevia.example"), user.getId());
        assertEquals(1, user.getSchoolId());
        // The accepted code gives the user 5.00 in credits, read back as a string.
        assertEquals("5.00", user.getPrideviaAnywhereCredits());
    }

    @Test
    public void facebookLoginOfAKnownUserOpensTheHome() throws Exception {
        // The device account uses the known user's e-mail, so this runs as a login, not a sign-up.
        LoginManager.setDeviceAccount("10001", EMAIL, "fb-token-10001");
        LaunchActivity launch = welcome();
        launch.findViewById(R.id.btnLogIn).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();

        login.findViewById(R.id.btnLoginFacebookText).performClick();
        Intent home = nextStarted(shadowOf(login));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Demo Student", Identity.getInstance(app).getCurrentUser(app).getName());
        Account account = AccountManager.get(app).getAccountsByType("com.pridevia.pridevia")[0];
        assertEquals(EMAIL, account.name);
        // The Facebook token is kept as user data on the Android account.
        assertEquals("fb-token-10001", AccountManager.get(app).getUserData(account, "facebookToken"));
    }

    @Test
    public void schoolLoginWithoutCardGoesToAddACard() throws Exception {
        // Campuses are loaded, and the test waits until the cache holds some, before the campus-1
        // school login is built.
        CacheManager.getInstance(app).refreshCampuses();
        waitFor("the campuses", () -> !CacheManager.getInstance(app).getCampuses().isEmpty());
        Intent intent = new Intent(app, SchoolLoginActivity.class).putExtra("CAMPUS", "1");
        SchoolLoginActivity school = Robolectric.buildActivity(SchoolLoginActivity.class, intent).setup().get();
        // Signs in with a school username rather than an e-mail, and ends up as the athlete user.
        type(school.getWindow().getDecorView(), R.id.address_text, "arunner");
        type(school.getWindow().getDecorView(), R.id.password_text, "Runner1234!");
        school.findViewById(R.id.btn_login).performClick();

        Intent next = nextStarted(shadowOf(school));
        assertEquals(AddCreditCardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.userId("athlete@pridevia.example"), Identity.getInstance(app).getCurrentUser(app).getId());
    }

    @Test
    public void campusSignOnRedirectWithTokenSignsIn() throws Exception {
        // A user found near the campus earlier: the welcome screen opens the campus sign-on.
        app.getSharedPreferences("PrideviaPrefs", Context.MODE_PRIVATE).edit().putBoolean("isNearBGSU", true).commit();
        // Built without an intent, the welcome screen may start several activities; the loop
        // drains them all and keeps the campus sign-on intent.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        for (Intent i; (i = shadowOf(launch).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(BowlingGreenLoginActivity.class.getName())) {
                next = i;
            }
        }
        assertNotNull(next);
        BowlingGreenLoginActivity bgsu = Robolectric.buildActivity(BowlingGreenLoginActivity.class, next).setup().get();
        WebView page = bgsu.findViewById(R.id.sso_webview);

        // The stub server opens a session for the athlete and returns its token, which the
        // redirect URL carries.
        String token = server.startSession("athlete@pridevia.example");
        // The WebView client handles the app-scheme URL itself, returning true, and signs in with
        // the token.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pridevia://app-login-with-token/" + token));
        Intent card = nextStarted(shadowOf(bgsu));
        assertEquals(AddCreditCardDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("sign_up_action", card.getStringExtra("action"));
        assertEquals(server.userId("athlete@pridevia.example"), Identity.getInstance(app).getCurrentUser(app).getId());
    }

    @Test
    public void secondAccountIsRefused() throws Exception {
        PrideviaAccountAuthenticator authenticator = new PrideviaAccountAuthenticator(app);
        // With no account yet, addAccount returns an intent that opens the login screen.
        Bundle first = authenticator.addAccount(null, "com.pridevia.pridevia", null, null, null);
        Intent login = first.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        TestSupport.signedIn(server, EMAIL);
        // The account framework calls it on a binder thread, which has no looper.
        Bundle[] second = new Bundle[1];
        Thread binder = new Thread(() -> {
            try {
                second[0] = authenticator.addAccount(null, "com.pridevia.pridevia", null, null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        binder.start();
        binder.join();
        // Idling the main looper runs the work posted to the main thread, so the toast exists
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The second call returns no login intent and shows the only_account toast instead.
        assertNull(second[0].getParcelable(AccountManager.KEY_INTENT));
        assertEquals(app.getString(R.string.only_account), ShadowToast.getTextOfLatestToast());
    }
}
