/*
 * Drives the two-step email sign-in, plus a Facebook sign-in shared with the sign-up screen. The
 * email step checks the fields and sends them with the device data. On success it caches the
 * credentials in CacheManager and shows Login2FADialog, which calls back finishProgress when a
 * code is refused and openDashboard once the user is stored. openDashboard signs in to AWS
 * Cognito, and whatever the outcome, showDashboard hands the account name to the authenticator
 * result and replaces the task with MainActivity. The static helpers showError, loginWithFacebook
 * and showDashboard take the calling activity as a parameter, so other sign-on screens can reuse
 * them.
 */
package com.pridevia.pridevia.ui.activities;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.UserFacebookRequest;
import com.pridevia.pridevia.api.services.request.UserRequest;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.ui.dialog.Login2FADialog;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Email login. The first step sends the credentials to /auth/login, which sends a code to the
 * user; Login2FADialog then takes the code and finishes the login through openDashboard. Also
 * opened by the account authenticator, which gets the new account back as this screen's result.
 */
public class LoginActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "LoginActivity";
    /**
     * Request code for the password reset screen, matched in onActivityResult.
     */
    private static final int REQUEST_PASSWORD_RESET = 300;

    /**
     * openDashboard reads the address and password fields again for the Cognito sign-in, so they
     * must still hold the values used for the code step.
     */
    public EditText mAddressText;
    public EditText mPasswordText;
    public CustomActionProcessFontButton mBtnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Hides the framework action bar when the theme provides one.
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        mAddressText = (EditText) findViewById(R.id.address_text);
        mPasswordText = (EditText) findViewById(R.id.password_text);
        mPasswordText.setOnEditorActionListener(this);

        mBtnLogin = (CustomActionProcessFontButton) findViewById(R.id.btn_login);
        mBtnLogin.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnLogin.setOnClickListener(this);

        findViewById(R.id.login_forgot_password).setOnClickListener(this);
        findViewById(R.id.txt_back).setOnClickListener(this);
        // A null campus id marks a login started here. An unknown Facebook user then reaches the
        // promo code step with no campus.
        findViewById(R.id.btnLoginFacebookIcon).setOnClickListener(v -> loginWithFacebook(this, null));
        findViewById(R.id.btnLoginFacebookText).setOnClickListener(v -> loginWithFacebook(this, null));

        // A code request younger than 10 minutes is still pending: the credentials come back
        // from it and the code dialog opens again.
        Login2FADialog restored = (Login2FADialog) getSupportFragmentManager().findFragmentByTag(Login2FADialog.TAG);
        // After the activity is recreated, the restored dialog is given this new instance as its
        // parent, because the one it had was destroyed.
        if (restored != null) {
            restored.setParent(this);
        }
        // The cached JSON holds the email, password, destination and onlyEmail keys written in
        // login's onNext. The opt getters return an empty string or false for any key that is
        // missing.
        JSONObject tempData = CacheManager.getInstance(getApplicationContext()).getTempDataLogin();
        if (tempData != null) {
            mAddressText.setText(tempData.optString("email"));
            mPasswordText.setText(tempData.optString("password"));
            // A new dialog opens only when none was restored, so two code dialogs are never
            // stacked.
            if (restored == null) {
                showCodeDialog(tempData.optString("destination"), tempData.optBoolean("onlyEmail"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.login_forgot_password:
                startActivityForResult(new Intent(this, RequestPasswordResetActivity.class), REQUEST_PASSWORD_RESET);
                break;
            case R.id.txt_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done key on the password field submits just like the button. Returning false lets
        // the editor's default Done handling, which hides the keyboard, still run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        return false;
    }

    /**
     * A reset password comes back with the username and the new password, ready to log in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reset that returns data fills the fields. A cancelled reset leaves
        // them as typed.
        if (requestCode == REQUEST_PASSWORD_RESET && resultCode == RESULT_OK && data != null) {
            mAddressText.setText(data.getStringExtra("username"));
            mPasswordText.setText(data.getStringExtra("password"));
        }
    }

    private void login() {
        final String email = mAddressText.getText().toString();
        final String password = mPasswordText.getText().toString();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, getString(R.string.email_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.isEmpty()) {
            return;
        }

        // Progress 50 with the inputs disabled blocks a second request until finishProgress runs.
        mBtnLogin.setProgress(50);
        setInputsEnabled(false);

        try {
            // The request carries the email twice, once as typed and once passed through
            // Identity.encode, along with the DeviceData instance.
            UserRequest request = new UserRequest(email, password, Identity.encode(email), DeviceData.getInstance(this));
            new ApiClient(this).getUserLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            finishProgress();
                            showError(LoginActivity.this, e);
                        }

                        @Override
                        public void onNext(UserLoginData responseData) {
                            // On success the button stays in its loading state. The code dialog
                            // takes over and resets it through finishProgress when a code is
                            // refused.
                            if ("SUCCESS".equalsIgnoreCase(responseData.getStatus())) {
                                // Without a destination in the reply, the typed email is used as
                                // the destination.
                                String destination = responseData.getDestination() != null ? responseData.getDestination() : email;
                                // Kept so that the code step survives leaving the app for up
                                // to 10 minutes (read back in onCreate and by LaunchActivity).
                                try {
                                    JSONObject cache = new JSONObject();
                                    cache.put("email", email);
                                    cache.put("password", password);
                                    cache.put("destination", destination);
                                    // onlyEmail is always false on this path. It is stored so that
                                    // onCreate can pass the same flag back to showCodeDialog.
                                    cache.put("onlyEmail", false);
                                    CacheManager.getInstance(getApplicationContext()).setTempDataLogin(cache);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                showCodeDialog(destination, false);
                            } else {
                                finishProgress();
                                if (responseData.getMessage() != null) {
                                    ViewUtils.showErrorDialog(LoginActivity.this, "Error", responseData.getMessage());
                                } else {
                                    Toast.makeText(LoginActivity.this, getString(R.string.error_login), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            finishProgress();
        }
    }

    private void showCodeDialog(String destination, boolean onlyEmail) {
        Bundle args = new Bundle();
        // The destination goes under both the "phone" and "destination" keys. The email is read
        // from the field, so on restore the field must be filled before this runs, as onCreate
        // does.
        args.putString("phone", destination);
        args.putString("destination", destination);
        args.putString("email", mAddressText.getText().toString());
        args.putBoolean("onlyEmail", onlyEmail);
        Login2FADialog dialog = Login2FADialog.newInstance();
        dialog.setArguments(args);
        dialog.setParent(this);
        dialog.show(getSupportFragmentManager(), Login2FADialog.TAG);
    }

    /**
     * A failed login or sign-up call (also of the other sign-on screens): the error body carries the
     * server's message, like a normal reply; without one, a network error.
     */
    static void showError(Activity activity, Throwable e) {
        e.printStackTrace();
        String message;
        try {
            // getBody converts the error body to the declared reply type. A body that can't be
            // read as UserLoginData throws a RuntimeException, and the catch turns that into no
            // message.
            UserLoginData body = e instanceof RetrofitError ? (UserLoginData) ((RetrofitError) e).getBody() : null;
            message = body != null ? body.getMessage() : null;
        } catch (RuntimeException ex) {
            message = null;
        }
        // An empty message is treated like a missing one, so the user always gets either the
        // dialog or the toast.
        if (message != null && !message.isEmpty()) {
            ViewUtils.showErrorDialog(activity, "Error", message);
        } else {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Facebook buttons of this screen and of the sign-up: Facebook's login, then its account's
     * e-mail, then the backend's Facebook login. A known user is stored and the home opens; one the
     * backend doesn't know goes on to the promo code step, which creates the account at the campus
     * (the sign-up's; the login screen has none).
     */
    static void loginWithFacebook(final BaseAccountAuthenticatorActivity activity, final String campusId) {
        LoginManager.getInstance().registerCallback(CallbackManager.Factory.create(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                final AccessToken token = result.getAccessToken();
                // The graph callback passes a null email when Facebook returns no user object. A
                // user object without an email field gives an empty string from optString.
                GraphRequest me = GraphRequest.newMeRequest(token, (user, response) ->
                        facebookLogin(activity, campusId, token, user != null ? user.optString("email") : null));
                Bundle fields = new Bundle();
                // Limits the me request to the id and email fields.
                fields.putString("fields", "id,email");
                me.setParameters(fields);
                me.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "Facebook login failed", error);
                Toast.makeText(activity, activity.getString(R.string.error_login), Toast.LENGTH_SHORT).show();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    private static void facebookLogin(final BaseAccountAuthenticatorActivity activity, final String campusId,
                                      final AccessToken token, final String email) {
        // Facebook's user id fills two slots of the request and is later stored with the user.
        final String facebookId = token.getUserId();
        try {
            UserFacebookRequest request = new UserFacebookRequest(token.getToken(), email, facebookId, facebookId,
                    Identity.getUniqueDeviceId(activity), Identity.encode(email));
            new ApiClient(activity).getUserFacebookLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(activity, e);
                        }

                        @Override
                        public void onNext(UserLoginData userLoginData) {
                            UserData user = userLoginData.getUser();
                            // Anything other than a SUCCESS reply with a user is treated as an
                            // unknown account and goes to the promo code step. Failed calls reach
                            // onError instead and show an error.
                            if (user != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {
                                // Stores the user together with the Facebook id, the email and the
                                // token, and marks the user as logged in before the home opens.
                                Identity.getInstance(activity).setCurrentUser(activity, user, facebookId, email, token.getToken());
                                CacheManager.getInstance(activity.getApplicationContext()).SetIsUserLoggedIn(true);
                                showDashboard(activity, email);
                            } else {
                                activity.startActivity(PromoCodeActivity.createIntent(activity, token.getToken(), email, campusId, facebookId));
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setInputsEnabled(boolean enabled) {
        mAddressText.setEnabled(enabled);
        mPasswordText.setEnabled(enabled);
        mBtnLogin.setEnabled(enabled);
    }

    /**
     * Called by Login2FADialog when a code was refused, and here when a step fails.
     */
    public void finishProgress() {
        mBtnLogin.setProgress(0);
        setInputsEnabled(true);
    }

    /**
     * Called by Login2FADialog once the user is stored. Signs in to Cognito as the sign-up does
     * (SignUp2FADialog), so that the next start restores the session; then the home opens.
     */
    public void openDashboard() {
        Map<String, String> loginData = new HashMap<>();
        // The device id goes into the map passed with the Cognito sign-in.
        loginData.put("device_id_pridevia", Identity.getUniqueDeviceId(this));
        // The Cognito callbacks run off the main thread, so both of them switch back with
        // runOnUiThread. Either result opens the home; a failure is only logged.
        AWSMobileClient.getInstance().signIn(mAddressText.getText().toString(), mPasswordText.getText().toString(), null, loginData, new Callback<SignInResult>() {
            @Override
            public void onResult(SignInResult signInResult) {
                // The stored Cognito credentials are refreshed before the home opens.
                Identity.getInstance(LoginActivity.this).updateCognitoCredentials(LoginActivity.this);
                runOnUiThread(() -> showDashboard(LoginActivity.this, mAddressText.getText().toString()));
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "openDashboard: Cognito sign-in failed", e);
                runOnUiThread(() -> showDashboard(LoginActivity.this, mAddressText.getText().toString()));
            }
        });
    }

    /**
     * The account goes back to an authenticator request that opened the screen, and the home
     * screen replaces the signed-out screens.
     */
    private static void showDashboard(BaseAccountAuthenticatorActivity activity, String accountName) {
        // Clears the first-open flag and starts the merchant download before the screens change.
        CacheManager.getInstance(activity).setFirstTimeEverOpenApp(false);
        CacheManager.getInstance(activity.getApplicationContext()).downloadMerchants();

        Bundle result = new Bundle();
        // The account name is the typed email on the email path, or the Facebook email, which can
        // be null, on the Facebook path.
        result.putString(AccountManager.KEY_ACCOUNT_NAME, accountName);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.pridevia.pridevia");
        activity.setAccountAuthenticatorResult(result);

        Intent launchIntent = new Intent(activity.getBaseContext(), MainActivity.class);
        // Clears the task so that Back from the home can't return to the signed-out screens.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(launchIntent);
        activity.finish();
        // Called right after finish, so the fade replaces the default transition when this screen
        // closes.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected String trackingName() {
        return "Login";
    }
}
