/*
 * Exercises the account jobs reached from settings (name, phone, school e-mail, log out) and both
 * password reset paths, each test against a fresh stub backend. setUp signs nobody in, so each
 * test picks its own sign-in: backend only, backend plus Cognito, the full home flow, or none.
 * Screens are chained by building the next activity from the Intent the last one started. Codes
 * the stub server recorded are typed back in the way a user would type them. Results are checked
 * on screen and through blocking ApiClient reads.
 */
package com.pridevia.pridevia;

import static com.pridevia.pridevia.StartTest.nextStarted;
import static com.pridevia.pridevia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.CreateUserRequest;
import com.pridevia.pridevia.ui.activities.AddNameActivity;
import com.pridevia.pridevia.ui.activities.AddPhoneActivity;
import com.pridevia.pridevia.ui.activities.LaunchActivity;
import com.pridevia.pridevia.ui.activities.LoginActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.RequestPasswordResetActivity;
import com.pridevia.pridevia.ui.activities.ResetPasswordActivity;
import com.pridevia.pridevia.ui.activities.SettingsActivity;
import com.pridevia.pridevia.ui.dialog.Login2FADialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The account jobs opened from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The demo account most tests use; its starting name, phone and school e-mail are the values
     * asserted below.
     */
    private static final String DEMO = "demo@pridevia.example";

    private BackendServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // Unlike the money tests, no one is signed in here, so a test that needs a user signs in
        // itself.
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private UserData backendUser() throws Exception {
        // Blocks on the first user-info answer to read what the backend actually stored.
        return new ApiClient(ctx).getUserInfo().toBlocking().first().getUser();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen a settings row opens, built from the Intent the row started. */
    private static <T extends Activity> T openRow(SettingsActivity settings, int row, Class<T> screen) throws Exception {
        settings.findViewById(row).performClick();
        Intent next = nextStarted(shadowOf(settings));
        // The check fails here, rather than later with a cast error or a missing view, if the row
        // starts the wrong screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Types the code into the six fields of the code sheet, one character each, as a user does. */
    private static void typeCode(FragmentActivity activity, String code) throws Exception {
        DialogFragment[] sheet = new DialogFragment[1];
        // Waits until the fragment tagged ConfirmSMSDialog exists and has its view, since its
        // fields are only reachable after that.
        waitFor("the code sheet", () -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ConfirmSMSDialog")) != null && sheet[0].getView() != null);
        int[] fields = {R.id.txt_value1, R.id.txt_value2, R.id.txt_value3, R.id.txt_value4, R.id.txt_value5, R.id.txt_value6};
        for (int i = 0; i < 6; i++) {
            ((EditText) sheet[0].getView().findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void nameOfAUserWhoSignedUpWithEmailReachesTheBackendAndShowsInSettings() throws Exception {
        String email = "new@pridevia.example";
        // The user is created through the API with no name and then signed in, so the settings
        // name row starts empty.
        new ApiClient(ctx).createUserLogin(new CreateUserRequest(email, "New12345!", null, "1", "device", null,
                "model", "Android", "15", "1.0")).toBlocking().first();
        TestSupport.signedIn(server, email);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals("", text(settings.get(), R.id.settings_name_text));

        AddNameActivity name = openRow(settings.get(), R.id.settings_btn_name, AddNameActivity.class);
        assertEquals("", text(name, R.id.name_text));
        ((EditText) name.findViewById(R.id.name_text)).setText("Dana Smith");
        name.findViewById(R.id.btn_submit).performClick();
        // The name screen finishing marks the save as complete; the backend is then read, and
        // settings is resumed to show the new name.
        waitFor("the name saved", name::isFinishing);

        assertEquals("Dana Smith", backendUser().getName());
        settings.pause().resume();
        assertEquals("Dana Smith", text(settings.get(), R.id.settings_name_text));
    }

    @Test
    public void oneWordNameIsRefusedWithoutARequest() throws Exception {
        TestSupport.signedIn(server, DEMO);
        // Opened directly with the UPDATE action instead of through the settings row.
        Intent update = new Intent(ctx, AddNameActivity.class).putExtra("action", AddNameActivity.UPDATE);
        AddNameActivity name = Robolectric.buildActivity(AddNameActivity.class, update).setup().get();
        ((EditText) name.findViewById(R.id.name_text)).setText("Dana");
        name.findViewById(R.id.btn_submit).performClick();

        // A single word fails the name check, shown as the name_error toast, and the backend keeps
        // "Demo Student".
        assertEquals(name.getString(R.string.name_error), ShadowToast.getTextOfLatestToast());
        // A sent request would hold the button in its loading state until the answer.
        assertTrue(name.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(name.isFinishing());
        assertEquals("Demo Student", backendUser().getName());
    }

    @Test
    public void settingsFromTheHomeShowsThePhoneTheBackendHolds() throws Exception {
        MainActivity main = TestSupport.home(server, DEMO, "Demo1234!");
        main.findViewById(R.id.img_profile).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(shadowOf(main))).setup().get();
        // The row fills only once the home flow's data has arrived, so it is polled rather than
        // read once.
        waitFor("the phone row", () -> text(settings, R.id.settings_phone_text).equals("+4195550123"));
    }

    @Test
    public void phoneChangeWithItsCodeIsStored() throws Exception {
        // This test signs in to Cognito as well as to the backend, unlike the name tests.
        StartTest.signInToCognito(DEMO, "Demo1234!");
        TestSupport.signedIn(server, DEMO);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();

        AddPhoneActivity phone = openRow(settings.get(), R.id.settings_btn_phone, AddPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.phone_text)).setText("4195550188");
        phone.findViewById(R.id.btn_submit).performClick();
        // The code is taken from the server's record for the typed number, so the test waits until
        // one has been sent.
        waitFor("the SMS code", () -> server.lastCode("4195550188") != null);
        typeCode(phone, server.lastCode("4195550188"));
        waitFor("the phone saved", phone::isFinishing);

        assertEquals("+4195550188", Identity.getInstance(ctx).getPhone(ctx));
        String stored = new ApiClient(ctx).getPhone(new com.pridevia.pridevia.api.services.request.GetPhoneRequest(
                backendUser().getId(), null)).toBlocking().first().getPhoneData().getPhoneNumber();
        // The local Identity keeps the number as "+4195550188", while the backend returns it with
        // a 1 after the plus; both forms are asserted.
        assertEquals("+14195550188", stored);
        settings.pause().resume();
        assertEquals("+4195550188", text(settings.get(), R.id.settings_phone_text));
    }

    @Test
    public void passwordResetWithItsCodeLetsTheNewPasswordLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_password).performClick();
        // The reset screen is started for a result, so the IntentForResult is kept to hand the
        // result back to login later.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        RequestPasswordResetActivity reset = Robolectric.buildActivity(RequestPasswordResetActivity.class,
                forResult.intent).setup().get();

        ((EditText) reset.findViewById(R.id.address_text_1)).setText(DEMO);
        reset.findViewById(R.id.btn_submit).performClick();
        // The reset code is recorded against the account's e-mail.
        waitFor("the reset code", () -> server.lastCode(DEMO) != null);
        typeCode(reset, server.lastCode(DEMO));
        // Once the code is accepted, the same screen reveals its set-password layout instead of
        // opening a new one.
        waitFor("the new password screen", () -> reset.findViewById(R.id.ly_set_password).getVisibility() == View.VISIBLE);
        ((EditText) reset.findViewById(R.id.password_text)).setText("Fresh2024!");
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor("the reset", reset::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // Delivering the reset's result intent to login must fill login's password field with the
        // new password.
        shadowOf(login).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        assertEquals("Fresh2024!", text(login, R.id.password_text));
        login.findViewById(R.id.btn_login).performClick();
        // The code sheet opens only when the backend took the password.
        waitFor("the login code sheet", () -> login.getSupportFragmentManager().findFragmentByTag(Login2FADialog.TAG) != null);
    }

    @Test
    public void resetLinkWithAPasswordBreakingThePolicySendsNothing() throws Exception {
        // The server issues a real reset token, placed in the path of a view link that the screen
        // reads from its ACTION_VIEW Intent.
        String token = server.issueResetToken(DEMO);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/reset_password/" + token));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        ((EditText) reset.findViewById(R.id.new_password)).setText("password");
        ((EditText) reset.findViewById(R.id.verify_password)).setText("password");
        reset.findViewById(R.id.btn_submit).performClick();

        // Matching entries that break the policy are refused with the policy toast before any
        // request is made.
        assertEquals(reset.getString(R.string.password_policy_error), ShadowToast.getTextOfLatestToast());
        // A sent request disables the form until its answer.
        assertTrue(reset.findViewById(R.id.new_password).isEnabled());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void schoolEmailIsVerifiedWithTheMailedCode() throws Exception {
        TestSupport.signedIn(server, DEMO);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // An unverified school e-mail is shown with the "(tap to verify)" suffix.
        assertEquals("demo@state.example (tap to verify)", text(settings.get(), R.id.settings_email_text));

        settings.get().findViewById(R.id.settings_email_text).performClick();
        // The first tap opens a dialog whose neutral button requests the mailed code; a second
        // tap, after the code arrives, opens the verify dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor("the mailed code", () -> server.lastCode("demo@state.example") != null);
        settings.get().findViewById(R.id.settings_email_text).performClick();
        AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(verify).getView()).setText(server.lastCode("demo@state.example"));
        verify.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The suffix disappears once the backend accepts the code.
        waitFor("the verified e-mail", () -> text(settings.get(), R.id.settings_email_text).equals("demo@state.example"));
        assertTrue(backendUser().getSchoolEmailVerified());
    }

    @Test
    public void logOutLandsOnTheWelcomeScreen() throws Exception {
        StartTest.signInToCognito(DEMO, "Demo1234!");
        TestSupport.signedIn(server, DEMO);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.txt_logout).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means back cannot return to the signed-in screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(Identity.getInstance(ctx).getCurrentUser(ctx));
        // With the session ended, asking the mobile client for tokens must throw.
        assertThrows(Exception.class, () -> AWSMobileClient.getInstance().getTokens());
        assertTrue(settings.isFinishing());
    }
}
