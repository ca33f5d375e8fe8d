/*
 * Lets the user give a transaction one to five stars, pick an issue type from a drop-down list and
 * add a comment, then sends the rating to the server. onCreate picks a layout, wires the stars and
 * buttons, applies the star count passed in the intent and loads the transaction and merchant from
 * the cache. updateRate keeps mCurrentRate and the star icons in step, openIssueTypes and
 * closeIssueTypes toggle the list, and saveRate posts the feedback asynchronously. Submitting goes
 * on to RateThanksActivity, while skipping hands the current rating back to the caller as a
 * result.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.IssueTypeAdapter;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.FeedbackTransactionRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RateTransactionActivity extends BaseFragmentActivity implements View.OnClickListener{

    private static final String TAG = "RateTransactionActivity";

    /**
     * Issue type last chosen from the list. It stays null until closeIssueTypes receives a
     * non-empty type, and it becomes the first line of the submitted comment.
     */
    private String mIssueType;

    public static final String INVOICE_ID = "INVOICE_ID";
    public static final String RATE = "RATE";
    /**
     * When a caller sets ORIGIN to any value, the back button only closes this screen instead of
     * restarting MainActivity and saving.
     */
    public static final String ORIGIN = "ORIGIN";

    /**
     * Star count currently selected. This is what saveRate sends, while mRate only keeps the value
     * read from the intent.
     */
    int mCurrentRate = 0;
    Long mMerchantId;
    int mRate;
    TransactionHistoryItem mTransactionHistoryItem;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // With no ORIGIN extra, back restarts MainActivity as a fresh task and still saves
                // the chosen stars with an empty comment. saveRate does nothing while the count is
                // 0.
                if(getIntent().getStringExtra(ORIGIN) == null) {
                    Intent intent = new Intent(RateTransactionActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    saveRate(mCurrentRate, "");
                    finish();
                }else {
                    finish();
                }
            break;
            case R.id.txt_skip_reporting:
                // Skipping sends nothing to the server. It returns the current star count under
                // the "RATE" key with RESULT_OK to the activity that started this one for a
                // result.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("RATE", mCurrentRate);
                setResult(RESULT_OK,returnIntent);
                finish();
                break;
            case R.id.ly_cause:
                openIssueTypes();
                break;
            case R.id.ly_issue_types:
                closeIssueTypes("");
                break;
            case R.id.btn_submit:
                // The issue type and the typed text are joined with a line break, so type "Late"
                // and text "cold food" become two lines in one comment. After finishing, the
                // thanks screen is started with the same invoice id.
                saveRate(mCurrentRate, mIssueType + "\n" + ((EditText) findViewById(R.id.txt_comment)).getText().toString());
                finish();
                Intent rateThanks = new Intent(RateTransactionActivity.this, RateThanksActivity.class);
                rateThanks.putExtra(RateTransactionActivity.INVOICE_ID, getIntent().getLongExtra(RateTransactionActivity.INVOICE_ID, 0));
                startActivity(rateThanks);
                break;
        }
    }

    /**
     * Closes the issue list. A non-empty type becomes the selection, is shown and enables submit.
     * An empty string, as the list's own click handler passes, only restores the label of the
     * previous selection that openIssueTypes cleared. In both cases the list hides and the arrow
     * turns back to 0 degrees.
     */
    public void closeIssueTypes(String issueType) {
        if(!issueType.equals("")) {
            mIssueType = issueType;
            ((CustomFontTextView) findViewById(R.id.txt_issue_type)).setText(issueType);
            findViewById(R.id.btn_submit).setEnabled(true);
        }else {
            ((CustomFontTextView) findViewById(R.id.txt_issue_type)).setText(mIssueType);
        }
        findViewById(R.id.ly_issue_types).setVisibility(View.GONE);
        findViewById(R.id.img_arrow).setRotation(0);
    }

    /**
     * Shows the issue list with the arrow turned 180 degrees and clears the label. It then hides
     * the soft keyboard if a view has focus; any exception while hiding it is ignored.
     */
    private void openIssueTypes() {
        findViewById(R.id.ly_issue_types).setVisibility(View.VISIBLE);
        findViewById(R.id.img_arrow).setRotation(180);
        ((CustomFontTextView) findViewById(R.id.txt_issue_type)).setText("");
        try{
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch(Exception ignore) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first value from ViewUtils.computeWindowSizeClasses chooses the layout: 320 gives
        // activity_rate_transaction_small and 321 gives the regular one. Both layouts must define
        // every id looked up below, or the casts and listener calls fail on a null view.
        int i = ViewUtils.computeWindowSizeClasses(this)[0];
        if(i < 321) {
            setContentView(R.layout.activity_rate_transaction_small);
        }else {
            setContentView(R.layout.activity_rate_transaction);
        }

        // Each star sets the rating to its own position, which redraws all five icons.
        findViewById(R.id.img_star1).setOnClickListener(v -> updateRate(1));
        findViewById(R.id.img_star2).setOnClickListener(v -> updateRate(2));
        findViewById(R.id.img_star3).setOnClickListener(v -> updateRate(3));
        findViewById(R.id.img_star4).setOnClickListener(v -> updateRate(4));
        findViewById(R.id.img_star5).setOnClickListener(v -> updateRate(5));
        findViewById(R.id.ly_issue_types).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.ly_cause).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.txt_skip_reporting).setOnClickListener(this);

        ((EditText) findViewById(R.id.txt_comment)).setImeOptions(EditorInfo.IME_ACTION_DONE);
        ((EditText) findViewById(R.id.txt_comment)).setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        RecyclerView rvIssueTypes = findViewById(R.id.rv_issue_types);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        IssueTypeAdapter adapter = new IssueTypeAdapter(this);
        rvIssueTypes.setAdapter(adapter);
        rvIssueTypes.setLayoutManager(llm);

        // An absent RATE extra gives 0, which updateRate stores but leaves the stars as the layout
        // draws them.
        mRate = getIntent().getIntExtra(RATE, 0);
        updateRate(mRate);

        // An invoice that is not cached closes the screen, since there is nothing to rate.
        mTransactionHistoryItem = getTransactionHistoryItemForIntent(getIntent().getLongExtra(RateTransactionActivity.INVOICE_ID, 0) );
        if (mTransactionHistoryItem == null) {
            finish();
            return;
        }
        mMerchantId = mTransactionHistoryItem.getMerchantId();
        // Merchant details come from the cache by the transaction's merchant id and fill the name
        // and both images.
        MerchantData merchant = CacheManager.getInstance(this.getApplicationContext()).getMerchantWithRewards(mMerchantId).getMerchant();
        ((CustomFontTextView) findViewById(R.id.txt_merchant_name)).setText(merchant.getName());
        ImageView merchantProfileImage = findViewById(R.id.merchant_profile_image);
        ImageView mMerchantLogo = findViewById(R.id.merchant_logo_image);
        Picasso.get().load(merchant.getMerchantProfileImagePath()).into(merchantProfileImage);
        Picasso.get().load(merchant.getMerchantListImagePath()).into(mMerchantLogo);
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
     * Only ratings above 0 are stored. The cached transaction gets the new star count, then a
     * feedback request is built with the device id, invoice, merchant, user id, current time and
     * comment. It runs on an IO thread and delivers results on the main thread. Errors are only
     * logged, so a failed send is neither retried nor shown.
     */
    public void saveRate(int rate, String comment) {
        if( rate > 0 ) {
            mTransactionHistoryItem.setStarRating(rate);
            ApiClient client = new ApiClient(this);
            // The timestamp is milliseconds divided by 1000 with long division, so 1,234,567 ms
            // becomes 1,234 seconds.
            client.setTransactionRate(
                    new FeedbackTransactionRequest(Identity.getUniqueDeviceId(this),
                    mTransactionHistoryItem.getInvoiceId(),
                    mTransactionHistoryItem.getMerchantId(),
                    Identity.getInstance(this).getCurrentUser(this).getId(),
                    new Date().getTime() / 1000,
                    rate,
                    comment))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: ", e);
                }

                @Override
                public void onNext(Response response) {
                    "onNext: ".concat(String.valueOf(response));
                }
            });

        }
    }

    /**
     * Same scan as in RateThanksActivity: it returns the first cached transaction with the given
     * invoice id, or null, which onCreate treats as nothing to rate.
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

    /**
     * Records the rating, then shows the full icon on stars 1 to rate and the empty icon on the
     * rest; 3 gives three full and two empty. Values outside 1 to 5, such as 0, change
     * mCurrentRate but no icon.
     */
    private void updateRate(int rate) {
        mCurrentRate = rate;
        switch (rate) {
            case 5:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_full_rate);
            break;
            case 4:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 3:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 2:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 1:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
        }
    }

}
