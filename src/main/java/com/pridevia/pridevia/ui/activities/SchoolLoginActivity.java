/*
 * Signs a student in with school credentials. onCreate resolves the campus's first school login
 * from the cache. login, started by the button or by the keyboard's done action, sends that
 * login's id, the credentials and device data on an IO thread. The answer reaches
 * schoolUserSubscriber on the main thread, which either stores the user and hands off to
 * openNextScreen or restores the button through finishProgress. SchoolSignUpActivity reuses the
 * subscriber and finishProgress for its own request.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.LoginWithSchoolLoginRequest;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Login with the school's own username and password, for the campus in the CAMPUS extra (its
 * first school login). Reached from AreYouStudentActivity.
 */
public class SchoolLoginActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Intent extra key for the campus id, read as a string and parsed to a long.
     */
    private static final String CAMPUS = "CAMPUS";

    private EditText mAddressText;
    private EditText mPasswordText;
    private CustomActionProcessFontButton mBtnLogin;

    private CampusData.SchoolLogin mSchoolLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // As in AreYouStudentActivity, the campus must be in the cache.
        CampusData campus = CacheManager.getInstance(this).getCampusDataByCampusID(Long.parseLong(getIntent().getStringExtra(CAMPUS)));
        // Long.parseLong above throws unless the CAMPUS extra is a numeric string; login later
        // reads the id of this school login.
        mSchoolLogin = campus.getFirstSchoolLogin();

        mAddressText = (EditText) findViewById(R.id.address_text);
        mPasswordText = (EditText) findViewById(R.id.password_text);
        mPasswordText.setOnEditorActionListener(this);

        mBtnLogin = (CustomActionProcessFontButton) findViewById(R.id.btn_login);
        mBtnLogin.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after login starts.
        return false;
    }

    private void login() {
        // The username is trimmed but the password is sent exactly as typed; if either is empty
        // the tap does nothing and no message is shown.
        final String username = mAddressText.getText().toString().trim();
        String password = mPasswordText.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            return;
        }

        // Marks the button busy and blocks a second tap until finishProgress sets the progress
        // back to 0 and enables it again.
        mBtnLogin.setProgress(50);
        mBtnLogin.setEnabled(false);

        DeviceData deviceData = DeviceData.getInstance(this);
        // Users are encoded by their username, as in PrideviaActivity.schoolLogin.
        String fpr = Identity.encode(username);
        try {
            // If building the request throws JSONException, no call is made and the button is
            // restored. The school login id is turned into a string by concatenation.
            new ApiClient(this).loginWithSchoolLogin(new LoginWithSchoolLoginRequest("" + mSchoolLogin.getSchoolLoginID(), username, password,
                    deviceData.getDeviceId(), fpr, deviceData.getModel(), deviceData.getSystemName(), deviceData.getSystemVersion(), deviceData.getPrideviaVersion()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(schoolUserSubscriber(this, mBtnLogin, username, R.string.error_login));
        } catch (JSONException e) {
            e.printStackTrace();
            finishProgress(mBtnLogin);
        }
    }

    /**
     * The answer to a school login, and to a school sign-up (SchoolSignUpActivity): the user is
     * stored and moves on, or the button comes back with the server's message or failedMessage.
     */
    static Subscriber<UserLoginData> schoolUserSubscriber(final BaseAccountAuthenticatorActivity activity, final CustomActionProcessFontButton button,
                                                          final String username, final int failedMessage) {
        return new Subscriber<UserLoginData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The button is restored before the error is shown, so the user can retry straight
                // away.
                finishProgress(button);
                LoginActivity.showError(activity, e);
            }

            @Override
            public void onNext(UserLoginData userLoginData) {
                UserData userData = userLoginData.getUser();
                // Success needs both a user and a status of SUCCESS in any letter case; a SUCCESS
                // without a user falls to the error branch.
                if (userData != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {
                    // The user is stored with the typed username and an empty last argument, the
                    // logged-in flag is set and the merchant download starts. The button stays
                    // busy because openNextScreen finishes the activity.
                    Identity.getInstance(activity).setCurrentSchoolUser(activity, userData, username, "");
                    CacheManager.getInstance(activity.getApplicationContext()).SetIsUserLoggedIn(true);
                    CacheManager.getInstance(activity.getApplicationContext()).downloadMerchants();
                    openNextScreen(activity, userData);
                } else {
                    finishProgress(button);
                    // The server's message is preferred; failedMessage, a string resource id, is
                    // used only when the server sent none.
                    ViewUtils.showErrorDialog(activity, "Error", userLoginData.getMessage() != null ? userLoginData.getMessage() : activity.getString(failedMessage));
                }
            }
        };
    }

    /**
     * Shared with SchoolSignUpActivity; it undoes the busy state set before a request.
     */
    static void finishProgress(CustomActionProcessFontButton button) {
        button.setProgress(0);
        button.setEnabled(true);
    }

    /**
     * Same rule as the campus sign-on in BowlingGreenLoginActivity: a user without a card adds one
     * first, anyone else goes home. The signed-out screens are dropped.
     */
    private static void openNextScreen(BaseAccountAuthenticatorActivity activity, UserData user) {
        // A null card list and an empty one both count as no card. For example, a new user with
        // zero cards goes to AddCreditCardDetailActivity with the sign-up action.
        boolean userHasValidCreditCard = (user.getCreditCards() != null && user.getCreditCards().size() > 0);
        Intent intent;
        if (!userHasValidCreditCard) {
            intent = new Intent(activity, AddCreditCardDetailActivity.class);
            intent.putExtra("action", "sign_up_action");
        } else {
            CacheManager.getInstance(activity).setFirstTimeEverOpenApp(false);
            intent = new Intent(activity, MainActivity.class);
        }
        // Clearing the task means Back cannot return to the login screens once a user is signed
        // in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected String trackingName() {
        return "School Login";
    }
}
