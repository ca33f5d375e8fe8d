/*
 * Resets a password using a token taken from the last path segment of the launching intent's URI.
 * The user types the new password twice. validate requires the two entries to match and the
 * password to satisfy a local policy before an ApiClient resetPassword request is sent. Success
 * shows a toast and closes the activity. Failures show toasts, and a server message in a dialog
 * when the error body has one.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.request.ResetPasswordRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.ViewUtils;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Perform password reset
 *
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    private EditText mNewPassword;
    private EditText mVerifyPassword;
    private TextView mTestText;
    private String mPasswordResetToken;
    private CustomActionProcessFontButton mBtnSubmit;
    private RelativeLayout mRootLayout;
    /**
     * The lookaheads require a digit, a letter and no whitespace, and .{8,} requires at least 8
     * characters: "abc12345" passes, "abcdefgh" fails.
     */
    private String passwordPolicyRegex = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+$).{8,}$";

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        mBtnSubmit = (CustomActionProcessFontButton) findViewById(R.id.btn_submit);
        mBtnSubmit.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnSubmit.setOnClickListener(this);
        mNewPassword = (EditText) findViewById(R.id.new_password);
        mNewPassword.setOnEditorActionListener(this);
        mVerifyPassword = (EditText) findViewById(R.id.verify_password);
        mVerifyPassword.setOnEditorActionListener(this);
        // this is the action that started this activity
        Intent intent = getIntent();
        intent.getAction();
        // this is the data that was received with the intent
        Uri uri = intent.getData();
        // For a URI ending in "/reset/abc123" the token is "abc123"; it is sent with the new
        // password.
        mPasswordResetToken = uri.getLastPathSegment();

        mNewPassword.requestFocus();
    }

    /**
     * Done on either password field submits; returning false keeps the default keyboard handling.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
        }
        return false;
    }

    /*************************Click Events*************************/
    @Override public void onClick(View view) {

        // Notifies the Embrace SDK of the click before it is dispatched.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {

        String newPassword = mNewPassword.getText().toString();
        String verifyPassword = mVerifyPassword.getText().toString();

        // Validation happens before startProgress, so invalid input never disables the controls.
        if (!validate(newPassword, verifyPassword)) return;

        try {
            startProgress();
            ApiClient client = new ApiClient(this);
            client.resetPassword(new ResetPasswordRequest(newPassword, mPasswordResetToken))
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Subscriber<ResponseData>() {
                      @Override public void onCompleted() {

                      }

                      // The network_error toast is shown for every error. A dialog follows only
                      // for a RetrofitError whose body has a non-empty message.
                      @Override public void onError(Throwable e) {

                          e.printStackTrace();
                          finishProgress();
                          Toast.makeText(ResetPasswordActivity.this,
                                  ResetPasswordActivity.this.getString(R.string.network_error),
                                  Toast.LENGTH_SHORT).show();
                          if (!(e instanceof RetrofitError)) {
                              return;
                          }
                          Response errorBody = (Response) ((RetrofitError) e).getBody();
                          if (errorBody != null && errorBody.getMessage() != null
                                  && !errorBody.getMessage().isEmpty()) {
                              ViewUtils.showErrorDialog(ResetPasswordActivity.this, "Error",
                                      errorBody.getMessage());
                          }

                      }

                      @Override public void onNext(ResponseData data) {

                          // contains rather than equals, so both "SUCCESS" and "SUCCESSFUL" count
                          // as success.
                          if (data.getStatus().contains("SUCCESS")) {
                              Toast.makeText(ResetPasswordActivity.this,
                                      "Your new password has been saved! Please log in with your new password.",
                                      Toast.LENGTH_SHORT).show();
                              // The success path finishes the activity without calling
                              // finishProgress.
                              finish();
                          } else {
                              String message = data.getMessage();

                              // An empty server message is replaced by the reset_password_error
                              // string, so the toast is never blank.
                              if (message.length() == 0) {
                                  message =
                                          ResetPasswordActivity.this.getString(R.string.reset_password_error);
                              }

                              Toast.makeText(ResetPasswordActivity.this, message, Toast.LENGTH_LONG)
                                   .show();

                              finishProgress();
                          }
                      }
                  });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built or subscribed, and undoes
            // startProgress.
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.request_password_reset_error),
                    Toast.LENGTH_SHORT).show();
            finishProgress();
        }
    }

    private boolean validate(String newPassword, String verifyPassword) {

        // The match check runs first, so a mismatch shows only its own toast and never the policy
        // toast.
        if (!newPassword.equals(verifyPassword)) {
            Toast.makeText(this, getString(R.string.reset_password_verify_error_passwords_not_matching)
                    , Toast.LENGTH_LONG).show();
            return false;
        }

        if (!newPassword.matches(passwordPolicyRegex)) {
            Toast.makeText(this, getString(R.string.password_policy_error), Toast.LENGTH_SHORT)
                 .show();
            return false;
        }

        return true;
    }

    private void startProgress() {

        mBtnSubmit.setProgress(50);
        ViewUtils.enableControls(false, mRootLayout);
    }

    private void finishProgress() {

        mBtnSubmit.setProgress(0);
        ViewUtils.enableControls(true, mRootLayout);

    }

    @Override
    protected String trackingName() {
        return "Reset Password";
    }
}
