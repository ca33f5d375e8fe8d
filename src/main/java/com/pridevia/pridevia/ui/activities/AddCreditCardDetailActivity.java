/*
 * Collects a payment card with the Stripe card widget, sends it to the backend's add-card call,
 * and then leaves the screen in the way the action extra read in onCreate calls for. A tap on
 * submit checks the card through the widget and builds the request from the stored current user.
 * The call runs on the io scheduler and its results arrive on the main thread. processStateChange
 * ties the submit button's progress to whether submit and skip accept taps, so no second request
 * can start while one is pending. On success the returned user replaces the stored one, and then
 * cardAdded picks the exit: a result, a verify-email alert followed by the home, or a toast.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.AddCreditCardRequest;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.dialog.CreditCardInfoDialog;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.ViewUtils;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Card entry. The "action" extra says where the screen was opened from, as in AddNameActivity:
 * open_tab_action (started for result 200; RESULT_OK once a card is added), add_action (payment
 * cards list) or sign_up_action (end of sign-up; then the home screen opens).
 */
public class AddCreditCardDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra key and the action values compared with mAction. Any action other than sign-up
     * and open-tab, such as add_action, takes the toast path in cardAdded and the cancel path on
     * skip.
     */
    private static final String ACTION = "action";
    private static final String SIGN_UP_ACTION = "sign_up_action";
    private static final String OPEN_TAB_ACTION = "open_tab_action";
    /**
     * Boolean extra. When it is true, a sign-up that adds a card shows a non-cancelable alert
     * before the home opens.
     */
    private static final String NEED_TO_SHOW_VERIFY_EMAIL_ALERT_FLAG = "need_to_show_verify_email_alert_flag";

    private CardInputWidget mCardInputWidget;
    private CustomActionProcessFontButton mBtnSubmit;
    private String mAction;
    private boolean mNeedToShowVerifyEmailAlert;

    @Override
    protected String trackingName() {
        return "Add Credit Card";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_credit_card_detail2);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Without an extra the screen is the sign-up step, like AddNameActivity.
        mAction = getIntent().hasExtra(ACTION) ? getIntent().getStringExtra(ACTION) : SIGN_UP_ACTION;
        // Defaults to false, so a caller that omits the extra goes straight to the home after
        // sign-up.
        mNeedToShowVerifyEmailAlert = getIntent().getBooleanExtra(NEED_TO_SHOW_VERIFY_EMAIL_ALERT_FLAG, false);

        mCardInputWidget = (CardInputWidget) findViewById(R.id.stripe_input);

        mBtnSubmit = (CustomActionProcessFontButton) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);

        // Skip and info are both handled in onClick, which switches on the view id.
        findViewById(R.id.txt_skip).setOnClickListener(this);
        findViewById(R.id.img_info).setOnClickListener(this);
        // No card scanner is available.
        findViewById(R.id.img_scan).setVisibility(View.GONE);

        // Raising the keyboard at once lets the user type the card number without first tapping
        // the field.
        showKeyboard();
    }

    /**
     * Puts the focus on the card field and raises the keyboard; CreditCardInfoDialog calls this
     * when it closes.
     */
    public void showKeyboard() {
        mCardInputWidget.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCardInputWidget, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The keyboard is hidden before submitting, so it does not cover an error dialog
                // or the progress button.
                ViewUtils.hideKeyboard(this);
                submit();
                break;
            case R.id.txt_skip:
                // Skipping during sign-up still ends sign-up and opens the home. From any other
                // entry the caller gets RESULT_CANCELED.
                if (SIGN_UP_ACTION.equals(mAction)) {
                    openDashboard();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.img_info:
                CreditCardInfoDialog dialog = CreditCardInfoDialog.newInstance();
                // The dialog is handed this activity and the widget directly, so when it closes it
                // can refocus the field and call showKeyboard.
                dialog.parent = this;
                dialog.mCardInputWidget = mCardInputWidget;
                dialog.show(getFragmentManager(), CreditCardInfoDialog.TAG);
                break;
        }
    }

    private void submit() {
        // The widget gives no card while the number, expiry or CVC is incomplete or invalid.
        Card card = mCardInputWidget.getCard();
        if (card == null) {
            ViewUtils.showErrorDialog(this, "Error", "Please enter a valid card number, expiration date and CVC.");
            return;
        }

        // The request is built from the locally stored user, not from a fresh server copy. Its id
        // tags the card, and its card list decides the primary flag.
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        // The first card becomes the primary card.
        boolean isPrimary = user.getCreditCards() == null || user.getCreditCards().isEmpty();
        // Expiry values are sent as decimal strings with no padding; for example, month 3 becomes
        // "3".
        AddCreditCardRequest request = new AddCreditCardRequest(
                String.valueOf(card.getExpMonth()),
                String.valueOf(card.getExpYear()),
                card.getNumber(),
                user.getId(),
                "",
                isPrimary,
                card.getCVC(),
                Identity.getUniqueDeviceId(this));

        // Progress 50 is the loading state. It disables submit and skip until the reply arrives.
        processStateChange(50);
        try {
            // Network work runs on the io scheduler and the callbacks on the main thread, so
            // onNext and onError can touch views.
            new ApiClient(this).addCreditCard(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Going back to 0 re-enables submit and skip, so the user can correct
                            // the card and try again.
                            processStateChange(0);
                            // The server's message is preferred. When the error carries none, the
                            // generic network error string is shown instead.
                            String message = ViewUtils.serverMessage(e);
                            ViewUtils.showErrorDialog(AddCreditCardDetailActivity.this, "Error", message != null ? message : getString(R.string.network_error));
                        }

                        @Override
                        public void onNext(UserLoginData data) {
                            // A reply counts as success only when its status is SUCCESS in any
                            // letter case and it carries a user. Otherwise the button is re-armed
                            // and the server message or the network error is shown.
                            if (!"SUCCESS".equalsIgnoreCase(data.getStatus()) || data.getUser() == null) {
                                processStateChange(0);
                                ViewUtils.showErrorDialog(AddCreditCardDetailActivity.this, "Error",
                                        data.getMessage() != null ? data.getMessage() : getString(R.string.network_error));
                                return;
                            }
                            // Progress 100 shows success and keeps the controls disabled while the
                            // screen leaves.
                            processStateChange(100);
                            // The reply is the user with the new card in creditCards.
                            Identity.getInstance(AddCreditCardDetailActivity.this).updateCurrentUser(AddCreditCardDetailActivity.this, data.getUser());
                            // The stored user is replaced before cardAdded runs, so whatever
                            // screen comes next reads the new card list.
                            cardAdded();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void cardAdded() {
        // open_tab_action returns RESULT_OK with no message, sign-up goes on to the home, and
        // every other action shows a toast and returns RESULT_OK.
        if (OPEN_TAB_ACTION.equals(mAction)) {
            setResult(RESULT_OK);
            finish();
        } else if (SIGN_UP_ACTION.equals(mAction)) {
            if (mNeedToShowVerifyEmailAlert) {
                // The alert can't be cancelled, so the only way on is Okay, which opens the home.
                new AlertDialog.Builder(this)
                        .setTitle("Verify School Email")
                        .setMessage("We sent you an email. Please verify your school email address to start using Pridevia.")
                        .setPositiveButton("Okay", (dialog, which) -> openDashboard())
                        .setCancelable(false)
                        .show();
            } else {
                openDashboard();
            }
        } else {
            Toast.makeText(this, "Your card was added.", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The last sign-up step: the home screen becomes the only screen.
     */
    private void openDashboard() {
        Intent intent = new Intent(this, MainActivity.class);
        // Together the two flags clear the task before MainActivity starts, and finish() then
        // closes this screen at once.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // 50 = loading, 0 = idle, 100 = success
    private void processStateChange(int value) {
        // Controls are enabled only at 0, so both loading (50) and success (100) block a second
        // submit or a skip.
        mBtnSubmit.setProgress(value);
        mBtnSubmit.setEnabled(value == 0);
        findViewById(R.id.txt_skip).setEnabled(value == 0);
    }
}
