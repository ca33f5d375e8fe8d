/*
 * Shows a thank-you screen after a transaction rating. It finds the rated transaction in the
 * cached history by the invoice id passed in the intent and looks up its merchant in the cache. It
 * then fills in the merchant name, two merchant images and two HTML thank-you texts taken from
 * server settings. Both navigation buttons restart MainActivity as a fresh task, while the
 * checkout link only closes this screen.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.squareup.picasso.Picasso;

public class RateThanksActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "RateThanksActivity";

    /**
     * Intent extra key for the invoice id. It holds the same string as
     * RateTransactionActivity.INVOICE_ID, which is the key that screen uses when it starts this
     * one.
     */
    public static final String INVOICE_ID = "INVOICE_ID";

    Long mMerchantId;
    TransactionHistoryItem mTransactionHistoryItem;

    @Override
    public void onClick(View v) {
        // Continue and back share one branch. The flags clear the whole task so MainActivity
        // becomes its only screen, then finish() drops this one. The checkout link only finishes,
        // which returns to whatever activity is below.
        switch (v.getId()) {
            case R.id.btn_continue:
            case R.id.btn_back:
                Intent intent = new Intent(RateThanksActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.txt_go_to_checkout:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rate_thanks);

        // A missing extra reads as invoice id 0. The merchant id comes from the matching cached
        // transaction.
        mTransactionHistoryItem = getTransactionHistoryItemForIntent(getIntent().getLongExtra(INVOICE_ID, 0) );
        mMerchantId = mTransactionHistoryItem.getMerchantId();
        MerchantData merchant = CacheManager.getInstance(this.getApplicationContext()).getMerchantWithRewards(mMerchantId).getMerchant();

        findViewById(R.id.btn_continue).setOnClickListener(this);
        findViewById(R.id.txt_go_to_checkout).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        ((CustomFontTextView) findViewById(R.id.txt_merchant_name)).setText(merchant.getName());
        ImageView merchantProfileImage = findViewById(R.id.merchant_profile_image);
        ImageView mMerchantLogo = findViewById(R.id.merchant_logo_image);
        Picasso.get().load(merchant.getMerchantProfileImagePath()).into(merchantProfileImage);
        Picasso.get().load(merchant.getMerchantListImagePath()).into(mMerchantLogo);

        CustomFontTextView txtThanks1 = findViewById(R.id.txt_thanks_1);
        // Server settings hold HTML strings, so they are parsed with Html.fromHtml rather than set
        // as plain text.
        txtThanks1.setText(Html.fromHtml(CacheManager.getInstance(this).getServerSetting("feedback_thanks1")));

        CustomFontTextView txtThanks2 = findViewById(R.id.txt_thanks_2);
        txtThanks2.setText(Html.fromHtml(CacheManager.getInstance(this).getServerSetting("feedback_thanks2")));

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Scans the cached transactions in order and returns the first one whose invoice id equals the
     * argument, or null when none matches.
     */
    protected TransactionHistoryItem getTransactionHistoryItemForIntent(long invoiceId) {
        CacheManager.getInstance(this).getTransactions();
        TransactionHistoryItem ret = null;
        for( TransactionHistoryItem item : CacheManager.getInstance(this).getTransactions() )  {
            if( item.getInvoiceId()  ==  invoiceId ) {
                ret = item;
                break;
            }
        }
        return ret;
    }

}
