/*
 * Finds the card named by the extra in the current user's card list on every resume, and closes
 * the screen if it is absent. Making the card primary and removing it both call the API. While a
 * request runs, processStateChange disables all three buttons. A primary change stores the
 * returned user and redraws. A removal drops the card locally, invalidates cached user data and
 * finishes. Expiry editing happens in another screen and is picked up on resume.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.ChangePrimaryCardStatus;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One saved card (CARD_ID extra, as PaymentCardsActivity passes it): make it the primary card,
 * remove it, or open the expiry editor.
 */
public class PaymentCardDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra key for the card id.
     */
    private static final String CARD_ID = "CARD_ID";

    /**
     * A missing extra leaves 0, which closes the screen unless some card has id 0.
     */
    private long mCardId;
    /**
     * Set only by showCard and never null once showCard returns without finishing; onClick and
     * both requests read it.
     */
    private CreditCard mCard;

    private CustomActionProcessFontButton mBtnPrimary;
    private CustomActionProcessFontButton mBtnRemove;
    private CustomActionProcessFontButton mBtnUpdateExp;

    @Override
    protected String trackingName() {
        return "Payment Card Detail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_card_detail);

        mCardId = getIntent().getLongExtra(CARD_ID, 0);

        findViewById(R.id.txt_back).setOnClickListener(v -> onBackPressed());

        mBtnPrimary = (CustomActionProcessFontButton) findViewById(R.id.payment_card_detail_btn_primary);
        mBtnPrimary.setOnClickListener(this);
        mBtnRemove = (CustomActionProcessFontButton) findViewById(R.id.payment_card_detail_btn_remove);
        mBtnRemove.setOnClickListener(this);
        mBtnUpdateExp = (CustomActionProcessFontButton) findViewById(R.id.payment_card_detail_btn_update_exp);
        mBtnUpdateExp.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on resume so an expiry changed in PaymentCardUpdateExpirationActivity shows up.
        showCard();
    }

    /**
     * Looks the card up in the current user's cards; an unknown id closes the screen.
     */
    private void showCard() {
        // Reset first, so a card that has disappeared since the last look closes the screen
        // instead of showing stale data.
        mCard = null;
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        if (user != null && user.getCreditCards() != null) {
            // The loop does not stop at the first match, so with duplicate ids the last matching
            // card wins.
            for (CreditCard card : user.getCreditCards()) {
                if (card.getId() == mCardId) {
                    mCard = card;
                }
            }
        }
        // Returns before touching any view, because there is no card to show.
        if (mCard == null) {
            finish();
            return;
        }

        ((CustomFontTextView) findViewById(R.id.payment_ending)).setText("x" + mCard.getLastDigit());
        ((CustomFontTextView) findViewById(R.id.payment_card_expiration)).setText("exp " + mCard.getExpirationDate());
        // The primary title and the primary button are shown in opposite cases.
        findViewById(R.id.payment_primary_card_title).setVisibility(mCard.isIsPrimary() ? View.VISIBLE : View.GONE);
        // A primary card can't be made primary again.
        mBtnPrimary.setVisibility(mCard.isIsPrimary() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_card_detail_btn_primary:
                makePrimary();
                break;
            case R.id.payment_card_detail_btn_remove:
                // The card is only removed when the user confirms; Cancel just closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage("Remove the card ending in " + mCard.getLastDigit() + "?")
                        .setPositiveButton("Remove", (dialog, which) -> removeCard())
                        .setNegativeButton("Cancel", null)
                        .show();
                break;
            case R.id.payment_card_detail_btn_update_exp:
                Intent intent = new Intent(this, PaymentCardUpdateExpirationActivity.class);
                // The editor receives the id, primary flag and last digits, so it does not have to
                // look the card up itself.
                intent.putExtra(PaymentCardUpdateExpirationActivity.CARD_ID, mCard.getId());
                intent.putExtra(PaymentCardUpdateExpirationActivity.IS_PRIMARY, mCard.isIsPrimary());
                intent.putExtra(PaymentCardUpdateExpirationActivity.LAST_FOUR, mCard.getLastDigit());
                startActivity(intent);
                break;
        }
    }

    private void makePrimary() {
        // Starts progress on this button and disables all three until a reply resets them.
        processStateChange(mBtnPrimary, 50);
        try {
            new ApiClient(this).changePrimaryCardStatus(new ChangePrimaryCardStatus(mCard.getId(), true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            processStateChange(mBtnPrimary, 0);
                            showError(e);
                        }

                        @Override
                        public void onNext(UserLoginData data) {
                            processStateChange(mBtnPrimary, 0);
                            // A reply without a user counts as failure. The server's message is
                            // shown, or the network error when there is none.
                            if (data.getUser() == null) {
                                ViewUtils.showErrorDialog(PaymentCardDetailActivity.this, "Error",
                                        data.getMessage() != null ? data.getMessage() : getString(R.string.network_error));
                                return;
                            }
                            // The reply carries the user with the new primary flags.
                            Identity.getInstance(PaymentCardDetailActivity.this).updateCurrentUser(PaymentCardDetailActivity.this, data.getUser());
                            Toast.makeText(PaymentCardDetailActivity.this, "Your primary card was changed.", Toast.LENGTH_SHORT).show();
                            // Redraws from the user stored just above, which hides the primary
                            // button for this card.
                            showCard();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void removeCard() {
        // Same progress handling as makePrimary, but shown on the remove button.
        processStateChange(mBtnRemove, 50);
        try {
            new ApiClient(this).deleteCreditCard(mCard.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            processStateChange(mBtnRemove, 0);
                            showError(e);
                        }

                        @Override
                        public void onNext(Response response) {
                            processStateChange(mBtnRemove, 0);
                            // The status is compared case-insensitively with SUCCESS. A null
                            // status is treated as failure.
                            if (!"SUCCESS".equalsIgnoreCase(response.getStatus())) {
                                ViewUtils.showErrorDialog(PaymentCardDetailActivity.this, "Error",
                                        response.getMessage() != null ? response.getMessage() : getString(R.string.network_error));
                                return;
                            }
                            // The reply has no user: drop the card locally, then ask the server for
                            // the user (the primary flag may have moved to another card).
                            UserData user = Identity.getInstance(PaymentCardDetailActivity.this).getCurrentUser(PaymentCardDetailActivity.this);
                            // By id: a refresh may have replaced the user (and its cards) since showCard().
                            user.getCreditCards().removeIf(card -> card.getId() == mCard.getId());
                            Identity.getInstance(PaymentCardDetailActivity.this).updateCurrentUser(PaymentCardDetailActivity.this, user);
                            CacheManager.getInstance(PaymentCardDetailActivity.this).invalidateUserData();
                            Toast.makeText(PaymentCardDetailActivity.this, "Your card was removed.", Toast.LENGTH_SHORT).show();
                            // The card no longer exists, so the screen closes instead of
                            // redrawing.
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same error handling as PaymentCardUpdateExpirationActivity: the server's msg when the error
     * body has one, else the network error.
     */
    private void showError(Throwable e) {
        // Null means the error carried no server message.
        String message = ViewUtils.serverMessage(e);
        if (message != null) {
            ViewUtils.showErrorDialog(this, "Error", message);
        } else {
            // The generic error is shown with an empty title.
            ViewUtils.showErrorDialog(this, "", getString(R.string.network_error));
        }
    }

    /**
     * 50 disables the three buttons while a request runs; 0 enables them again.
     */
    private void processStateChange(CustomActionProcessFontButton button, int progressValue) {
        button.setProgress(progressValue);
        // Only exactly 50 disables the buttons; 0 or any other value enables them. For example, 50
        // gives enabled false and 0 gives true. The progress display changes only on the button
        // passed in.
        boolean enabled = progressValue != 50;
        mBtnPrimary.setEnabled(enabled);
        mBtnRemove.setEnabled(enabled);
        mBtnUpdateExp.setEnabled(enabled);
    }
}
