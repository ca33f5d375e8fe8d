/*
 * Last step of a Facebook sign-up: it takes an optional promo code, creates the account on the
 * server, then moves on to card entry. createIntent packs the token, email, campus id and Facebook
 * id as extras, and createFacebookUser reads them back from getIntent(). Submit, from the button
 * or the keyboard's Done action, sends the typed code; Skip sends null. Both paths lock the
 * controls while the request runs. When the server returns a user, it becomes the current user and
 * addCreditCard starts card entry in a fresh task; otherwise the controls unlock and an error is
 * shown.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.CreateFacebookUserRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromoCodeActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    public final static String AUTH_TOKEN = "AUTH_TOKEN";
    public static final String EMAIL = "EMAIL";
    public static final String CAMPUS_ID = "CAMPUS_ID";
    public static final String FACEBOOK_ID = "FACEBOOK_ID";

    private EditText mPromoCodeText;
    private String mPromoCode;

    private CustomActionProcessFontButton mBtnSkip;
    private CustomActionProcessFontButton mBtnSubmit;

    /**
     * Starts this screen with the four extras under the same keys that createFacebookUser reads.
     */
    public static Intent createIntent(Context context, String token, String email, String selectedCampusId, String facebookId) {

        Intent intent = new Intent(context, PromoCodeActivity.class);

        intent.putExtra(AUTH_TOKEN, token);
        intent.putExtra(EMAIL, email);
        intent.putExtra(CAMPUS_ID, selectedCampusId);
        intent.putExtra(FACEBOOK_ID, facebookId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promo_code);

        if (getActionBar() != null) {
            // Hide the action bar
            getActionBar().hide();
        }

        mBtnSubmit = (CustomActionProcessFontButton) findViewById(R.id.btn_submit);
        // Submit starts disabled, and the text watcher below enables it only while the field has
        // text.
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSubmit.setOnClickListener(this);

        mBtnSkip = (CustomActionProcessFontButton) findViewById(R.id.btn_skip);
        mBtnSkip.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSkip.setOnClickListener(this);

        mPromoCodeText = (EditText) findViewById(R.id.promo_code_text);
        mPromoCodeText.setOnEditorActionListener(this);

        mPromoCodeText.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Re-checks the field on every change, so clearing it disables submit again.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (mPromoCodeText.getText().length() > 0) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the editor also run its default handling for the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
        }
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_skip: {

                // Skip shows progress on its own button, disables all controls, and then creates
                // the account with no promo code.
                mBtnSkip.setProgress(50);
                mBtnSubmit.setEnabled(false);
                mBtnSkip.setEnabled(false);
                mPromoCodeText.setEnabled(false);

                createFacebookUser(null);

                break;
            }

            case R.id.btn_submit: {

                submit();
                break;
            }

        }

    }

    private void submit() {

        mBtnSubmit.setProgress(50);
        // Progress 50 disables submit, skip and the text field until the request ends.
        processStateChange(50, null);

        createFacebookUser(mPromoCodeText.getText().toString());
    }

    /**
     * Progress 0 resets both buttons to 0, enables all three controls and shows a toast when error
     * is non-null. Progress 50 disables all three. Any other value only sets the submit button's
     * progress.
     */
    private void processStateChange(final int progressValue, final String error) {

        mBtnSubmit.setProgress(progressValue);

        switch (progressValue) {

            case 0: {

                mBtnSubmit.setEnabled(true);
                mBtnSkip.setEnabled(true);
                mPromoCodeText.setEnabled(true);

                mBtnSubmit.setProgress(progressValue);
                mBtnSkip.setProgress(progressValue);

                if (error != null) {

                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }

                break;

            }
            case 50: {

                mBtnSubmit.setEnabled(false);
                mBtnSkip.setEnabled(false);
                mPromoCodeText.setEnabled(false);

                break;
            }

        }
    }

    private void createFacebookUser(String promoCode) {

        Intent intent = getIntent();

        String userToken = intent.getStringExtra(AUTH_TOKEN);
        String email = intent.getStringExtra(EMAIL);
        String facebookId = intent.getStringExtra(FACEBOOK_ID);
        String campusId = intent.getStringExtra(CAMPUS_ID);

        // The encoded form of the email is sent in the request along with the raw email.
        String encodedEmail = Identity.encode(email);

        DeviceData deviceData = DeviceData.getInstance(this);

        try {

            // facebookId fills two argument positions of the request. The promo code is null when
            // the user skips.
            CreateFacebookUserRequest request = new CreateFacebookUserRequest(userToken, email, campusId, facebookId, facebookId, promoCode, encodedEmail, deviceData);
            new ApiClient(this).createUserLogin(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            processStateChange(0, getString(R.string.network_error));
                            // The error body is read as a Response. Its message gets its own
                            // dialog only when it is non-empty, after the generic network error
                            // toast.
                            Response errorMessage = e instanceof RetrofitError ? (Response) ((RetrofitError) e).getBodyAs(Response.class) : null;
                            if (errorMessage != null && !errorMessage.getMessage().isEmpty()) {
                                ViewUtils.showErrorDialog(PromoCodeActivity.this, "Error", errorMessage.getMessage());
                            }
                        }

                        @Override
                        public void onNext(UserLoginData ret) {

                            // The controls are unlocked before the user is checked, so a null user
                            // shows the error without leaving them locked.
                            processStateChange(0, null);

                            UserData user = ret.getUser();

                            if (user != null) {
                                // The token, email and Facebook id from the extras are stored
                                // along with the returned user.
                                Identity.getInstance(PromoCodeActivity.this).setCurrentUser(PromoCodeActivity.this, user, facebookId, email, userToken);
                                addCreditCard();
                            } else {
                                processStateChange(0, getString(R.string.network_error));
                            }
                        }
                    });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private void addCreditCard() {

        Intent intent = new Intent(this, AddCreditCardDetailActivity.class);
        intent.putExtra("action", "sign_up_action");
        // NEW_TASK with CLEAR_TASK replaces the whole back stack, so back from card entry cannot
        // return to the sign-up screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }
}
