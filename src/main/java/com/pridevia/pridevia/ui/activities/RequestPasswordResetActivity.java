/*
 * Runs a two-step password reset inside one screen. In step one the user enters an email on the
 * request panel, and submit posts a "forgot_password" action; a successful reply opens
 * ConfirmSMSDialog with a destination taken from the server message. When a
 * ConfirmedSMSUpdateEvent arrives over CommBus, onEventMainThread stores its code and switches to
 * the set-password panel. In step two the password is checked against four rules shown as check
 * icons, and submit posts a "reset_password" action with the email, the password and the stored
 * code. On success it returns the credentials as the activity result. The isFirstScreen flag
 * selects which step submit performs and what the back button does.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.ConfirmedSMSUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.ForgotPassData;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.ui.dialog.ConfirmSMSDialog;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens for its own submit-button clicks and for the keyboard action on the step-one email
 * field; both paths end in submit.
 */
public class RequestPasswordResetActivity extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    private static String TAG = RequestPasswordResetActivity.class.getSimpleName();

    /**
     * Email field on the set-password panel; isConditionsComplete and the reset_password request
     * read it, and it is filled from the step-one email.
     */
    private EditText mEmailAddress;
    /**
     * Email input on the request panel; it drives isConditionsCompleteFirstScreen and the
     * forgot_password request.
     */
    private EditText mEmailAddress1;
    private CustomActionProcessFontButton mBtnSubmit;
    private RelativeLayout mRootLayout;
    private EditText mPassword;
    /**
     * True while the request panel is active; only onEventMainThread sets it to false, and
     * onBackPressed sets it back to true.
     */
    private boolean isFirstScreen = true;
    /**
     * These four labels act as rule indicators; isConditionsComplete swaps their left drawable
     * between filled and empty checks.
     */
    private CustomFontTextView txtReqLength;
    private CustomFontTextView txtReqLower;
    private CustomFontTextView txtReqUpper;
    private CustomFontTextView txtReqSymbol;
    private String passwordPolicyRegex = Constants.PASSWORD_POLICY_REGEX;
    /**
     * These are used with String.matches, which must match the whole password, not just a
     * substring.
     */
    private String lowerCaseRegex = Constants.LOWER_CASE_REGEX;
    private String upperCaseRegex = Constants.UPPER_CASE_REGEX;
    private String digitsAndSpecialRegex = Constants.DIGITS_AND_SPECIAL_REGEX;

    /**
     * Filled only by a successful step-one reply, and reused when a step-two error reopens the
     * confirmation dialog.
     */
    private Bundle args;
    /**
     * Empty until a ConfirmedSMSUpdateEvent supplies the code; it is sent as confirmationCode in
     * step two.
     */
    private String mToken = "";

    /**
     * On the request panel back goes to the base handler; on the set-password panel it returns to
     * the request panel instead and re-checks the step-one email to enable the button.
     */
    @Override public void onBackPressed() {

        if (isFirstScreen) {
            super.onBackPressed();
            findViewById(R.id.txt_back).setOnClickListener(view -> {
                View view1 = this.getCurrentFocus();
                if (view1 != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                onBackPressed();
            });
        } else {
            isFirstScreen = true;
            mBtnSubmit.setEnabled(isConditionsCompleteFirstScreen());
            mBtnSubmit.setText("Request Password Reset");
            findViewById(R.id.ly_ask_password).setVisibility(View.VISIBLE);
            findViewById(R.id.ly_set_password).setVisibility(View.GONE);
        }
    }

    @Override protected void onPause() {

        // The bus registration is tied to visibility, so events are only delivered between
        // onResume and onPause.
        if (CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().unregister(this);
        }
        super.onPause();
    }

    @Override protected void onResume() {

        // The isRegistered check avoids a second registration, because onCreate has already
        // registered.
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
        super.onResume();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        if (getActionBar() != null) {
            getActionBar().hide();
        }
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        mBtnSubmit = (CustomActionProcessFontButton) findViewById(R.id.btn_submit);
        // Endless mode lets startProgress and finishProgress switch the button between a busy
        // state and an idle state.
        mBtnSubmit.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSubmit.setOnClickListener(this);

        View back = findViewById(R.id.txt_back);
        back.setOnClickListener(view -> onBackPressed());

        mEmailAddress = (EditText)findViewById(R.id.address_text);
        mEmailAddress1 = (EditText)findViewById(R.id.address_text_1);
        mPassword = (EditText)findViewById(R.id.password_text);
        txtReqLength = (CustomFontTextView)findViewById(R.id.txt_req_length);
        txtReqLower = (CustomFontTextView)findViewById(R.id.txt_req_lower);
        txtReqUpper = (CustomFontTextView)findViewById(R.id.txt_req_upper);
        txtReqSymbol = (CustomFontTextView)findViewById(R.id.txt_req_symbol);

        mEmailAddress1.setOnEditorActionListener(this);
        mEmailAddress1.requestFocus();

        ScrollView mScrollView1 = (ScrollView)findViewById(R.id.ly_ask_password);

        // Posting waits until the view is laid out. The timer fires once after 400 ms, because the
        // first run cancels it before the 1 ms repeat. The scroll is sent back through
        // runOnUiThread because TimerTask runs on the timer's own thread.
        mScrollView1.post(new Runnable() {
            @Override
            public void run() {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> mScrollView1.scrollTo(0, mScrollView1.getBottom()));
                        timer.cancel();
                    }
                }, 400, 1);
            }
        });

        // The button stays disabled until a watcher finds the current panel's inputs valid.
        mBtnSubmit.setEnabled(false);
        // Each edit on the set-password panel re-runs isConditionsComplete, which also refreshes
        // the rule icons.
        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                mBtnSubmit.setEnabled(isConditionsComplete());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };

        // Used only for the step-one email, so the button's state follows
        // isConditionsCompleteFirstScreen while the request panel is shown.
        TextWatcher fieldValidatorTextWatcher1 = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                mBtnSubmit.setEnabled(isConditionsCompleteFirstScreen());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        mEmailAddress1.addTextChangedListener(fieldValidatorTextWatcher1);
        mEmailAddress.addTextChangedListener(fieldValidatorTextWatcher);
        mPassword.addTextChangedListener(fieldValidatorTextWatcher);

        // An EMAIL extra skips straight to the set-password panel with both email fields filled;
        // mToken stays empty in this case.
        if (getIntent().hasExtra("EMAIL")) {
            String email = getIntent().getExtras().getString("EMAIL", "");
            if (!email.isEmpty()) {
                mEmailAddress1.setText(email);
                mEmailAddress.setText(email);
                isFirstScreen = true;
                findViewById(R.id.ly_ask_password).setVisibility(View.GONE);
                findViewById(R.id.ly_set_password).setVisibility(View.VISIBLE);
                finishProgress();
                mPassword.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard even though focus was set in code rather than by
                // a tap.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                mBtnSubmit.setText("Set New Password");
                mBtnSubmit.setEnabled(false);

                ScrollView mScrollView = (ScrollView)findViewById(R.id.ly_set_password);
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> mScrollView.scrollTo(0, mScrollView.getBottom()));
                                timer.cancel();
                            }
                        }, 400, 1);
                    }
                });
            }
        }
    }

    private boolean isConditionsCompleteFirstScreen() {

        String email = mEmailAddress1.getText().toString();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Counts how many of four password rules pass and updates each icon as a side effect. It
     * returns true only when all four pass and the step-two email is a valid address.
     */
    private boolean isConditionsComplete() {

        String password = mPassword.getText().toString();
        int counter = 0;
        // At least 7 characters: "Secret1" (7) passes, "Secr1" (5) fails.
        if (password.length() >= 7) {
            counter++;
            txtReqLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_filled, 0, 0, 0);
        } else {
            txtReqLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_empty, 0, 0, 0);
        }

        if (password.matches(lowerCaseRegex)) {
            counter++;
            txtReqLower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_filled, 0, 0, 0);
        } else {
            txtReqLower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_empty, 0, 0, 0);
        }

        if (password.matches(upperCaseRegex)) {
            counter++;
            txtReqUpper.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_filled, 0, 0, 0);
        } else {
            txtReqUpper.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_empty, 0, 0, 0);
        }

        if (password.matches(digitsAndSpecialRegex)) {
            counter++;
            txtReqSymbol.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_filled, 0, 0, 0);
        } else {
            txtReqSymbol.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_empty, 0, 0, 0);
        }

        // The email is checked after the icons are set, so the icons still refresh while the email
        // is invalid.
        String email = mEmailAddress.getText().toString();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return false;
        if (counter != 4) return false;

        return true;
    }

    /**
     * Returning false leaves the keyboard's default handling of the action in place.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit(false);
        }
        return false;
    }

    /*************************Click Events*************************/
    @Override public void onClick(View view) {

        // Notifies the Embrace SDK of the click before the click is handled.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                submit(false);
                break;
        }
    }

    /**
     * Both steps call the same getForgotPass endpoint, told apart by the "action" field. The
     * request runs on the io scheduler and its callbacks on the main thread. startProgress runs
     * first, so every callback path calls finishProgress.
     */
    private void submit(boolean isChecked) {

        try {
            startProgress();
            if (isFirstScreen) {
                String email = mEmailAddress1.getText().toString();
                // The email is validated again because the keyboard's done action calls submit
                // even while the button is disabled.
                if (!validate(email)) {
                    ViewUtils.showErrorDialog(this, "Error", getString(R.string.email_error));
                    finishProgress();
                    return;
                }

                JSONObject jsonParam = new JSONObject();
                jsonParam.put("email", email);
                jsonParam.put("action", "forgot_password");

                ApiClient client = new ApiClient(this);
                client.getForgotPass(jsonParam).subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ForgotPassData>() {
                    @Override public void onCompleted() {

                    }

                    // Tries to show the server's message by reading the RetrofitError body as
                    // ForgotPassData; a non-Retrofit error or a missing body falls into the catch
                    // and its generic message.
                    @Override public void onError(Throwable e) {

                        try {
                            ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "",
                                    ((ForgotPassData) ((RetrofitError) e).getBody()).getMessage());
                        } catch (Exception ex) {
                            ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "Error",
                                    "An error ocurred sending your email, please verify your address, " + "and try again.");
                        }
                        finishProgress();
                    }

                    @Override public void onNext(ForgotPassData data) {

                        // Only the exact status "SUCCESSFUL" counts as success; any other status
                        // shows the server message and clears the email.
                        if (data.getStatus().equals("SUCCESSFUL")) {
                            ConfirmSMSDialog confirmSMSDialog = new ConfirmSMSDialog();
                            args = new Bundle();
                            // Uses the part of the message before the first comma. If it contains
                            // "phone", its last 10 characters become the destination. For example,
                            // "sent to phone 0123456789, ok" gives "0123456789". Otherwise the
                            // email is the destination.
                            String dataInfo = data.getMessage().split(",")[0];
                            args.putString("destination", dataInfo.contains("phone") ? dataInfo.substring(dataInfo.length() - 10) : email);
                            // Math.max keeps the start index from going negative, so a part
                            // shorter than 10 characters is passed whole.
                            args.putString("phone", dataInfo.substring(Math.max(0, dataInfo.length() - 10)));
                            args.putString("email", email);
                            args.putString("action", "forgot_password");
                            args.putBoolean("isResetPassword", true);

                            confirmSMSDialog.setArguments(args);
                            confirmSMSDialog.show(getSupportFragmentManager(), "ConfirmSMSDialog");
                            // Copies the email to the step-two field so that isConditionsComplete
                            // and the reset request see it.
                            mEmailAddress.setText(email);
                            finishProgress();
                        } else {
                            ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "Error",
                                    data.getMessage());
                            mEmailAddress1.setText("");
                            mEmailAddress1.requestFocus();
                            finishProgress();
                        }
                    }
                });
            } else {

                JSONObject jsonParam = new JSONObject();
                jsonParam.put("email", mEmailAddress.getText().toString());
                jsonParam.put("action", "reset_password");
                jsonParam.put("password", mPassword.getText().toString());
                // mToken is the code delivered by onEventMainThread.
                jsonParam.put("confirmationCode", mToken);

                ApiClient client = new ApiClient(this);
                client.getForgotPass(jsonParam).subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ForgotPassData>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                        try {
                            // A server message containing both "code" and "invalid" reopens the
                            // confirmation dialog with the step-one args plus ISERROR, so the user
                            // can enter the code again. Other messages are shown in a dialog.
                            if (((ForgotPassData) ((RetrofitError) e).getBody()).getMessage().contains("code") && ((ForgotPassData) ((RetrofitError) e).getBody()).getMessage().contains("invalid")) {
                                ConfirmSMSDialog confirmSMSDialog = new ConfirmSMSDialog();
                                args.putBoolean("ISERROR", true);

                                confirmSMSDialog.setArguments(args);
                                confirmSMSDialog.show(getSupportFragmentManager(), "ConfirmSMSDialog");
                            } else {
                                ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "",
                                        ((ForgotPassData) ((RetrofitError) e).getBody()).getMessage());
                            }

                        } catch (Exception ex) {
                            ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "Error",
                                    "An error ocurred sending your email, please verify your address, " + "and try again.");
                        }
                        finishProgress();
                    }

                    @Override public void onNext(ForgotPassData data) {

                        if (data.getStatus().equals("SUCCESSFUL")) {
                            ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "",
                                    data.getMessage());
                            finishProgress();
                            // Reuses the launching intent as the result, carrying the step-one
                            // email as username together with the new password.
                            Intent intent = getIntent();
                            intent.putExtra("username", mEmailAddress1.getText().toString());
                            intent.putExtra("password", mPassword.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            finishProgress();
                            ViewUtils.showErrorDialog(RequestPasswordResetActivity.this, "Error",
                                    data.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies the same rule as isConditionsCompleteFirstScreen: the email must be non-empty and
     * match Patterns.EMAIL_ADDRESS.
     */
    private boolean validate(String email) {

        return !(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    private void startProgress() {

        // Marks the button as busy and disables the controls under the root layout, which blocks a
        // second submit during the request.
        mBtnSubmit.setProgress(50);
        ViewUtils.enableControls(false, mRootLayout);
    }

    private void finishProgress() {

        // Progress 0 returns the button to idle, and all controls under the root layout are
        // enabled again.
        mBtnSubmit.setProgress(0);
        ViewUtils.enableControls(true, mRootLayout);

    }

    /**
     * Receives the confirmed code through CommBus while registered. It switches to the
     * set-password panel and starts with the button disabled.
     */
    public void onEventMainThread(ConfirmedSMSUpdateEvent confirmedSMSUpdateEvent) {
        mToken = confirmedSMSUpdateEvent.getCode();
        isFirstScreen = false;
        findViewById(R.id.ly_ask_password).setVisibility(View.GONE);
        findViewById(R.id.ly_set_password).setVisibility(View.VISIBLE);
        finishProgress();
        mPassword.requestFocus();

        mBtnSubmit.setText("Set New Password");
        mBtnSubmit.setEnabled(false);

        ScrollView mScrollView = (ScrollView)findViewById(R.id.ly_set_password);
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> mScrollView.scrollTo(0, mScrollView.getBottom()));
                        timer.cancel();
                    }
                }, 400, 1);
            }
        });

        // Submits on its own when the password already meets every rule, for example after the
        // code was re-entered. callOnClick reaches submit with isFirstScreen false, so the
        // reset_password branch runs.
        if (isConditionsComplete()) {
            mBtnSubmit.callOnClick();
        }
    }

    @Override
    protected String trackingName() {
        return "Request Password Reset";
    }
}
