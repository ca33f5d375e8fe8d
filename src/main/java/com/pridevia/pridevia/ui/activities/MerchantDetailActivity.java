/*
 * Shows one merchant, chosen by a long id in the launching intent, with its credit messages and
 * fragment lists of deals and rewards, and lets the user slide a seek bar to open or close a tab.
 * initMerchant reloads the merchant from CacheManager into mMerchantWithRewards and redraws the
 * screen, on resume and on rewards or open-tab bus events. Opening runs from the slide release
 * through openTabWithPaymentCardCheck to openTab's checkIn call; closing goes through closeTab's
 * checkOut call. lockUI holds the screen while a request runs, and setOpenTabState records the
 * result in the cache list that isTabOpen reads.
 */
package com.pridevia.pridevia.ui.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.CloseAllMessagesUpdateEvent;
import com.pridevia.pridevia.api.events.CognitoCredentialsUpdateEvent;
import com.pridevia.pridevia.api.events.OpenTabsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.events.TransactionsUpdateEvent;
import com.pridevia.pridevia.api.interfaces.CallbackAction;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.NutritionInfoData;
import com.pridevia.pridevia.api.services.ReceiptData;
import com.pridevia.pridevia.api.services.ReceiptDataList;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.tracking.Analytics;
import com.pridevia.pridevia.tracking.AppEventLogger;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.dialog.DealDetailDialog;
import com.pridevia.pridevia.ui.dialog.NutritionInfoDialog;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog;
import com.pridevia.pridevia.ui.dialog.RewardDetailDialog2;
import com.pridevia.pridevia.ui.dialog.SendFeedbackDialog;
import com.pridevia.pridevia.ui.fragments.MerchantDealFragment;
import com.pridevia.pridevia.ui.fragments.MerchantRewardFragment;
import com.pridevia.pridevia.ui.fragments.ReceiptFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.LockableScrollView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as listener for the deal, reward and receipt fragments, for the slide bar and for the
 * buttons wired in onCreate. Push, bus-event and activity-result handlers below all feed back into
 * the same tab state and the same initMerchant redraw.
 */
public class MerchantDetailActivity extends BaseFragmentActivity
        implements ReceiptFragment.ReceiptFragmentCallback, SeekBar.OnSeekBarChangeListener, View.OnClickListener
        , MerchantDealFragment.OnDealSelectedListener, MerchantRewardFragment.OnRewardSelectedListener
        , MerchantDealFragment.DealsCommunication, MerchantRewardFragment.RewardsCommunication {

    /**
     * Intent extra key for the merchant id, stored as a long. Every read in this class uses -1 as
     * the default, and initMerchant returns early when the id is negative.
     */
    public final static String MERCHANT_ID = "MERCHANT_ID";
    public final static String DEAL_ID = "DEAL_ID";
    public final static String REWARD_ID = "REWARD_ID";

    private static final String TAG = MerchantDetailActivity.class.getSimpleName();
    /**
     * The slide bar runs from 0 to MAX_BAR_VALUE. A drag that starts at 0 opens the tab only if
     * released at 20 or more, and a drag that starts at 100 closes it only if released at 80 or
     * less; for example 0 to 35 opens, while 100 to 85 slides back to 100.
     */
    private static final int CLOSE_TAB_THRESHOLD = 80;
    private static final int OPEN_TAB_THRESHOLD = 20;
    private static final int MAX_BAR_VALUE = 100;
    private static final String COMPLETE = "Complete";
    /**
     * Animator durations in milliseconds for setTabUI; the short one is used when a drag is
     * released without crossing a threshold, so the thumb snaps back quickly.
     */
    private static final int SLIDE_BACK_TIME = 500;
    private static final int SLIDE_BACK_SHORT_TIME = 64;
    /**
     * Gate for the pending-receipt fetch in onPushReceived. It is cleared while a reward detail
     * dialog is open and set back to true by that dialog's dismiss action and at the end of every
     * push.
     */
    public boolean loadReceipt = true;
    /**
     * Replaced on every successful initMerchant. The tab, credit and nutrition methods dereference
     * it, so they rely on initMerchant having found the merchant in the cache first.
     */
    private CacheManager.MerchantWithRewards mMerchantWithRewards;
    /**
     * False from lockUI until unlockUI. onBackPressed ignores the back key meanwhile, and so does
     * the toolbar, since onOptionsItemSelected routes every item through onBackPressed.
     */
    private boolean mEnabledBack = true;
    /**
     * Bar progress captured when a drag starts; onStopTrackingTouch compares it with the release
     * position to tell an open gesture from a close gesture.
     */
    private int mActualProgress;
    /**
     * Holds 0 or 1. It picks the timeout value passed to ApiClient in openTab (5 on a first try,
     * 20 on the retry) and allows one retry after a socket timeout.
     */
    private int mNumOpenTabRetries;
    /**
     * Set just before each checkIn call; the error path subtracts it from the current time to log
     * the call duration.
     */
    private Date mOpenTabCallStartTime;
    /**
     * Set by onResume; the next setTabUI call leaves the thumb offset untouched and clears the
     * flag, while later calls reset the offset to 0.
     */
    private boolean isFromResume;
    /**
     * Success text built when a reward is used or claimed. showClaimedDialog shows it after the
     * next successful checkIn and then sets it back to null, so it appears once.
     */
    private String mClaimedMessage;
    private MerchantDealFragment mDeals;
    private MerchantRewardFragment mRewards;
    private FrameLayout mDealsDetail;
    private FrameLayout mRewardDetail;
    private ImageView mMerchantProfileImage;
    private ImageView mMerchantLogoImage;
    private TextView mCreditBalance;
    private RelativeLayout mMerchantOrAthleteCreditLayout;
    private TextView mClosedBubble;
    private TextView mOpenedBubble;
    private SeekBar mOpenTab;
    private View mOpenTabBkg;
    private View mOverlay;
    private LockableScrollView mRootLayout;
    private Button mNutritionInfoButton;
    private String mNutritionInfoURL;
    /**
     * True while an open-tab request waits for fresh credentials after an Invalid Token reply. The
     * CognitoCredentialsUpdateEvent handler retries openTab only while it is set; each checkIn
     * success or final failure clears it.
     */
    private boolean waitForUpdate = false;
    private LinearLayout mMainView;
    private TextView mPreferredPaymentTypeText;
    private View mAthleteCreditMessageBox;
    private TextView mAthleteCreditMessageLine1;
    private TextView mAthleteCreditMessageLine2;
    private CustomFontButton mTxtUploadReceipt;
    /**
     * shouldOpenReceipt and invoiceID are filled from the last pending receipt found after a push,
     * and the TransactionsUpdateEvent handler consumes both once transactions have downloaded.
     */
    private boolean shouldOpenReceipt = false;
    private long invoiceID;
    /**
     * Compared together with a school id in openTabWithPaymentCardCheck; only these two school and
     * login pairings count as school accounts there.
     */
    private static final int BGSU_SCHOOL_LOGIN_ID = 2;
    private static final int USCIENCES_SCHOOL_LOGIN_ID = 1;

    /**
     * Inflates the layout, binds views and listeners, creates or reattaches the list fragments and
     * logs the page view. Merchant content is not drawn here; onResume calls initMerchant for
     * that, so the screen is refilled each time it returns to the foreground.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail);

        // The check avoids registering twice, since onResume runs the same registration right
        // after this and onPause undoes it.
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.emerald_light)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mRootLayout = (LockableScrollView) findViewById(R.id.root_layout);
        mRewardDetail = (FrameLayout) findViewById(R.id.merchant_rewards_detail);
        mDealsDetail = (FrameLayout) findViewById(R.id.merchant_deals_detail);

        mMerchantProfileImage = (ImageView) findViewById(R.id.merchant_profile_image);
        mMerchantLogoImage = (ImageView) findViewById(R.id.merchant_logo_image);
        mCreditBalance = (TextView) findViewById(R.id.merchant_credit_balance);
        mMerchantOrAthleteCreditLayout = (RelativeLayout) findViewById(R.id.merchant_or_athlete_credit);

        mMerchantOrAthleteCreditLayout = (RelativeLayout) findViewById(R.id.merchant_or_athlete_credit);
        mAthleteCreditMessageBox = findViewById(R.id.athlete_credit_message_box);
        mAthleteCreditMessageLine1 = (TextView) findViewById(R.id.athlete_credit_message_line1_text);
        mAthleteCreditMessageLine2 = (TextView) findViewById(R.id.athlete_credit_message_line2_text);

        mClosedBubble = (TextView) findViewById(R.id.merchant_closed_bubble);
        mOpenedBubble = (TextView) findViewById(R.id.merchant_opened_bubble);
        mOpenTab = (SeekBar) findViewById(R.id.merchant_pridevia_open_tap);
        mOpenTabBkg = findViewById(R.id.merchant_pridevia_open_tap_background);
        mOverlay = findViewById(R.id.merchant_overlay);

        mNutritionInfoButton = (Button) findViewById(R.id.merchant_nutrition_info_btn);
        mPreferredPaymentTypeText = (TextView) findViewById(R.id.preferred_payment_type_text);
        mMainView = (LinearLayout) findViewById(R.id.main_view);
        mTxtUploadReceipt = (CustomFontButton) findViewById(R.id.btn_pending_receipt);
        mTxtUploadReceipt.setOnClickListener(this);
        CustomFontButton btn_feedback=(CustomFontButton) findViewById(R.id.feedback);
        btn_feedback.setOnClickListener(this);
        View btn=findViewById(R.id.merchant_location_and_info_btn);
        btn.setOnClickListener(this);
        // Only touch start and stop matter for the bar; progress changes during the drag are
        // ignored.
        mOpenTab.setOnSeekBarChangeListener(this);


        FragmentManager fm = getFragmentManager();

        // On a fresh start both list fragments are created and added under fixed tags. After
        // recreation the framework restores them, so they are looked up by the same tags instead
        // of being added a second time.
        if (savedInstanceState == null) {
            mDeals = new MerchantDealFragment();
            mRewards = new MerchantRewardFragment();

            fm.beginTransaction()
                    .add(R.id.merchant_deals_detail, mDeals, "MerchantDealFragment")
                    .add(R.id.merchant_rewards_detail, mRewards, "MerchantRewardFragment")
                    .commit();
        } else {
            mDeals = (MerchantDealFragment) fm.findFragmentByTag("MerchantDealFragment");
            mRewards = (MerchantRewardFragment) fm.findFragmentByTag("MerchantRewardFragment");
        }

        // Listeners are set in both branches so that selections in restored fragments still reach
        // this activity.
        mDeals.setOnDealSelectedListener(this);
        mRewards.setOnRewardSelectedListener(this);

        // The id is read again from the intent wherever it is needed rather than kept in a field.
        long id = getIntent().getLongExtra(MERCHANT_ID, -1L);

        // Analytics arguments for the page view. Type is one of two labels depending on whether
        // the merchant name, lowercased with Locale.ROOT so the result does not depend on the
        // device language, contains a fixed substring; ServiceType prefixes that label with the
        // service name.
        Map<String, Object> sponserArgs = new HashMap<>();
        sponserArgs.put("merchant_id", id);
        sponserArgs.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss",new Date()).toString());
        sponserArgs.put("Service","Pridevia");
        sponserArgs.put("merchant_name", CacheManager.getInstance(this).getMerchant(id).getName());
        sponserArgs.put("Type",((CacheManager.getInstance(this).getMerchant(id).getName().toLowerCase(Locale.ROOT).contains("albertsons")) ? "Albertsons" : "General" ));
        sponserArgs.put("ServiceType","Pridevia" + ((CacheManager.getInstance(this).getMerchant(id).getName().toLowerCase(Locale.ROOT).contains("albertsons")) ? "Albertsons" : "General" ));
        Leanplum.track("OpensMerchantPageWithId",sponserArgs);

        // Sizes the overlay before any merchant data is drawn; setListViewHeightBasedOnChildren
        // sizes it again once the list lengths are known.
        updateOverlayHeight();
        mRootLayout.smoothScrollTo(0, 0);

        // All three conditions must hold: the school requires receipts, the user requires receipts
        // and at least one receipt is pending. Then the upload button replaces the slide bar and
        // its bubble, so no tab can be started from this screen.
        if (Identity.getInstance(this).getCurrentUser(this).getIsSchoolRequireReceipt() && Identity.getInstance(this).getCurrentUser(this).getIsRequiresReceipt() &&
                Identity.getInstance(this).getCurrentUser(this).getPendingReceipts().size() > 0) {
            mTxtUploadReceipt.setVisibility(View.VISIBLE);
            mClosedBubble.setVisibility(View.INVISIBLE);
            mOpenTab.setVisibility(View.INVISIBLE);
            mOpenTabBkg.setVisibility(View.INVISIBLE);
        } else {
            mTxtUploadReceipt.setVisibility(View.GONE);
            mClosedBubble.setVisibility(View.VISIBLE);
            mOpenTab.setVisibility(View.VISIBLE);
            mOpenTabBkg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers for bus events, refreshes credentials and redraws the merchant. isFromResume is
     * set before initMerchant because its setTabUI call reads the flag. The third argument makes
     * an already open tab snap to full without animating, and list heights are recomputed because
     * isTabClosed is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
        Identity.getInstance(this).updateCognitoCredentials(this);
        isFromResume = true;
        initMerchant(false, true, true);
    }

    /**
     * Undoes the bus registration made in onCreate or onResume, guarded so a second pause does not
     * unregister twice.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().unregister(this);
        }
    }

    /**
     * Back is swallowed while a tab request holds the screen locked.
     */
    @Override
    public void onBackPressed() {
        if (mEnabledBack) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.merchant_detail, menu);
        return true;
    }

    /**
     * Every menu item, the up arrow included, is treated as back, so it is blocked while the
     * screen is locked too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Request code 200 returns from the add-card and add-name screens started by the open-tab
     * checks and the athlete button. RESULT_OK with no tab yet open for this merchant goes
     * straight to openTab, skipping the checks in openTabWithPaymentCardCheck; any other outcome
     * unlocks the screen and slides the bar closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200) {
            if (RESULT_OK == resultCode && !isTabOpen()) {
                openTab(mMerchantWithRewards.getMerchant());
            } else {
                unlockUI(true);
                setTabUI(false, true);
            }
        }
    }

    /**
     * Reward changes redraw the screen without recomputing list heights, since isTabClosed is
     * false, and an open tab may animate into place.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(RewardsUpdateEvent event) {
        initMerchant(true, false);
    }

    /**
     * Same redraw as for rewards; when the cache lists this merchant's tab as open, the slider is
     * shown open.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(OpenTabsUpdateEvent event) {
        initMerchant(true, false);
    }

    /**
     * All three buttons do nothing while the cache holds an open tab for this merchant.
     */
    @Override
    public void onClick(View view) {
        if (isTabOpen()) return;
        switch (view.getId()) {
            case R.id.btn_pending_receipt:
                // Goes to the first pending transaction on whichever detail screen the cache's
                // configuration selects, then finishes this screen.
                if (CacheManager.getInstance(this).showNewTransactionScreen(this)) {
                    Intent intent = new Intent(this, TransactionDetailActivityNew.class);
                    intent.putExtra("TRANSACTION_ID",
                            (Serializable) Identity.getInstance(this).getCurrentUser(this).getPendingReceipts().get(0));
                    intent.putExtra("TRANSACTION_IS_NEW", false);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, TransactionDetailActivity.class);
                    intent.putExtra("TRANSACTION_ID",
                            (Serializable) Identity.getInstance(this).getCurrentUser(this).getPendingReceipts().get(0));
                    intent.putExtra("TRANSACTION_IS_NEW", false);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.feedback:
                // Any earlier feedback dialog is removed in the same transaction that shows the
                // new one, and adding to the back stack lets back dismiss it.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = fm.findFragmentByTag("SendFeedbackDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                // Create and show the dialog.
                try {
                    // The long merchant id is narrowed to int for the dialog. Exceptions from
                    // creating or showing it are printed and swallowed, so the tap simply does
                    // nothing.
                    SendFeedbackDialog.newInstance((int)(getIntent().getLongExtra(MERCHANT_ID, -1L)),"tittle")
                            .show(ft, "SendFeedbackDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.merchant_location_and_info_btn:
                // Passes the merchant id on under the literal key MERCHANT_ID, which equals this
                // class's constant.
                Intent intent = new Intent(getApplicationContext(), MerchantLocationAndInfoActivity.class);
                intent.putExtra("MERCHANT_ID", getIntent().getLongExtra(MERCHANT_ID, -1L));
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // nothing
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The start position is kept so the release can be judged against it.
        mActualProgress = seekBar.getProgress();
    }

    /**
     * Decides by where the drag started and where it ended. Started at 0 and released at 60: the
     * UI locks, the bar animates from 60 to 100 and the open checks run. Started at 100 and
     * released at 50: the bar animates to 0 and the close request goes out. Every other pair falls
     * to the last branch.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MerchantData merchant = mMerchantWithRewards.getMerchant();
        int actualProgress = mActualProgress;
        int progress = mOpenTab.getProgress();
        if (actualProgress == 0 && progress >= OPEN_TAB_THRESHOLD) {
            // It was at zero so we're opening it
            lockUI();
            // The UI is locked before the checks so nothing else can be tapped while they and the
            // request run; the bar animates to 100 unless it was released at exactly 100.
            setTabUI(true, MAX_BAR_VALUE != progress);
            openTabWithPaymentCardCheck();
        } else if (actualProgress == 100 && progress <= CLOSE_TAB_THRESHOLD) {
            // it was at 100 so we are closing it
            lockUI();
            setTabUI(false, true);
            // Scrolling stays off while the close request runs. When the cache has no open tab for
            // this merchant there is nothing to close on the server, so the screen is unlocked at
            // once.
            mRootLayout.setScrollingEnabled(false);
            if (isTabOpen()) {
                closeTab(merchant);
            } else {
                unlockUI(true);
                mRootLayout.setScrollingEnabled(true);
            }
        } else {
            // Released short of a threshold, or started anywhere but 0 or 100, for instance
            // mid-animation: the bar returns to 100 if it started there and otherwise to 0, using
            // the short duration. For example 0 to 10 returns to 0 and 100 to 90 returns to 100.
            setTabUI(100 == actualProgress,true,
                    SLIDE_BACK_SHORT_TIME);
        }
    }

    /**
     * Only a push whose message is exactly all triggers a fetch, and only while loadReceipt is
     * set. A loading dialog covers the fetch and stays open until a failure, an empty result or
     * the later transaction update closes it.
     */
    @Override
    public void onPushReceived(String title, String message, String pushData) {
        super.onPushReceived(title, message, pushData);
        if ("all".equals(message) && loadReceipt) {
            ApiClient client = new ApiClient(this);
            ViewUtils.showMessageDialog(this, "Receipt Loading...", "Hold tight, we’re" +
                            " loading\nyour receipt now.", "", false,  "NO_ICO", true);
            Subscriber<ReceiptDataList> receiptDataListSubscriber =
                    new Subscriber<ReceiptDataList>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Closes the loading dialog. An error dialog follows only when the failure
                        // is a RetrofitError whose body carries a non-empty message; other
                        // failures end silently.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ViewUtils.closeAllMessagesDialog();
                            Response response = (e instanceof RetrofitError) ? (Response) ((RetrofitError) e).getBody() : null;
                            if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
                                ViewUtils.showErrorDialog(MerchantDetailActivity.this, "Error", response.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ReceiptDataList receiptDataList) {
                            // Status is compared without regard to case. A non-success reply
                            // closes the loading dialog and shows the server's message when there
                            // is one.
                            if ("SUCCESS".equalsIgnoreCase(receiptDataList.getStatus())) {
                                if (null != receiptDataList.getReceipts()
                                        && !receiptDataList.getReceipts().isEmpty()) {
                                    // A receipt is waiting, so any tab here is treated as closed:
                                    // the bar slides back, the cache entry is removed and the
                                    // screen is redrawn with list heights recomputed.
                                    unlockUI(true);
                                    setTabUI(false, true);
                                    setOpenTabState(false);
                                    initMerchant(true, true);
                                    List<ReceiptData> receipts = receiptDataList.getReceipts();
                                    if( receipts.size() > 0 ) {
                                        // The invoice id is the text after the last equals sign in
                                        // the newest receipt's url; a url ending in =1234 gives
                                        // 1234. A null url or one without an equals sign returns
                                        // early, and the text must be all digits for
                                        // Long.parseLong.
                                        String url = receipts.get(receipts.size() - 1 ).getReceiptUrl();
                                        if (url == null) return;
                                        int loc = url.lastIndexOf('=');
                                        if( loc == -1) return;
                                        String idString = url.substring(loc + 1);
                                        invoiceID = Long.parseLong(idString);
                                        // The loading dialog stays up here; the
                                        // TransactionsUpdateEvent handler closes it when the
                                        // downloaded transactions arrive and then opens the
                                        // receipt.
                                        shouldOpenReceipt = true;
                                        CacheManager.getInstance(MerchantDetailActivity.this).downloadTransactions();
                                    }
                                } else {
                                    // Success with no receipts only closes the loading dialog.
                                    ViewUtils.closeAllMessagesDialog();
                                }
                            } else {
                                ViewUtils.closeAllMessagesDialog();
                                if (receiptDataList.getMessage() != null) {
                                    ViewUtils.showErrorDialog(MerchantDetailActivity.this, "", receiptDataList.getMessage());
                                }
                            }
                        }

                    };

            // The request runs on the io scheduler and its callbacks on the main thread, where the
            // dialog and view calls inside them must happen.
            client.getPendingReceipts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(receiptDataListSubscriber);
        }

        // Reset after every push, whether or not a fetch was started.
        loadReceipt = true;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TransactionsUpdateEvent event) {
        // This only acts once a push's pending receipt named the invoice (shouldOpenReceipt); it
        // clears the flag so that later transaction updates do not open another detail screen.
        if (shouldOpenReceipt) {
            ViewUtils.closeAllMessagesDialog();
            shouldOpenReceipt = false;
            // The screen chosen by configuration gets the invoice id parsed from the receipt url.
            // Unlike the pending-receipt button, this path does not finish the merchant screen, so
            // back returns here.
            if(CacheManager.getInstance(this).showNewTransactionScreen(this)) {
                Intent intent = new Intent(this, TransactionDetailActivityNew.class);
                intent.putExtra("TRANSACTION_ID", invoiceID );
                intent.putExtra("TRANSACTION_MAY_BE_LOADING", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TransactionDetailActivity.class);
                intent.putExtra("TRANSACTION_ID", invoiceID );
                intent.putExtra("TRANSACTION_MAY_BE_LOADING", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Receipt fragment callback: marks the tab closed in the cache only, with no server call and
     * no change to the slide bar.
     */
    @Override
    public void onClosePressed() {
        setOpenTabState(false);
    }

    /**
     * Deal dialogs use the androidx fragment manager, unlike the feedback and nutrition dialogs,
     * which use the platform one. Any dialog already under the same tag is removed before the new
     * one is shown.
     */
    @Override
    public void onDealSelected(MerchantDealFragment merchantDetailFragment, MerchantData.Deal deal) {
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        androidx.fragment.app.Fragment prev = fm.findFragmentByTag("DealDetailDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DealDetailDialog newFragment = DealDetailDialog.newInstance(mMerchantWithRewards.getMerchant().getId(), deal.getId(), false);
        newFragment.show(ft, "DealDetailDialog");
    }

    /**
     * Three outcomes: a locked reward and an already claimed reward each get an explanatory alert,
     * and any other reward opens a detail dialog whose callback can start opening a tab.
     */
    @Override
    public void onRewardSelected(MerchantRewardFragment merchantDetailFragment, RewardData value, boolean locked) {
        if (locked) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.reward_error)
                    .setMessage(R.string.get_reward)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else if (value.isAlreadyClaimed()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.reward_error)
                    .setMessage(R.string.no_dobule)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {

            androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            androidx.fragment.app.Fragment prev = fm.findFragmentByTag("RewardDetailActivity");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // Pushes arriving while the dialog is open skip the receipt fetch; the dismiss action
            // registered below restores the flag.
            loadReceipt = false;

            // The MULTI_CLAIM configuration value, false when absent, selects between the two
            // reward dialog classes; both get the same open-tab callback and the same dismiss
            // action.
            boolean useMultipleReward = CacheManager.getAppConfigurationValue(this, "MULTI_CLAIM", false);
            if (useMultipleReward) {
                RewardDetailDialog2 newFragment = RewardDetailDialog2.newInstance(value.getMerchantId(), value.getRewardId(), false);
                // Builds the success text with the reward name, locks the UI, shows the bar open
                // without animation, redraws, then runs the same checks as a slide; the text is
                // shown only after checkIn succeeds.
                newFragment.setCallback(new RewardDetailDialog.RewardDialogCallback() {
                    @Override
                    public void openTab(boolean isUse, String name) {
                        final int message = isUse ? R.string.success_use_reward_alert : R.string.success_claim_reward_alert;
                        Resources res = getResources();
                        mClaimedMessage = res.getString(message, name);
                        lockUI();
                        setTabUI(true, false);
                        initMerchant(true, true);
                        openTabWithPaymentCardCheck();
                    }
                });
                newFragment.show(ft, "RewardDetailActivity2");

                newFragment.addOnDismissAction(new CallbackAction() {
                    @Override
                    public void doAction() {
                        loadReceipt = true;
                    }
                });
            } else {
                RewardDetailDialog newFragment = RewardDetailDialog.newInstance(value.getMerchantId(), value.getRewardId(), false);
                newFragment.setCallback(new RewardDetailDialog.RewardDialogCallback() {
                    @Override
                    public void openTab(boolean isUse, String name) {
                        final int message = isUse ? R.string.success_use_reward_alert : R.string.success_claim_reward_alert;
                        Resources res = getResources();
                        mClaimedMessage = res.getString(message, name);
                        lockUI();
                        setTabUI(true, false);
                        initMerchant(true, true);
                        openTabWithPaymentCardCheck();
                    }
                });

                newFragment.addOnDismissAction(new CallbackAction() {
                    @Override
                    public void doAction() {
                        loadReceipt = true;
                    }
                });
                newFragment.show(ft, "RewardDetailActivity");
            }
        }
    }

    /**
     * The listener reads mNutritionInfoURL at click time, so later URL updates take effect without
     * rewiring; a null URL makes the click do nothing. initMerchant calls this on each redraw,
     * replacing the previous listener.
     */
    private void setupNutritionInfoButton() {
        mNutritionInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mNutritionInfoURL) {
                    return;
                }

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = fm.findFragmentByTag("NutritionInfoDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                NutritionInfoDialog.newInstance(mNutritionInfoURL).show(ft, "NutritionInfoDialog");
            }
        });
    }

    /**
     * Cleared first so a merchant without an entry shows no button. The first entry whose merchant
     * id matches wins; a null or empty list leaves the URL null.
     */
    private void updateNutritionInfoURL() {
        mNutritionInfoURL = null;
        List<NutritionInfoData> nii = CacheManager.getInstance(PrideviaApp.getPrideviaApplicationContext()).getNutritionInfos();
        if (null == nii || 0 == nii.size()) {
            return;
        }
        long currMerchantId = mMerchantWithRewards.getMerchant().getId();
        for (NutritionInfoData nutritionInfoData : nii) {
            if (nutritionInfoData.getMerchantId() == currMerchantId) {
                mNutritionInfoURL = nutritionInfoData.getPopUpUrl();
                return;
            }
        }
    }

    /**
     * Shown only for athletes when a URL exists; INVISIBLE rather than GONE keeps the button's
     * space in the layout.
     */
    private void updateNutritionInfoDisplay() {
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        boolean show = (null != mNutritionInfoURL) && user.getIsAthlete();
        mNutritionInfoButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Picks two text lines for the athlete message box from four facts: whether the user has
     * credit, has a payment card, is at an athlete-approved merchant and is at a food merchant.
     * Points-only merchants use point wording and drop the second line in the credit-with-card
     * branches.
     */
    private void updateAthleteMessageText() {
        UserData user = Identity.getInstance(this).getCurrentUser(this);
        boolean foodMerchant = mMerchantWithRewards.getMerchant().isFoodMerchant();
        boolean athleteApprovedMerchant = mMerchantWithRewards.getMerchant().isAthleteApproved();
        final String myPrideviaCredits = user.getPrideviaAnywhereCredits();
        // Combined total: a string such as $1,234.50 becomes 1234.5 and the merchant's available
        // credits are added, so 0.30 plus 0.25 gives 0.55, which counts as having credit.
        double nonAnywhereCredits = mMerchantWithRewards.getMerchant().getCredits().getAvailable();
        // Commas and "$" are stripped before parsing; the threshold here is >= 0.5, while the
        // open-tab check uses > 0.5.
        double actualCredits = Double.parseDouble(myPrideviaCredits.replace(",", "").replace("$", "")) + nonAnywhereCredits;
        boolean hasAthleteCredit = actualCredits >= 0.5;
        boolean hasPaymentCard = user.getCreditCards().size() > 0;
        // Merchant id 831 selects alternate string resources for the approved-merchant lines when
        // the user has credit and a card.
        boolean walmartCreditCase = mMerchantWithRewards.getMerchant().getId() == 831;
        final boolean pointsOnly = mMerchantWithRewards.getMerchant().isPointsOnly();
        // The override happens after hasAthleteCredit is computed, so the branch is chosen on the
        // combined total while the number shown is the merchant's own credits. For example 2.00
        // anywhere plus 1.00 merchant credit takes the credit branch but displays 1.0.
        if (pointsOnly) {
            actualCredits = mMerchantWithRewards.getMerchant().getCredits().getAvailable();
        }
        String line1 = "";
        String line2 = "";
        // No credit: the lines depend on card, approval and food status and carry no number. With
        // credit: approved merchants get lines formatted with the total as a float, while
        // unapproved merchants get fixed lines whether or not a card is on file.
        if (!hasAthleteCredit) {
            if (hasPaymentCard) {
                if (athleteApprovedMerchant) {
                    if (foodMerchant) {
                        line1 = getString(R.string.athlete_nac_hpc_iap_ifm_1);
                        line2 = getString(R.string.athlete_nac_hpc_iap_ifm_2);
                    } else {
                        line1 = getString(R.string.athlete_nac_hpc_iap_nfm_1);
                        line2 = getString(R.string.athlete_nac_hpc_iap_nfm_2);
                    }
                } else {
                    line1 = getString(R.string.athlete_nac_hpc_nap_1);
                    line2 = getString(R.string.athlete_nac_hpc_nap_2);
                }
            } else {
                line1 = getString(R.string.athlete_nac_npc_1);
                line2 = getString(R.string.athlete_nac_npc_2);
            }
        } else {
            if (hasPaymentCard) {
                if (athleteApprovedMerchant) {
                    if (foodMerchant) {
                        line1 = getString(walmartCreditCase ?
                                        (pointsOnly ? R.string.athlete_hac_hpc_iap_ifm_1_walmart_point :
                                                R.string.athlete_hac_hpc_iap_ifm_1_walmart):
                                        (pointsOnly ?R.string.athlete_hac_hpc_iap_ifm_1_point :
                                        R.string.athlete_hac_hpc_iap_ifm_1),
                                (float) actualCredits);
                        line2 = pointsOnly ? "" :
                                getString(R.string.athlete_hac_hpc_iap_ifm_2);
                    } else {
                        line1 = getString(walmartCreditCase ?
                                        (pointsOnly ? R.string.athlete_hac_hpc_iap_nfm_1_walmart_point :
                                                R.string.athlete_hac_hpc_iap_nfm_1_walmart):
                                        (pointsOnly ?R.string.athlete_hac_hpc_iap_nfm_1_point :
                                                R.string.athlete_hac_hpc_iap_nfm_1),
                                (float) actualCredits);
                        line2 = pointsOnly ? "" :
                                getString(R.string.athlete_hac_hpc_iap_nfm_2);
                    }
                } else {
                    line1 = getString(R.string.athlete_hac_hpc_nap_1);
                    line2 = getString(R.string.athlete_hac_hpc_nap_2);
                }
            } else {
                if (athleteApprovedMerchant) {
                    line1 = pointsOnly ? getString(R.string.athlete_hac_npc_iap_1_point,
                            (float) actualCredits) :
                            getString(R.string.athlete_hac_npc_iap_1,
                                    (float) actualCredits);
                    line2 = getString(R.string.athlete_hac_npc_iap_2);
                } else {
                    line1 = getString(R.string.athlete_hac_npc_nap_1);
                    line2 = getString(R.string.athlete_hac_npc_nap_2);
                }
            }
        }
        // Both lines are always set, so text from an earlier merchant never lingers.
        mAthleteCreditMessageLine1.setText(line1);
        mAthleteCreditMessageLine2.setText(line2);

    }

    /**
     * Returns the last digits of the first card flagged primary, or null when there are no cards
     * or none is flagged primary.
     */
    private String getPrimaryCardLastFour(UserData user) {
        String lastFour = null;
        for (CreditCard creditCard : user.getCreditCards()) {
            if (creditCard.isIsPrimary()) {
                lastFour = creditCard.getLastDigit();
                break;
            }
        }
        return lastFour;
    }

    /**
     * Empty text when no primary card is found, so the payment line is blank rather than
     * mentioning a card.
     */
    private String getPersonalCardPaymentTypeDescription(UserData user) {
        String paymentType = "";
        String lastFour = getPrimaryCardLastFour(user);
        if (lastFour == null) {
            return paymentType;
        }
        paymentType = "Preferred payment: card ending in -" + lastFour;
        return paymentType;
    }

    /**
     * Finds the campus whose id matches the user's school, then that campus's login matching the
     * user's school login, and returns its payment account description. A null user gives empty
     * text; no matching campus, or a matching campus without a matching login, falls back to
     * SCHOOL ACCOUNT.
     */
    private String getSchoolAccountDescription(UserData user) {
        if (user == null) {
            return "";
        }
        long userSchoolId = user.getSchoolId();
        long userSchoolLoginId = user.getSchoolLoginId();

        for (CampusData campus: CacheManager.getInstance(getApplicationContext()).getCampuses()) {
            // Campus ids are stored as strings and parsed here; a non-numeric id throws
            // NumberFormatException.
            long campusId = Integer.parseInt(campus.getId());
            if (userSchoolId == campusId ) {
                for (CampusData.SchoolLogin login: campus.getSchoolLogins()) {
                    if (userSchoolLoginId == login.getSchoolLoginID()){
                        return login.getmPaymentAccountDescription();
                    }
                }
                // Stops after the first matching campus, so a missing login there does not
                // continue to later campuses.
                break;
            }
        }

        return "SCHOOL ACCOUNT";
    }

    private String getSchoolAccountPaymentTypeDescription(UserData user) {
        String accountDescription = getSchoolAccountDescription(user);
        String paymentType = "Preferred payment: " + accountDescription ;
        return paymentType;
    }

    /**
     * Only the exact, case-sensitive values PERSONAL_CARD and SCHOOL_ACCOUNT produce text; a null
     * or any other type gives an empty string.
     */
    private String getPreferredPaymentTypeDescription(UserData user) {
        if (user.getPreferrdPaymentType() == null) {
            return "";
        }

        if (user.getPreferrdPaymentType().equals("PERSONAL_CARD")) {
            return getPersonalCardPaymentTypeDescription(user);
        }

        if (user.getPreferrdPaymentType().equals("SCHOOL_ACCOUNT")) {
            return getSchoolAccountPaymentTypeDescription(user);
        }

        return "";
    }

    /**
     * The button is visible only for athletes. Its click re-reads the current user at tap time and
     * acts only for an athlete with no cards, launching add-card with request code 200, whose OK
     * result onActivityResult turns into an open tab.
     */
    private void updateAthleteMessageButton(final UserData user) {
        Button athleteCreditMessageBtn = (Button) findViewById(R.id.athlete_credit_message_btn);
        if (user.getIsAthlete()) {
            athleteCreditMessageBtn.setVisibility(View.VISIBLE);
            athleteCreditMessageBtn.setBackgroundColor(Color.TRANSPARENT);
        } else {
            athleteCreditMessageBtn.setVisibility(View.INVISIBLE);
        }

        final Activity activity = this;
        athleteCreditMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserData user = Identity.getInstance(activity).getCurrentUser(activity);
                if (user.getIsAthlete() && user.getCreditCards().size() == 0) {
                    Intent addCreditCard = new Intent(MerchantDetailActivity.this, AddCreditCardDetailActivity.class);
                    addCreditCard.putExtra("action", "open_tab_action");
                    startActivityForResult(addCreditCard, 200);
                }
            }
        });
    }

    /**
     * Shorthand that animates an open tab into place.
     */
    private void initMerchant(boolean isViewModified, boolean isTabClosed){
        initMerchant( isViewModified, isTabClosed, false);
    }

    /**
     * Reloads the merchant from the cache and redraws everything derived from it. A negative id or
     * a cache miss returns before any view changes, leaving mMerchantWithRewards null on a miss.
     * isTabClosed controls whether list heights are recomputed, and skipAnimation makes an open
     * tab snap to full.
     */
    private void initMerchant(boolean isViewModified, boolean isTabClosed, boolean skipAnimation) {
        long merchantId = getIntent().getLongExtra(MERCHANT_ID, -1L);

        if (merchantId < 0) return;

        mMerchantWithRewards = CacheManager.getInstance(getApplicationContext()).getMerchantWithRewards(merchantId);

        if (null == mMerchantWithRewards) {
            return;
        }

        final MerchantData merchant = mMerchantWithRewards.getMerchant();
        setTitle(merchant.getName().trim());

        // Picasso loads both images asynchronously into their views.
        Picasso.get().load(merchant.getMerchantProfileImagePath()).into(mMerchantProfileImage);
        Picasso.get().load(merchant.getMerchantListImagePath()).into(mMerchantLogoImage);

        UserData user = Identity.getInstance(this).getCurrentUser(this);
        updateAthleteMessageButton(user);
        // Athletes get the message box in place of the plain credit balance.
        if (user.getIsAthlete()) {
            mCreditBalance.setVisibility(View.INVISIBLE);
            mAthleteCreditMessageBox.setVisibility(View.VISIBLE);
            updateAthleteMessageText();
        } else {
            double availableCredits = merchant.getCredits().getAvailable();
            mAthleteCreditMessageBox.setVisibility(View.INVISIBLE);
            // Non-athletes see the balance only when it is above zero; with 0 available the line
            // is hidden, though its text is still set. Points-only merchants use the point
            // wording.
            mCreditBalance.setVisibility(availableCredits > 0 ? View.VISIBLE : View.INVISIBLE);
            mCreditBalance.setText(!merchant.isPointsOnly() ?
                    getString(R.string.credit_balance, availableCredits) :
                    getString(R.string.point_balance, availableCredits));
        }

        mDeals.setListItems(mMerchantWithRewards.getMerchant().getVisibleDeals());
        mRewards.setListItems(mMerchantWithRewards.getRewards());

        List<Long> openTabs = CacheManager.getInstance(getApplicationContext()).getOpenTabs(false);
        List<MerchantData.Deal> deals = mMerchantWithRewards.getMerchant().getVisibleDeals();
        // Both branches give the list size; rewards fall back to 0 when the list is null.
        int numDeals = deals.isEmpty() ? 0 : deals.size();
        int numRewards = mMerchantWithRewards.getRewards() != null ? mMerchantWithRewards.getRewards().size() : 0;
        // Containers are sized to item count times item height here so the scroll view can hold
        // both lists fully expanded.
        if (isTabClosed) {
            setListViewHeightBasedOnChildren(numDeals, numRewards);
        }
        // Only the open state is applied; when the cache has no open tab, the bar is left where it
        // is.
        if (openTabs.contains(merchantId)){
            mOpenedBubble.setText(R.string.tell_merchant);
            unlockUI(true);
            setTabUI(true, !skipAnimation);
            mRootLayout.setScrollingEnabled(true);
        }

        // Order matters: the display check reads the URL, so the URL must be refreshed before it.
        setupNutritionInfoButton();
        updateNutritionInfoURL();
        updateNutritionInfoDisplay();

        // The payment line is removed from the layout when no type is set; otherwise it shows text
        // that may itself be empty.
        if (user.getPreferrdPaymentType() == null) {
            mPreferredPaymentTypeText.setVisibility(View.GONE);
        } else {
            mPreferredPaymentTypeText.setVisibility(View.VISIBLE);
            String paymentDescription = getPreferredPaymentTypeDescription(user);
            mPreferredPaymentTypeText.setText(paymentDescription);
        }
    }

    /**
     * Records the tab state in the cache's open-tab list, after refreshing that list so the change
     * applies to current data. It returns after the refresh when no merchant is loaded. It shares
     * the activity's monitor with isTabOpen.
     */
    private synchronized void setOpenTabState(boolean openTabState) {
        CacheManager instance = CacheManager.getInstance(this);
        instance.refreshOpenTabs();

        if (mMerchantWithRewards == null) {
            return;
        }

        if (openTabState) {
            instance.openTab(mMerchantWithRewards.getMerchant().getId());
        } else {
            instance.closeTab(mMerchantWithRewards.getMerchant().getId());
        }
    }

    /**
     * Uses the long slide-back duration.
     */
    private void setTabUI(boolean open, boolean animation) {
        setTabUI(open, animation, SLIDE_BACK_TIME);
    }
    
    /**
     * Switches bubbles, thumb art and bar background between open and closed looks, then moves the
     * bar to 100 or 0. Scrolling is off while open. With animation the bar travels from its
     * current position; for example from 60 to 100 over 500 ms, setting progress on each frame.
     */
    private void setTabUI(boolean open, boolean animation, int slideBackTime) {
        mClosedBubble.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        mOpenedBubble.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        mRootLayout.setScrollingEnabled(!open);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The thumb drawable is fetched for the display's density so it keeps its intended size on
        // any screen.
        Drawable thumb = resources.getDrawableForDensity(open ? R.drawable.ic_smiling_pridevia_2 : R.drawable.ic_smiling_pridevia, metrics.densityDpi);
        mOpenTab.setThumb(thumb);
        // Resetting the offset is skipped once right after a resume.
        if (!isFromResume) {
            mOpenTab.setThumbOffset(0);
        } else {
            isFromResume = false;
        }
        mOpenTabBkg.setBackgroundResource(open ? R.drawable.secondary_progress : R.drawable.progress_background);
        if (animation) {
            ValueAnimator animator = null;
            int progress = mOpenTab.getProgress();
            if (open) {
                animator = ValueAnimator.ofInt(progress, MAX_BAR_VALUE);
            } else {
                animator = ValueAnimator.ofInt(progress, 0);
            }

            animator.setDuration(slideBackTime);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (Integer) animation.getAnimatedValue();
                    mOpenTab.setProgress(progress);
                }
            });
            animator.start();
        } else {
            // Without animation the bar jumps straight to its end value.
            mOpenTab.setProgress(open ? MAX_BAR_VALUE : 0);
        }
    }

    /**
     * Blocks input while a tab request runs: back is ignored, controls inside the scroll view are
     * disabled and the overlay covers the content.
     */
    private void lockUI() {
        mEnabledBack = false;
        ViewUtils.enableControls(false, (ViewGroup) mRootLayout);
        mOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables back and controls. The argument controls the overlay: true removes it, while
     * false keeps it visible, as the close-tab failure paths use.
     */
    private void unlockUI(boolean visible) {
        mEnabledBack = true;
        ViewUtils.enableControls(true, (ViewGroup) mRootLayout);
        mOverlay.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Makes the overlay at least as tall as the screen or the content, whichever is taller; a
     * 1920-pixel screen over 2400 pixels of content gives 2400.
     */
    private void updateOverlayHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;
        final ViewGroup.LayoutParams overlayParams = mOverlay.getLayoutParams();

        // A measure spec of 0 is UNSPECIFIED, so the scroll content reports its full natural
        // height.
        mRootLayout.measure(0, 0);
        int rootHeight = mRootLayout.getMeasuredHeight();

        overlayParams.height = screenHeight >= rootHeight ? screenHeight : rootHeight;
        // The params object is changed at once, but setLayoutParams is posted so the new height is
        // applied through a later pass on the view's queue.
        mOverlay.post(new Runnable() {
            @Override
            public void run() {
                mOverlay.setLayoutParams(overlayParams);
            }
        });
    }

    /**
     * Each container is set to item count times the item_size dimension; three deals at 72 pixels
     * give 216, and zero rewards collapse the rewards container to height 0. The overlay is then
     * resized because the content height changed.
     */
    private void setListViewHeightBasedOnChildren(int numDeals, int numRewards) {
        int height = getResources().getDimensionPixelSize(R.dimen.item_size);
        ViewGroup.LayoutParams dealParams = mDealsDetail.getLayoutParams();
        dealParams.height = numDeals * height;
        mDealsDetail.setLayoutParams(dealParams);
        ViewGroup.LayoutParams rewardParams = mRewardDetail.getLayoutParams();
        rewardParams.height = numRewards * height;
        mRewardDetail.setLayoutParams(rewardParams);
        // Scrolled to the top both now and again after the pending layout, since the new heights
        // only take effect after that layout.
        mRootLayout.post(new Runnable() {
            @Override
            public void run() {
                mRootLayout.smoothScrollTo(0, 0);
            }
        });
        updateOverlayHeight();

        mRootLayout.smoothScrollTo(0, 0);
    }

    /**
     * True when the cache's open-tab list contains this merchant's id. It needs
     * mMerchantWithRewards to be loaded, as it is dereferenced directly.
     */
    private synchronized boolean isTabOpen() {
        List<Long> openTabIds = CacheManager.getInstance(getApplicationContext()).getOpenTabs(false);
        return (null != openTabIds && null != mMerchantWithRewards.getMerchant() && openTabIds.contains(mMerchantWithRewards.getMerchant().getId()));
    }

    /**
     * Logs the attempt, then runs checks in a fixed order where the first match wins: school email
     * verification, any means of payment, school balance with a card, school balance without one,
     * low one-card balance, and name. Rejecting branches unlock the UI and slide the bar closed
     * first; their dialogs cannot be cancelled, and their card or name screens return with request
     * code 200.
     */
    private void openTabWithPaymentCardCheck() {

        Map<String, Object> sponserArgs = new HashMap<>();
        sponserArgs.put("merchant_id", mMerchantWithRewards.getMerchant().getId());
        sponserArgs.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss",new Date()).toString());
        Leanplum.track("TabOpen",sponserArgs);

        final UserData user = Identity.getInstance(this).getCurrentUser(this);
        boolean hasPaymentCard = (null != user.getCreditCards()) && user.getCreditCards().size() > 0;
        boolean hasName = (user.getName() != null) && !user.getName().trim().isEmpty();
        // Commas and the dollar sign are stripped before parsing, so $1,000.25 becomes 1000.25;
        // text that is still non-numeric makes parseDouble throw.
        final String myPrideviaCredits = user.getPrideviaAnywhereCredits().replace(",", "").replace("$", "");
        double nonAnywhereCredits = mMerchantWithRewards.getMerchant().getCredits().getAvailable();
        double actualCredits = Double.parseDouble(myPrideviaCredits) + nonAnywhereCredits;
        // Athlete credit counts only for athletes whose combined total is strictly above 0.5.
        boolean hasAthleteCredit = user.getIsAthlete() && actualCredits > 0.5;
        final boolean athleteApprovedMerchant = mMerchantWithRewards.getMerchant().isAthleteApproved();
        // School ids 40 and 50, each paired with its own login constant, are the only school
        // accounts recognised here.
        final boolean isUsciencesAccount =  (user.getSchoolId() == 40)  &&
                (user.getSchoolLoginId() == USCIENCES_SCHOOL_LOGIN_ID);
        final boolean isBgsuAccount = (user.getSchoolId() == 50) &&
                (user.getSchoolLoginId() == BGSU_SCHOOL_LOGIN_ID);
        final boolean isSchoolAccount = isUsciencesAccount || isBgsuAccount;
        final boolean isSchoolBalanceAvailable = user.getIsSchoolBalanceAvailable();

        CampusData campus = CacheManager.getInstance(this).getCampusDataByCampusID(user.getSchoolId());

        // A campus missing from the cache turns the school-email requirement off.
        final boolean isRequireSchoolEmail = (null != campus) && campus.getSchoolEmailOnly();

        // Unverified school email blocks opening and offers to resend the verification.
        if (isRequireSchoolEmail && !user.getSchoolEmailVerified()) { /* Explicit schoolEmailVerified test */
            unlockUI(true);
            setTabUI(false, true);
            showVerifyEmailAlert();
        } else if(!isSchoolAccount && !hasPaymentCard && !(hasAthleteCredit && athleteApprovedMerchant)) {
            // Reached when the user is not a school account, has no card and lacks usable athlete
            // credit at an approved merchant. The message names the reason: not an athlete,
            // merchant not approved, or credit used up.
            unlockUI(true);
            setTabUI(false, true);
            String alertMessage = "";
            if (!user.getIsAthlete()) {
                alertMessage = "Before you can open a tab, a credit or debit card must be on file. Your card is only charged for what you buy when the cashier actually rings you up.  There are never any fees.";
            } else if (!athleteApprovedMerchant) {
                alertMessage = "Athlete credit is not allowed here, but can still use Pridevia by linking your own credit or debit card.  There are no fees and your card will only be charged for what you buy when the cashier actually rings you up.  Purchases on your card aren't restricted and can be made at any Pridevia merchant.";
            } else {
                alertMessage = "You are currently out of athlete credit, but can still use Pridevia by linking your own credit or debit card.  There are no fees and your card will only be charged for what you buy when the cashier actually rings you up.  Purchases on your card aren't restricted and can be made at any Pridevia merchant.";
            }
            new AlertDialog.Builder(this)
                    .setTitle("ADD A CARD")
                    .setMessage(alertMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent addCreditCard = new Intent(MerchantDetailActivity.this, AddCreditCardDetailActivity.class);
                            addCreditCard.putExtra("action", "open_tab_action");
                            startActivityForResult(addCreditCard, 200);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else if (isSchoolAccount && !isSchoolBalanceAvailable && hasPaymentCard) {

            // Open the tab, then tell the user their school balance is unavailable
            // and their card on file will be charged
            openTab(mMerchantWithRewards.getMerchant());

            // This branch neither unlocks the UI nor slides the bar back; openTab's callbacks do
            // that when the request finishes, while this dialog shows at the same time.
            String alertMessage = "";
            if (user.getSchoolBalanceMessage() != null && user.getSchoolBalanceMessage().length() > 0 ){
                String alertMainText = user.getSchoolBalanceMessage();
            }
            alertMessage = user.getSchoolBalanceMessage() + ". You can still use Pridevia, and your card on file will be charged.";
            new AlertDialog.Builder(this)
                    .setTitle("ADD A CARD")
                    .setMessage(alertMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

        } else if (isSchoolAccount && !isSchoolBalanceAvailable && !hasPaymentCard){
            // School account without balance and without a card: the attempt is rolled back and OK
            // leads to the add-card screen.
            unlockUI(true);
            setTabUI(false, true);

            String alertMessage = "";
            if (user.getSchoolBalanceMessage() != null && user.getSchoolBalanceMessage().length() > 0 ){
                String alertMainText = user.getSchoolBalanceMessage();
            }
            alertMessage = user.getSchoolBalanceMessage() + ". You can still use Pridevia, but you’ll need to add a credit or debit card first";
            new AlertDialog.Builder(this)
                    .setTitle("ADD A CARD")
                    .setMessage(alertMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        Intent addCreditCard = new Intent(MerchantDetailActivity.this, AddCreditCardDetailActivity.class);
                        addCreditCard.putExtra("action", "open_tab_action");
                        startActivityForResult(addCreditCard, 200);
                        dialog.dismiss();                            }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else if (isBgsuAccount && (!hasPaymentCard && (user.getOneCardBalance() < 2))) {
            // Reached only with the school balance available, since the two branches above take
            // every unavailable case; with no card, a one-card balance below 2 sends the user to
            // add one.
            unlockUI(true);
            setTabUI(false, true);
            new AlertDialog.Builder(this)
                    .setTitle("ADD A CARD")
                    .setMessage("Your BG BUCKS balance is less than $2.00. " +
                            "Please add a credit or debit card to cover your " +
                            "purchases and continue to take advantage of " +
                            "deals and earn rewards.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent addCreditCard = new Intent(MerchantDetailActivity.this, AddCreditCardDetailActivity.class);
                            addCreditCard.putExtra("action", "open_tab_action");
                            startActivityForResult(addCreditCard, 200);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        } else if (!hasName) {
            // A null or blank name sends the user to enter one; on OK, onActivityResult opens the
            // tab directly.
            unlockUI(true);
            setTabUI(false, true);
            Intent addName = new Intent(this, AddNameActivity.class);
            addName.putExtra("action", "open_tab_action");
            startActivityForResult(addName, 200);
        } else {
            // All checks passed.
            openTab(mMerchantWithRewards.getMerchant());
        }
    }


    /**
     * Shows the stored reward message once, then clears it; with no message it does nothing.
     */
    private void showClaimedDialog() {
        if (mClaimedMessage != null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.rewards_app_caps)
                    .setMessage(mClaimedMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
            mClaimedMessage = null;
        }
    }

    /**
     * The username is shown as the address the email went to. Resend starts the request; OK only
     * dismisses the dialog.
     */
    private void showVerifyEmailAlert() {
        String userEmail = Identity.getInstance(this).getCurrentUser(this).getUsername();

        new AlertDialog.Builder(this)
                .setTitle("Verify School Email")
                .setMessage("Please verify your school email by clicking the link in the verification email sent to\n   " + userEmail + ".")
                .setPositiveButton("Resend Verification Email",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                resendSchoolEmailVerification();
                            }
                        }

                )
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Asks the server to resend the verification email. Failures show the server message or a
     * network toast; a non-success reply shows its message, or a fixed fallback when that message
     * is empty; success shows a confirmation dialog. The outer catch covers errors while building
     * the request.
     */
    protected void resendSchoolEmailVerification(){
        try {
            ApiClient client = new ApiClient(this);
            Subscriber<ResponseData> subscriber = new Subscriber<ResponseData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Response response = (e instanceof RetrofitError) ? (Response) ((RetrofitError) e).getBody() : null;
                    if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
                        ViewUtils.showErrorDialog(MerchantDetailActivity.this, "Error", response.getMessage());
                    } else {
                        Toast.makeText(MerchantDetailActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNext(final ResponseData responseData) {
                    if (!"SUCCESS".equalsIgnoreCase(responseData.getStatus())) {
                        String responseMessage = responseData.getMessage();
                        if (responseMessage.length() == 0) {
                            responseMessage = "We are unable to resend the verification at this time. Please try again or contact customer support";
                        }
                        Toast.makeText(MerchantDetailActivity.this, responseMessage, Toast.LENGTH_LONG).show();
                        return;
                    }
                    String userEmail = Identity.getInstance(MerchantDetailActivity.this).getCurrentUser(MerchantDetailActivity.this).getUsername();
                    new AlertDialog.Builder(MerchantDetailActivity.this)
                            .setTitle("Verify School Email")
                            .setMessage("Hi, we sent a confirmation email to "+ userEmail + ".  To activate your account, please click the link in that email.")
                            .setPositiveButton("OK, Got It!",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            return;
                                        }
                                    }
                            )
                            .show();
                }
            };
            client.resendSchoolEmailVerification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "We are unable to resend the verification at this time. Please try again or contact customer support", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSchoolBalanceAlert(UserData user, final MerchantData merchant){
        String alertMessage = "";

        boolean hasPaymentCard = (null != user.getCreditCards()) && user.getCreditCards().size() > 0;
        if (hasPaymentCard){
            alertMessage = user.getSchoolBalanceMessage() + ". You can still use Pridevia, and your card on file will be charged.";
        } else {
            alertMessage = user.getSchoolBalanceMessage() + ". You can still use Pridevia, but you’ll need to add a credit or debit card first in the ACCOUNT section.";
        }
        new AlertDialog.Builder(this)
                .setMessage(alertMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!isTabOpen()) {
                            openTab(merchant);
                        }
                    }
                })
                .show();
    }

    /**
     * Sends checkIn with the advertising id, merchant id and user id, first setting the waiting
     * bubble text. Success marks the tab open; a first socket timeout retries once with the larger
     * timeout; an Invalid Token reply waits for refreshed credentials; other failures roll the UI
     * back to closed.
     */
    private void openTab(final MerchantData merchant) {
        final Subscriber<UserLoginData> subscriber = new Subscriber<UserLoginData>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                Date mOpenTabCallEndTime = new Date();
                // Milliseconds become whole seconds by integer division; 2500 ms is logged as 2.
                long duration = (new Date()).getTime()-mOpenTabCallStartTime.getTime();
                if (duration != 0) duration = duration / 1000;

                HashMap<String, String> trackingAttributes = new HashMap<>();
                trackingAttributes.put("call_duration", duration+"");
                trackingAttributes.put("error", e.getLocalizedMessage());
                AppEventLogger.getInstance().trackAppEvent("OPEN_TAB_ERROR", mMerchantWithRewards.getMerchant().getId(), trackingAttributes);

                // The class is compared exactly, so only a cause of type SocketTimeoutException
                // triggers the retry. The first timeout sets the counter to 1 and calls openTab
                // again with the larger timeout; a second resets it to 0 and falls through to the
                // error dialog.
                if (e.getCause() != null && e.getCause().getClass() == SocketTimeoutException.class) {
                    if (mNumOpenTabRetries == 0) {
                        mNumOpenTabRetries++;
                        openTab(merchant);
                        return;
                    } else {
                        mNumOpenTabRetries = 0;
                    }
                }

                // Final failure clears the credential wait, unlocks the UI and slides the bar
                // closed before the error dialog.
                waitForUpdate = false;
                unlockUI(true);
                setTabUI(false, true);
                new AlertDialog.Builder(MerchantDetailActivity.this)
                        .setTitle(R.string.open_tab_error)
                        .setMessage(R.string.open_tab_error_message_merchant_detail)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
            
            
            @Override
            public void onNext(final UserLoginData userLoginData) {
                // Status is compared without regard to case. Success order: unlock and allow
                // scrolling, show any reward message, then add the tab to the cache so isTabOpen
                // sees it.
                if ("SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {
                    waitForUpdate = false;
                    mOpenedBubble.setText(R.string.tell_merchant);
                    unlockUI(true);
                    mRootLayout.setScrollingEnabled(true);

                    showClaimedDialog();
                    
                    setOpenTabState(true);
                    // track Open Tab

                    String userId = Long.toString(Identity.getInstance(MerchantDetailActivity.this).getCurrentUser(MerchantDetailActivity.this).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("pridevia_user_id", userId);
                    bundle.putLong("pridevia_merchant_id", merchant.getId());
                    bundle.putString("pridevia_merchant_name", merchant.getName());

                    Analytics.track(Analytics.Event.FirstTimeTabOpened, userId, bundle);
                    Analytics.track(Analytics.Event.TabOpened, userId, bundle);

                } else {
                    // The first Invalid Token reply refreshes credentials and returns with the UI
                    // still locked; the credentials event then retries. If the retry also returns
                    // Invalid Token, waitForUpdate is already set, so the error path runs.
                    if (userLoginData.getMessage().equals("Invalid Token") && !waitForUpdate){
                        Identity.getInstance(MerchantDetailActivity.this).updateCognitoCredentials(MerchantDetailActivity.this);
                        waitForUpdate = true;
                        return;
                    }
                    waitForUpdate = false;
                    unlockUI(true);
                    setTabUI(false, true);
                    Toast.makeText(MerchantDetailActivity.this, userLoginData.getMessage(), Toast.LENGTH_SHORT).show();
                    HashMap<String, String> trackingAttributes = new HashMap<>();

                    // The toast shows the raw server message, while the logged error replaces
                    // Invalid Token with the app's own open-tab error text.
                    String errorMessage = userLoginData.getMessage();
                    if (errorMessage.equals("Invalid Token")) {
                        errorMessage = getString(R.string.open_tab_error_message_merchant_detail);
                    }

                    trackingAttributes.put("error", errorMessage);
                    AppEventLogger.getInstance().trackAppEvent("OPEN_TAB_ERROR", mMerchantWithRewards.getMerchant().getId(), trackingAttributes);
                }
            }
        };

        // The retry counter chooses the timeout value passed to ApiClient: 5 on a first attempt
        // and 20 after a timeout.
        ApiClient client = new ApiClient(this, mNumOpenTabRetries == 0 ? 5L : 20L);
        mOpenTabCallStartTime = new Date();
        mOpenedBubble.setText(R.string.hang_tight_opening_tab);
        client.checkIn(CacheManager.getInstance(this).getAdvertisingId(), merchant.getId(), Identity.getInstance(this).getCurrentUser(this).getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Closes this merchant's tab on the server when the cache lists it as open.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CloseAllMessagesUpdateEvent event) {
        if (isTabOpen()) {
            closeTab(mMerchantWithRewards.getMerchant());
        }
    }

    /**
     * Retries the open request only when a checkIn is waiting for refreshed credentials.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CognitoCredentialsUpdateEvent event) {
        if (waitForUpdate){
            openTab(mMerchantWithRewards.getMerchant());
        }
    }

    /**
     * Logs the close, shows the closing bubble text and sends checkOut for the merchant. Success
     * slides the bar closed and removes the tab from the cache; a failure or rejected reply keeps
     * the overlay visible and slides the bar back open.
     */
    private void closeTab(final MerchantData merchant) {

        final Subscriber<UserLoginData> subscriber = new Subscriber<UserLoginData>() {
            @Override
            public void onCompleted() {

            }

            // A failed request leaves the tab open in the UI: the overlay stays, controls come
            // back and the bar returns to 100 before the error dialog.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                unlockUI(false);
                setTabUI(true, true);
                new AlertDialog.Builder(MerchantDetailActivity.this)
                        .setTitle(R.string.close_tab_error)
                        .setMessage(R.string.close_tab_error_message_merchant_detail)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }

            @Override
            public void onNext(final UserLoginData userLoginData) {
                // The closed-bubble text is restored before the status check, replacing the
                // closing message set when the request started.
                mClosedBubble.setText(R.string.to_pay_with_pridevia);
                if ("SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {

                    unlockUI(true);

                    setTabUI(false, true);
                    setOpenTabState(false);
                    // track Close Tab
                    MerchantData currentMerchant = mMerchantWithRewards.getMerchant();
                    String userId = Long.toString(Identity.getInstance(MerchantDetailActivity.this).getCurrentUser(MerchantDetailActivity.this).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("pridevia_user_id", userId);
                    bundle.putLong("pridevia_merchant_id", currentMerchant.getId());
                    bundle.putString("pridevia_merchant_name", currentMerchant.getName());

                    Analytics.track(Analytics.Event.TabClosed, userId, bundle);
                } else {
                    // A rejected reply keeps the overlay visible, slides the bar back to open and
                    // shows the server message.
                    unlockUI(false);
                    setTabUI(true, true);
                    Toast.makeText(MerchantDetailActivity.this, userLoginData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        final ApiClient client = new ApiClient(this);

        Map<String, Object> sponserArgs = new HashMap<>();
        sponserArgs.put("merchant_id", merchant.getId());
        sponserArgs.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss",new Date()).toString());
        Leanplum.track("TabClose",sponserArgs);
        mClosedBubble.setText(R.string.hang_tight_closing_tab);
        client.checkOut(merchant.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Neither callback ever reports the deals or the rewards as locked.
     */
    @Override
    public boolean areDealsLocked() {
        return false;
    }

    @Override
    public boolean areRewardsLocked() {
        return false;
    }

    @Override
    public void onDealsReady() {
    }

    @Override
    public void onRewardsReady() {
    }

    /**
     * Fixed screen label supplied to the base activity through this override.
     */
    @Override
    protected String trackingName() {
        return "Merchant Detail";
    }
}
