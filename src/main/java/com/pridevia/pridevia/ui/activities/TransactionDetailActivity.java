/*
 * Shows one cached transaction's bill breakdown and lets the user tip, rate, open an eGift barcode
 * and photograph a receipt for it. The invoice id from the launching intent is looked up in
 * CacheManager's transaction list; wireUpDataObjects stores the match and its merchant in static
 * fields, fills the star icons and asks an eGift endpoint whether to offer a barcode button, and
 * setUIValues then renders the page from those fields. When the transaction isn't cached yet, the
 * loading panel stays up until a TransactionsUpdateEvent arrives through CommBus, which is
 * registered in onCreate and onStart and unregistered in onStop. Tips go through ApiClient on an
 * IO thread and update the cache on success. Receipt photos are taken with the camera,
 * recompressed, uploaded to S3 and then reported with a Volley PUT whose result comes back to this
 * class's own onResponse and onError.
 */
package com.pridevia.pridevia.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.appevents.AppEventsLogger;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.TransactionsUpdateEvent;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.services.AddTipResponseData;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.AddTipPercentRequest;
import com.pridevia.pridevia.api.services.request.FeedbackTransactionRequest;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.tracking.Analytics;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.ui.dialog.TransactionRateDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the click listener for the four tip buttons and the receipt button, and the Volley
 * response interface so the receipt PUT issued in onActivityResult reports back to this instance.
 */
public class TransactionDetailActivity extends BaseActivity implements View.OnClickListener, PrideviaVolleyResponse {
    /**
     * Request code passed to startActivityForResult for the camera; onActivityResult acts only
     * when this code comes back together with RESULT_OK.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * The formatters and the two data fields below are static, so every live instance of this
     * activity shares them; onCreate replaces the formatters each time an instance is created.
     */
    private static DateFormat mDateFormat;
    private static DecimalFormat mDecimalFormat;
    private static MerchantData mMerchantData;
    /**
     * Overwritten by wireUpDataObjects; refreshTransactionDataIfNecessary compares a fresh cache
     * lookup against it by reference to decide whether to redraw.
     */
    private static TransactionHistoryItem mTransactionHistoryItem;
    /**
     * Ensures setUIValues fires the purchase analytics at most once per activity instance, even
     * though setUIValues runs again on cache events and on resume.
     */
    private boolean isPurchaseTracked = false;
    private CustomFontTextView mAutoTipTextView;
    private TextView mBaseAmountTextView;
    private TextView mBonusCreditsTextView;
    private RelativeLayout mBonusCreditsLineItem;
    private CustomFontTextView mCovered100PercentTextView;
    private TextView mFreeCreditsTextView;
    private RelativeLayout mFreeCreditsLineItem;
    private ImageView mMerchantImageView;
    private CustomFontTextView mMerchantNameTextView;
    private CustomFontTextView mMoochesEarnedTextView;
    private TextView mPrideviaCreditsTextView;
    private RelativeLayout mPrideviaCreditsLineItem;
    private TextView mCardAmountTextView;
    private RelativeLayout mCardAmountLineItem;
    private TextView mDealDiscountDescriptionTextView;
    private TextView mDealDiscountTextView;
    private RelativeLayout mDealDiscountLineItem;
    private TextView mRewardDiscountDescriptionTextView;
    private TextView mRewardDiscountTextView;
    private RelativeLayout mRewardDiscountLineItem;
    private TextView mMerchantCreditsTextView;
    private RelativeLayout mMerchantCreditsLineItem;
    private CustomFontTextView mTransactionDateTextView;
    private CustomFontTextView mTransactionIDTextView;
    private CustomFontTextView mTxtMoochacho;
    private TextView mMerchantDiscountName;
    private RelativeLayout mMealPlanAmountLineItem;
    private TextView mMealPlanAmountTextView;
    private RelativeLayout mSchoolAccountAmountLineItem;
    private TextView mSchoolAccountTitleTextView;
    private TextView mSchoolAccountAmountTextView;
    private RelativeLayout mTipAmountLineItem;
    private TextView mTipAmountTextView;
    private RelativeLayout mTotalBillLineItem;
    private TextView mTotalBillTextView;
    private RelativeLayout mTotalChargedAmountLineItem;
    private CustomFontTextView mTotalChargedAmountTextView;
    private CustomFontTextView mYouSavedTextView;
    private TextView mFifteenPctTipOptionTextView;
    private TextView mNoTipOptionTextView;
    private TextView mTwentyPctTipOptionTextView;
    private TextView mOtherAmtTipOptionTextView;
    private LinearLayout mAddTipLinearLayout;
    private CustomFontTextView mTippingAvailableUntilTextView;
    private RelativeLayout mBaseAmountLineItem;
    private RelativeLayout mTransactionLoadingView;
    private LinearLayout mTransactionDetailLinearLayout;
    private View mTransactionDetailOverlayView;
    private CustomFontTextView mBtnUploadReceipt;
    /**
     * Set together by createImageFile: the full-size capture target, its file name (used as the S3
     * key and sent as url_img), and a second temp file that receives the quality-30 JPEG that is
     * actually uploaded.
     */
    String mCurrentPhotoPath;
    String mCurrentPhotoName;
    String mCompressedPath;
    /**
     * Matched in onRequestPermissionsResult, so it must stay equal to the literal request code 1
     * passed to requestPermissions in openCamera.
     */
    private final int CAMERA_PERMISIONS = 1;
    private String TAG = "TransactionDetailActivity";
    /**
     * TRANSACTION_ID carries a long invoice id (missing reads as -1). TRANSACTION_IS_NEW defaults
     * to true and gates purchase tracking and the receipt button. TRANSACTION_GO_TO_HOME_ON_BACK
     * also defaults to true and makes Back open MainActivity.
     */
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String TRANSACTION_IS_NEW = "TRANSACTION_IS_NEW";
    public static final String TRANSACTION_GO_TO_HOME_ON_BACK = "TRANSACTION_GO_TO_HOME_ON_BACK";
    public static final String TRANSACTION_MAY_BE_LOADING = "TRANSACTION_MAY_BE_LOADING";
    /**
     * Set only by onResponse after the receipt PUT succeeds; setUIValues checks it so a later
     * redraw does not bring the upload button back.
     */
    private boolean isUploadComplete =false;

    @Override
    protected void onResume() {
        // Re-reads the cache each time the screen returns to the foreground, for example after
        // AddTipActivity closes, so a replaced transaction object gets redrawn.
        super.onResume();
        refreshTransactionDataIfNecessary();
    }

    /**
     * Compares by reference, not by contents: the page is redrawn only when the cache yields a
     * different object than the one held, including null versus an item. A null result reaches
     * setUIValues, which retries the lookup and finishes the activity with an error toast if it
     * still fails.
     */
    protected void refreshTransactionDataIfNecessary(){
        TransactionHistoryItem currentTransaction = getTransactionHistoryItemForIntent();
        if(currentTransaction != mTransactionHistoryItem){
            mTransactionHistoryItem = currentTransaction;
            setUIValues();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // Both formatters must exist before setUIValues runs, which happens later in this method
        // or on the first cache event.
        mDateFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());
        mDecimalFormat = new DecimalFormat("0.00");
        // Registered here and again in onStart; onStart checks isRegistered first, so the two
        // calls don't register twice.
        CommBus.getInstance().register(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The title is rendered white through an inline HTML font tag rather than a style.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Transaction Details </font>"));

        // Each star opens the rating dialog with its own count; rate ignores taps once the
        // transaction already has a rating.
        findViewById(R.id.img_star1).setOnClickListener(v->rate(1));
        findViewById(R.id.img_star2).setOnClickListener(v->rate(2));
        findViewById(R.id.img_star3).setOnClickListener(v->rate(3));
        findViewById(R.id.img_star4).setOnClickListener(v->rate(4));
        findViewById(R.id.img_star5).setOnClickListener(v->rate(5));

        // wireUpUI must run before wireUpDataObjects and setUIValues, because both write into the
        // view fields it looks up.
        wireUpUI();
        // wireUpUI has just made this button visible; it is hidden again so that only the eGift
        // account response in wireUpDataObjects decides whether it appears.
        findViewById(R.id.btn_open_barcode).setVisibility(View.GONE);
        // If the transaction isn't cached, the loading view stays until
        // onEventMainThread(TransactionsUpdateEvent) either renders the page or finishes the
        // screen.
        if(wireUpDataObjects()){
            // Data objects could be wired up, don't show the spinner
            setUIValues();
            hideLoadingView();
        }else{
            // The UI will be updated when the transaction update event is received
            getIntent().getBooleanExtra(TRANSACTION_MAY_BE_LOADING, false);
        }
    }

    /**
     * Opens the dialog only while the transaction has no rating (a star rating of 0 or below). The
     * dialog gets the tapped count and this activity; saveRate is the public method here that
     * records a rating.
     */
    private void rate(int stars){
        if (mTransactionHistoryItem.getStarRating() > 0){
            return;
        }
        // Create the fragment and show it as a dialog.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // An earlier dialog with the same tag is removed in the same transaction before the new
        // one is shown, so repeated taps don't stack dialogs.
        Fragment prev = fm.findFragmentByTag("HowToPayDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Putting the transaction on the back stack lets Back dismiss the dialog by popping it.
        ft.addToBackStack(null);

        // Create and show the dialog.
        TransactionRateDialog newFragment = TransactionRateDialog.newInstance(stars, this);
        newFragment.show(ft, "HowToPayDialog");
    }

    /**
     * Runs on the main thread through CommBus when cached transactions change. finish() does not
     * return, so setUIValues still runs; with a null item it retries the lookup once and, on
     * failure, shows the error toast and finishes.
     */
    public void onEventMainThread(TransactionsUpdateEvent event) {
        boolean gotData = wireUpDataObjects();
        if(!gotData){
            finish();
        }
        setUIValues();
        hideLoadingView();
    }

    /**
     * Swaps the spinner panel for the detail layout; the receipt upload in onActivityResult makes
     * the reverse swap while the photo is sent.
     */
    protected void hideLoadingView(){
        mTransactionLoadingView.setVisibility(View.GONE);
        mTransactionDetailLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Linear scan of the cached transactions for the first whose invoice id equals the
     * TRANSACTION_ID extra. Returns null when nothing matches, which includes a missing extra
     * (read as -1) unless some cached invoice has that id.
     */
    protected TransactionHistoryItem getTransactionHistoryItemForIntent(){
        Intent i = getIntent();
        long transactionID = i.getLongExtra(TRANSACTION_ID, -1);

        // Find the transaction that matches the transaction id
        List<TransactionHistoryItem> transactions = CacheManager.getInstance(this).getTransactions();
        List<TransactionHistoryItem> filteredTransactions = CacheManager.getInstance(this).getTransactions();
        for(TransactionHistoryItem t : filteredTransactions){
            if(t.getInvoiceId() == transactionID){
                return t;
            }
        }

        return null;
    }

    /**
     * Returns false only when the transaction isn't cached. mMerchantData can still end up null,
     * which setUIValues tolerates. Every call also refills the star icons and sends another eGift
     * account request; it is called from onCreate, cache events, setUIValues and saveRate.
     */
    protected boolean wireUpDataObjects(){
        // Find the transaction that matches the transaction id
        TransactionHistoryItem t = getTransactionHistoryItemForIntent();
        // Assigned before the null check, so a failed lookup also clears the transaction held so
        // far.
        mTransactionHistoryItem = t;
        if(t == null){
            return false;
        }

        long merchantID = t.getMerchantId();
        mMerchantData = CacheManager.getInstance(this).getMerchant(merchantID);

        JSONObject jsonObject = new JSONObject();

        // Stars fill cumulatively: a rating of 3 passes the first three checks and fills stars 1
        // to 3. Icons are only ever set to full here, never reset to empty.
        if(mTransactionHistoryItem.getStarRating() >= 1)
            ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_starfull);
        if(mTransactionHistoryItem.getStarRating() >= 2)
            ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_starfull);
        if(mTransactionHistoryItem.getStarRating() >= 3)
            ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_starfull);
        if(mTransactionHistoryItem.getStarRating() >= 4)
            ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_starfull);
        if(mTransactionHistoryItem.getStarRating() >= 5)
            ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_starfull);

        try {
            // The body holds only the invoice id; the reply is handled in the callback below,
            // after this method has already returned true.
            jsonObject.put("invoiceId", mTransactionHistoryItem.getInvoiceId());

            PrideviaVolleyService.makeRequest("https://cloud.service.example/bhn-api/eGift/accountInformation", Request.Method.POST, jsonObject, new PrideviaVolleyResponse() {
                @Override
                public void onResponse(String response, String[] tag, Context context, Object[] param) {
                    // The response holds the card number and security code, so its body is not logged
                    Log.e("VOLLEY", "onResponse received");
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        // Voided, refunded, or not available (a missing isAvailable counts as not
                        // available) gives a disabled gray button and the voided message. Only
                        // isAvailable true with neither flag set gives a working button.
                        if (responseJson.optBoolean("isVoid",false) || responseJson.optBoolean("isRefunded",false) || !responseJson.optBoolean("isAvailable", false)) {
                            findViewById(R.id.txt_egift_message).setVisibility(View.VISIBLE);
                            findViewById(R.id.btn_open_barcode).setVisibility(View.VISIBLE);
                            findViewById(R.id.btn_open_barcode).setBackground(getDrawable(R.drawable.btn_gray_rounded));
                            findViewById(R.id.btn_open_barcode).setEnabled(false);
                            ((CustomFontTextView) findViewById(R.id.txt_egift_message)).setText("THIS CODE HAS BEEN VOIDED");
                        }else  {
                            findViewById(R.id.btn_open_barcode).setVisibility(View.VISIBLE);
                            // The listener captures responseJson, so every later tap reuses this
                            // response's card data without a new request.
                            findViewById(R.id.btn_open_barcode).setOnClickListener(v -> {
                                Intent intent = new Intent(getApplicationContext(), MerchantBarCodeActivity.class);
                                intent.putExtra("MERCHANT_ID", mTransactionHistoryItem.getMerchantId());
                                intent.putExtra("AMOUNT", responseJson.optDouble("activationAmount"));
                                intent.putExtra("CARD_NUMBER", responseJson.optString("accountNumber"));
                                intent.putExtra("BARCODE", responseJson.optString("barCodeValue"));
                                // A securityCode equal to the literal text undefined becomes an
                                // empty PIN; a missing key already yields an empty string from
                                // optString.
                                intent.putExtra("PIN", responseJson.optString("securityCode").equals("undefined") ? "" : responseJson.optString("securityCode"));
                                intent.putExtra("INVOICE_ID", mTransactionHistoryItem.getInvoiceId());
                                // BARCODE_TYPE falls back to NOT_DEFINED when the key is absent,
                                // and INSTRUCTIONS turns a missing value or a JSON null (which
                                // optString returns as the text null) into an empty string.
                                intent.putExtra("BARCODE_TYPE", responseJson.optString("barCodeType", "NOT_DEFINED"));
                                intent.putExtra("INSTRUCTIONS", responseJson.optString("instructions", "").equals("null") ? "" : responseJson.optString("instructions", ""));
                                intent.putExtra("mDiscountData","");

                                // Stored in the cache before the barcode screen starts; optDouble
                                // yields NaN when paidAmount is absent.
                                CacheManager.getInstance(getApplicationContext()).seteGiftPaidAmount(responseJson.optDouble("paidAmount"));
                                startActivity(intent);
                            });
                        }
                    } catch (JSONException e) {
                    }

                }

                @Override
                public void onError(VolleyError error, String[] volleyTag, Context context) {
                    // Logs the server's error body as UTF-8; when there is no network response, as
                    // on a timeout, the dereference throws and the catch prints that stack trace
                    // instead.
                    try {
                        Log.e(TAG, "onError: "+new String(error.networkResponse.data,"utf-8") );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            },this);

        } catch (JSONException e) {
        }


        // True as soon as the transaction was found, whatever happens to the JSON build or the
        // eGift request.
        return true;
    }

    /**
     * Looks up every view the other methods write to, and routes the four tip buttons and the
     * receipt button through this activity's onClick.
     */
    protected void wireUpUI(){
        mMerchantImageView = (ImageView) findViewById(R.id.transaction_detail_merchant_logo);
        mMerchantNameTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_merchant_name);
        mTransactionDateTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_date);
        mTransactionIDTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_transaction_id);
        mBaseAmountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_base_amount_line_item);
        mBaseAmountTextView = (TextView) findViewById(R.id.transaction_detail_base_amount_value);
        mTipAmountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_tip_amount_line_item);
        mTipAmountTextView = (TextView)findViewById(R.id.transaction_detail_tip_amount_value);
        mTotalBillLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_total_bill_line_item);
        mTotalBillTextView = (TextView) findViewById(R.id.transaction_detail_total_bill_value);
        mFreeCreditsLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_free_credits_line_item);
        mFreeCreditsTextView = (TextView) findViewById(R.id.transaction_detail_free_credits_value);
        mPrideviaCreditsLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_pridevia_cash_line_item);
        mPrideviaCreditsTextView = (TextView) findViewById(R.id.transaction_detail_pridevia_cash_value);
        mBonusCreditsLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_bonus_cash_line_item);
        mBonusCreditsTextView = (TextView) findViewById(R.id.transaction_detail_bonus_cash_value);
        mMerchantCreditsLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_merchant_credit_line_item);
        mMerchantCreditsTextView = (TextView) findViewById(R.id.transaction_detail_merchant_credit_value);
        mMerchantDiscountName = (TextView) findViewById(R.id.txt_merchant_discount_name);
        mDealDiscountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_deal_discount_line_item);
        mDealDiscountTextView = (TextView) findViewById(R.id.transaction_detail_deal_discount_value);
        mDealDiscountDescriptionTextView = (TextView) findViewById(R.id.transaction_detail_deal_discount_description);
        mRewardDiscountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_reward_discount_line_item);
        mRewardDiscountTextView = (TextView) findViewById(R.id.transaction_detail_reward_discount_value);
        mRewardDiscountDescriptionTextView = (TextView) findViewById(R.id.transaction_detail_reward_discount_description);
        mMealPlanAmountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_meal_plan_line_item);
        mMealPlanAmountTextView = (TextView) findViewById(R.id.transaction_detail_meal_plan_value);
        mCardAmountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_card_line_item);
        mCardAmountTextView = (TextView) findViewById(R.id.transaction_detail_card_value);
        mSchoolAccountAmountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_school_account_line_item);
        mSchoolAccountTitleTextView = (TextView) findViewById(R.id.transaction_detail_school_account_title);
        mSchoolAccountAmountTextView = (TextView) findViewById(R.id.transaction_detail_school_account_value);
        mTotalChargedAmountLineItem = (RelativeLayout) findViewById(R.id.transaction_detail_total_charged_line_item);
        mTotalChargedAmountTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_total_charged_value);
        mCovered100PercentTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_covered_100_percent_text);
        mMoochesEarnedTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_mooches_earned);
        mYouSavedTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_you_saved);
        mAddTipLinearLayout = (LinearLayout) findViewById(R.id.transaction_detail_add_tip_linear_layout);
        mNoTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_no_tip);
        mFifteenPctTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_15_pct);
        mTwentyPctTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_20_pct);
        mOtherAmtTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_other_amt);
        mTippingAvailableUntilTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_add_tip_available_text);
        mAutoTipTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_auto_tip_text);
        mTransactionLoadingView = (RelativeLayout) findViewById(R.id.transaction_loading_view);
        mTransactionDetailLinearLayout = (LinearLayout) findViewById(R.id.transaction_detail_linear_layout);
        mTransactionDetailOverlayView = findViewById(R.id.transaction_detail_overlay);
        mBtnUploadReceipt = findViewById(R.id.btn_load_receipt);
        mTxtMoochacho = findViewById(R.id.txt_moochacho);

        mNoTipOptionTextView.setOnClickListener(this);
        mFifteenPctTipOptionTextView.setOnClickListener(this);
        mTwentyPctTipOptionTextView.setOnClickListener(this);
        mOtherAmtTipOptionTextView.setOnClickListener(this);
        mBtnUploadReceipt.setOnClickListener(this);

        // onCreate hides this button again right after this method returns.
        findViewById(R.id.btn_open_barcode).setVisibility(View.VISIBLE);
    }

    /**
     * With hideIfZero, any value not above 0.001 hides the whole line, including zero, negatives
     * and NaN. Otherwise it writes an optional minus, a dollar sign and two decimals: 3.456 shown
     * as negative becomes -$3.46. The line is only ever hidden here, never shown again.
     */
    protected void setTextViewFloatValue(RelativeLayout layout, TextView textView, float value, boolean hideIfZero, boolean showAsNegativeValue){
        if(hideIfZero && !(value > 0.001f)){
            layout.setVisibility(View.GONE);
        }else{
            String valueStringPrefix = "";
            if(showAsNegativeValue){
                valueStringPrefix = "-";
            }

            textView.setText(valueStringPrefix + "$" + mDecimalFormat.format(value));

        }
    }

    /**
     * Finds the user's campus by id and, inside it, the login matching the user's school login id,
     * and returns that login's payment account description. No signed-in user gives an empty
     * string; an unknown campus or login gives the generic SCHOOL ACCOUNT. Once the campus
     * matches, the search stops even if no login matched.
     */
    private String getSchoolPaymentAccountTitle() {
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        if (user == null) {
            return "";
        }

        // Get the school it is related to
        long schoolId = user.getSchoolId();
        long schoolLoginId = user.getSchoolLoginId();

        List<CampusData> schools = CacheManager.getInstance(getApplicationContext()).getCampuses();
        for (CampusData school : schools) {
            // Campus ids are strings parsed as int here, so a non-numeric id throws
            // NumberFormatException out of this method.
            if (schoolId == Integer.parseInt(school.getId())) {
                List<CampusData.SchoolLogin> schoolLogins = school.getSchoolLogins();
                for (CampusData.SchoolLogin schoolLogin : schoolLogins) {
                    if (schoolLoginId == schoolLogin.getSchoolLoginID()) {
                        return schoolLogin.getmPaymentAccountDescription();
                    }
                }
                break;
            }
        }

        return "SCHOOL ACCOUNT";
    }

    protected boolean isTippingAvailable(){
        // The remaining time is cast to int before the comparison, so only a positive value after
        // that cast counts as open.
        return (int)mTransactionHistoryItem.getSecondsUntilTippingExpires() > 0;
    }

    /**
     * Turns the remaining seconds into an absolute clock time in the device time zone. Example:
     * 5400 seconds left at 13:10 gives 5,400,000 ms and the text Tipping available until 14:40.
     * Once the window has closed it returns an empty string, which blanks the label.
     */
    protected String getTipPromptText(){
        int secondsUntilTipping = (int)mTransactionHistoryItem.getSecondsUntilTippingExpires();
        if(secondsUntilTipping <= 0){
            return "";
        }

        TimeZone tz = Calendar.getInstance().getTimeZone();
        // HH:mm is a 24-hour clock, set to the zone from Calendar's default.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        simpleDateFormat.setTimeZone(tz);
        long currentTimeInMillis = System.currentTimeMillis();
        // The product is formed in int before widening to long, so it stays correct only up to
        // 2,147,483 seconds, about 24.8 days.
        long secondsUntilTippingInMillis = secondsUntilTipping * 1000;
        long tippingExpiresTimeInMillis = currentTimeInMillis + secondsUntilTippingInMillis;

        return "Tipping available until " + simpleDateFormat.format(new Date(tippingExpiresTimeInMillis));
    }

    /**
     * True only when the merchant is known, has auto tip on and a percent of at least 0.001, a
     * fraction that getAutoTipText multiplies by 100.
     */
    private boolean shouldDisplayAutoTipMessage() {
        if (mMerchantData == null) {
            return false;
        }

        if (!mMerchantData.getAutoTip()) {
            return false;
        }

        if (mMerchantData.getAutoTipPercent() < 0.001) {
            return false;
        }

        return true;
    }

    /**
     * Assumes mMerchantData is set, which shouldDisplayAutoTipMessage checks first. The percent is
     * truncated to a whole number: 0.18 gives 18 and 0.175 gives 17.
     */
    private String getAutoTipText() {
        double autoTipPercentage = mMerchantData.getAutoTipPercent();
        String autoTipText = "A customary gratuity of " + (int)(autoTipPercentage * 100.0) + "% will be automatically added, or you can select one of the tip options below while tipping is available.";
        return autoTipText;
    }

    /**
     * Refreshes the user attributes sent to Leanplum whenever a user update event arrives.
     */
    public void onEventMainThread(UserUpdateEvent event){
        Identity.getInstance(this).updateLeanplumAttributes(this);
    }

    /**
     * Renders the whole page from the static transaction and merchant. It runs many times (create,
     * cache events, resume), and several branches only hide views, so a line hidden once stays
     * hidden for this instance. With no transaction held it retries wireUpDataObjects once and, on
     * failure, shows an error toast and finishes.
     */
    protected void setUIValues(){
        // Runs before the null check, since it needs only the current user and the campus cache;
        // the colon is appended even to an empty title.
        mSchoolAccountTitleTextView.setText(getSchoolPaymentAccountTitle() + ":");
        // The logo and name are left untouched when the merchant isn't cached.
        if(mMerchantData != null){
            Picasso.get().load(mMerchantData.getMerchantListImagePath()).into(mMerchantImageView);
            mMerchantNameTextView.setText(mMerchantData.getName());
        }

        if(mTransactionHistoryItem == null){
            if(!wireUpDataObjects()){
                Toast toast = Toast.makeText(getApplication(), R.string.transaction_history_error, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
                return;
            }
        }

        // A current user must exist at this point, because the result of getCurrentUser is used
        // directly.
        UserData userData = Identity.getInstance(this).getCurrentUser(this);
        // The receipt button shows when this invoice is still pending a receipt or when the screen
        // opened for a new transaction, in both cases only for schools that require receipts and
        // only before an upload finished here; nothing in this method hides it.
        if (userData.getIsSchoolRequireReceipt()) {
            boolean isPendingReceipt = userData.isPendingReceipt(mTransactionHistoryItem.getInvoiceId());
            if (isPendingReceipt && !isUploadComplete) {
                mBtnUploadReceipt.setVisibility(View.VISIBLE);
            }
        }
        if (userData.getIsSchoolRequireReceipt() && getIntent().getBooleanExtra(TRANSACTION_IS_NEW, true) && !isUploadComplete) {
            mBtnUploadReceipt.setVisibility(View.VISIBLE);
        }

        // A launch without TRANSACTION_IS_NEW counts as new and is tracked. The flag is set before
        // any tracking call, so a redraw cannot report the same purchase twice.
        if (getIntent().getBooleanExtra(TRANSACTION_IS_NEW, true) && mMerchantData != null && !isPurchaseTracked) {
            isPurchaseTracked = true;
            Map<String, Object> params = new HashMap<>();
            params.put("date_time", android.text.format.DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString());
            params.put("merchant_id", mMerchantData.getId());
            params.put("merchant_name", mMerchantData.getName());
                          // Locale.US keeps a dot as the decimal separator, so 12.5 is sent as
                          // 12.50 on any device.
                          params.put("spend", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getTotalBill()));
            params.put("reward", mTransactionHistoryItem.getRewardClaimed());
            params.put("deal", mTransactionHistoryItem.getDealClaimed());
            params.put("free_credits_applied", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getFreeCreditsApplied()));
            params.put("local_deal_discount", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getDealDiscount()));
            params.put("reward_discount", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getRewardDiscount()));
            params.put("Service", "ExampleApp");
            // Two Leanplum events are sent with identical parameters.
            Leanplum.track("Purchase",params);
            Leanplum.track("PurchaseRegular",params);

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            // The float bill passes through its string form into BigDecimal, so 0.1f is logged as
            // 0.1 rather than the float's exact binary value.
            logger.logPurchase(new BigDecimal(""+mTransactionHistoryItem.getTotalBill()), Currency.getInstance("USD"));

            // The same values go into a Bundle for AppEventsLogger and the app's own Analytics;
            // here merchant_id is put as a long.
            Bundle fbParams = new Bundle();
            fbParams.putString("date_time", android.text.format.DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString());
            fbParams.putLong("merchant_id", mMerchantData.getId());
            fbParams.putString("merchant_name", mMerchantData.getName());
                                fbParams.putString("spend", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getTotalBill()));
            fbParams.putString("reward", mTransactionHistoryItem.getRewardClaimed());
            fbParams.putString("deal", mTransactionHistoryItem.getDealClaimed());
            fbParams.putString("free_credits_applied", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getFreeCreditsApplied()));
            fbParams.putString("local_deal_discount", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getDealDiscount()));
            fbParams.putString("reward_discount", String.format(Locale.US, "%.2f",mTransactionHistoryItem.getRewardDiscount()));

            logger.logEvent("Purchase", fbParams);

            Analytics.track(Analytics.Event.Purchase, userData.getId()+"", fbParams);
            CacheManager.getInstance(this).invalidateUserData();

        }

        // The timestamp is in seconds; 1000L keeps the multiplication in long arithmetic before
        // formatting the milliseconds.
        mTransactionDateTextView.setText(mDateFormat.format(mTransactionHistoryItem.getTimestamp() * 1000L));
        mTransactionIDTextView.setText( "Transaction ID: " + Long.toString(mTransactionHistoryItem.getInvoiceId()));

        // Set even when tipping is over, in which case the prompt is empty.
        mTippingAvailableUntilTextView.setText(getTipPromptText());
        if (shouldDisplayAutoTipMessage()) {
            mAutoTipTextView.setVisibility(View.VISIBLE);
            mAutoTipTextView.setText(getAutoTipText());
        } else {
            mAutoTipTextView.setText("");
            mAutoTipTextView.setVisibility(View.GONE);
        }

        // Display the options for tipping if necessary
        boolean isTipAlreadyAdded = mTransactionHistoryItem.getTip() > 0.001f;
        // The tip row is hidden when the window has closed or a tip above 0.001 exists; this
        // method never shows it again, so it relies on the layout's default to appear.
        if(!isTippingAvailable() || isTipAlreadyAdded){
            mAddTipLinearLayout.setVisibility(View.GONE);
        }

        // Base and tip lines appear only when a tip exists, and these two values are written
        // without a dollar sign, unlike the other lines.
        if(isTipAlreadyAdded){
            mBaseAmountLineItem.setVisibility(View.VISIBLE);
            mTipAmountLineItem.setVisibility(View.VISIBLE);

            mBaseAmountTextView.setText(mDecimalFormat.format(mTransactionHistoryItem.getBaseAmount()));
            mTipAmountTextView.setText(mDecimalFormat.format(mTransactionHistoryItem.getTip()));
        }else{
            mBaseAmountLineItem.setVisibility(View.GONE);
            mTipAmountLineItem.setVisibility(View.GONE);
        }

        float totalBillAmount = mTransactionHistoryItem.getTotalBill();
        mTotalBillTextView.setText("$" + mDecimalFormat.format(mTransactionHistoryItem.getTotalBill()));

        // Walks the bill down through each credit in a fixed order, and each line shows at most
        // what is still left. Example: a 20.00 bill with free credits 5, Pridevia cash 3, bonus 0,
        // deal 2 and reward 0 shows -5, -3, -2 and hides bonus, leaving 10. If the bill were 4
        // with free credits 5, the free credits line shows -4 instead of -5.
        float remainingAmount = totalBillAmount;
        // The remaining > 0 test matters: once earlier credits have used up the bill, each later
        // credit falls back to its full amount instead of a negative remainder, and
        // setTextViewFloatValue then hides it only if that amount is zero.
        if(remainingAmount <= mTransactionHistoryItem.getFreeCreditsApplied() && remainingAmount > 0){
            setTextViewFloatValue(mFreeCreditsLineItem, mFreeCreditsTextView, remainingAmount, true, true);
        } else {
            setTextViewFloatValue(mFreeCreditsLineItem, mFreeCreditsTextView, mTransactionHistoryItem.getFreeCreditsApplied(), true, true);
        }
        // Subtracts the full credit, not the capped amount shown, so remainingAmount can go
        // negative.
        remainingAmount -= mTransactionHistoryItem.getFreeCreditsApplied();
        if(remainingAmount <= mTransactionHistoryItem.getChargedToPrideviaCash() && remainingAmount > 0){
            setTextViewFloatValue(mPrideviaCreditsLineItem, mPrideviaCreditsTextView, remainingAmount, true, true);
        }else{
            setTextViewFloatValue(mPrideviaCreditsLineItem, mPrideviaCreditsTextView, mTransactionHistoryItem.getChargedToPrideviaCash(), true, true);
        }
        remainingAmount -= mTransactionHistoryItem.getChargedToPrideviaCash();
        if(remainingAmount <= mTransactionHistoryItem.getChargedToBonusCash() && remainingAmount > 0){
            setTextViewFloatValue(mBonusCreditsLineItem, mBonusCreditsTextView, remainingAmount, true, true);
        }else{
            setTextViewFloatValue(mBonusCreditsLineItem, mBonusCreditsTextView, mTransactionHistoryItem.getChargedToBonusCash(), true, true);
        }
        remainingAmount -= mTransactionHistoryItem.getChargedToBonusCash();
        // Show the local deal discount
        if(remainingAmount <= mTransactionHistoryItem.getDealDiscount() && remainingAmount > 0){
            setTextViewFloatValue(mDealDiscountLineItem, mDealDiscountTextView, remainingAmount, true, true);
        }else{
            setTextViewFloatValue(mDealDiscountLineItem, mDealDiscountTextView, mTransactionHistoryItem.getDealDiscount(), true, true);
        }
        remainingAmount -= mTransactionHistoryItem.getDealDiscount();
        // Deal and reward descriptions keep their layout text when no name was claimed.
        if(mTransactionHistoryItem.getDealClaimed() != null) {
            mDealDiscountDescriptionTextView.setText("(" + mTransactionHistoryItem.getDealClaimed() + ")");
        }
        // Show the reward discount
        if(remainingAmount <= mTransactionHistoryItem.getRewardDiscount() && remainingAmount > 0){
            setTextViewFloatValue(mRewardDiscountLineItem, mRewardDiscountTextView, remainingAmount, true, true);
        }else{
            setTextViewFloatValue(mRewardDiscountLineItem, mRewardDiscountTextView, mTransactionHistoryItem.getRewardDiscount(), true, true);
        }
        remainingAmount -= mTransactionHistoryItem.getRewardDiscount();

        if(mTransactionHistoryItem.getRewardClaimed() != null) {
            mRewardDiscountDescriptionTextView.setText("(" + mTransactionHistoryItem.getRewardClaimed() + ")");
        }

        // Show the merchant credit discount
        remainingAmount -= mTransactionHistoryItem.getChargedToCc() + mTransactionHistoryItem.getChargedToSchoolAccount() + mTransactionHistoryItem.getChargedToMealPlan();
        // The merchant name is set only when the merchant was found in the cache.
        if(remainingAmount > 0){
            if(mMerchantData != null){
                mMerchantDiscountName.setText("Minus " + mMerchantData.getName() + " Cash:");
            }
            // hideIfZero still hides a leftover of 0.001 or less, such as float rounding after the
            // subtractions.
            setTextViewFloatValue(mMerchantCreditsLineItem, mMerchantCreditsTextView, remainingAmount, true, true);
        }else{
            mMerchantCreditsLineItem.setVisibility(View.GONE);
        }

        // Four display cases follow, chosen by whether a meal plan charge and a card or school
        // account charge each exceed 0.001.
        boolean showMealPlan = true;
        boolean showPaymentMethodPortion = true;

        if(!(mTransactionHistoryItem.getChargedToCc() > 0.001f) && !(mTransactionHistoryItem.getChargedToSchoolAccount() > 0.001f)){
            showPaymentMethodPortion = false;
        }
        if(!(mTransactionHistoryItem.getChargedToMealPlan() > 0.001f)){
            showMealPlan = false;
        }

        if(showMealPlan && showPaymentMethodPortion){
            // The meal plan line always shows in this case, while card and school lines hide when
            // zero; the total is the sum of all three.
            float totalChargedAmount = mTransactionHistoryItem.getChargedToMealPlan() + mTransactionHistoryItem.getChargedToCc() + mTransactionHistoryItem.getChargedToSchoolAccount();
            // Both the meal plan and a payment method were used on the transaction
            setTextViewFloatValue(mMealPlanAmountLineItem, mMealPlanAmountTextView, mTransactionHistoryItem.getChargedToMealPlan(), false, false);
            setTextViewFloatValue(mCardAmountLineItem, mCardAmountTextView, mTransactionHistoryItem.getChargedToCc(), true, false);
            setTextViewFloatValue(mSchoolAccountAmountLineItem, mSchoolAccountAmountTextView, mTransactionHistoryItem.getChargedToSchoolAccount(), true, false);
            setTextViewFloatValue(mTotalChargedAmountLineItem, mTotalChargedAmountTextView, totalChargedAmount, false, false);
            mCovered100PercentTextView.setVisibility(View.GONE);
        }else if(!showMealPlan && !showPaymentMethodPortion) {
            // Display that the credit covered 100% of the purchase
            mMealPlanAmountLineItem.setVisibility(View.GONE);
            mCardAmountLineItem.setVisibility(View.GONE);
            mSchoolAccountAmountLineItem.setVisibility(View.GONE);
            // Nothing was charged, so the total line shows $0.00 and the note says credit covered
            // everything.
            setTextViewFloatValue(mTotalChargedAmountLineItem, mTotalChargedAmountTextView, 0, false, false);
            mCovered100PercentTextView.setText("(covered 100% by free credit)");
        }else if(showMealPlan && !showPaymentMethodPortion){
            // Display that the meal plan covered 100% of the purchase
            mMealPlanAmountLineItem.setVisibility(View.GONE);
            mCardAmountLineItem.setVisibility(View.GONE);
            mSchoolAccountAmountLineItem.setVisibility(View.GONE);
            // Only the meal plan paid: its amount becomes the total and the separate lines are
            // hidden.
            setTextViewFloatValue(mTotalChargedAmountLineItem, mTotalChargedAmountTextView, mTransactionHistoryItem.getChargedToMealPlan(), false, false);
            mCovered100PercentTextView.setText("(covered 100% by meal plan)");
        }else if(!showMealPlan){
            // No meal plan was used on the transaction
            mMealPlanAmountLineItem.setVisibility(View.GONE);
            // Only a card or school account paid: the total line is hidden and those individual
            // lines stand alone.
            mTotalChargedAmountLineItem.setVisibility(View.GONE);
            setTextViewFloatValue(mCardAmountLineItem, mCardAmountTextView, mTransactionHistoryItem.getChargedToCc(), true, false);
            setTextViewFloatValue(mSchoolAccountAmountLineItem, mSchoolAccountAmountTextView, mTransactionHistoryItem.getChargedToSchoolAccount(), true, false);
            mCovered100PercentTextView.setVisibility(View.GONE);
        }

        // A zero or negative count hides the line; otherwise it reads, for example, Points Earned:
        // 12.
        if(mTransactionHistoryItem.getMoochesEarned() > 0) {
            mMoochesEarnedTextView.setText("Points Earned: " + mTransactionHistoryItem.getMoochesEarned());
        } else {
            mMoochesEarnedTextView.setVisibility(View.GONE);
        }

        // Savings are the deal plus reward discounts, capped at the total bill. Example: discounts
        // of 8 and 5 on a 10.00 bill show You saved: $10.00; on a 20.00 bill they show $13.00.
        float youSavedAmount = mTransactionHistoryItem.getDealDiscount() + mTransactionHistoryItem.getRewardDiscount();
        if(youSavedAmount > 0.001f){
            if(youSavedAmount > mTransactionHistoryItem.getTotalBill()) {
                mYouSavedTextView.setText("You saved: $" + mDecimalFormat.format(mTransactionHistoryItem.getTotalBill()));
            } else {
                mYouSavedTextView.setText("You saved: $" + mDecimalFormat.format(youSavedAmount));
            }
        } else {
            mYouSavedTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, is handled as Back.
        this.onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent home = getIntent();
        // A missing extra or true clears the task and starts MainActivity fresh before finishing
        // this screen; only an explicit false returns to the previous activity.
        boolean goToHome = home.getBooleanExtra(TRANSACTION_GO_TO_HOME_ON_BACK, true);

        if(goToHome) {
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            super.onBackPressed();
        }

    }

    /**
     * Resets all four tip buttons before highlighting this one; the cast requires the view to be a
     * CustomFontTextView.
     */
    protected void selectTipOptionView(View v){
        deselectAllTipOptions();
        v.setBackgroundColor(ContextCompat.getColor(this,R.color.blue_background));
        ((CustomFontTextView)v).setTextColor(Color.WHITE);
    }

    /**
     * Used after a cancelled or redirected choice to put the highlight back on No Tip.
     */
    public void selectNoTipOption(){
        selectTipOptionView(mNoTipOptionTextView);
    }

    protected void deselectAllTipOptions(){
        mNoTipOptionTextView.setBackgroundColor(Color.WHITE);
        mFifteenPctTipOptionTextView.setBackgroundColor(Color.WHITE);
        mTwentyPctTipOptionTextView.setBackgroundColor(Color.WHITE);
        mOtherAmtTipOptionTextView.setBackgroundColor(Color.WHITE);
        mNoTipOptionTextView.setTextColor(ContextCompat.getColor(this,R.color.blue_background));
        mFifteenPctTipOptionTextView.setTextColor(ContextCompat.getColor(this,R.color.blue_background));
        mTwentyPctTipOptionTextView.setTextColor(ContextCompat.getColor(this,R.color.blue_background));
        mOtherAmtTipOptionTextView.setTextColor(ContextCompat.getColor(this,R.color.blue_background));
    }

    @Override
    public void onClick(final View v) {
        // Runs for every click before the switch, so the receipt button also gets the selected
        // colors. No Tip confirms and sends 0 percent, 15 and 20 confirm and send their value,
        // Other opens AddTipActivity with the invoice id, and the receipt button goes to
        // openCamera.
        selectTipOptionView(v);
        boolean confirmBeforeTipping = false;
        int addTipPercentage = 0;

        switch (v.getId()) {
            case R.id.transaction_detail_add_tip_button_no_tip: {
                confirmBeforeTipping = true;
                break;
            }
            case R.id.btn_load_receipt: {
                openCamera();
                return;
            }
            case R.id.transaction_detail_add_tip_button_15_pct: {
                addTipPercentage = 15;
                break;
            }
            case R.id.transaction_detail_add_tip_button_20_pct: {
                addTipPercentage = 20;
                break;
            }
            case R.id.transaction_detail_add_tip_button_other_amt: {
                Intent intent = new Intent(this, AddTipActivity.class);
                intent.putExtra(TRANSACTION_ID, mTransactionHistoryItem.getInvoiceId());
                startActivity(intent);

                selectNoTipOption();

                return;
            }
        }

        // Both dialogs restore the No Tip highlight on cancel; only the positive button calls
        // addTip.
        if (confirmBeforeTipping) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Confirm No Tip");
            alertDialog.setMessage("Are you sure you do don’t want to leave a tip?");
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Go back",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selectNoTipOption();
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "I'm sure",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            addTip(0);
                        }
                    });
            alertDialog.show();
        } else {
            // Copied to a final local so the anonymous listener can capture it.
            final int finalAddTipPercentage = addTipPercentage;
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Confirm Tip");
            alertDialog.setMessage("This will add a tip of " + finalAddTipPercentage + "% to your purchase");
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selectNoTipOption();
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Add Tip",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            addTip(finalAddTipPercentage);
                        }
                    });
            alertDialog.show();
        }
    }

    private void openCamera() {
        // Without camera permission it only requests it, and onRequestPermissionsResult calls back
        // into this method once granted. With permission it creates the target file and passes a
        // FileProvider content URI as EXTRA_OUTPUT, so the camera writes the full image to
        // mCurrentPhotoPath.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle image capture, nothing happens and no message is shown.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // A failed file creation leaves photoFile null, and the capture is skipped without
                // a message.
                if (photoFile != null) {
                    try {
                        Uri photoUri = FileProvider.getUriForFile(TransactionDetailActivity.this,
                                "com.pridevia.pridevia.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Shows the blocking overlay and posts the percentage for this invoice, merchant and user,
     * with the long ids narrowed to int. The call runs on an IO thread and its result is handled
     * on the main thread.
     */
    protected void addTip(int tipPercentage) {
        // Add the tip
        showOverlayView();
        ApiClient client = new ApiClient(this);
        AddTipPercentRequest requestData = new AddTipPercentRequest(tipPercentage, (int) mTransactionHistoryItem.getInvoiceId(), (int) mTransactionHistoryItem.getMerchantId(), (int) Identity.getInstance(this).getCurrentUser(this).getId(), false);
        rx.Observable<AddTipResponseData> observable = client.addTipPercent(requestData);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddTipResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the overlay first, then prefers the server's message from a
                        // RetrofitError body; any other error, or a body without a message, falls
                        // back to the generic Unable To Add Tip dialog.
                        e.printStackTrace();
                        hideOverlayView();

                        // Network failures carry no error body
                        String errorMessage = "";
                        if (e instanceof RetrofitError) {
                            com.pridevia.pridevia.api.services.response.Response errorResponse = (com.pridevia.pridevia.api.services.response.Response)((RetrofitError) e).getBody();
                            if (errorResponse != null && errorResponse.getMessage() != null) {
                                errorMessage = errorResponse.getMessage();
                            }
                        }

                        if (!errorMessage.isEmpty()) {
                            ViewUtils.showErrorDialog(TransactionDetailActivity.this, "Error", errorMessage);
                        } else {
                            AlertDialog alertDialog = new AlertDialog.Builder(TransactionDetailActivity.this)
                                    .setTitle("Unable To Add Tip")
                                    .setMessage("An unknown error occurred")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onNext(AddTipResponseData responseData) {
                        // Any status other than SUCCESS, compared ignoring case and including
                        // null, shows the server's message. On success only the cache is updated;
                        // this callback does not call setUIValues itself.
                        hideOverlayView();
                        if (!"SUCCESS".equalsIgnoreCase(responseData.getStatus())) {
                            AlertDialog alertDialog = new AlertDialog.Builder(TransactionDetailActivity.this)
                                    .setTitle("Unable To Add Tip")
                                    .setMessage(responseData.getMessage())
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            alertDialog.show();
                        } else {
                            if (responseData.getTransactionHistoryItem() != null) {
                                CacheManager.getInstance(TransactionDetailActivity.this).updateTransaction(responseData.getTransactionHistoryItem());
                            }
                        }
                    }
                });
    }


    /**
     * Covers the detail view while a tip request is in flight; both onNext and onError hide it
     * again.
     */
    protected void showOverlayView(){
        mTransactionDetailOverlayView.setVisibility(View.VISIBLE);
    }

    protected void hideOverlayView(){
        mTransactionDetailOverlayView.setVisibility(View.GONE);
    }


    /**
     * Creates two empty temp JPEGs in the app's external Pictures directory, both named JPEG_ plus
     * a yyyyMMdd_HHmmss stamp, an underscore and a random suffix. The first receives the camera's
     * full image, the second the recompressed copy. If getExternalFilesDir returns null,
     * File.createTempFile uses the system temp directory instead.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        File imageCompress = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        mCurrentPhotoName = image.getName();
        mCompressedPath = imageCompress.getAbsolutePath();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permission rather than reading grantResults; a denial shows a toast and
        // closes the whole screen, not just the camera flow.
        if (requestCode == CAMERA_PERMISIONS) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(getApplicationContext(), "You should grant camera permission, to upload the receipt", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // It switches to the loading view and writes the decoded photo as a quality-30 JPEG into
        // the second temp file. That file is uploaded to S3 under the photo's name; on completion
        // both local files are deleted and the invoice id and name are PUT to the receipts
        // service. The PUT's result comes back through this class's onResponse or onError.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                mBtnUploadReceipt.setText("LOADING");
                mBtnUploadReceipt.setEnabled(false);
                mTransactionLoadingView.setVisibility(View.VISIBLE);
                mTransactionDetailLinearLayout.setVisibility(View.INVISIBLE);
                mTxtMoochacho.setText(R.string.hold_tight_while_we_upload_your_receipt);
                Identity.getInstance(this);
                File imageToUpload = new File(mCompressedPath);

                OutputStream fOut = new FileOutputStream(imageToUpload);
                // decodeFile returns null when the image can't be decoded, so the compress call
                // then throws and the catch below restores the button and detail view.
                Bitmap myBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 30, fOut);
                fOut.flush();
                fOut.close();
                // The S3 client and transfer configuration are both taken from the AWSMobileClient
                // singleton.
                TransferUtility transferUtility = TransferUtility.builder()
                        .context(getApplicationContext())
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(new AmazonS3Client(AWSMobileClient.getInstance()))
                        .build();

                // Captured so the anonymous listener can pass the activity as both context and
                // Volley response handler.
                final TransactionDetailActivity _this = this;
                final TransferObserver observer = transferUtility.upload(mCurrentPhotoName, new File(mCompressedPath));
                observer.setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // Only COMPLETED is acted on; other states, such as in-progress updates,
                        // pass through with no change.
                        if (TransferState.COMPLETED == state) {
                            File f = new File(mCurrentPhotoPath);
                            f.delete();
                            File compress = new File(mCompressedPath);
                            compress.delete();
                                JSONObject jsonObject =new JSONObject();
                                try {
                                    // The invoice id comes from the launch intent (-1 if missing),
                                    // and url_img is the S3 key, not a full address.
                                    jsonObject.put("invoice_id",getIntent().getLongExtra(TRANSACTION_ID,-1));
                                    jsonObject.put("url_img",mCurrentPhotoName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            // Tagged UPDATE_RECEIPT with this activity as both context and
                            // handler, so the result lands in onResponse or onError below.
                            PrideviaVolleyService.makeRequest("https://receipts-api.example/production/receipts", Request.Method.PUT, jsonObject,_this,_this, "UPDATE_RECEIPT", null);


                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // Restores the button text and enables it, swaps back to the detail view
                        // and resets the waiting message; the local photo files are kept in this
                        // case.
                        Toast.makeText(_this, "An error ocurred while upload the receipt, please try again ", Toast.LENGTH_LONG).show();
                        mBtnUploadReceipt.setText("Take Receipt Picture");
                        mBtnUploadReceipt.setEnabled(true);
                        mTransactionLoadingView.setVisibility(View.GONE);
                        mTransactionDetailLinearLayout.setVisibility(View.VISIBLE);
                        mTxtMoochacho.setText(R.string.hold_tight);
                        ex.printStackTrace();
                    }
                });

                observer.getState();

            } catch (Exception e) {
                // Any failure while compressing or starting the upload lands here and restores the
                // same UI as a failed transfer.
                e.printStackTrace();
                mBtnUploadReceipt.setText("Take Receipt Picture");
                mBtnUploadReceipt.setEnabled(true);
                mTransactionLoadingView.setVisibility(View.GONE);
                mTransactionDetailLinearLayout.setVisibility(View.VISIBLE);
                mTxtMoochacho.setText(R.string.hold_tight);
            }

        }
    }

    @Override
    public void onResponse(String response, String[] tag, Context context, Object[] param) {
        // Handles only the receipt PUT; the eGift lookup has its own anonymous handler. Setting
        // isUploadComplete keeps later setUIValues calls from showing the button again.
        isUploadComplete = true;
        mBtnUploadReceipt.setVisibility(View.GONE);
        mTransactionLoadingView.setVisibility(View.GONE);
        mTransactionDetailLinearLayout.setVisibility(View.VISIBLE);
        mTxtMoochacho.setText(R.string.hold_tight);

    }

    @Override
    public void onError(VolleyError error, String[] volleyTag, Context context) {
        // Failure of the receipt PUT; nothing here removes the already uploaded S3 object, and the
        // user can take and upload a new picture.
        Toast.makeText(context, "An error ocurred while upload the receipt, please try again ", Toast.LENGTH_LONG).show();
        mBtnUploadReceipt.setText("Take Receipt Picture");
        mBtnUploadReceipt.setEnabled(true);
        mTransactionLoadingView.setVisibility(View.GONE);
        mTransactionDetailLinearLayout.setVisibility(View.VISIBLE);
        mTxtMoochacho.setText(R.string.hold_tight);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checks first because onCreate has already registered before the first onStart.
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cache events that arrive while the screen is stopped are missed; onResume's reference
        // check redraws the page on return.
        CommBus.getInstance().unregister(this);
    }

    /**
     * Stores the rating on the held item, then calls wireUpDataObjects to refill the star icons,
     * which also reloads the item from the cache and repeats the eGift lookup. It sends the rating
     * and feedback with the device id and a Unix time in seconds; errors are only logged and
     * nothing is shown either way.
     */
    public void saveRate(int stars, String feedback){
        mTransactionHistoryItem.setStarRating(stars);
        wireUpDataObjects();
        ApiClient client = new ApiClient(this);
        // Milliseconds are divided by 1000 with truncation, so 5,999 ms becomes 5.
        FeedbackTransactionRequest request = new FeedbackTransactionRequest(Identity.getUniqueDeviceId(this), mTransactionHistoryItem.getInvoiceId(), mTransactionHistoryItem.getMerchantId(), Identity.getInstance(this).getCurrentUser(this).getId(), (new Date().getTime()) / 1000,  stars, feedback);
        rx.Observable<com.pridevia.pridevia.api.services.response.Response> observable = client.setTransactionRate(request);
        observable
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
                        
                    }
                });

    }

    @Override
    protected String trackingName() {
        // Fixed label this screen returns for the base class's tracking hook.
        return "Transaction Details";
    }
}
