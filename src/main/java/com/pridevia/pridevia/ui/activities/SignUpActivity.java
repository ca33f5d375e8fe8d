/*
 * Collects an email, a password and a phone number for a new account, and keeps the sign-up button
 * enabled only while all three pass isConditionsComplete. The create-user request runs off the
 * main thread. On a SUCCESS reply the code dialog opens and mWaitingForSignIn is raised. The
 * sign-in event that follows the dialog arrives over CommBus, which this activity listens to from
 * onCreate until onDestroy. That handler loads the user with the same email and password and hands
 * over to the card screen. A failure at either step resets the button or re-arms the wait, so the
 * user can try again.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.CognitoCredentialsUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.CreateUserRequest;
import com.pridevia.pridevia.api.services.request.UserRequest;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.ui.dialog.SignUp2FADialog;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;
import com.santalu.maskara.widget.MaskEditText;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Email sign-up for the campus given in the CAMPUS extra. /auth/sign-up creates the user and sends
 * a code to the phone; SignUp2FADialog confirms it and signs in, and the CognitoCredentialsUpdateEvent
 * that follows loads the new user and moves on to adding a card.
 */
public class SignUpActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener {

    private static final String TAG = "SignUpActivity";
    private static final String CAMPUS = "CAMPUS";

    private EditText mAddressText;
    private EditText mPasswordText;
    private MaskEditText mPhoneText;
    private EditText mPromoCodeText;
    private CustomActionProcessFontButton mBtnSignUp;
    private CustomFontTextView txtReqLength;
    private CustomFontTextView txtReqLower;
    private CustomFontTextView txtReqUpper;
    private CustomFontTextView txtReqSymbol;

    /**
     * Raw string from the CAMPUS extra; it is null when the extra is missing. It is passed as-is
     * to the create request and to the Facebook login, and parsed as a long only for the campus
     * lookup.
     */
    private String mCampusId;
    /**
     * Set once the code was sent, so only a sign-in that this screen started is acted on.
     */
    private boolean mWaitingForSignIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        mCampusId = getIntent().getStringExtra(CAMPUS);

        mAddressText = (EditText) findViewById(R.id.address_text);
        mPasswordText = (EditText) findViewById(R.id.password_text);
        mPhoneText = (MaskEditText) findViewById(R.id.phone_text);
        mPromoCodeText = (EditText) findViewById(R.id.promo_code_text);
        txtReqLength = (CustomFontTextView) findViewById(R.id.txt_req_length);
        txtReqLower = (CustomFontTextView) findViewById(R.id.txt_req_lower);
        txtReqUpper = (CustomFontTextView) findViewById(R.id.txt_req_upper);
        txtReqSymbol = (CustomFontTextView) findViewById(R.id.txt_req_symbol);

        mBtnSignUp = (CustomActionProcessFontButton) findViewById(R.id.btn_sign_up_fo_real);
        // ENDLESS mode makes the button spin while signUp holds its progress at 50. The button
        // starts disabled because all fields start empty.
        mBtnSignUp.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSignUp.setOnClickListener(this);
        mBtnSignUp.setEnabled(false);

        findViewById(R.id.txt_back).setOnClickListener(this);
        findViewById(R.id.btnLoginFacebookIcon).setOnClickListener(v -> LoginActivity.loginWithFacebook(this, mCampusId));
        findViewById(R.id.btnLoginFacebookText).setOnClickListener(v -> LoginActivity.loginWithFacebook(this, mCampusId));

        // The notice is for campuses that accept school email addresses only.
        CampusData campus = null;
        // A null or non-numeric campus id throws inside parseLong and lands in the catch, so
        // campus stays null and the notice is hidden.
        try {
            campus = CacheManager.getInstance(this).getCampusDataByCampusID(Long.parseLong(mCampusId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.school_only_notice).setVisibility(campus != null && campus.getSchoolEmailOnly() ? View.VISIBLE : View.GONE);

        // One watcher is shared by the three required fields. The promo code is optional and has
        // no watcher, so typing there never changes the button.
        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mBtnSignUp.setEnabled(isConditionsComplete());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        mAddressText.addTextChangedListener(fieldValidatorTextWatcher);
        mPasswordText.addTextChangedListener(fieldValidatorTextWatcher);
        mPhoneText.addTextChangedListener(fieldValidatorTextWatcher);

        // Registered for the whole lifetime rather than between resume and pause, so the sign-in
        // event still arrives while the code dialog is in front.
        CommBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommBus.getInstance().unregister(this);
    }

    /**
     * Same password rules as the password reset screen; it also ticks the four requirement lines.
     * The email must be valid and the phone mask complete.
     */
    private boolean isConditionsComplete() {
        // All four ticks run before the email check. The requirement icons therefore update on
        // every keystroke, even while the email is still invalid.
        String password = mPasswordText.getText().toString();
        int counter = 0;
        // Counts the rules that are met. For example, a six-character password fails the length
        // rule, so counter is at most 3 and the result is false whatever the email.
        counter += tick(txtReqLength, password.length() >= 7);
        counter += tick(txtReqLower, password.matches(Constants.LOWER_CASE_REGEX));
        counter += tick(txtReqUpper, password.matches(Constants.UPPER_CASE_REGEX));
        counter += tick(txtReqSymbol, password.matches(Constants.DIGITS_AND_SPECIAL_REGEX));

        String email = mAddressText.getText().toString();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return false;
        return counter == 4 && mPhoneText.isDone();
    }

    private int tick(CustomFontTextView requirement, boolean met) {
        requirement.setCompoundDrawablesWithIntrinsicBounds(met ? R.drawable.check_filled : R.drawable.check_empty, 0, 0, 0);
        return met ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_up_fo_real:
                // Checked again on click because the button state is updated only by the watcher
                // and finishProgress.
                if (isConditionsComplete()) {
                    signUp();
                }
                break;
            case R.id.txt_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void signUp() {
        final String email = mAddressText.getText().toString();
        final String password = mPasswordText.getText().toString();
        // The prefix is placed before the unmasked input; this same string is also handed to the
        // code dialog.
        final String phone = Constants.PHONE_MODIFIER + mPhoneText.getUnMasked();
        String promoCode = mPromoCodeText.getText().toString();

        mBtnSignUp.setProgress(50);
        // Disabled while the request runs, so a second tap cannot send a duplicate sign-up.
        mBtnSignUp.setEnabled(false);

        try {
            // An empty promo code is sent as null rather than as an empty string.
            CreateUserRequest request = new CreateUserRequest(email, password, promoCode.isEmpty() ? null : promoCode,
                    mCampusId, Identity.encode(email), DeviceData.getInstance(this), phone);
            new ApiClient(this).createUserLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            finishProgress();
                            LoginActivity.showError(SignUpActivity.this, e);
                        }

                        @Override
                        public void onNext(UserLoginData ret) {
                            // Only a status equal to SUCCESS, ignoring case, moves on; any other
                            // status, including null, takes the error branch.
                            if ("SUCCESS".equalsIgnoreCase(ret.getStatus())) {
                                // Falls back to the number the user typed when the server names no
                                // destination for the code.
                                showCodeDialog(email, password, phone, ret.getDestination() != null ? ret.getDestination() : phone);
                            } else {
                                finishProgress();
                                ViewUtils.showErrorDialog(SignUpActivity.this, "Error", ret.getMessage() != null ? ret.getMessage() : getString(R.string.network_error));
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            finishProgress();
        }
    }

    private void showCodeDialog(String email, String password, String phone, String destination) {
        Bundle args = new Bundle();
        args.putString("username", email);
        args.putString("password", password);
        args.putString("phone", phone);
        args.putString("destination", destination);
        SignUp2FADialog dialog = SignUp2FADialog.newInstance();
        dialog.setArguments(args);
        dialog.setParent(this);
        dialog.setIsCognito(true);
        // Raised before the dialog shows, so the event that its sign-in causes is certain to find
        // the flag set.
        mWaitingForSignIn = true;
        dialog.show(getSupportFragmentManager(), SignUp2FADialog.TAG);
    }

    private void finishProgress() {
        mBtnSignUp.setProgress(0);
        // Re-enables the button only if the fields still pass, so a failure never leaves an
        // invalid form submittable.
        mBtnSignUp.setEnabled(isConditionsComplete());
    }

    /**
     * Posted by Identity after SignUp2FADialog confirmed the code and signed in. The new user is
     * loaded like a restored session, then stored.
     */
    public void onEventMainThread(CognitoCredentialsUpdateEvent event) {
        // Events not started by this screen are ignored. Clearing the flag first means a repeated
        // event during the request is ignored as well.
        if (!mWaitingForSignIn) {
            return;
        }
        mWaitingForSignIn = false;

        // Read again from the fields; the user cannot go back to them while the dialog is showing.
        final String email = mAddressText.getText().toString();
        final String password = mPasswordText.getText().toString();
        try {
            UserRequest request = new UserRequest(email, password, Identity.encode(email), DeviceData.getInstance(this));
            new ApiClient(this).getUserRefreshLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Re-armed so that the next CognitoCredentialsUpdateEvent retries the
                            // load.
                            mWaitingForSignIn = true;
                            Toast.makeText(SignUpActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(UserLoginData userLoginData) {
                            UserData userData = userLoginData.getUser();
                            // Requires both a user object and a SUCCESS status before anything is
                            // stored.
                            if (userData != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {
                                // The user is stored and the logged-in flag set before the
                                // merchant download and the screen change, which rely on them.
                                Identity.getInstance(SignUpActivity.this).setCurrentUser(SignUpActivity.this, userData, email, password);
                                CacheManager.getInstance(getApplicationContext()).SetIsUserLoggedIn(true);
                                CacheManager.getInstance(getApplicationContext()).downloadMerchants();
                                addCreditCard();
                            } else {
                                // The flag stays cleared here, so a later sign-in event does not
                                // retry.
                                ViewUtils.showErrorDialog(SignUpActivity.this, "Error", userLoginData.getMessage() != null ? userLoginData.getMessage() : getString(R.string.error_login));
                            }
                        }
                    });
        } catch (JSONException e) {
            // The flag is already cleared at this point, so nothing retries and no message is
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Same next step as the other sign-ups (PromoCodeActivity, BowlingGreenLoginActivity).
     */
    private void addCreditCard() {
        Intent intent = new Intent(this, AddCreditCardDetailActivity.class);
        intent.putExtra("action", "sign_up_action");
        // Clearing the task removes this screen and the ones before it, so Back from the card
        // screen cannot return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected String trackingName() {
        return "Sign Up";
    }
}
