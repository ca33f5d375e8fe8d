/*
 * Takes a gift card amount on a keypad and runs the purchase as a chain of asynchronous steps,
 * each keyed by a random uuid held in mProcessUuid. pay starts the server purchase; its reply
 * stores the invoice id and posts a prepayment event, whose handler confirms the payment intent
 * with Stripe off the main thread. On success, issueGiftCard calls the post-processor, its reply
 * posts a postpayment event, and that handler opens the card in showGiftCard. Progress and
 * failures travel as CommBus events back to this activity, and every step drops replies whose uuid
 * or invoice no longer matches, so Cancel or a failure ends the chain. The two layouts are swapped
 * with setContentView, so view references are rebuilt each time.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.CreditsEGiftAdapter;
import com.pridevia.pridevia.api.adapters.DealEGiftAdapter;
import com.pridevia.pridevia.api.adapters.RewardEGiftAdapter;
import com.pridevia.pridevia.api.events.EgiftPayment2ProcessEvent;
import com.pridevia.pridevia.api.events.EgiftProcessUpdateEvent;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.PurchaseEgiftData;
import com.pridevia.pridevia.api.services.PurchaseEgiftPostProcessorData;
import com.pridevia.pridevia.api.services.PurchaseEgiftPostProcessorResponseData;
import com.pridevia.pridevia.api.services.PurchaseEgiftResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.PurchaseEgiftPostProcessorRequest;
import com.pridevia.pridevia.api.services.request.PurchaseEgiftRequest;
import com.pridevia.pridevia.api.services.request.PurchaseEgiftRetryRequest;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.dialog.DealDetailDialog;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog2;
import com.pridevia.pridevia.ui.dialog.UseLikeGiftDialog;
import com.pridevia.pridevia.ui.dialog.YoullPayDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * E-gift card purchase for a merchant with the e-gift pay type (MERCHANT_ID; IS_REPURCHASE and
 * INVOICE_ID when WrongAmountGiftDialog re-enters an amount). The amount is typed on the keypad;
 * Pay starts the purchase (/payments/purchase-egift), the payment intent is confirmed with Stripe,
 * then the post-processor issues the card, which MerchantBarCodeActivity shows.
 */
public class MerchantEGifDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Extras read in onCreate; INVOICE_ID names the earlier invoice and is used only for a
     * repurchase.
     */
    private static final String MERCHANT_ID = "MERCHANT_ID";
    private static final String IS_REPURCHASE = "IS_REPURCHASE";
    private static final String INVOICE_ID = "INVOICE_ID";

    /**
     * Placeholder key of the Stripe account, like the Pusher key in PushManager.
     */
    private static final String STRIPE_PUBLISHABLE_KEY = "pk_test_STRIPE_KEY_PLACEHOLDER";

    public long merchantId;

    private boolean mIsRepurchase;
    private long mPreviousInvoiceId;
    private boolean mIsSmallScreen;

    /**
     * The typed amount in cents, as digits ("1250" is $12.50).
     */
    private String mDigits = "";
    /**
     * Assigned only in showAmount, always derived from mDigits.
     */
    private double mAmount;

    /**
     * Id of the running payment; null when none runs or it was cancelled, so late replies of a
     * cancelled payment are dropped.
     */
    private String mProcessUuid;
    /**
     * Invoice of the running payment, null until the purchase reply arrives; the payment events
     * are matched against it.
     */
    private Long mInvoiceId;

    private RecyclerView mRvCredits;
    private RecyclerView mRvDeals;
    private RecyclerView mRvRewards;

    @Override
    protected String trackingName() {
        return "Merchant EGift Detail";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        merchantId = getIntent().getLongExtra(MERCHANT_ID, -1L);
        mIsRepurchase = getIntent().getBooleanExtra(IS_REPURCHASE, false);
        mPreviousInvoiceId = getIntent().getLongExtra(INVOICE_ID, -1L);

        // The screens here read the cached merchant without a null check, so a missing merchant
        // closes the activity before any layout is set.
        if (CacheManager.getInstance(this).getMerchant(merchantId) == null) {
            finish();
            return;
        }
        CacheManager.getInstance(this).setCurrentMerchant(merchantId);

        // Compact layouts below 321 px of width, the rule MerchantGiftCardCheckoutCompleteActivity
        // states for the next screen of this flow.
        mIsSmallScreen = ViewUtils.computeWindowSizeClasses(this)[2] < 321;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Registered for the whole lifetime, since the payment steps reach this activity only as
        // CommBus events; onDestroy unregisters.
        CommBus.getInstance().register(this);
        showAmountScreen();
    }

    @Override
    protected void onDestroy() {
        CommBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While a payment runs the screen can only be left through Cancel.
        if (mProcessUuid == null) {
            super.onBackPressed();
        }
    }

    /**
     * Merchant name and images, present on both the amount and the payment layouts.
     */
    private void showHeader() {
        // The merchant is non-null here, because onCreate finishes the activity otherwise.
        MerchantData merchant = CacheManager.getInstance(this).getMerchant(merchantId);
        ((CustomFontTextView) findViewById(R.id.txt_merchant_name)).setText(merchant.getName().trim());
        Picasso.get().load(merchant.getMerchantProfileImagePath()).into((ImageView) findViewById(R.id.merchant_profile_image));
        Picasso.get().load(merchant.getMerchantListImagePath()).into((ImageView) findViewById(R.id.merchant_logo_image));
        ((CustomFontTextView) findViewById(R.id.txt_amount)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(mAmount));
        findViewById(R.id.ly_loading).setVisibility(View.GONE);
    }

    private void showAmountScreen() {
        // Setting the layout discards the old views, so the listeners, lists and amount are wired
        // again; after Cancel, the typed digits are still in mDigits and reappear.
        setContentView(mIsSmallScreen ? R.layout.activity_mechant_giftcard_small : R.layout.activity_mechant_giftcard);
        showHeader();

        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_00, R.id.btn_erase, R.id.btn_pay, R.id.btn_back,
                R.id.txt_info, R.id.txt_info_pay, R.id.ly_show_discounts, R.id.ly_close_discounts, R.id.img_close_discounts};
        for (int key : keys) {
            findViewById(key).setOnClickListener(this);
        }

        mRvCredits = (RecyclerView) findViewById(R.id.rv_credits);
        mRvCredits.setLayoutManager(new LinearLayoutManager(this));
        mRvCredits.setAdapter(new CreditsEGiftAdapter(this));
        mRvDeals = (RecyclerView) findViewById(R.id.rv_deals);
        mRvDeals.setLayoutManager(new LinearLayoutManager(this));
        mRvDeals.setAdapter(new DealEGiftAdapter(this));
        mRvRewards = (RecyclerView) findViewById(R.id.rv_rewards);
        mRvRewards.setLayoutManager(new LinearLayoutManager(this));
        mRvRewards.setAdapter(new RewardEGiftAdapter(this));

        // The discounts panel and the amount progress start hidden on every rebuild.
        findViewById(R.id.ly_discounts).setVisibility(View.GONE);
        findViewById(R.id.progress_amount_to_pay).setVisibility(View.GONE);
        showAmount();
    }

    private void showAmount() {
        // The digits are cents: "1250" gives 12.5, shown as $12.50, and no digits give 0, which
        // disables Pay.
        mAmount = mDigits.isEmpty() ? 0 : Long.parseLong(mDigits) / 100.0;
        String amount = NumberFormat.getCurrencyInstance(Locale.US).format(mAmount);
        ((CustomFontTextView) findViewById(R.id.txt_amount)).setText(amount);
        ((CustomFontTextView) findViewById(R.id.txt_amount_to_pay)).setText(amount);
        ((CustomFontTextView) findViewById(R.id.txt_amount_to_pay1)).setText(amount);
        findViewById(R.id.btn_pay).setEnabled(mAmount > 0);
    }

    /**
     * Refreshes the discount lists after a reward or the merchants changed.
     */
    private void refreshDiscounts() {
        // The lists belong to the amount layout; showPaymentScreen clears mRvCredits, so nothing
        // is refreshed while the payment layout is up.
        if (mProcessUuid != null || mRvCredits == null) {
            return;
        }
        mRvCredits.getAdapter().notifyDataSetChanged();
        mRvDeals.getAdapter().notifyDataSetChanged();
        mRvRewards.getAdapter().notifyDataSetChanged();
    }

    /**
     * Called through CommBus rather than directly, hence the suppressed warning.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(RewardsUpdateEvent event) {
        refreshDiscounts();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MerchantsUpdateEvent event) {
        refreshDiscounts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_0: typeDigits("0"); break;
            case R.id.btn_1: typeDigits("1"); break;
            case R.id.btn_2: typeDigits("2"); break;
            case R.id.btn_3: typeDigits("3"); break;
            case R.id.btn_4: typeDigits("4"); break;
            case R.id.btn_5: typeDigits("5"); break;
            case R.id.btn_6: typeDigits("6"); break;
            case R.id.btn_7: typeDigits("7"); break;
            case R.id.btn_8: typeDigits("8"); break;
            case R.id.btn_9: typeDigits("9"); break;
            case R.id.btn_00: typeDigits("00"); break;
            case R.id.btn_erase:
                // Erase drops the last digit, dividing the amount in cents by ten: $12.50 becomes
                // $1.25.
                if (!mDigits.isEmpty()) {
                    mDigits = mDigits.substring(0, mDigits.length() - 1);
                }
                showAmount();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cancel:
                // Replies of the cancelled payment are dropped.
                mProcessUuid = null;
                showAmountScreen();
                break;
            case R.id.txt_info:
                showDialog(UseLikeGiftDialog.newInstance(), UseLikeGiftDialog.TAG);
                break;
            case R.id.txt_info_pay:
                // The dialog needs an amount; the cache is set first because the dialog reads the
                // amount and merchant from there.
                if (mAmount > 0) {
                    CacheManager.getInstance(this).setEGiftAmount(mAmount);
                    CacheManager.getInstance(this).seteGiftMerchant(merchantId);
                    showDialog(YoullPayDialog.newInstance(mAmount, CacheManager.getInstance(this).getMerchant(merchantId), discountData()), YoullPayDialog.TAG);
                }
                break;
            case R.id.ly_show_discounts:
                findViewById(R.id.ly_discounts).setVisibility(View.VISIBLE);
                break;
            case R.id.ly_close_discounts:
            case R.id.img_close_discounts:
                findViewById(R.id.ly_discounts).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Up to 7 digits ($99,999.99).
     */
    private void typeDigits(String digits) {
        // "123456" plus "00" makes eight digits and is refused whole, not cut to seven; the
        // display is refreshed either way.
        String typed = mDigits + digits;
        // Leading zeros are dropped: "00" on an empty amount stays empty.
        while (typed.startsWith("0")) {
            typed = typed.substring(1);
        }
        if (typed.length() <= 7) {
            mDigits = typed;
        }
        showAmount();
    }

    /**
     * The whole amount goes on the card: the purchase applies no credits.
     */
    private JSONObject discountData() {
        JSONObject discountData = new JSONObject();
        try {
            discountData.put("creditCardAmount", mAmount);
        } catch (JSONException ignored) {
        }
        return discountData;
    }

    private void showDialog(DialogFragment dialog, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // An open dialog with this tag is removed in the same transaction, so repeated taps never
        // stack two copies; dismissing pops the back-stack entry added here.
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog.show(ft, tag);
    }

    public void openDeal(String dealId) {
        showDialog(DealDetailDialog.newInstance(merchantId, dealId, false), DealDetailDialog.TAG);
    }

    public void openReward(long rewardId) {
        RewardDetailDialog dialog = RewardDetailDialog.newInstance(merchantId, rewardId, false);
        // The cast fixes the callback type for the lambda; whatever the dialog reports, the
        // discount lists are refreshed.
        dialog.setCallback((RewardDetailDialog.RewardDialogCallback) (isUse, name) -> refreshDiscounts());
        showDialog(dialog, RewardDetailDialog.TAG);
    }

    /**
     * The MULTI_CLAIM variant of openReward.
     */
    public void openReward2(long rewardId) {
        RewardDetailDialog2 dialog = RewardDetailDialog2.newInstance(merchantId, rewardId, false);
        dialog.setCallback((RewardDetailDialog.RewardDialogCallback) (isUse, name) -> refreshDiscounts());
        // This dialog uses its own fixed tag text rather than a TAG constant.
        showDialog(dialog, "RewardDetailActivity2");
    }

    //region Payment

    private void showPaymentScreen() {
        // The payment layout has no keypad; only Cancel is wired here.
        setContentView(mIsSmallScreen ? R.layout.activity_mechant_giftcard_payment_small : R.layout.activity_mechant_giftcard_payment);
        showHeader();
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.ly_discounts).setVisibility(View.GONE);
        ((CustomFontTextView) findViewById(R.id.txt_amount_to_pay)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(mAmount));
        ((CustomFontTextView) findViewById(R.id.txt_amount_to_pay1)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(mAmount));
        // The discount lists went with the old layout; clearing the reference makes
        // refreshDiscounts skip until showAmountScreen sets it again.
        mRvCredits = null;
    }

    private void pay() {
        if (mAmount <= 0) {
            Toast.makeText(this, "Please enter an amount.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each attempt gets a fresh uuid, so replies of an earlier, cancelled attempt carry the
        // old one and are dropped; the invoice is cleared so payment events of a previous invoice
        // cannot match.
        mProcessUuid = UUID.randomUUID().toString();
        mInvoiceId = null;
        // The payment layout is set before START_PROCESS is posted, since that handler writes to
        // txt_current_progress on this layout.
        showPaymentScreen();
        CommBus.getInstance().post(new EgiftProcessUpdateEvent(EgiftProcessUpdateEvent.START_PROCESS, mProcessUuid));

        // Captured so each reply checks against the attempt that sent it, not whatever
        // mProcessUuid holds later.
        final String uuid = mProcessUuid;
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        DeviceData device = DeviceData.getInstance(this);
        // Ids are sent as int; the previous invoice goes along only for a repurchase with a
        // positive id, and null otherwise.
        PurchaseEgiftRequest request = new PurchaseEgiftRequest(null,
                (int) user.getId(),
                (int) merchantId,
                mAmount,
                false,
                null,
                mIsRepurchase,
                mIsRepurchase && mPreviousInvoiceId > 0 ? mPreviousInvoiceId : null,
                "android",
                Build.VERSION.RELEASE,
                device.getPrideviaVersion());

        new ApiClient(this).purchaseEgift(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PurchaseEgiftResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors become STOP_PROGRESS events, which the handler ignores if this
                        // attempt was cancelled.
                        stopByError(uuid, ViewUtils.serverMessage(e));
                    }

                    @Override
                    public void onNext(PurchaseEgiftResponseData data) {
                        if (!uuid.equals(mProcessUuid)) {
                            return;
                        }
                        PurchaseEgiftData purchase = data.getPurchaseEgiftData();
                        // Status is compared without regard to case, and a success without payment
                        // data counts as a failure that shows the server's message.
                        if (!"SUCCESS".equalsIgnoreCase(data.getStatus()) || purchase == null || purchase.getPayment() == null) {
                            stopByError(uuid, data.getMessage());
                            return;
                        }
                        // The invoice is stored before the event is posted, because the prepayment
                        // handler matches events on mInvoiceId.
                        mInvoiceId = purchase.getPayment().getInvoiceID();
                        CommBus.getInstance().post(new EgiftPayment2ProcessEvent(purchase.getPayment(), null,
                                mInvoiceId, EgiftPayment2ProcessEvent.TYPE_PREPAYMENT));
                    }
                });
    }

    /**
     * Shows the progress of the running payment; events of another payment are ignored.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EgiftProcessUpdateEvent event) {
        // event.uuid must match, and a null mProcessUuid means no payment runs, so all progress
        // events are ignored then.
        if (mProcessUuid == null || !mProcessUuid.equals(event.uuid)) {
            return;
        }
        if (EgiftProcessUpdateEvent.START_PROCESS.equals(event.getType())) {
            ((CustomFontTextView) findViewById(R.id.txt_current_progress)).setText("Starting your purchase...");
        } else if (EgiftProcessUpdateEvent.UPDATE_PAYDATA.equals(event.getType())) {
            ((CustomFontTextView) findViewById(R.id.txt_current_progress)).setText(event.data);
        } else if (EgiftProcessUpdateEvent.STOP_PROGRESS.equals(event.getType())) {
            // The payment failed: back to the amount, then the reason.
            mProcessUuid = null;
            showAmountScreen();
            // The dialog appears over the rebuilt amount layout with the message from stopByError,
            // which is never empty.
            ViewUtils.showErrorDialog(this, "Payment Error", event.data);
        }
    }

    /**
     * Prepayment: the intent is confirmed with Stripe, then the post-processor issues the card.
     * Postpayment: the card is shown.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EgiftPayment2ProcessEvent event) {
        // Needs a running payment and an invoice; Long.equals compares values, so events of
        // another invoice are skipped.
        if (mProcessUuid == null || mInvoiceId == null || !mInvoiceId.equals(event.getInvoiceId())) {
            return;
        }
        if (event.getType() == EgiftPayment2ProcessEvent.TYPE_PREPAYMENT) {
            confirmPayment(mProcessUuid, event.getPayment());
        } else if (event.getType() == EgiftPayment2ProcessEvent.TYPE_POSTPAYMENT) {
            showGiftCard(event.getBalance());
        }
    }

    private void confirmPayment(final String uuid, final PurchaseEgiftData.Payment payment) {
        CommBus.getInstance().post(new EgiftProcessUpdateEvent(EgiftProcessUpdateEvent.UPDATE_PAYDATA, uuid, "Processing your payment..."));
        // confirmPaymentIntentSynchronous blocks on the network, so it runs on the io scheduler;
        // the client secret from the purchase reply identifies the intent.
        Observable.fromCallable(() -> new Stripe(getApplicationContext(), STRIPE_PUBLISHABLE_KEY)
                        .confirmPaymentIntentSynchronous(ConfirmPaymentIntentParams.create(payment.getClientSecret())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentIntent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopByError(uuid, "Your payment could not be processed.");
                    }

                    @Override
                    public void onNext(PaymentIntent paymentIntent) {
                        // Any status other than Succeeded, including one that still waits for the
                        // user, ends the attempt with the card message.
                        if (paymentIntent == null || paymentIntent.getStatus() != StripeIntent.Status.Succeeded) {
                            stopByError(uuid, "Your payment was not completed. Please check your card and try again.");
                            return;
                        }
                        CommBus.getInstance().post(new EgiftProcessUpdateEvent(EgiftProcessUpdateEvent.UPDATE_PAYDATA, uuid, "Getting your gift card..."));
                        // The post-processor is sent the payment intent; its reply is handled in
                        // issueGiftCard, which drops it if the attempt was cancelled meanwhile.
                        issueGiftCard(uuid, new ApiClient(MerchantEGifDetailActivity.this)
                                .purchaseEgiftPostProcessor(new PurchaseEgiftPostProcessorRequest(payment.getPaymentIntent(), null)));
                    }
                });
    }

    /**
     * Post-processor or retry reply: the issued card, or a failure that offers a retry.
     */
    private void issueGiftCard(final String uuid, Observable<PurchaseEgiftPostProcessorResponseData> call) {
        // Used for the first call and for each retry, so both paths end the same way.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PurchaseEgiftPostProcessorResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failures here offer a retry instead of stopping, which keeps
                        // mProcessUuid and mInvoiceId for the retry request.
                        offerRetry(uuid, ViewUtils.serverMessage(e));
                    }

                    @Override
                    public void onNext(PurchaseEgiftPostProcessorResponseData data) {
                        if (!uuid.equals(mProcessUuid)) {
                            return;
                        }
                        PurchaseEgiftPostProcessorData result = data.getPurchaseEgiftPostProcesorData();
                        // A success needs card data with a balance object; anything less offers a
                        // retry with the server's message.
                        if (!"SUCCESS".equalsIgnoreCase(data.getStatus()) || result == null || result.getBalance() == null) {
                            offerRetry(uuid, data.getMessage());
                            return;
                        }
                        // The balance travels in a postpayment event tagged with this invoice, and
                        // its handler then calls showGiftCard.
                        CommBus.getInstance().post(new EgiftPayment2ProcessEvent(null, result.getBalance(),
                                mInvoiceId, EgiftPayment2ProcessEvent.TYPE_POSTPAYMENT));
                    }
                });
    }

    /**
     * The card could not be issued: Retry asks again for this invoice (/payments/retry-bhn-purchase).
     */
    private void offerRetry(final String uuid, String message) {
        // Only the attempt still running may raise the dialog.
        if (!uuid.equals(mProcessUuid)) {
            return;
        }
        // The dialog cannot be cancelled, so one of the two buttons must be chosen; each button
        // re-checks the uuid because the attempt may have ended while the dialog was open.
        new AlertDialog.Builder(this)
                .setTitle("Gift Card Error")
                .setMessage(message != null && !message.isEmpty() ? message : getString(R.string.network_error))
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) -> {
                    if (!uuid.equals(mProcessUuid)) {
                        return;
                    }
                    CommBus.getInstance().post(new EgiftProcessUpdateEvent(EgiftProcessUpdateEvent.UPDATE_PAYDATA, uuid, "Getting your gift card..."));
                    // The retry names the merchant, amount and stored invoice; its reply goes
                    // through issueGiftCard again, so a further failure shows this dialog again.
                    issueGiftCard(uuid, new ApiClient(this).purchaseEgiftRetry(
                            new PurchaseEgiftRetryRequest(null, (int) merchantId, mAmount, mInvoiceId)));
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (uuid.equals(mProcessUuid)) {
                        mProcessUuid = null;
                        showAmountScreen();
                    }
                })
                .show();
    }

    private void stopByError(String uuid, String message) {
        // A null or empty message falls back to the network error text; the reset itself happens
        // in the STOP_PROGRESS handler.
        CommBus.getInstance().post(new EgiftProcessUpdateEvent(EgiftProcessUpdateEvent.STOP_PROGRESS, uuid,
                message != null && !message.isEmpty() ? message : getString(R.string.network_error)));
    }

    /**
     * The issued card goes to MerchantBarCodeActivity; the receipt and the user are fetched again
     * so the checkout-complete screen and the balances are current.
     */
    private void showGiftCard(PurchaseEgiftPostProcessorData.Balance balance) {
        // Cleared first, so later events of this attempt are ignored and Back works again.
        mProcessUuid = null;
        // MerchantBarCodeActivity's Pay looks for this invoice among the cached transactions and
        // reads the paid amount set just below.
        CacheManager.getInstance(this).downloadTransactions();
        CacheManager.getInstance(this).invalidateUserData();
        CacheManager.getInstance(this).seteGiftPaidAmount(mAmount);

        // Balance has no getter for the bar code value; its toString is JSON-like text of every
        // field.
        String barcode = "";
        // A toString that does not parse as JSON leaves the bar code empty.
        try {
            barcode = new JSONObject(balance.toString()).optString("barCodeValue");
        } catch (JSONException ignored) {
        }

        Intent intent = new Intent(this, MerchantBarCodeActivity.class);
        intent.putExtra(MerchantBarCodeActivity.MERCHANT_ID, merchantId);
        // The card's activation amount is used when present, with the typed amount as the
        // fallback.
        intent.putExtra(MerchantBarCodeActivity.AMOUNT, balance.getActivationAmount() != null ? balance.getActivationAmount() : mAmount);
        intent.putExtra(MerchantBarCodeActivity.CARD_NUMBER, balance.getAccountNumber());
        // The text "null" is passed as empty, which MerchantBarCodeActivity takes as no code.
        intent.putExtra(MerchantBarCodeActivity.BARCODE, "null".equals(barcode) ? "" : barcode);
        // A missing or "undefined" security code becomes empty, which hides the PIN row on the
        // next screen.
        intent.putExtra(MerchantBarCodeActivity.PIN, balance.getSecurityCode() == null || "undefined".equals(balance.getSecurityCode()) ? "" : balance.getSecurityCode());
        intent.putExtra(MerchantBarCodeActivity.INVOICE_ID, mInvoiceId.longValue());
        // Empty instructions are no JSON array, so the next screen shows no checkout types.
        intent.putExtra(MerchantBarCodeActivity.INSTRUCTIONS, "");
        // Without a balance neither extra is set, and the next screen hides the balance date.
        if (balance.getBalance() != null) {
            intent.putExtra(MerchantBarCodeActivity.BALANCE, balance.getBalance());
            intent.putExtra(MerchantBarCodeActivity.BALANCE_AS_OF, balance.getBalanceAsOf());
        }
        // Non-empty discount data tells MerchantBarCodeActivity that it follows a purchase, so its
        // Pay leads to the checkout-complete screen.
        intent.putExtra(MerchantBarCodeActivity.DISCOUNT_DATA, discountData().toString());
        startActivity(intent);
        // Finishing removes this screen, so Back from the card does not return to the keypad.
        finish();
    }

    //endregion Payment
}
