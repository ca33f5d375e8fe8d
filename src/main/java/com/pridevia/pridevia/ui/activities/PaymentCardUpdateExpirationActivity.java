/*
 * Lets the user enter a new MM/YY expiry date for one payment card and sends it to the server. The
 * caller passes the card id, primary flag and last four digits as intent extras, which onCreate
 * reads into fields. Tapping submit locks both buttons with processStateChange(50). submit() then
 * parses and checks the date, and saveCardExpiration sends the request on an IO thread and handles
 * the reply on the main thread. On success the returned user becomes the current user and a dialog
 * closes the screen; any failure unlocks the buttons through processStateChange(0, error).
 */
package com.pridevia.pridevia.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.UpdatePaymentCardExpiration;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.ViewUtils;

import java.util.Calendar;

import org.json.JSONException;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentCardUpdateExpirationActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Keys for the intent extras that onCreate reads, so a caller must use these constants when
     * starting this screen.
     */
    public static final String LAST_FOUR = "LAST_FOUR";
    public static final String CARD_ID = "CARD_ID";
    public static final String IS_PRIMARY = "IS_PRIMARY";

    private long mCardId;
    private boolean mIsPrimary;
    private String mLastFour;

    private CustomActionProcessFontButton mCancelBtn;
    private CustomActionProcessFontButton mSubmitBtn;
    private CustomFontTextView mCardExpPrompt;
    private EditText mExpiryDate;

    @Override
    protected String trackingName() {
        return "Edit Card Expiration";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_card_update_expiration);

        Intent intent = getIntent();
        // If the CARD_ID extra is missing this is 0, and 0 is still sent as the card id in the
        // update request.
        mCardId = intent.getLongExtra(CARD_ID, 0);
        mIsPrimary = intent.getBooleanExtra(IS_PRIMARY, false);
        mLastFour = intent.getStringExtra(LAST_FOUR);

        findViewById(R.id.txt_back).setOnClickListener(v -> onBackPressed());

        mExpiryDate = (EditText) findViewById(R.id.exp_text);

        mExpiryDate.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Typing "0" then "5" gives length 2 with count 1, so "/" is appended to make "05/".
            // The count > 0 check keeps a backspace down to two characters from adding the slash
            // again. The contains check stops a second slash, including on the nested call that
            // append itself triggers.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insert the MM/YY separator once the month has been typed
                if (count > 0 && s.toString().length() == 2 && !mExpiryDate.getText().toString().contains("/")) {
                    mExpiryDate.append("/");
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        mSubmitBtn = (CustomActionProcessFontButton) findViewById(R.id.payment_card_update_exp_btn_submit);
        mSubmitBtn.setOnClickListener(this);

        mCancelBtn = (CustomActionProcessFontButton) findViewById(R.id.payment_card_update_exp_btn_cancel);
        mCancelBtn.setOnClickListener(this);

        mCardExpPrompt = (CustomFontTextView) findViewById(R.id.payment_card_update_exp_ending_in_title);

        String cardEndingIn = "FOR CARD ENDING IN " + mLastFour;

        // Focus starts in the date field so the user can type at once.
        mExpiryDate.requestFocus();
        mCardExpPrompt.setText(cardEndingIn);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.payment_card_update_exp_btn_submit:

                // Locks both buttons before validation; submit() resets the progress to 0 when the
                // date is rejected.
                processStateChange(mSubmitBtn, 50, null);
                submit();

                break;

            case R.id.payment_card_update_exp_btn_cancel:

                finish();

                break;
        }

    }

    /**
     * Splits the text at the first "/", so "07/26" gives month "07" and year "26". Every failure
     * goes to the same catch. That includes no slash (indexOf is -1, so substring throws),
     * non-digits (parseInt throws) and the explicit range checks below. The catch unlocks the
     * buttons and shows the expiration error.
     */
    private void submit() {

        String month;
        String year;


        try {

                month = mExpiryDate.getText().toString().substring(0, mExpiryDate.getText().toString().indexOf("/"));

                // The month must be from 1 to 12, so "13/26" and "00/26" are rejected.
                if (Integer.parseInt(month) > 12 || Integer.parseInt(month)<1) {
                    throw new Exception("date error");
                }

                year = mExpiryDate.getText().toString().substring(mExpiryDate.getText().toString().indexOf("/") + 1);

                // A two-digit year is read as 20YY, so "25" means 2025. Any other length, or any
                // year before the current one, is rejected.
                if (year.length() != 2 || Integer.parseInt(year) + 2000 < Calendar.getInstance().get(Calendar.YEAR)) {
                    throw new Exception("date error");
                }

                // In the current year the month must not already be past. Calendar.MONTH is
                // zero-based, hence the +1. In June (MONTH 5), "05" is rejected and "06" is
                // accepted.
                if (Integer.parseInt(year) + 2000 == Calendar.getInstance().get(Calendar.YEAR)) {
                    if (Integer.parseInt(month) < Calendar.getInstance().get(Calendar.MONTH) + 1) {
                        throw new Exception("date error");
                    }
                }
        } catch (Exception e) {
            processStateChange(mSubmitBtn, 0, getString(R.string.expiration_date_error));
            return;
        }
        saveCardExpiration(month, year);
    }

    /**
     * Parses both strings again and stops with the date error if either is not numeric. Otherwise
     * it builds the request from the card fields read in onCreate, the month as typed and the
     * four-digit year.
     */
    private void saveCardExpiration(String month, String year) {

        try {
            Integer.parseInt(month);
            Integer.parseInt(year);
        } catch (Exception e) {
            processStateChange(mSubmitBtn, 0, getString(R.string.expiration_date_error));
            return;
        }

        // Two-digit year is sent as a full year
        String fixedYear = "20" + year;

        processStateChange(mSubmitBtn, 50, null);

        ApiClient apiClient = new ApiClient(this);

        try {

            processStateChange(mSubmitBtn, 50, null);

            UpdatePaymentCardExpiration request = new UpdatePaymentCardExpiration(mCardId, month, fixedYear, mIsPrimary);

            ApiClient mApiClient = new ApiClient(this);
            // The call runs on Schedulers.io() and its callbacks are delivered on the main thread,
            // so they can update views and show dialogs.
            mApiClient.updatePaymentCardExpiration(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted runs after onNext. It takes the button from 100 back to
                            // 0, which re-enables both buttons while the success dialog is
                            // showing.
                            processStateChange(mSubmitBtn, 0, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();

                            // The generic network error dialog is always shown first. A second
                            // dialog with the server's text follows only when the RetrofitError
                            // body is a Response with a non-empty message.
                            processStateChange(mSubmitBtn, 0, getString(R.string.network_error));

                            Response errorMessage = e instanceof RetrofitError ? (Response) ((RetrofitError) e).getBody() : null;

                            if (errorMessage != null && !errorMessage.getMessage().isEmpty()) {
                                ViewUtils.showErrorDialog(PaymentCardUpdateExpirationActivity.this, "Error", errorMessage.getMessage());
                            }

                        }

                        @Override
                        public void onNext(UserLoginData data) {

                            // Stores the user returned by the server as the current user in
                            // Identity.
                            Identity.getInstance(PaymentCardUpdateExpirationActivity.this).updateCurrentUser(PaymentCardUpdateExpirationActivity.this, data.getUser());

                            processStateChange(mSubmitBtn, 100, null);

                            new AlertDialog.Builder(PaymentCardUpdateExpirationActivity.this)
                                    .setMessage("Your credit card was updated successfully.")
                                    .setPositiveButton("Okay", (dialog, which) -> {
                                        finish();
                                    }).show();
                        }
                    });

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the progress on the given button. Progress 0 enables both buttons and shows the error
     * in a dialog when it is non-null. Progress 50 disables both buttons. Any other value, such as
     * 100, only sets the progress.
     */
    private void processStateChange(final CustomActionProcessFontButton actionButton, final int progressValue, final String error) {

        actionButton.setProgress(progressValue);

        switch (progressValue) {

            case 0: {

                mSubmitBtn.setEnabled(true);
                mCancelBtn.setEnabled(true);

                if (error != null) {

                    ViewUtils.showErrorDialog(this, "", error);
                }

                break;

            }
            case 50: {

                mSubmitBtn.setEnabled(false);
                mCancelBtn.setEnabled(false);

                break;
            }


        }
    }

    @Override
    public void onPushReceived(String title, String message, String json) {
        super.onPushReceived(title, message, json);
    }

}
