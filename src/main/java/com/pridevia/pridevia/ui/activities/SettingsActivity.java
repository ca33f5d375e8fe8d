/*
 * Shows the signed-in user's account rows and sends each tap to another screen, a dialog or a
 * backend call. onCreate wires the click listeners and starts a one-off phone lookup. onResume
 * registers on CommBus and fills the rows through showUser, which each UserUpdateEvent runs again
 * until onPause unregisters. Backend calls run on the io scheduler and report on the main thread;
 * the status/msg calls go through subscribe, which hides the settings_overlay that each caller
 * shows first. The school-account switch listener is detached around every setChecked made in
 * code, so only the user's own taps send a request.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.PhoneResponseData;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.GetPhoneRequest;
import com.pridevia.pridevia.api.services.request.SetPreferredPaymentTypeRequest;
import com.pridevia.pridevia.api.services.request.VerifySchoolEmailRequest;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.dialog.AddFundsDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.TabListener;
import com.pridevia.pridevia.utils.ViewUtils;

import java.text.NumberFormat;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The account screen: name, phone, e-mail (with school e-mail verification), campus, Pridevia
 * cash, payment cards, referral, transaction history, the school-account switch, help rows and
 * log out. AddFundsDialog uses it as its parent and anchors its snackbar on getView().
 */
public class SettingsActivity extends BaseFragmentActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The two preferred payment type values sent by onCheckedChanged. showUser turns the switch on
     * only for SCHOOL_ACCOUNT, so any other stored value, null included, shows it off.
     */
    private static final String PERSONAL_CARD = "PERSONAL_CARD";
    private static final String SCHOOL_ACCOUNT = "SCHOOL_ACCOUNT";

    /**
     * Kept as a field because showUser and the failure path of onCheckedChanged both set it with
     * its listener detached.
     */
    private Switch mSchoolAccountSwitch;

    @Override
    protected String trackingName() {
        return "Settings";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // The layout has its own back button (btn_back), so the action bar is hidden whenever one
        // is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The activity is the one click listener for every row; onClick tells them apart by view
        // id.
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.settings_btn_name).setOnClickListener(this);
        findViewById(R.id.settings_btn_phone).setOnClickListener(this);
        findViewById(R.id.settings_email_text).setOnClickListener(this);
        findViewById(R.id.settings_btn_payment_cards).setOnClickListener(this);
        findViewById(R.id.settings_btn_referral).setOnClickListener(this);
        findViewById(R.id.settings_btn_transaction_history).setOnClickListener(this);
        findViewById(R.id.btn_add_funds).setOnClickListener(this);
        findViewById(R.id.settings_btn_faq).setOnClickListener(this);
        findViewById(R.id.settings_btn_call).setOnClickListener(this);
        findViewById(R.id.settings_btn_email).setOnClickListener(this);
        findViewById(R.id.txt_logout).setOnClickListener(this);

        mSchoolAccountSwitch = (Switch) findViewById(R.id.settings_use_school_account_switch);

        ((CustomFontTextView) findViewById(R.id.settings_version)).setText(
                "Version " + DeviceData.getInstance(this).getPrideviaVersion());
        // Runs once per creation, unlike showUser, which runs on every resume. Until the lookup
        // returns, the phone row shows the stored value.
        lookUpPhone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, paired with the unregister in onPause, so UserUpdateEvent
        // refreshes reach the screen only while it is in front.
        CommBus.getInstance().register(this);
        showUser();
    }

    @Override
    protected void onPause() {
        CommBus.getInstance().unregister(this);
        super.onPause();
    }

    /**
     * The root view; AddFundsDialog shows its success snackbar on it.
     */
    public View getView() {
        return findViewById(R.id.settings_root_view);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UserUpdateEvent event) {
        // Rereads the stored user instead of using the event's contents, so every refresh path
        // fills the rows the same way.
        showUser();
    }

    /**
     * Fills every row from the stored user; called on resume and when the user is refreshed.
     */
    private void showUser() {
        // With no stored user, the rows keep whatever they already show.
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        if (user == null) {
            return;
        }

        ((CustomFontTextView) findViewById(R.id.settings_name_text)).setText(user.getName());
        String phone = Identity.getInstance(this).getPhone(this);
        ((CustomFontTextView) findViewById(R.id.settings_phone_text)).setText(phone.isEmpty() ? "Add phone number" : phone);

        // The login username is shown unless a non-empty school e-mail is set.
        String email = user.getUsername();
        if (user.getSchoolEmail() != null && !user.getSchoolEmail().isEmpty()) {
            // A school e-mail waiting for verification is shown with a hint; tapping it opens the
            // verification dialog.
            email = user.getSchoolEmailVerified() ? user.getSchoolEmail() : user.getSchoolEmail() + " (tap to verify)";
        }
        ((CustomFontTextView) findViewById(R.id.settings_email_text)).setText(email);

        // A campus missing from the cache leaves the campus row blank.
        CampusData campus = CacheManager.getInstance(this).getCampusDataByCampusID(user.getSchoolId());
        ((CustomFontTextView) findViewById(R.id.settings_campus_text)).setText(campus != null ? campus.getName() : "");

        // The Pridevia cash rows only show for users who can hold Pridevia cash.
        int cashVisibility = user.isMochoCashEnabled() ? View.VISIBLE : View.GONE;
        findViewById(R.id.ly_pridevia_cash_1).setVisibility(cashVisibility);
        findViewById(R.id.ly_pridevia_cash_2).setVisibility(cashVisibility);
        // The balance is cash plus bonus cash in US currency: 12.5 cash and 2.5 bonus show
        // "$15.00". The text is set even when the rows are hidden.
        findViewById(R.id.ly_pridevia_cash_3).setVisibility(cashVisibility);
        ((CustomFontTextView) findViewById(R.id.txt_current_credit)).setText(
                NumberFormat.getCurrencyInstance(Locale.US).format(user.getPrideviaCash() + user.getPrideviaBonusCash()));

        // The school-account switch is offered only to users with a school login.
        findViewById(R.id.settings_use_school_account).setVisibility(user.getSchoolLoginId() > 0 ? View.VISIBLE : View.GONE);
        // Without the detach, this setChecked would call onCheckedChanged and send a payment-type
        // request on every refresh.
        mSchoolAccountSwitch.setOnCheckedChangeListener(null);
        mSchoolAccountSwitch.setChecked(SCHOOL_ACCOUNT.equals(user.getPreferrdPaymentType()));
        mSchoolAccountSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * The phone the backend holds, kept in the form AddPhoneActivity stores after a change: "+" and
     * the digits after the leading "1". A failed lookup leaves the row as it is.
     */
    private void lookUpPhone() {
        // With no user there is no id to ask with, so nothing is requested.
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        if (user == null) {
            return;
        }
        // Fetched on the io scheduler and handled on the main thread, so onNext can update the
        // store and the views directly.
        new ApiClient(this).getPhone(new GetPhoneRequest(user.getId(), null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only logged; no dialog is shown and the row keeps its
                        // text.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(PhoneResponseData data) {
                        // Strips every non-digit: "+1 (419) 555-0188" gives "14195550188". A
                        // missing phone object or number gives "", which stores nothing.
                        String digits = data.getPhoneData() == null || data.getPhoneData().getPhoneNumber() == null
                                ? "" : data.getPhoneData().getPhoneNumber().replaceAll("[^0-9]", "");
                        if (!digits.isEmpty()) {
                            // Drops the first digit and adds "+", so "14195550188" is stored as
                            // "+4195550188"; showUser then shows the stored form.
                            Identity.getInstance(SettingsActivity.this).setPhone(SettingsActivity.this, "+" + digits.substring(1));
                            showUser();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case is a view id wired in onCreate; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.settings_btn_name:
                intent = new Intent(this, AddNameActivity.class);
                // The UPDATE action extra opens the name screen as an edit of the existing name.
                intent.putExtra("action", AddNameActivity.UPDATE);
                startActivity(intent);
                break;
            case R.id.settings_btn_phone:
                intent = new Intent(this, AddPhoneActivity.class);
                intent.putExtra("action", AddPhoneActivity.UPDATE);
                startActivity(intent);
                break;
            case R.id.settings_email_text:
                UserData user = Identity.getInstance(this).getCurrentUser(this);
                // A verified school e-mail makes the tap do nothing; an unverified one opens the
                // code dialog again. With no school e-mail, only a school-email-only campus
                // reacts.
                if (user.getSchoolEmail() != null && !user.getSchoolEmail().isEmpty()) {
                    if (!user.getSchoolEmailVerified()) {
                        showVerifySchoolEmail(user.getSchoolEmail());
                    }
                } else {
                    // Campuses that only take school e-mails ask for one first.
                    CampusData campus = CacheManager.getInstance(this).getCampusDataByCampusID(user.getSchoolId());
                    if (campus != null && campus.getSchoolEmailOnly()) {
                        showAddSchoolEmail();
                    }
                }
                break;
            case R.id.settings_btn_payment_cards:
                startActivity(new Intent(this, PaymentCardsActivity.class));
                break;
            case R.id.settings_btn_referral:
                startActivity(new Intent(this, ReferActivity.class));
                break;
            case R.id.settings_btn_transaction_history:
                startActivity(new Intent(this, TransactionHistoryActivity.class));
                break;
            case R.id.btn_add_funds:
                // The dialog needs a cash offer; with none cached, reading them starts their download.
                if (!CacheManager.getInstance(this).getPrideviaCashOffers().isEmpty()) {
                    showAddFunds();
                }
                break;
            case R.id.settings_btn_faq:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/faq")));
                break;
            case R.id.settings_btn_call:
                intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                intent.setData(Uri.parse("tel:5550100199"));
                startActivity(intent);
                break;
            case R.id.settings_btn_email:
                // A mailto URI with no address keeps the chooser to e-mail apps; the help address
                // goes in EXTRA_EMAIL instead.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailHelp)});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mobileSupportRequest));
                startActivity(Intent.createChooser(intent, "Send email..."));
                break;
            case R.id.txt_logout:
                logout();
                break;
        }
    }

    private void showAddFunds() {
        // Any earlier AddFundsDialog is removed in the same transaction, so repeated taps leave a
        // single dialog. addToBackStack lets Back pop it.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(AddFundsDialog.TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        AddFundsDialog dialog = AddFundsDialog.newInstance();
        dialog.setParent(this);
        dialog.show(ft, AddFundsDialog.TAG);
    }

    /**
     * The school-account switch: SCHOOL_ACCOUNT when on, PERSONAL_CARD when off. A failure puts
     * the switch back.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // Shown for the length of the call; subscribe hides it on success, on failure and on
        // error.
        findViewById(R.id.settings_overlay).setVisibility(View.VISIBLE);
        SetPreferredPaymentTypeRequest request = new SetPreferredPaymentTypeRequest(isChecked ? SCHOOL_ACCOUNT : PERSONAL_CARD);
        subscribe(new ApiClient(this).setPreferredPaymentType(request), new Runnable() {
            @Override
            public void run() {
                // The user is read again so the new preferred payment type is stored.
                CacheManager.getInstance(SettingsActivity.this).invalidateUserData();
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Restores the previous state with the listener detached, so undoing the change
                // sends no second request. A failed switch to on flips back to off without another
                // call.
                mSchoolAccountSwitch.setOnCheckedChangeListener(null);
                mSchoolAccountSwitch.setChecked(!isChecked);
                mSchoolAccountSwitch.setOnCheckedChangeListener(SettingsActivity.this);
            }
        });
    }

    /**
     * The school e-mail is sent without a code; the server mails a code to it, which is then
     * typed in the verification dialog.
     */
    private void showAddSchoolEmail() {
        final EditText emailText = new EditText(this);
        emailText.setHint("School email");
        new AlertDialog.Builder(this)
                .setTitle("Add School Email")
                .setView(emailText)
                .setPositiveButton("Send Code", (dialog, which) -> {
                    // Trimmed before the pattern check, so spaces around an otherwise valid
                    // address do not reject it.
                    final String email = emailText.getText().toString().trim();
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // A bad address shows a toast and returns; the dialog closes anyway,
                        // because AlertDialog buttons dismiss it by default.
                        Toast.makeText(this, R.string.email_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    findViewById(R.id.settings_overlay).setVisibility(View.VISIBLE);
                    // No failure action is given: on an error only subscribe's error dialog shows,
                    // and the add dialog is already closed. On success the user is refreshed and
                    // the code dialog opens for the same address.
                    subscribe(new ApiClient(this).verifySchoolEmail(new VerifySchoolEmailRequest(email, null)), () -> {
                        CacheManager.getInstance(this).invalidateUserData();
                        showVerifySchoolEmail(email);
                    }, null);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The code sent to the school e-mail is typed here; Resend asks for a new one.
     */
    private void showVerifySchoolEmail(final String schoolEmail) {
        final EditText tokenText = new EditText(this);
        tokenText.setHint("Verification code");
        new AlertDialog.Builder(this)
                .setTitle("Verify School Email")
                .setMessage("Enter the code we sent to " + schoolEmail + ".")
                .setView(tokenText)
                .setPositiveButton("Verify", (dialog, which) -> {
                    String token = tokenText.getText().toString().trim();
                    // An empty code closes the dialog without a request.
                    if (token.isEmpty()) {
                        return;
                    }
                    findViewById(R.id.settings_overlay).setVisibility(View.VISIBLE);
                    // The same request as sending the e-mail, now carrying the typed code.
                    subscribe(new ApiClient(this).verifySchoolEmail(new VerifySchoolEmailRequest(schoolEmail, token)), () -> {
                        Toast.makeText(this, "Your school email was verified.", Toast.LENGTH_LONG).show();
                        CacheManager.getInstance(this).invalidateUserData();
                    }, null);
                })
                .setNeutralButton("Resend", (dialog, which) -> {
                    findViewById(R.id.settings_overlay).setVisibility(View.VISIBLE);
                    // Resend sends no address; the toast repeats the one passed in only for the
                    // user to read.
                    subscribe(new ApiClient(this).resendSchoolEmailVerification(), () ->
                            Toast.makeText(this, "We sent a new code to " + schoolEmail + ".", Toast.LENGTH_LONG).show(), null);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Runs a status/msg call: SUCCESS runs onSuccess; any other status or an error shows the
     * server's msg (or the network error) and runs onFailure when given.
     */
    private void subscribe(Observable<ResponseData> call, final Runnable onSuccess, final Runnable onFailure) {
        // Subscribed on io and observed on main, so the overlay, the dialogs and the callbacks all
        // run on the UI thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The overlay is hidden on the error path as on the normal path, so the
                        // screen is usable again whatever the outcome.
                        findViewById(R.id.settings_overlay).setVisibility(View.GONE);
                        // A server message taken from the error is preferred; without one, the
                        // network_error string is shown.
                        String message = ViewUtils.serverMessage(e);
                        ViewUtils.showErrorDialog(SettingsActivity.this, "Error", message != null ? message : getString(R.string.network_error));
                        if (onFailure != null) {
                            onFailure.run();
                        }
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        findViewById(R.id.settings_overlay).setVisibility(View.GONE);
                        // The comparison ignores case, so "success" also counts. A null status
                        // fails, because equalsIgnoreCase(null) returns false.
                        if ("SUCCESS".equalsIgnoreCase(data.getStatus())) {
                            // onSuccess runs without a null check, so every caller passes one;
                            // only onFailure may be null.
                            onSuccess.run();
                        } else {
                            ViewUtils.showErrorDialog(SettingsActivity.this, "Error",
                                    data.getMessage() != null ? data.getMessage() : getString(R.string.network_error));
                            if (onFailure != null) {
                                onFailure.run();
                            }
                        }
                    }
                });
    }

    /**
     * Same steps as AddPhoneActivity's log out, then the Cognito session and the caches are
     * cleared and the welcome screen opens as the only screen.
     */
    private void logout() {
        // Local state (the logged-in flag, the saved tab, the stored user) is cleared before the
        // remote sign-out and the cache wipe.
        CacheManager.getInstance(getApplicationContext()).SetIsUserLoggedIn(false);
        TabListener.clearLastSavedTab(this);
        Identity.getInstance(this).clearCurrentUser(this);
        AWSMobileClient.getInstance().signOut();
        CacheManager.getInstance(getApplicationContext()).clearCache();

        Intent intent = new Intent(this, LaunchActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
