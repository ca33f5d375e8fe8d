/*
 * Shows one cached transaction, picked by its TRANSACTION_ID intent extra, and lets the user rate
 * it, tip on it, upload a receipt photo and, for gift-card purchases, open the card details or
 * check the balance. onCreate wires the views and, about 100 ms later on the UI thread, measures
 * the layout. It then loads the transaction and merchant from CacheManager through
 * wireUpDataObjects and fills the screen with setUIValues; CommBus events and onResume reload it
 * later. wireUpDataObjects also posts an account-information request whose JSON reply switches the
 * screen to gift-card layout and decides which action buttons work. The transaction, merchant and
 * formats are static fields shared by every instance, while mBalance, mBalanceAsOf and shouldBeOK
 * feed the result intent returned to a caller whose ORIGIN is not DEFAULT.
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
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.android.volley.VolleyError;
import com.facebook.appevents.AppEventsLogger;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.TransactionsUpdateEvent;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.interfaces.MessageDialogAction;
import com.pridevia.pridevia.api.services.AddTipResponseData;
import com.pridevia.pridevia.api.services.ApiClient;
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
import com.pridevia.pridevia.ui.dialog.MessagesDialog;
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
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 NOTE: This view may show incomplete or out-of-date data until the server sends us a TransactionsUpdateEvent
 */
public class TransactionDetailActivityNew extends BaseActivity implements View.OnClickListener, PrideviaVolleyResponse, MessageDialogAction {
    /**
     * Keys handed to disableButton to choose which of the three action buttons to grey out; any
     * other string matches no case there and changes nothing.
     */
    private static final String BTN_DETAILS = "BTN_DETAILS";
    private static final String BTN_REFUND = "BTN_REFUND";
    private static final String BTN_BALANCE = "BTN_BALANCE";
    /**
     * Static, so the current transaction and merchant are shared by all instances of this activity
     * and outlive any one of them; every call to wireUpDataObjects or
     * refreshTransactionDataIfNecessary overwrites them.
     */
    private static TransactionHistoryItem mTransactionHistoryItem;
    private static MerchantData mMerchantData;
    /**
     * mDateFormat is reassigned with different patterns in onCreate, setUIValues and the
     * account-information reply, so the pattern used when formatting depends on which of those ran
     * last; mDecimalFormat turns 12.5 into "$12.50".
     */
    private static DateFormat mDateFormat;
    private static DecimalFormat mDecimalFormat;
    /**
     * CAMERA_PERMISIONS and REQUEST_IMAGE_CAPTURE are both 1 but arrive through different
     * callbacks (permission results versus activity results), so they cannot be confused; the
     * rating screen uses request code 101.
     */
    private final int CAMERA_PERMISIONS = 1;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Intent extra keys. TRANSACTION_ID selects the cached transaction by invoice id,
     * TRANSACTION_IS_NEW and TRANSACTION_GO_TO_HOME_ON_BACK count as true when absent, and a
     * missing ORIGIN becomes "DEFAULT".
     */
    public static final String INVOICE_ID = "INVOICE_ID";
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String TRANSACTION_IS_NEW = "TRANSACTION_IS_NEW";
    public static final String TRANSACTION_MAY_BE_LOADING = "TRANSACTION_MAY_BE_LOADING";
    public static final String TRANSACTION_GO_TO_HOME_ON_BACK = "TRANSACTION_GO_TO_HOME_ON_BACK";
    public static final String ORIGIN = "ORIGIN";
    /**
     * Guards the purchase analytics in setUIValues, which can run several times per instance, so
     * the purchase is reported at most once per activity instance.
     */
    private boolean isPurchaseTracked = false;
    private String TAG = TransactionDetailActivityNew.class.getSimpleName();
    private LinearLayout mLyTippingOptions;
    private TextView mNoTipOptionTextView;
    private TextView mFifteenPctTipOptionTextView;
    private TextView mTwentyPctTipOptionTextView;
    private TextView mOtherAmtTipOptionTextView;
    private CustomFontTextView mAutoTipTextView;
    /**
     * Last known gift-card balance and its timestamp string; both go back to a non-DEFAULT caller
     * through the result intent and to the barcode screen as extras.
     */
    private Double mBalance = 0.0;
    private String mBalanceAsOf = "";

    /**
     * Set by createImageFile: the full-size camera output, its file name (used as the upload key
     * and as url_img in the receipt request) and the path of the compressed copy that is actually
     * uploaded.
     */
    String mCurrentPhotoPath;
    String mCurrentPhotoName;
    String mCompressedPath;
    /**
     * isUploadComplete turns true when the receipt endpoint answers and keeps the pending-receipt
     * icon hidden afterwards; alreadyShowUploadReceipt limits the automatic receipt prompt to one
     * showing per instance.
     */
    private boolean isUploadComplete = false;
    private boolean alreadyShowUploadReceipt = false;

    NestedScrollView svItems;
    /**
     * Item-list heights in dp. calculateMaxHeigth replaces the gift and non-gift values with
     * measured ones, and MIN_HEIGHT_ITEMS is the floor for the gift value; each is turned into
     * pixels as (int)(dp * density + 0.5f), so 170 dp at density 2 becomes 340 px.
     */
    private float MIN_HEIGHT_ITEMS = 50;
    private float GITFCARD_HEIGHT = 170;
    private float NONGITFCARD_HEIGHT = 350;
    private float currentHeight = NONGITFCARD_HEIGHT;
    private final int TOP_HEIGHT = 203;
    private final int BOTTOM_GIFTCARD_HEIGHT = 356;
    private final int BOTTOM_NONGIFTCARD_HEIGHT = 126;
    /**
     * account_id from the account-information reply; it stays null until that reply parses, and
     * rate() uses it to choose between the rating screen and the rating dialog, while checkBalance
     * appends it to its request path.
     */
    private String mAccountId;
    private String mOrigin;
    /**
     * Becomes true after a successful balance check and then selects RESULT_OK instead of
     * RESULT_CANCELED whenever this screen returns its balance data to a non-DEFAULT caller.
     */
    private boolean shouldBeOK = false;
    /**
     * Stars picked but not yet sent; saveRate posts this value when the user leaves through back
     * or the back button while the transaction has no stored rating, and zero means nothing is
     * sent.
     */
    int mCurrentRate = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the cache each time the screen returns to the foreground, so changes stored
        // in the cache while another screen was on top show up here.
        refreshTransactionDataIfNecessary();
    }

    /**
     * Reloads the transaction from the cache and calls setUIValues if it is a different TransactionHistoryItem.
     */
    protected void refreshTransactionDataIfNecessary() {
        TransactionHistoryItem transactionHistoryItem = getTransactionHistoryItemForIntent();
        // This compares references, not contents: if the cache hands back the same object that was
        // edited in place, the screen is not redrawn.
        if (transactionHistoryItem != mTransactionHistoryItem) {
            mTransactionHistoryItem = transactionHistoryItem;
            setUIValues();
        }
    }

    /**
     * Gift-card layout sizing. The spacer gets whatever height is left after the top block and
     * four sizer heights; when that sum overflows the scroll container, the item list shrinks by
     * the overflow instead. Example: container 1600 px, top 900 px, sizer 200 px gives 1600 - (900
     * + 800) = -100, so the list shrinks by 100 px and the spacer gets 0.
     */
    private void fixHeight() {
        ScrollView sv = (ScrollView) findViewById(R.id.sv_container);
        View spacer = findViewById(R.id.spacer);
        ViewGroup.LayoutParams paramsSpacer = spacer.getLayoutParams();

        int optimal = sv.getHeight()
                - (findViewById(R.id.ly_container_top).getHeight()
                + findViewById(R.id.sizer).getHeight() * 4);

        if (optimal < 0) {
            ViewGroup.LayoutParams params = svItems.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;

            // The list is not shrunk again when it already sits exactly at the gift-card cap,
            // converted to pixels with the same rounding used elsewhere.
            if (svItems.getHeight() != (int)(GITFCARD_HEIGHT * density + 0.5f)) {
                params.height = svItems.getHeight() + optimal;
                svItems.setLayoutParams(params);
            }
            findViewById(R.id.margin_left).setVisibility(View.VISIBLE);

            // getHeight still reports the last laid-out size, not the params just set; once the
            // list has been squeezed to the minimum height it goes back to MATCH_PARENT and the
            // left margin is hidden again.
            if (svItems.getHeight() == (int) (MIN_HEIGHT_ITEMS * density + 0.5f)) {
                // Restore default
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                svItems.setLayoutParams(params);
                findViewById(R.id.margin_left).setVisibility(View.GONE);

            }
        }
        // Clamped so a negative remainder never becomes a negative spacer height.
        paramsSpacer.height = Math.max(optimal, 0);
        spacer.setLayoutParams(paramsSpacer);
    }

    /**
     * Non-gift layout sizing, used when the account-information request fails or its reply is not
     * usable JSON. Only one sizer plus a seventh of it is reserved below, so a 140 px sizer
     * reserves 160 px; it also always hides the loading overlay.
     */
    private void fixHeightNonGift() {
        ScrollView sv = (ScrollView) findViewById(R.id.sv_container);

        int optimal = sv.getHeight()
                - (findViewById(R.id.ly_container_top).getHeight()
                + findViewById(R.id.sizer).getHeight()
                + findViewById(R.id.sizer).getHeight() / 7);

        if (optimal < 0) {
            ViewGroup.LayoutParams params = svItems.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;

            if (svItems.getHeight() != (int)(GITFCARD_HEIGHT * density + 0.5f)) {
                params.height = svItems.getHeight() + optimal;
                svItems.setLayoutParams(params);
            }
        }
        findViewById(R.id.ly_loading).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_details_new);

        // The loading overlay is shown up front only when TRANSACTION_MAY_BE_LOADING is false or
        // absent.
        if (!getIntent().getBooleanExtra(TRANSACTION_MAY_BE_LOADING, false)) {
            findViewById(R.id.ly_loading).setVisibility(View.VISIBLE);
        }

        mDateFormat = new SimpleDateFormat("EEE MMMM d, yyyy h:mma", Locale.US);
        mDecimalFormat = new DecimalFormat("$0.00");

        // Registering here and again in onStart is safe because onStart registers only when not
        // already registered.
        CommBus.getInstance().register(this);

        // Any caller that does not set ORIGIN is treated as DEFAULT, which affects the details
        // button and back handling.
        mOrigin = getIntent().getStringExtra(ORIGIN) != null ? getIntent().getStringExtra(ORIGIN) : "DEFAULT";

        // Each star maps to a fixed rating from one to five; rate() decides whether the tap
        // counts.
        findViewById(R.id.img_star1).setOnClickListener(view -> {
            rate(1);
        });
        findViewById(R.id.img_star2).setOnClickListener(view -> {
            rate(2);
        });
        findViewById(R.id.img_star3).setOnClickListener(view -> {
            rate(3);
        });
        findViewById(R.id.img_star4).setOnClickListener(view -> {
            rate(4);
        });
        findViewById(R.id.img_star5).setOnClickListener(view -> {
            rate(5);
        });

        // Must run before the delayed task because the height code and setUIValues read svItems
        // and the tip views that wireUpUI looks up.
        wireUpUI();

        // The task runs after a 100 ms delay, which lets the first layout pass finish so getHeight
        // returns real sizes, and it cancels its own timer after the first run so the 1 ms period
        // never repeats.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                TransactionDetailActivityNew.this.runOnUiThread(() -> {
                    // Measured first so the height caps are ready before wireUpDataObjects and
                    // setUIValues size the item list.
                    calculateMaxHeigth();

                    if (wireUpDataObjects()) {
                        setUIValues();
                        hideLoadingView();
                    } else {
                        // When the transaction is not yet in the cache the overlay stays up and
                        // the list stays hidden until a TransactionsUpdateEvent reloads it.
                        showOverlayView();
                        findViewById(R.id.sv_items).setVisibility(View.GONE);

                        getIntent().getBooleanExtra(TRANSACTION_MAY_BE_LOADING, false);
                    }
                });
                timer.cancel();
            }
        };
        timer.schedule(task, 100, 1);
    }

    /**
     * Must run after layout: if every measured view still reports 0, both heights become 0 and the
     * gift-card value is then raised to MIN_HEIGHT_ITEMS.
     */
    private void calculateMaxHeigth() {
        int bottomHeight1 = findViewById(R.id.sizer).getHeight() * 4
                + findViewById(R.id.sizer).getHeight() / 7
                + findViewById(R.id.sizer3).getHeight();
        int bottomHeight2 = findViewById(R.id.sizer2).getHeight();
        int root = findViewById(R.id.root_layout).getHeight();

        float density = getResources().getDisplayMetrics().density;

        // Heights are measured in pixels and stored in dp. The gift-card list gets what remains
        // after both bottom blocks; the non-gift list only loses sizer2. For example, at density
        // 1, root 1800, bottomHeight1 1400 and bottomHeight2 350 gives 50.
        GITFCARD_HEIGHT = (root - (bottomHeight1 + bottomHeight2)) / density;
        NONGITFCARD_HEIGHT = (root - bottomHeight2) / density;

        // Floor for small screens: at density 1, root 1800 with bottom blocks totalling 1900 gives
        // -100 dp, which becomes 50.
        if (GITFCARD_HEIGHT < MIN_HEIGHT_ITEMS) {
            GITFCARD_HEIGHT = MIN_HEIGHT_ITEMS;
        }
    }

    /**
     * Picks a star rating unless the transaction already has a stored one. With an account id,
     * ratings one to three open RateTransactionActivity for request 101 and four or five only
     * update the stars and wait for saveRate; without one, TransactionRateDialog is shown with
     * this activity as its second argument.
     */
    private void rate(int r) {

        // A stored rating above zero locks the stars; saveRate sets it, so taps after a save are
        // ignored.
        if(mTransactionHistoryItem.getStarRating() > 0) {
            return;
        }

        mCurrentRate = r;
        updateRate(r);

        if(mAccountId != null) {

            if (r <= 3) {
                Intent intent = new Intent(this, RateTransactionActivity.class);
                intent.putExtra(INVOICE_ID, mTransactionHistoryItem.getInvoiceId());
                intent.putExtra("RATE", r);
                intent.putExtra(ORIGIN, "TRANSACTION");
                startActivityForResult(intent, 101);
            }
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Any earlier dialog under the same tag is removed in the same transaction, so
            // repeated taps show only one dialog.
            Fragment prev = fragmentManager.findFragmentByTag("HowToPayDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            TransactionRateDialog.newInstance(r, this).show(ft, "HowToPayDialog");
        }
    }

    /**
     * Fills the first r stars and empties the rest; a value outside one to five, such as 0 from a
     * missing RATE extra, matches no case and leaves the icons unchanged.
     */
    private void updateRate(int r) {
        switch (r) {
            case 1:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_empty_rate);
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
            case 3:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_empty_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 4:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_empty_rate);
                break;
            case 5:
                ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
                ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_full_rate);
                break;
        }
    }

    /**
     * Delivered on the main thread through CommBus when transactions are refreshed; it reloads the
     * item and merchant from the cache, and each call also posts another account-information
     * request through wireUpDataObjects.
     */
    public void onEventMainThread(TransactionsUpdateEvent event) {
        if (!wireUpDataObjects()) {
            // A transaction still missing from the cache after an update closes the screen.
            finish();
        }
        setUIValues();
        hideLoadingView();
    }

    protected void hideLoadingView() {
        // Only reveals the item list; the separate ly_loading overlay is hidden by the height code
        // or the request callbacks.
        findViewById(R.id.sv_items).setVisibility(View.VISIBLE);
    }


    protected TransactionHistoryItem getTransactionHistoryItemForIntent() {
        TransactionHistoryItem transaction;
        // A missing extra gives -1, which matches no item unless one has invoice id -1.
        long transactionId = getIntent().getLongExtra(TRANSACTION_ID, -1);

        CacheManager.getInstance(this).getTransactions();

        // Linear scan of the cached list returning the first item whose invoice id matches, or
        // null when none does.
        for (TransactionHistoryItem item : CacheManager.getInstance(this).getTransactions()) {
            if (item.getInvoiceId() == transactionId) {
                transaction = item;
                return transaction;
            }
        }

        transaction = null;

        return transaction;
    }


    /**
     * Retrieve the MerchantData object after this activity is started. It is sometimes possible that the app will not
     * have cached the MerchantData object by the time this activity has been called. This method exists to give the application
     * a few more moments to update the caches before we display the user's transaction.
     *
     * @return true if we have all necessary data, false otherwise
     */
    protected boolean wireUpDataObjects() {
        // Returns true as soon as the transaction is found, before the account-information reply
        // arrives; the merchant may still be absent from the cache, so later code checks
        // mMerchantData before use.
        mTransactionHistoryItem = getTransactionHistoryItemForIntent();

        if (mTransactionHistoryItem == null) {
            return false;
        }

        hideLoadingView();

        long merchantId = mTransactionHistoryItem.getMerchantId();
        mMerchantData = CacheManager.getInstance(this).getMerchant(merchantId);

        JSONObject responseObject = new JSONObject();
        // Only fills stars up to the stored rating and never empties any, so a stored rating of 0
        // leaves the icons as they are.
        if (mTransactionHistoryItem.getStarRating() >= 1) {
            ((ImageView) findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_full_rate);
        }
        if (mTransactionHistoryItem.getStarRating() >= 2) {
            ((ImageView) findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_full_rate);
        }
        if (mTransactionHistoryItem.getStarRating() >= 3) {
            ((ImageView) findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_full_rate);
        }
        if (mTransactionHistoryItem.getStarRating() >= 4) {
            ((ImageView) findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_full_rate);
        }
        if (mTransactionHistoryItem.getStarRating() >= 5) {
            ((ImageView) findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_full_rate);
        }

        // The request body carries only the invoice id, and the earned-mooches label shows the raw
        // value from the transaction.
        try {
            responseObject.put("invoiceId", mTransactionHistoryItem.getInvoiceId());
            ((CustomFontTextView) findViewById(R.id.text_mooches_amount)).setText("" + mTransactionHistoryItem.getMoochesEarned());

            // Success here puts the screen into gift-card layout. A reply that is not valid JSON,
            // or lacks a boolean isBalanceCheckActive, throws JSONException and falls to the catch
            // below, which schedules the non-gift layout.
            PrideviaVolleyService.makeRequest("https://cloud.giftapi.example/bhn-api/eGift/accountInformation", 1, responseObject, new PrideviaVolleyResponse() {
                @Override
                public void onResponse(String response, String tag[], Context context, Object extras[]) {
                    // Switches the shared date format to the shorter pattern; checkBalance later
                    // formats its balance date with whatever pattern is current.
                    mDateFormat = new SimpleDateFormat("MMM d, yyyy h:mma", Locale.US);

                    Log.e("VOLLEY", "onResponse received");
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        mAccountId = jsonResponse.optString("account_id");

                        // Deferred by 100 ms on the UI thread, like onCreate, so the spacer and
                        // card-info panel are laid out after the current pass; the timer cancels
                        // itself after one run.
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                TransactionDetailActivityNew.this.runOnUiThread(() -> {
                                    fixHeight();
                                    findViewById(R.id.spacer).setVisibility(View.VISIBLE);

                                    findViewById(R.id.ly_card_info).setVisibility(View.VISIBLE);
                                    findViewById(R.id.ly_loading).setVisibility(View.GONE);
                                });
                                timer.cancel();
                            }
                        };
                        timer.schedule(task, 100, 1);

                        float density = getResources().getDisplayMetrics().density;
                        ViewGroup.LayoutParams params = svItems.getLayoutParams();
                        // Caps the list at the gift-card height when its content is taller:
                        // GITFCARD_HEIGHT 170 at density 3 caps it at 510 px.
                        if (svItems.getChildAt(0).getHeight() > (int)(GITFCARD_HEIGHT * density + 0.5f)) {
                            params.height = (int)(GITFCARD_HEIGHT * density + 0.5f);
                            svItems.setLayoutParams(params);
                        }

                        // The 'Z' is a quoted literal, so this parses in the device's default time
                        // zone; the transaction's GMT offset in seconds is then added, and the
                        // 1000L keeps the multiply in long arithmetic.
                        SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        // optDouble yields NaN when balance is missing and optString yields an
                        // empty string for balanceAsOf, which then fails to parse below.
                        mBalance = jsonResponse.optDouble("balance");
                        mBalanceAsOf = jsonResponse.optString("balanceAsOf");

                        ((CustomFontTextView) findViewById(R.id.txt_balance_amount)).setText(mDecimalFormat.format( jsonResponse.optDouble("balance")));
                        try {
                            Date d = s2.parse(jsonResponse.optString("balanceAsOf"));
                            d = new Date(d.getTime() + mTransactionHistoryItem.getGmtOffsetInSeconds() * 1000L);

                            ((CustomFontTextView) findViewById(R.id.txt_balance_date)).setText(getString(R.string.code_balance_as_of_date, mDateFormat.format(d).replace("AM", "am").replace("PM", "pm")));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The card counts as unusable when voided, refunded, or when isAvailable
                        // is false or missing. All three buttons are then greyed, but each keeps a
                        // listener that explains why in a dialog, and two of them also log a
                        // Leanplum event.
                        if (jsonResponse.optBoolean("isVoid", false) || jsonResponse.optBoolean("isRefunded", false) || !jsonResponse.optBoolean("isAvailable", false)) {

                            disableButton(BTN_DETAILS);
                            findViewById(R.id.btn_details).setOnClickListener(view -> {
                                if (mMerchantData != null) {
                                    Map<String, Object> leanPlumParams = new HashMap<>();
                                    leanPlumParams.put("merchant_name", mMerchantData.getName());
                                    leanPlumParams.put("merchant_id", mMerchantData.getId());
                                    leanPlumParams.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                                    leanPlumParams.put("activation_amount", jsonResponse.optDouble("activationAmount"));
                                    Leanplum.track("ViewCardDetailsDisabled", leanPlumParams);
                                }

                                ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Gift Card Voided", "Your gift card has been voided and can no longer be accessed. If you need help, please contact support at help@support.example.", "", true, "WARNING_ICO", false);
                            });

                            ((CustomFontTextView) findViewById(R.id.txt_balance_amount)).setText(mDecimalFormat.format( 0.0 ));
                            // Reset so the result intent and barcode extras report a zero balance
                            // for an unusable card.
                            mBalance = 0.0;
                            try {
                                // A voidDate that is missing or does not parse leaves the balance
                                // date label reading "Voided".
                                Date d1 = s2.parse(jsonResponse.optString("voidDate"));
                                SimpleDateFormat dd = new SimpleDateFormat("MMM d, yyyy h:mma", Locale.US);
                                d1 = new Date(d1.getTime() + mTransactionHistoryItem.getGmtOffsetInSeconds() * 1000L);

                                ((CustomFontTextView) findViewById(R.id.txt_balance_date)).setText(getString(R.string.void_as_date, dd.format(d1).replace("AM", "am").replace("PM", "pm")));
                            } catch (ParseException e) {
                                ((CustomFontTextView) findViewById(R.id.txt_balance_date)).setText("Voided");
                                e.printStackTrace();
                            }


                            disableButton(BTN_BALANCE);
                            findViewById(R.id.btn_balance).setOnClickListener(view -> {
                                if (mMerchantData != null) {
                                    Map<String, Object> leanPlumParams = new HashMap<>();
                                    leanPlumParams.put("merchant_name", mMerchantData.getName());
                                    leanPlumParams.put("merchant_id", mMerchantData.getId());
                                    leanPlumParams.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                                    leanPlumParams.put("activation_amount", jsonResponse.optDouble("activationAmount"));
                                    Leanplum.track("CheckBalanceDisabled", leanPlumParams);
                                }

                                ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "$0.00 Balance", "Your gift card has a $0.00 balance. If you need help, please contact support at help@support.example.", "", true, "WARNING_ICO", false);
                            });

                            disableButton(BTN_REFUND);
                            findViewById(R.id.btn_refund).setOnClickListener(view -> {
                                ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Refund Unavailable", "Your gift card has a $0.00 balance and cannot be refunded. If you need help, please contact support at help@support.example", "", true, "WARNING_ICO", false);
                            });

                        } else {

                            // Usable card: the details button stays active and the balance button
                            // depends on the merchant's balance-check support.
                            findViewById(R.id.btn_details).setEnabled(true);

                            // getBoolean throws for a missing or non-boolean value, sending the
                            // whole reply to the outer catch, which schedules fixHeightNonGift in
                            // addition to the fixHeight task already scheduled above.
                            if(jsonResponse.getBoolean("isBalanceCheckActive")) {

                                // Exact comparison: NaN from a missing balance is not equal to 0,
                                // so that case leaves the balance button active.
                                if (jsonResponse.optDouble("balance") == 0) {

                                    disableButton(BTN_BALANCE);
                                    findViewById(R.id.btn_balance).setOnClickListener(view -> {
                                        if (mMerchantData != null) {
                                            Map<String, Object> leanPlumParams = new HashMap<>();
                                            leanPlumParams.put("merchant_name", mMerchantData.getName());
                                            leanPlumParams.put("merchant_id", mMerchantData.getId());
                                            leanPlumParams.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                                            leanPlumParams.put("activation_amount", jsonResponse.optDouble("activationAmount"));
                                            Leanplum.track("CheckBalanceDisabled", leanPlumParams);
                                        }

                                        ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "$0.00 Balance", "Your gift card has a $0.00 balance. If you need help, please contact support at help@support.example.", "", true, "WARNING_ICO", false);
                                    });

                                    disableButton(BTN_REFUND);
                                    findViewById(R.id.btn_refund).setOnClickListener(view -> {
                                        ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Refund Unavailable", "Your gift card has a $0.00 balance and cannot be refunded. If you need help, please contact support at help@support.example", "", true, "WARNING_ICO", false);
                                    });
                                } else {
                                    // A positive balance leaves the button active, and tapping it
                                    // starts a live balance check.
                                    findViewById(R.id.btn_balance).setOnClickListener(view -> {
                                        checkBalance();
                                    });
                                }
                            } else {
                                // The merchant does not support balance checks, so the button is
                                // greyed and only explains that.
                                disableButton(BTN_BALANCE);
                                findViewById(R.id.btn_balance).setOnClickListener(view -> {
                                    if (mMerchantData != null) {
                                        Map<String, Object> leanPlumParams = new HashMap<>();
                                        leanPlumParams.put("merchant_name", mMerchantData.getName());
                                        leanPlumParams.put("merchant_id", mMerchantData.getId());
                                        leanPlumParams.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                                        leanPlumParams.put("activation_amount", jsonResponse.optDouble("activationAmount"));
                                        Leanplum.track("CheckBalanceDisabled", leanPlumParams);
                                    }

                                    ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Check Balance Unavailable", "This merchant does not support \ncheck balance. If you need help, \nplease contact support at \nhelp@support.example.", "", true, "WARNING_ICO", false);
                                });
                            }

                            // Refunds are greyed for every usable card in this branch.
                            disableButton(BTN_REFUND);
                            findViewById(R.id.btn_refund).setOnClickListener(view -> {
                                ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Refund Unavailable", "This feature will be available soon, keep your app updated to receive it!", "", true, "WARNING_ICO", false);
                            });

                            // Logs a Leanplum event when the merchant is known; its Type is a
                            // special value when the merchant name contains one fixed substring,
                            // compared in lower case, and "General" otherwise.
                            findViewById(R.id.btn_details).setOnClickListener(view -> {
                                //ANALYTICS
                                if (mMerchantData != null) {
                                    Map<String, Object> leanPlumParams = new HashMap<>();
                                    leanPlumParams.put("merchant_name", mMerchantData.getName());
                                    leanPlumParams.put("merchant_id", mMerchantData.getId());
                                    leanPlumParams.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                                    leanPlumParams.put("activation_amount", jsonResponse.optDouble("activationAmount"));
                                    leanPlumParams.put("Type", mMerchantData.getName().toLowerCase(Locale.ROOT).contains("albertsons") ? "Albertsons" : "General");
                                    Leanplum.track("ViewCardDetails", leanPlumParams);
                                }

                                // A DEFAULT origin opens the barcode screen with the card data;
                                // any other origin hands the balance back to the caller and closes
                                // this screen.
                                if (mOrigin.equals("DEFAULT")) {
                                    Intent intent = new Intent(getApplicationContext(), MerchantBarCodeActivity.class);
                                    intent.putExtra("MERCHANT_ID", mTransactionHistoryItem.getMerchantId());
                                    intent.putExtra("AMOUNT", jsonResponse.optDouble("activationAmount"));
                                    intent.putExtra("CARD_NUMBER", jsonResponse.optString("accountNumber"));
                                    intent.putExtra("BARCODE", jsonResponse.optString("barCodeValue"));
                                    // A security code of "undefined" and instructions of "null"
                                    // become empty strings; a missing barCodeType becomes
                                    // NOT_DEFINED.
                                    intent.putExtra("PIN", jsonResponse.optString("securityCode").equals("undefined") ? "" : jsonResponse.optString("securityCode"));
                                    intent.putExtra("INVOICE_ID", mTransactionHistoryItem.getInvoiceId());
                                    intent.putExtra("BARCODE_TYPE", jsonResponse.optString("barCodeType", "NOT_DEFINED"));
                                    intent.putExtra("INSTRUCTIONS", jsonResponse.optString("instructions", "").equals("null") ? "" : jsonResponse.optString("instructions", ""));
                                    intent.putExtra("BALANCE", mBalance);
                                    intent.putExtra("BALANCE_AS_OF", mBalanceAsOf);
                                    intent.putExtra("BALANCE_OFFSET", mTransactionHistoryItem.getGmtOffsetInSeconds());

                                    intent.putExtra("mDiscountData", "");
                                    // The paid amount is stored in the cache before the barcode
                                    // screen starts.
                                    CacheManager.getInstance(getApplicationContext()).seteGiftPaidAmount(jsonResponse.optDouble("paidAmount"));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent();

                                    intent.putExtra("BALANCE", jsonResponse.optDouble("balance"));
                                    intent.putExtra("BALANCE_AS_OF", jsonResponse.optString("balanceAsOf"));
                                    intent.putExtra("BALANCE_OFFSET", mTransactionHistoryItem.getGmtOffsetInSeconds());

                                    // The result reads the fresh balance from the reply rather
                                    // than mBalance.
                                    setResult(shouldBeOK ? RESULT_OK : RESULT_CANCELED, intent);
                                    finish();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // Unusable JSON falls back to the non-gift layout, again deferred 100 ms
                        // on the UI thread.
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                TransactionDetailActivityNew.this.runOnUiThread(() -> {
                                    fixHeightNonGift();
                                });
                                timer.cancel();
                            }
                        };
                        timer.schedule(task, 100, 1);
                    }
                }

                @Override
                public void onError(VolleyError volleyError, String[] tag, Context context) {
                    // Logs the server body as UTF-8 text; the broad catch also covers an error
                    // that carries no network response.
                    try {
                        Log.e(TAG, "onError: " + new String(volleyError.networkResponse.data, "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fixHeightNonGift();
                }
            }, this);
        } catch (JSONException e) { }

        // True here means the transaction was found; the account-information outcome arrives later
        // through the callback.
        return true;
    }

    /**
     * Greys out the given action button.
     */
    private void disableButton(String btn) {
        // Only recolours the icon and text and swaps the background; the button stays clickable,
        // so callers attach their own listener explaining why it is unavailable.
        switch (btn) {
            case BTN_BALANCE:
                ((ImageView) findViewById(R.id.img_balance)).setColorFilter(ContextCompat.getColor(this, R.color.black_overlay), PorterDuff.Mode.SRC_IN);
                ((Button) findViewById(R.id.btn_balance)).setTextColor(ContextCompat.getColor(this, R.color.black_overlay));
                findViewById(R.id.btn_balance).setBackground(AppCompatResources.getDrawable(this, R.drawable.white_round_rect_transparent));
                break;
            case BTN_REFUND:
                ((ImageView) findViewById(R.id.img_refund)).setColorFilter(ContextCompat.getColor(this, R.color.black_overlay), PorterDuff.Mode.SRC_IN);
                ((Button) findViewById(R.id.btn_refund)).setTextColor(ContextCompat.getColor(this, R.color.black_overlay));
                findViewById(R.id.btn_refund).setBackground(AppCompatResources.getDrawable(this, R.drawable.white_round_rect_transparent));
                break;
            case BTN_DETAILS:
                ((ImageView) findViewById(R.id.img_details)).setColorFilter(ContextCompat.getColor(this, R.color.black_overlay), PorterDuff.Mode.SRC_IN);
                ((Button) findViewById(R.id.btn_details)).setTextColor(ContextCompat.getColor(this, R.color.black_overlay));
                findViewById(R.id.btn_details).setBackground(AppCompatResources.getDrawable(this, R.drawable.white_round_rect_transparent));
                break;
        }
    }

    /**
     * Shows a progress dialog, then requests the live balance for mAccountId with auth, device and
     * version headers; each outcome closes that dialog with closeAllMessagesDialog before showing
     * its own. A null account id formats as the text "null" in the path.
     */
    private void checkBalance() {
        ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Checking Balance...", "Hold tight while we confirm the amount remaining on your gift card.", "", false, "NO_ICO", true);
        final HashMap<String, String> overrideHeaders = new HashMap<>();
        overrideHeaders.put("Authorization", Identity.getCognitoCredentials(this));
        overrideHeaders.put("device_id", Identity.getUniqueDeviceId(this));
        overrideHeaders.put("cognito", Constants.USE_COGNITO);
        overrideHeaders.put("api_version", "v1");
        Log.e(TAG, "run: " + overrideHeaders.keySet());
        PrideviaVolleyService.makeRequest( "https://cloud.giftapi.example/app-gift/balanceCheck/" + String.format("%1$s", mAccountId), 0, null, new PrideviaVolleyResponse() {
            @Override
            public void onResponse(String response, String[] tag, Context context, Object[] extras) {

                try {
                    // s parses the balanceAsOf form with a literal +0000 suffix; s2 writes the
                    // same instant in the 'Z' form used by the account-information reply, so
                    // mBalanceAsOf keeps one format for the result intent.
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", Locale.US);
                    SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

                    JSONObject jsonResponse = new JSONObject(response);
                    ViewUtils.closeAllMessagesDialog();
                    ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Success!", "Your gift card has a balance of:", mDecimalFormat.format(jsonResponse.optDouble("balance")), true, "NO_ICO", false);

                    Map<String, Object> leanPlumParams = new HashMap<>();
                    if (mMerchantData != null) {
                        leanPlumParams.put("merchant_name", mMerchantData.getName());
                        leanPlumParams.put("merchant_id", mMerchantData.getId());
                    }
                    // Here activation_amount is the transaction's total bill, not the card's
                    // activationAmount field.
                    leanPlumParams.put("activation_amount", mTransactionHistoryItem.getTotalBill());
                    leanPlumParams.put("result", "Success");
                    leanPlumParams.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                    leanPlumParams.put("balance", jsonResponse.optDouble("balance"));

                    // Set before the date parsing, so a successful check returns RESULT_OK even if
                    // balanceAsOf later fails to parse.
                    shouldBeOK = true;

                    Leanplum.track("CheckBalance", leanPlumParams);

                    ((CustomFontTextView) findViewById(R.id.txt_balance_amount)).setText(mDecimalFormat.format( jsonResponse.optDouble("balance")));
                    try {
                        // On a parse failure the date label, mBalance and mBalanceAsOf keep their
                        // earlier values, although the success dialog and balance label already
                        // show the new balance.
                        Date d = s.parse(jsonResponse.optString("balanceAsOf"));
                        d = new Date(d.getTime() + mTransactionHistoryItem.getGmtOffsetInSeconds() * 1000L);
                        ((CustomFontTextView) findViewById(R.id.txt_balance_date)).setText(getString(R.string.code_balance_as_of_date, mDateFormat.format(d).replace("AM", "am").replace("PM", "pm")));
                        mBalance = jsonResponse.optDouble("balance");
                        mBalanceAsOf = s2.format(s.parse(jsonResponse.optString("balanceAsOf")));
                    } catch (ParseException e) {

                    }

                    // A balance of exactly zero greys the balance and refund buttons and swaps
                    // their listeners for explanation dialogs.
                    if (jsonResponse.optDouble("balance") == 0) {
                        disableButton(BTN_BALANCE);
                        findViewById(R.id.btn_balance).setOnClickListener(view -> {
                            if (mMerchantData != null) {
                                Map<String, Object> leanPlumParams2 = new HashMap<>();
                                leanPlumParams2.put("merchant_name", mMerchantData.getName());
                                leanPlumParams2.put("merchant_id", mMerchantData.getId());
                                leanPlumParams2.put("transaction_id", mTransactionHistoryItem.getInvoiceId());
                                Leanplum.track("CheckBalanceDisabled", leanPlumParams2);
                            }

                            ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "$0.00 Balance", "Your gift card has a $0.00 balance. If you need help, please contact support at help@support.example.", "", true, "WARNING_ICO", false);
                        });

                        disableButton(BTN_REFUND);
                        findViewById(R.id.btn_refund).setOnClickListener(view -> {
                            ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Refund Unavailable", "Your gift card has a $0.00 balance and cannot be refunded. If you need help, please contact support at help@support.example", "", true, "WARNING_ICO", false);
                        });
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is reported to the user the same way as a network
                    // failure.
                    ViewUtils.closeAllMessagesDialog();
                    ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Oops!", "We were unable to retrieve the balance remaining on your gift card. Please try again later.", "", true, "NO_ICO", false);
                }
            }

            @Override
            public void onError(VolleyError volleyError, String[] tag, Context context) {

                // The failure event is logged only when the merchant is known and carries no
                // transaction id.
                if (mMerchantData != null) {
                    Map<String, Object> leanPlumParams = new HashMap<>();
                    leanPlumParams.put("merchant_name", mMerchantData.getName());
                    leanPlumParams.put("merchant_id", mMerchantData.getId());
                    leanPlumParams.put("activation_amount", mTransactionHistoryItem.getTotalBill());
                    leanPlumParams.put("result", "Failure");
                    Leanplum.track("CheckBalance", leanPlumParams);
                }

                ViewUtils.closeAllMessagesDialog();
                ViewUtils.showMessageDialog(TransactionDetailActivityNew.this, "Oops!", "We were unable to retrieve the balance remaining on your gift card. Please try again later.", "", true, "NO_ICO", false);
            }
        }, getBaseContext(), "", null, overrideHeaders);
    }

    /**
     * Caches view references and routes clicks to onClick; the height code and setUIValues depend
     * on svItems and the tip views found here.
     */
    protected void wireUpUI() {
        findViewById(R.id.btn_back).setOnClickListener(this);

        svItems = (NestedScrollView) findViewById(R.id.sv_items);

        mNoTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_no_tip);
        mFifteenPctTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_15_pct);
        mTwentyPctTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_20_pct);
        mOtherAmtTipOptionTextView = (TextView) findViewById(R.id.transaction_detail_add_tip_button_other_amt);
        mAutoTipTextView = (CustomFontTextView) findViewById(R.id.transaction_detail_auto_tip_text);
        mLyTippingOptions = (LinearLayout) findViewById(R.id.ly_tipping_options);

        mNoTipOptionTextView.setOnClickListener(this);
        mFifteenPctTipOptionTextView.setOnClickListener(this);
        mTwentyPctTipOptionTextView.setOnClickListener(this);
        mOtherAmtTipOptionTextView.setOnClickListener(this);
    }

    public void onEventMainThread(UserUpdateEvent event) {
        //User Data changed. Update Leanplum to verify user attributes
        Identity.getInstance(this).updateLeanplumAttributes(this);
    }

    /**
     * Fills the header, receipt prompts, purchase analytics, tip section and payment breakdown.
     * The whole body is inside one catch of Exception, so the first error, such as a null
     * transaction or a missing merchant where one is needed, stops filling the remaining views
     * without any message.
     */
    protected void setUIValues() {
        try {

            if (mMerchantData != null) {
                ((CustomFontTextView) findViewById(R.id.txt_merchant_name)).setText(mMerchantData.getName());
                // Picasso loads both merchant images asynchronously into their views.
                Picasso.get().load(mMerchantData.getMerchantProfileImagePath()).into(((ImageView)findViewById(R.id.merchant_profile_image)));
                Picasso.get().load(mMerchantData.getMerchantListImagePath()).into(((ImageView)findViewById(R.id.merchant_logo_image)));
            }

            ((CustomFontTextView) findViewById(R.id.text_transaction_id)).setText(getString(R.string.transaction_id,"" + mTransactionHistoryItem.getInvoiceId()));

            // The transaction timestamp is in seconds and is multiplied by 1000L to give
            // milliseconds.
            mDateFormat = new SimpleDateFormat("EEE MMMM d, yyyy h:mma", Locale.US);
            mDateFormat.setTimeZone(TimeZone.getTimeZone("gtm"));

            ((CustomFontTextView) findViewById(R.id.text_transaction_date)).setText(mDateFormat.format(mTransactionHistoryItem.getTimestamp() * 1000L).replace("AM", "am").replace("PM", "pm"));

            // Leaves the shared format on a pattern without weekday for later balance dates.
            mDateFormat = new SimpleDateFormat("MMMM d, yyyy h:mma", Locale.US);

            if (mTransactionHistoryItem == null) {
                if (!wireUpDataObjects()) {
                    Toast toast = Toast.makeText(getApplication(), R.string.transaction_history_error, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    finish();
                    return;
                }
            }


            // Hidden by default and shown below only when a receipt is still owed and the upload
            // has not finished.
            findViewById(R.id.img_transaction_pending).setVisibility(View.GONE);

            UserData user = Identity.getInstance(this).getCurrentUser(this);
            // Both receipt blocks can apply to one transaction; they set the same icon and
            // listener, and alreadyShowUploadReceipt keeps the automatic dialog to one showing.
            // Callback id 1 routes the "Take Receipt Photo" button to doAction.
            if (user.getIsSchoolRequireReceipt() && user.isPendingReceipt(mTransactionHistoryItem.getInvoiceId())) {

                if (!isUploadComplete) {
                    findViewById(R.id.img_transaction_pending).setVisibility(View.VISIBLE);
                }

                findViewById(R.id.img_transaction_pending).setOnClickListener(view -> {
                    ViewUtils.showMessageDialog(this, "Receipt Required", "Please upload a receipt of this transaction. You will be unable to pay with Pridevia until a receipt has been uploaded.", "", true, "Take Receipt Photo", "WARNING_ICO", false, 1, this);
                });

                if (!alreadyShowUploadReceipt) {
                    alreadyShowUploadReceipt = true;
                    runOnUiThread(() -> {
                        ViewUtils.showMessageDialog(this, "Receipt Required", "Please upload a receipt of this transaction. You will be unable to pay with Pridevia until a receipt has been uploaded.", "", true, "Take Receipt Photo", "WARNING_ICO", false, 1, this);
                    });
                }
            }
            // TRANSACTION_IS_NEW defaults to true, so a missing extra counts as a new transaction
            // for receipt prompting.
            if (user.getIsSchoolRequireReceipt() && getIntent().getBooleanExtra(TRANSACTION_IS_NEW, true)) {

                if (!isUploadComplete) {
                    findViewById(R.id.img_transaction_pending).setVisibility(View.VISIBLE);
                }

                findViewById(R.id.img_transaction_pending).setOnClickListener(view -> {
                    ViewUtils.showMessageDialog(this, "Receipt Required", "Please upload a receipt of this transaction. You will be unable to pay with Pridevia until a receipt has been uploaded.", "", true, "Take Receipt Photo", "WARNING_ICO", false, 1, this);
                });

                if (!alreadyShowUploadReceipt) {
                    alreadyShowUploadReceipt = true;
                    runOnUiThread(() -> {
                        ViewUtils.showMessageDialog(this, "Receipt Required", "Please upload a receipt of this transaction. You will be unable to pay with Pridevia until a receipt has been uploaded.", "", true, "Take Receipt Photo", "WARNING_ICO", false, 1, this);
                    });
                }
            }

            // Reported once per instance, only for a new transaction with a known merchant: two
            // Leanplum events, a Facebook purchase and event, and the app's own Analytics event,
            // all with the same fields.
            if (getIntent().getBooleanExtra(TRANSACTION_IS_NEW, true) && ( mMerchantData != null && !isPurchaseTracked)) {
                isPurchaseTracked = true;
                Map<String, Object> leanPlumParams = new HashMap<>();
                leanPlumParams.put("date_time", android.text.format.DateFormat.format("yyyy-MM-dd hh:mm:ss", new java.util.Date()).toString());
                leanPlumParams.put("merchant_id", mMerchantData.getId());
                leanPlumParams.put("merchant_name", mMerchantData.getName());
                // Amounts are formatted with two decimals in the US locale, so 12.5 becomes
                // "12.50".
                leanPlumParams.put("spend", String.format(Locale.US, "%.2f", mTransactionHistoryItem.getTotalBill()));
                leanPlumParams.put("reward",mTransactionHistoryItem.getRewardClaimed());
                leanPlumParams.put("deal",mTransactionHistoryItem.getDealClaimed());
                leanPlumParams.put("free_credits_applied",String.format(Locale.US, "%.2f", mTransactionHistoryItem.getFreeCreditsApplied()));
                leanPlumParams.put("local_deal_discount",String.format(Locale.US, "%.2f", mTransactionHistoryItem.getDealDiscount()));
                leanPlumParams.put("reward_discount",String.format(Locale.US, "%.2f", mTransactionHistoryItem.getRewardDiscount()));
                leanPlumParams.put("Service","Pridevia");
                Leanplum.track("Purchase", leanPlumParams);
                Leanplum.track("PurchaseRegular", leanPlumParams);

                AppEventsLogger logger = AppEventsLogger.newLogger(this);
                // The BigDecimal is built from the double's string form, and the currency is
                // always USD.
                logger.logPurchase(new BigDecimal("" + mTransactionHistoryItem.getTotalBill()), Currency.getInstance("USD"));

                Bundle bundle = new Bundle();
                bundle.putString("date_time", android.text.format.DateFormat.format("yyyy-MM-dd hh:mm:ss", new java.util.Date()).toString());
                bundle.putLong("merchant_id", mMerchantData.getId());
                bundle.putString("merchant_name", mMerchantData.getName());
                bundle.putString("spend", String.format(Locale.US, "%.2f", mTransactionHistoryItem.getTotalBill()));
                bundle.putString("reward",mTransactionHistoryItem.getRewardClaimed());
                bundle.putString("deal",mTransactionHistoryItem.getDealClaimed());
                bundle.putString("free_credits_applied",String.format(Locale.US, "%.2f", mTransactionHistoryItem.getFreeCreditsApplied()));
                bundle.putString("local_deal_discount",String.format(Locale.US, "%.2f", mTransactionHistoryItem.getDealDiscount()));
                bundle.putString("reward_discount",String.format(Locale.US, "%.2f", mTransactionHistoryItem.getRewardDiscount()));

                logger.logEvent("Purchase", bundle);
                Analytics.track(Analytics.Event.Purchase, user.getId() + "", bundle);

                // Refresh the user data as it may have changed (discounts used etc.)
                CacheManager.getInstance(this).invalidateUserData();
            }

            // Tips of 0.001 or less count as no tip; tipping is offered only while the expiry
            // countdown is still positive.
            boolean includeTipping = mTransactionHistoryItem.getTip() > 0.001f;
            boolean tippingAvailable = isTippingAvailable();

            double totalAmount = mTransactionHistoryItem.getTotalBill();
            // The prompt shows only while the window is open and no tip exists; otherwise both the
            // tip options and the prompt are hidden, and the options row is never made visible
            // here.
            if(tippingAvailable && !includeTipping) {
                mAutoTipTextView.setText(getTipPromptText());
            } else {
                mLyTippingOptions.setVisibility(View.GONE);
                mAutoTipTextView.setVisibility(View.GONE);
            }

            if (includeTipping) {
                findViewById(R.id.ly_tip).setVisibility(View.VISIBLE);
                // With a tip the headline amount is the base amount before the tip; without one it
                // is the total bill.
                totalAmount = mTransactionHistoryItem.getBaseAmount();
                ((CustomFontTextView) findViewById(R.id.txt_tip)).setText(mDecimalFormat.format(mTransactionHistoryItem.getTip()));
            } else {
                findViewById(R.id.ly_tip).setVisibility(View.GONE);
            }

            double freeCreditsUsed = mTransactionHistoryItem.getFreeCreditsApplied();
            double chargedToBonusCash = mTransactionHistoryItem.getChargedToBonusCash();
            double chargedToCc = mTransactionHistoryItem.getChargedToCc();
            double localDiscount = mTransactionHistoryItem.getDealDiscount();
            String localDealId = mTransactionHistoryItem.getDealClaimed();
            double prideviaCashUsed = mTransactionHistoryItem.getChargedToPrideviaCash();
            double freeCredits = mTransactionHistoryItem.getFreeCreditsApplied();
            double rewardDiscount = mTransactionHistoryItem.getRewardDiscount();
            String rewardId = mTransactionHistoryItem.getRewardClaimed();

            // Whatever no listed source covers is shown as merchant cash. Example: total 50, card
            // 30, deal 5, pridevia cash 10 and the rest 0 gives 50 - 45 = 5; a negative remainder
            // is clamped to 0.
            double merchantCash = totalAmount - (chargedToBonusCash + chargedToCc + localDiscount + prideviaCashUsed + freeCreditsUsed + rewardDiscount);

            if (merchantCash > 0) {
                // just in case rounding errors occurred
            } else {
                merchantCash = 0;
            }

            ((TextView) findViewById(R.id.txt_amount)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(totalAmount));

            // Running remainder used to cap each discount line: with 4 left and a reward of 6, the
            // reward line shows -$4.00.
            double amountSoFar = totalAmount;

            if(rewardDiscount > 0) {
                findViewById(R.id.ly_1).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_reward_description).setVisibility(View.VISIBLE);

                if(!mTransactionHistoryItem.getRewardClaimed().isEmpty()) {
                    ((CustomFontTextView) findViewById(R.id.txt_reward_description)).setText(mTransactionHistoryItem.getRewardClaimed());
                }

                // Never show a discount bigger than what is left of the amount
                if (amountSoFar > rewardDiscount) {
                    ((TextView) findViewById(R.id.txt_discounts1)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((rewardDiscount * -1)));
                } else {
                    ((TextView) findViewById(R.id.txt_discounts1)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((amountSoFar * -1)));
                }
                // The full discount is subtracted, not the capped one, so the remainder can drop
                // below zero.
                amountSoFar = amountSoFar + (rewardDiscount * -1);

            } else {
                findViewById(R.id.ly_1).setVisibility(View.GONE);
                findViewById(R.id.txt_reward_description).setVisibility(View.GONE);
            }

            if(localDiscount > 0) {
                findViewById(R.id.ly_2).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_deal_description).setVisibility(View.VISIBLE);

                // A claimed deal text is shown first and then replaced by the short description of
                // the merchant deal whose id matches; with no cached merchant this throws into the
                // outer catch.
                List<MerchantData.Deal> localDeals = mMerchantData.getDeals();
                if(!mTransactionHistoryItem.getDealClaimed().isEmpty()) {
                    ((CustomFontTextView) findViewById(R.id.txt_deal_description)).setText(mTransactionHistoryItem.getDealClaimed());
                }
                for(MerchantData.Deal deal : localDeals) {
                    // The empty-string concatenation turns a null deal id into "null" for the
                    // comparison.
                    if(deal.getId().equals("" + localDealId)) {
                        ((CustomFontTextView) findViewById(R.id.txt_deal_description)).setText(deal.getShortDescription());
                    }
                }

                // Never show a discount bigger than what is left of the amount
                if (amountSoFar > localDiscount) {
                    ((TextView) findViewById(R.id.txt_discounts2)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((localDiscount * -1)));
                } else {
                    ((TextView) findViewById(R.id.txt_discounts2)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((amountSoFar * -1)));
                }
                amountSoFar = amountSoFar + (localDiscount * -1);

            } else {
                findViewById(R.id.ly_2).setVisibility(View.GONE);
                findViewById(R.id.txt_deal_description).setVisibility(View.GONE);
            }

            // When mMerchantData is null the name concatenation throws and the generic label is
            // used instead.
            if(merchantCash > 0.001) {
                findViewById(R.id.ly_3).setVisibility(View.VISIBLE);
                try {
                    ((TextView)findViewById(R.id.txt_description3)).setText("Minus " + mMerchantData.getName() + " Cash:");
                } catch (Exception e) {
                    ((TextView)findViewById(R.id.txt_description3)).setText("Minus merchant Cash:");
                }
                ((TextView)findViewById(R.id.txt_discounts3)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((merchantCash * -1)));

            } else {
                findViewById(R.id.ly_3).setVisibility(View.GONE);
            }

            // The pridevia cash and bonus cash lines use the same cap and running-remainder rule
            // as the discounts above.
            if(prideviaCashUsed > 0) {
                findViewById(R.id.ly_5).setVisibility(View.VISIBLE);
                if (amountSoFar > prideviaCashUsed) {
                    ((TextView)findViewById(R.id.txt_discounts5)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((prideviaCashUsed * -1)));
                } else {
                    ((TextView)findViewById(R.id.txt_discounts5)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((amountSoFar * -1)));
                }
                amountSoFar = amountSoFar + (prideviaCashUsed * -1);
            } else {
                findViewById(R.id.ly_5).setVisibility(View.GONE);
            }

            if(chargedToBonusCash > 0) {
                findViewById(R.id.ly_6).setVisibility(View.VISIBLE);
                if (amountSoFar > chargedToBonusCash) {
                    ((TextView)findViewById(R.id.txt_discounts6)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((chargedToBonusCash * -1)));
                } else {
                    ((TextView)findViewById(R.id.txt_discounts6)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((amountSoFar * -1)));
                }
                amountSoFar = amountSoFar + (chargedToBonusCash * -1);
            } else {
                findViewById(R.id.ly_6).setVisibility(View.GONE);
            }

            // Free credits are the last capped line, so the remainder is not reduced afterwards.
            if(freeCredits > 0) {
                findViewById(R.id.ly_4).setVisibility(View.VISIBLE);
                if (amountSoFar > freeCreditsUsed) {
                    ((TextView)findViewById(R.id.txt_discounts4)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((freeCreditsUsed * -1)));
                } else {
                    ((TextView)findViewById(R.id.txt_discounts4)).setText(NumberFormat.getCurrencyInstance(Locale.US).format((amountSoFar * -1)));
                }
            } else {
                findViewById(R.id.ly_4).setVisibility(View.GONE);
            }

            ((TextView)findViewById(R.id.txt_total)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(chargedToCc));

            float density = getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams params = svItems.getLayoutParams();
            // Caps the list at the non-gift height; the gift-card reply later applies its own
            // smaller cap.
            if (svItems.getChildAt(0).getHeight() > (int)(NONGITFCARD_HEIGHT * density + 0.5f)) {
                params.height = (int)(NONGITFCARD_HEIGHT * density + 0.5f);
                svItems.setLayoutParams(params);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar up arrow, behaves like the system back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // By default, back clears the task and returns to MainActivity; with the extra set to
        // false, a non-DEFAULT caller gets the balance result and a DEFAULT one gets normal back
        // behaviour.
        if (getIntent().getBooleanExtra(TRANSACTION_GO_TO_HOME_ON_BACK, true)) {
            //if the back button was pushed by the user, go all the way up
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        } else {

            if(!mOrigin.equals("DEFAULT")) {
                Intent intent = new Intent();

                intent.putExtra("BALANCE", mBalance);
                intent.putExtra("BALANCE_AS_OF", mBalanceAsOf);
                intent.putExtra("BALANCE_OFFSET", mTransactionHistoryItem.getGmtOffsetInSeconds());

                setResult(shouldBeOK ? RESULT_OK : RESULT_CANCELED, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }

        // Runs after the navigation; saveRate ignores a pending rating of 0, so nothing is sent
        // when no star was picked.
        if (mTransactionHistoryItem != null && mTransactionHistoryItem.getStarRating() <= 0) {
            saveRate(mCurrentRate, "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The on-screen back button saves any pending rating first and never jumps to
                // MainActivity, unlike onBackPressed.
                if (mTransactionHistoryItem != null && mTransactionHistoryItem.getStarRating() <= 0) {
                    saveRate(mCurrentRate, "");
                }
                if(!mOrigin.equals("DEFAULT")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("BALANCE", mBalance);
                    returnIntent.putExtra("BALANCE_AS_OF", mBalanceAsOf);
                    // A missing transaction sends an offset of 0 instead of reading the item.
                    returnIntent.putExtra("BALANCE_OFFSET", mTransactionHistoryItem != null ? mTransactionHistoryItem.getGmtOffsetInSeconds() : 0);
                    setResult(shouldBeOK ? RESULT_OK : RESULT_CANCELED, returnIntent);
                }
                finish();
                break;
            case R.id.btn_load_receipt:
                openCamera();
                break;
            case R.id.transaction_detail_add_tip_button_no_tip:
                // The no-tip option sends a zero percent; the fixed options send 15 or 20 after
                // confirmation in completeTip.
                completeTip(true, 0);
                break;
            case R.id.transaction_detail_add_tip_button_15_pct:
                completeTip(false, 15);
                break;
            case R.id.transaction_detail_add_tip_button_20_pct:
                completeTip(false, 20);
                break;
            case R.id.transaction_detail_add_tip_button_other_amt:
                // Custom amounts are handled in AddTipActivity; onResume reloads the transaction
                // when the user comes back.
                Intent intent = new Intent(this, AddTipActivity.class);
                intent.putExtra(TRANSACTION_ID, mTransactionHistoryItem.getInvoiceId());
                startActivity(intent);
                break;
        }
    }

    private void selectNoTipOption() {
        selectTipOptionView(findViewById(R.id.transaction_detail_add_tip_button_no_tip));
    }

    /**
     * Asks for confirmation before calling addTip; both dismiss buttons call selectNoTipOption
     * instead of sending anything.
     */
    private void completeTip(boolean isNoTip, final int finalPercent) {

        if(isNoTip) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Confirm No Tip");
            alertDialog.setMessage("Are you sure you do don’t want to leave a tip?");
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Go back", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    selectNoTipOption();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "I'm sure", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    addTip(0);
                }
            });
            alertDialog.show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Confirm Tip");
            alertDialog.setMessage("This will add a tip of " + finalPercent + "% to your purchase");
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    selectNoTipOption();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Add Tip", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    addTip(finalPercent);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Asks for the camera permission if needed, otherwise starts the camera.
     */
    private void openCamera() {

        // Without the permission, the request result arrives in onRequestPermissionsResult, which
        // calls this method again once it is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA_PERMISIONS);
        } else  {

            // The camera writes the full image to the file created here, and the outcome comes
            // back to onActivityResult under REQUEST_IMAGE_CAPTURE; with no camera app nothing
            // starts.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    try {
                        // A content URI from FileProvider lets the camera app write into this
                        // app's file; the authority string must match the provider declared in the
                        // manifest.
                        Uri photoURI = FileProvider.getUriForFile(this,
                                "com.pridevia.pridevia.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    } catch (Exception ex) {
                        ex.getMessage();
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    protected void addTip(int percent) {
        // The overlay goes up before the request; the call runs on the io scheduler and reports
        // back on the main thread.
        showOverlayView();

        ApiClient apiClient = new ApiClient(this);
        int transId = (int) mTransactionHistoryItem.getInvoiceId();
        int merchantId = (int) mTransactionHistoryItem.getMerchantId();
        int userId = (int) Identity.getInstance(this).getCurrentUser(this).getId();
        apiClient.addTipPercent(new AddTipPercentRequest(percent, transId, merchantId, userId, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddTipResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideOverlayView();

                        // Uses the server's message from a RetrofitError body when it is present
                        // and non-empty; otherwise it shows a generic error dialog.
                        Response er = e instanceof RetrofitError ? (Response) ((RetrofitError) e).getBody() : null;
                        if(er != null && er.getMessage() != null && !er.getMessage().isEmpty()) {
                            ViewUtils.showErrorDialog(TransactionDetailActivityNew.this, "Error", er.getMessage());
                        } else {
                            new AlertDialog.Builder(TransactionDetailActivityNew.this).setTitle("Unable To Add Tip").setMessage("An unknown error occurred").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }

                    @Override
                    public void onNext(AddTipResponseData addTipResponseData) {
                        hideOverlayView();

                        // Success only updates the cached transaction; this screen is not redrawn
                        // here but picks up the change through a later reload.
                        if("SUCCESS".equalsIgnoreCase(addTipResponseData.getStatus())) {
                            if(addTipResponseData.getTransactionHistoryItem() != null) {
                                //Update cache
                                CacheManager.getInstance(TransactionDetailActivityNew.this).updateTransaction(addTipResponseData.getTransactionHistoryItem());
                            }
                        } else {
                            new AlertDialog.Builder(TransactionDetailActivityNew.this).setTitle("Unable To Add Tip").setMessage(addTipResponseData.getMessage()).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }
                });
    }

    protected void deselectAllTipOptions() {
    }

    protected void selectTipOptionView(View view) {
    }

    protected void showOverlayView() {
        // Shows the ly_loading overlay that the upload and layout code hide again.
        findViewById(R.id.ly_loading).setVisibility(View.VISIBLE);
    }

    protected void hideOverlayView() {
    }

    /**
     * Creates the temp file for the camera photo and a second one for its compressed copy.
     *
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Both temp files share this prefix and directory; createTempFile adds distinct
        // characters, so the camera file and the compressed file never collide.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        File image2 = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored in fields because onActivityResult, which reads them, runs in a later callback.
        mCurrentPhotoPath = image.getAbsolutePath();
        mCurrentPhotoName = image.getName();

        mCompressedPath = image2.getAbsolutePath();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks the permission instead of reading grantResults; a denial shows a toast and
        // closes the whole screen.
        switch (requestCode) {
            case CAMERA_PERMISIONS: {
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
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers after onStop unregistered, so bus events are delivered only while the
        // screen is started.
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommBus.getInstance().unregister(this);
    }

    /**
     * Ignores ratings of zero or less. It stores the rating on the cached item first, which makes
     * rate() ignore further taps and stops back navigation from sending it again, then posts it
     * with device, invoice, merchant and user ids and the current time in seconds; results are
     * only logged.
     */
    public void saveRate(int rate, String comment) {
        if (rate > 0) {

            mTransactionHistoryItem.setStarRating(rate);

            updateRate(rate);

            new ApiClient(this).setTransactionRate(new FeedbackTransactionRequest(Identity.getUniqueDeviceId(this), mTransactionHistoryItem.getInvoiceId(), mTransactionHistoryItem.getMerchantId(), Identity.getInstance(this).getCurrentUser(this).getId(), (new Date()).getTime()/1000, rate, comment))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                        @Override
                        public void onCompleted() {
                            Log.d(TAG, "onCompleted: " );
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: ", e);
                        }

                        @Override
                        public void onNext(Response iT) {
                            Log.d(TAG, "onNext: " + iT);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the rating screen; an OK result takes its RATE extra, defaulting to 0,
        // which leaves the stars unchanged.
        if (requestCode == 101) {
            if(resultCode == RESULT_OK) {
                mCurrentRate = data.getIntExtra("RATE", 0);
                updateRate(data.getIntExtra("RATE", 0));
            }
        }
        // The camera result.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if(resultCode == RESULT_OK) {

                try {

                    Identity.getInstance(this);

                    File file = new File(mCompressedPath);
                    OutputStream os = new FileOutputStream(file);
                    // decodeFile returns null for an unreadable file, and the compress call then
                    // throws into the catch below, which hides the overlay.
                    Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, os);
                    os.flush();
                    os.close();

                    AmazonS3Client s3Client = new AmazonS3Client(AWSMobileClient.getInstance());
                    TransferUtility transferUtility = TransferUtility.builder()
                            .context(getApplicationContext())
                            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                            .s3Client(s3Client)
                            .build();

                    TransferObserver observer = transferUtility.upload(mCurrentPhotoName, new File(mCompressedPath));

                    final TransactionDetailActivityNew activity = this;
                    observer.setTransferListener(new TransferListener() {

                        @Override
                        public void onStateChanged(int id, TransferState state) {
                            // Only the COMPLETED state acts; both local files are deleted before
                            // the receipt request is sent.
                            if (TransferState.COMPLETED == state) {
                                new File(mCurrentPhotoPath).delete();
                                new File(mCompressedPath).delete();

                                JSONObject bodyObject = new JSONObject();
                                try {
                                    // The invoice id comes from the intent extra and is -1 when
                                    // that extra is missing.
                                    bodyObject.put("invoice_id", getIntent().getLongExtra(TRANSACTION_ID, -1));
                                    bodyObject.put("url_img", mCurrentPhotoName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrideviaVolleyService.makeRequest("https://receipts.giftapi.example/production/receipts", 2, bodyObject, activity, activity, "UPDATE_RECEIPT", null);
                            }
                        }

                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        }

                        @Override
                        public void onError(int id, Exception ex) {
                            // A failed transfer hides the overlay and asks the user to retry; the
                            // local files are left in place.
                            findViewById(R.id.ly_loading).setVisibility(View.GONE);
                            Toast.makeText(activity, "An error ocurred while upload the receipt, please try again ", Toast.LENGTH_LONG).show();
                            ex.printStackTrace();
                        }
                    });
                } catch (Exception e) {
                    //ERROR UPLOADING THE IMAGE
                    e.printStackTrace();
                    findViewById(R.id.ly_loading).setVisibility(View.GONE);
                }
            } else {
                // A cancelled or failed camera capture just hides the overlay that doAction
                // showed.
                findViewById(R.id.ly_loading).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResponse(String response, String[] tag, Context context, Object[] extras) {
        // The activity is the callback for the receipt request; success marks the upload done,
        // hides the pending icon and overlay, and invalidates cached user data so its
        // pending-receipt state is fetched again.
        isUploadComplete = true;
        findViewById(R.id.img_transaction_pending).setVisibility(View.GONE);
        findViewById(R.id.ly_loading).setVisibility(View.GONE);

        CacheManager.getInstance(this).invalidateUserData();
    }

    @Override
    public void onError(VolleyError volleyError, String[] tag, Context context) {
        findViewById(R.id.ly_loading).setVisibility(View.GONE);
        Toast.makeText(context, "An error ocurred while upload the receipt, please try again ", Toast.LENGTH_LONG).show();
    }

    @Override
    public void doAction(int callbackId, MessagesDialog dialog) {
        // Callback id 1 is the "Take Receipt Photo" action from the receipt dialogs. The loading
        // overlay stays up until the photo and receipt flow ends.
        if (callbackId == 1) {
            openCamera();
            findViewById(R.id.ly_loading).setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }

    protected boolean isTippingAvailable() {
        // The seconds value is cast to int and tipping counts as open only while it is positive.
        if ((int)mTransactionHistoryItem.getSecondsUntilTippingExpires() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected String trackingName() {
        // Screen name returned to the BaseActivity hook for tracking.
        return "Transaction Details New";
    }

    protected String getTipPromptText() {
        // The expiry is shown as a local clock time: 1800 seconds remaining at 2:10 PM gives
        // "Tipping available until 2:40 PM".
        int tippingUntilExpiredInSeconds = (int)mTransactionHistoryItem.getSecondsUntilTippingExpires();
        if (tippingUntilExpiredInSeconds <= 0) {
            return "";
        }

        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");
        formatter.setTimeZone(timeZone);

        long tippingExpiryDate = System.currentTimeMillis() + (tippingUntilExpiredInSeconds * 1000);

        return "Tipping available until " + formatter.format(new Date(tippingExpiryDate));
    }

    /**
     * True only when a merchant is cached, auto-tip is on and its percent is at least 0.001.
     */
    private boolean shouldDisplayAutoTipMessage() {
        if(mMerchantData == null) {
            return false;
        }
        if(!mMerchantData.getAutoTip()) {
            return false;
        }
        if(mMerchantData.getAutoTipPercent() < 0.001) {
            return false;
        }
        return true;
    }

    private String getAutoTipText() {
        // The percent is stored as a fraction and truncated after scaling, so 0.2 becomes 20 in
        // the message.
        return "A customary gratuity of " + (int)(mMerchantData.getAutoTipPercent() * 100) + "% will be automatically added, or you can select one of the tip options below while tipping is available.";
    }
}
