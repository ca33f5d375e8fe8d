/*
 * Shows the result screen after a gift-card checkout. It looks up the cached transaction for the
 * invoice id in the intent and shows its base amount in US dollars. When the card charge differs
 * from that amount, it also shows what was actually charged. Merchant name, title and images come
 * from CacheManager for the merchant id in the intent. Tapping a star stores mCurrentRate and
 * repaints the stars, and ratings below four also open RateTransactionActivity with request code
 * 101. If the transaction has no saved rating, leaving through back, btn_back or btn_close passes
 * mCurrentRate to saveRate, which posts it to the server only when it is above zero.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.FeedbackTransactionRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.dialog.YoullPayDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * Checkout complete when redeeming gift card
 *
 */

public class MerchantGiftCardCheckoutCompleteActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra keys; both are read with getLongExtra, so a missing extra yields -1.
     */
    public final static String MERCHANT_ID = "MERCHANT_ID";
    public final static String INVOICE_ID  = "INVOICE_ID";

    private static final String TAG = "GiftCardCheckout";

    public Long merchantId;
    public Long invoiceId;

    /**
     * Base amount of the transaction, set in onCreate and later passed to YoullPayDialog when the
     * info link is tapped.
     */
    private double amount  = 0.;
    private String amountText = "";

    private ImageView  mMerchantProfileImage;
    private ImageView  mMerchantLogoImage;
    private CustomFontTextView txtAmount;

    /**
     * Filled by initMerchant; it stays null when the intent's merchant id is negative or the cache
     * has no entry for it.
     */
    private CacheManager.MerchantWithRewards mMerchantWithRewards;
    /**
     * Gates onBackPressed: while false, the back key neither navigates nor saves a rating.
     */
    private boolean mEnabledBack = true;

    private TransactionHistoryItem transactionHistoryItem;
    /**
     * Stars picked on this screen, 0 until a star is tapped; saveRate ignores 0, so leaving
     * without tapping sends nothing.
     */
    int mCurrentRate = 0;

    RelativeLayout lyLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first window size class picks the layout: 320 selects the small layout, and 321 or
        // more selects the regular one.
        int[] winClasses = ViewUtils.computeWindowSizeClasses(this);
        if (winClasses[0]<321) {
            setContentView(R.layout.activity_merchant_giftcard_checkout_complete_small);
        } else {
            setContentView(R.layout.activity_merchant_giftcard_checkout_complete);
        }
        Intent intent = getIntent();
        merchantId = intent.getLongExtra(MERCHANT_ID, -1L);
        invoiceId = intent.getLongExtra(INVOICE_ID, -1L);
        // The transaction must be found here, because onCreate reads its amounts and rating right
        // away.
        transactionHistoryItem = getTransactionHistoryItemForIntent(invoiceId);
        findViewById(R.id.txt_info_pay).setOnClickListener(this);
        txtAmount = (CustomFontTextView)findViewById(R.id.txt_amount);
        // Always two decimals and at least one integer digit, so an amount of 0.5 is shown as 0.50
        // with the currency symbol.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setMinimumIntegerDigits(1);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.txt_back_checkout).setOnClickListener(this);
        findViewById(R.id.img_star1).setOnClickListener(v -> rate(1));
        findViewById(R.id.img_star2).setOnClickListener(v -> rate(2));
        findViewById(R.id.img_star3).setOnClickListener(v -> rate(3));
        findViewById(R.id.img_star4).setOnClickListener(v -> rate(4));
        findViewById(R.id.img_star5).setOnClickListener(v -> rate(5));
        findViewById(R.id.btn_close).setOnClickListener(this);
        // The currency must be set before the first format call below; the device locale still
        // decides where the symbol is placed.
        format.setCurrency(Currency.getInstance("USD"));
        amount = transactionHistoryItem.getBaseAmount();
        txtAmount.setText(format.format(amount));
        // An exact comparison of the two doubles: any difference, such as a base of 20.00 with
        // 15.00 charged, shows the paid amount and the info link.
        if (transactionHistoryItem.getChargedToCc() != transactionHistoryItem.getBaseAmount()) {
            ((CustomFontTextView)findViewById(R.id.txt_amount_paid)).setText(format.format(transactionHistoryItem.getChargedToCc()));
            findViewById(R.id.txt_you_paid).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_amount_paid).setVisibility(View.VISIBLE);
            findViewById(R.id.txt_info_pay).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_you_paid).setVisibility(View.GONE);
            findViewById(R.id.txt_amount_paid).setVisibility(View.GONE);
            findViewById(R.id.txt_info_pay).setVisibility(View.GONE);
        }
        lyLoading = (RelativeLayout)findViewById(R.id.ly_loading);
        lyLoading.setVisibility(View.GONE);
        lyLoading.setOnClickListener(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.emerald_light)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Only the merchant's name is taken from this lookup; the images are loaded later by
        // initMerchant.
        MerchantData merchant = CacheManager.getInstance(this).getMerchant(merchantId);
        ((CustomFontTextView)findViewById(R.id.txt_merchant_name)).setText(merchant.getName());
        mMerchantProfileImage = (ImageView) findViewById(R.id.merchant_profile_image);
        mMerchantLogoImage = (ImageView) findViewById(R.id.merchant_logo_image);
        // Paints the stars from any rating already saved on the transaction; 0 leaves the layout's
        // default icons.
        updateRate(transactionHistoryItem.getStarRating());
        initMerchant(false, false);
    }

    /**
     * Scans the cached transactions and returns the first whose invoice id matches, or null when
     * none does.
     */
    protected TransactionHistoryItem getTransactionHistoryItemForIntent(long invoiceId){
        CacheManager.getInstance(this).getTransactions();
        TransactionHistoryItem rewardsItem = null;
        for (TransactionHistoryItem item : CacheManager.getInstance(this).getTransactions())
        {
            if(item.getInvoiceId() == invoiceId){
                rewardsItem = item;
                break;
            }
        }

        return rewardsItem;
    }

    @Override
    protected String trackingName() {
        return "Merchant Detail";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a rating is already saved on the transaction, the stars are repainted from it each
        // time the screen returns to the foreground.
        if (transactionHistoryItem.getStarRating()>0)
            updateRate(transactionHistoryItem.getStarRating());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Navigates back first, then submits the rating chosen here, but only if the transaction
        // had none saved.
        if (mEnabledBack) {
            super.onBackPressed();
            if (transactionHistoryItem.getStarRating()<=0)
                saveRate(mCurrentRate, "");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_info_pay:
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Removes any earlier dialog with the same tag, so only one is shown; the back
                // stack entry lets back dismiss it.
                Fragment prev = fm.findFragmentByTag("YoullPayDialog");
                if (prev != null) {
                    ft.remove(prev);                    
                }
                ft.addToBackStack(null);
                // Stores the eGift merchant, total bill and charged amount in CacheManager, then
                // opens the dialog with the base amount, the merchant and the discount JSON.
                JSONObject updatedDiscounts = CacheManager.generateDiscountData(transactionHistoryItem);
                CacheManager.getInstance(this).seteGiftMerchant(getIntent().getLongExtra(MERCHANT_ID, -1));
                CacheManager.getInstance(this).setEGiftAmount(new Double(transactionHistoryItem.getTotalBill()));
                CacheManager.getInstance(this).seteGiftPaidAmount(new Double(transactionHistoryItem.getChargedToCc()));
                YoullPayDialog.newInstance(amount, CacheManager.getInstance(this).getMerchant(getIntent().getLongExtra(MERCHANT_ID, -1)), updatedDiscounts).show(ft, "YoullPayDialog");
                break;
            case R.id.btn_back:
            case R.id.btn_close:
                // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity starts as
                // its only screen; the pending rating is saved before this screen finishes.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                if (transactionHistoryItem.getStarRating()<=0)
                    saveRate(mCurrentRate, "");
                finish();
                break;
            case R.id.txt_back_checkout:
                // Routes through onBackPressed, so the same back gate and rating save apply.
                onBackPressed();
                break;
        }
    }

    private void initMerchant(boolean isBgeAllowed, boolean isGpsAllowed) {
        initMerchant(isBgeAllowed, isGpsAllowed, false);
    }

    private void initMerchant(boolean isBgeAllowed, boolean isGpsAllowed, boolean force) {
        // Reads the id from the intent again rather than from the field; a negative id stops
        // before any cache lookup.
        final long merchantId = getIntent().getLongExtra(MERCHANT_ID, -1);
        if (merchantId < 0) {
            return;
        }
        // Fetch merchant data, as well as data on any active rewards from that merchant:
        mMerchantWithRewards = CacheManager.getInstance(getApplicationContext()).getMerchantWithRewards(merchantId);
        if (mMerchantWithRewards == null) {
            return;
        }
        final MerchantData merchant = mMerchantWithRewards.getMerchant();
        setTitle(merchant.getName().trim());
        // Picasso fills both image views asynchronously, so this must run after onCreate has
        // looked up the views.
        Picasso.get()
                .load(merchant.getMerchantProfileImagePath())
                .into(mMerchantProfileImage);
        Picasso.get()
                .load(merchant.getMerchantListImagePath())
                .into(mMerchantLogoImage);
        Identity.getInstance(this).getCurrentUser(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 404 with RESULT_OK closes this screen as well.
        if (requestCode==404 && resultCode==RESULT_OK)
            finish();
        // Request 101 comes from rate(); the RATE extra, defaulting to 0, repaints the stars with
        // the value returned by RateTransactionActivity.
        if (requestCode==101 && resultCode==RESULT_OK) {
            int rate = data.getIntExtra("RATE", 0);
            updateRate(rate);
        }
    }

    /**
     * Fills stars 1 through rate with the full icon and the rest with the empty icon; for example,
     * 3 gives three full and two empty stars. A rate of 0, or any value outside 1 to 5, leaves the
     * icons unchanged.
     */
    private void updateRate(int rate) {
        switch (rate) {
            case 0:
                break;
            case 1:
                ((ImageView)findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView)findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView)findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView)findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 2:
                ((ImageView)findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView)findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView)findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 3:
                ((ImageView)findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView)findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 4:
                ((ImageView)findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 5:
                ((ImageView)findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView)findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_full_rate);
                break;
        }
    }

    /**
     * Does nothing once the transaction has a saved rating, so a submitted rating cannot be
     * changed here.
     */
    private void rate(int rate) {
        if (transactionHistoryItem.getStarRating()>0)
            return;
        mCurrentRate = rate;
        updateRate(rate);
        // Ratings of 1 to 3 open RateTransactionActivity with the invoice id and the rate. Ratings
        // of 4 and 5 are only stored here and sent when the user leaves.
        if (rate<4) {
            Intent intent = new Intent(this, RateTransactionActivity.class);
            intent.putExtra(INVOICE_ID, getIntent().getLongExtra(INVOICE_ID, 0));
            intent.putExtra("RATE", rate);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * A rate of 0 or less sends nothing. Otherwise the rating is set on the cached transaction
     * first, so rate(), onResume and the exit paths treat it as already saved.
     */
    public void saveRate(int rate, String badRateFeedback) {
        if (rate>0) {
            transactionHistoryItem.setStarRating(rate);
            FeedbackTransactionRequest payload;
                // The timestamp is in whole seconds: getTime() / 1000 drops the milliseconds, so
                // 1500000000999 becomes 1500000000.
                payload = new FeedbackTransactionRequest(Identity.getUniqueDeviceId(this),
                        transactionHistoryItem.getInvoiceId(),
                        transactionHistoryItem.getMerchantId(),
                        Identity.getInstance(this).getCurrentUser(this).getId(),
                        (new Date().getTime() / 1000L),
                        rate, badRateFeedback);
            ApiClient client = new ApiClient(this);
            // The request runs on the io scheduler and reports back on the main thread; the
            // response itself is not read.
            client.setTransactionRate(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is only logged; the rating already set on the transaction
                            // stays, so it is not sent again from this screen.
                            Log.e(TAG, "onError: ", e);
                        }

                        @Override
                        public void onNext(Response response) {
                        }
                    });
        }
    }
}
