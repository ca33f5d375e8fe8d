package com.pridevia.pridevia.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.auth0.android.jwt.JWT;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.pridevia.pridevia.api.events.AppConfigurationUpdateEvent;
import com.pridevia.pridevia.api.events.CampusesUpdateEvent;
import com.pridevia.pridevia.api.events.CashOffersUpdateEvent;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.events.OpenTabsUpdateEvent;
import com.pridevia.pridevia.api.events.RewardsUpdateEvent;
import com.pridevia.pridevia.api.events.ServerSettingsUpdateEvent;
import com.pridevia.pridevia.api.events.TransactionsUpdateEvent;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.AppConfigurationResponseData;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.CampusListData;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.MerchantListData;
import com.pridevia.pridevia.api.services.MessagesListData;
import com.pridevia.pridevia.api.services.MissionsListData;
import com.pridevia.pridevia.api.services.PrideviaCashOffersData;
import com.pridevia.pridevia.api.services.PrideviaCashOffersDataList;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.PrideviaWwwClient;
import com.pridevia.pridevia.api.services.NutritionInfoData;
import com.pridevia.pridevia.api.services.OpenTabsData;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.api.services.RewardListData;
import com.pridevia.pridevia.api.services.ServerSettingsItem;
import com.pridevia.pridevia.api.services.ServerSettingsResponse;
import com.pridevia.pridevia.api.services.TransactionHistory;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.ui.activities.PrideviaApp;

import io.embrace.android.embracesdk.Embrace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>Used to manage caching responses from the server.
 *
 * <p>The class saves api response to internal storage in json format.
 *
 * <p>When the object has no data it is initialized from internal storage; if there is no data, it will refresh from the server
 *
 * <p>Provides the following caches:
 *
 * <ul>
 *     <li>{@link MerchantData}</li>
 *     <li>{@link RewardData}</li>
 *     <li>{@link ServerSettingsItem}</li>
 * </ul>
 */
public final class CacheManager implements PrideviaVolleyResponse {

    public static final String TAG = "CacheManager";

    public static final String COMPLETED = "Completed";
    public static final int PAGE_SIZE = 200;
    public static final int TEN_MINUTES = 60000;

    private static final String APP_CONFIGURATION = "APP_CONFIGURATION";

    private static final String PRIDEVIA_USER_ID = "PRIDEVIA_ID";

    private static final String LAST_SYNC = "LAST_SYNC_DATE";
    private static final String LAST_BEACON_SYNC = "LAST_BEACON_DATE";
    private static final String LAST_BEACON_DATA = "LAST_BEACON_DATA";

    private static final String MAX_TRANSACTION_ID = "MAX_TRANSACTION_ID";

    private static final String ADVERSITEMENT_ID = "ADVERSITEMENT_ID";
    private static final String LOCATION_PERMISSION_ID = "LOCATION_PERMISSION_ID";
    private static final String LOCATION_PERMISSION_REQUESTED = "LOCATION_PERMISSION_REQUESTED";
    private static final String LOCATION_PERMISSION_REQUESTED_ON_INSTALL = "LOCATION_PERMISSION_REQUESTED_ON_INSTALL";
    private static final String NOTIFICATION_PERMISSION_ASKED = "NOTIFICATION_PERMISSION_ASKED";
    private static final String FIRST_TIME_APP_OPEN = "FIRST_TIME_APP_OPEN";
    private static final String IS_LOGGED_IN_PREF = "IS_LOGGED_IN_PREF";
    private static final String USER_LOGING_TEMP_DATA = "USER_LOGING_TEMP_DATA";
    private static final String RESET_APP_COUNTER = "RESET_APP_COUNTER";


    // REST API Caching
    public static final String CACHE_FILE_CAMPUSES = "cache_file_campuses";
    public static final String CACHE_FILE_MERCHANTS = "cache_file_merchants";
    public static final String CACHE_FILE_REWARDS = "cache_file_rewards";
    public static final String CACHE_FILE_TRANSACTIONS = "cache_file_transactions";
    public static final String CACHE_FILE_MESSAGES = "cache_file_messages";
    public static final String CACHE_FILE_MISSIONS = "cache_file_missions";
    public static final String CACHE_FILE_ONLINE_DEALS = "cache_file_online_deals";

    private Context mContext;
    private Gson mGson;
    private final Object mTransactionsLock;
    private final Object mServerSettingsLock;
    private final Object mRewardsLock;
    private final Object mMerchantsLock;
    private final Object mUserLock;
    private final Object mOpenTabsLock;
    private final Object mCampusLock;
    private final Object mCashOffersLock;
    private final Object mInitializationLock;
    private final Object mNutritionInfosLock;
    private final Object mMissionsLock;
    private final Object mMessagesLock;
    private int mNextPage = -1;
    private int mTotalPages = 0;

    private boolean mMerchantsWereDownloaded = false;
    private boolean mNutritionInfosWereDownloaded = false;
    private boolean mRewardsWereDownloaded = false;
    private boolean mServerSettingsWereDownloaded = false;
    private boolean mTransactionsWereDownloaded = false;

    private boolean mMerchantsAreDownloading = false;
    private boolean mNutritionInfosAreDownloading = false;
    private boolean mRewardsAreDownloading = false;
    private boolean mServerSettingsAreDownloading = false;
    private boolean mTransactionsAreDownloading = false;
    private boolean mIsOnBackground = true;

    private Handler mTimer;

    private static CacheManager sInstance;

    private ConcurrentHashMap<Long, MerchantData> mMerchants;
    private ConcurrentHashMap<Long, List<RewardData>> mRewards;
    private ConcurrentHashMap<Long, TransactionHistoryItem> mTransactions;
    private ArrayList<ServerSettingsItem> mServerSettings;
    private ArrayList<NutritionInfoData> mNutritionInfos;

    private ConcurrentLinkedQueue<DealWithMerchant> mDealsWithMerchantList;
    private ConcurrentLinkedQueue<Long> mOpenTabs;
    private ConcurrentLinkedQueue<CampusData> mCampuses;
    private ConcurrentLinkedQueue<PrideviaCashOffersData> mCashOffers;
    private ConcurrentLinkedQueue<MerchantWithRewards> mCompleteMerchants;

    private Semaphore mFileLock;
    private boolean mCampusIsDownloading = false;
    private boolean mCashOffersIsDownloading = false;
    private boolean mOpenTabsIsDownloading = false;
    private boolean mUserIsDownloading = false;
    private boolean mIsInitialized = false;
    private boolean mLocationPermissionFullyDenied = false;
    private Double eGiftAmount = 0.0d;
    private long eGiftMerchant = 0;
    private Double eGiftPaidAmount = 0.0d;
    private boolean hasEGift = false;
    private boolean isMixed = false;
    private long mCurrentMerchant = 0;
    private int mOpenNotifications = 0;
    /**
     * Runs refreshData on the main looper via mTimer; downloadMerchants cancels it when a merchant
     * page arrives.
     */
    private Runnable mRefreshData = new Runnable() {
        @Override
        public void run() {
            refreshData();
        }
    };

    /**
     * One instance per process, built with the first context passed in.
     */
    public static synchronized CacheManager getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new CacheManager(ctx);
        }

        return sInstance;
    }

    /**
     * Called by clearCache, so the next getInstance builds fresh empty state.
     */
    private static synchronized void clearInstance() {
        sInstance = null;
    }

    private CacheManager(Context ctx) {
        mContext = ctx;
        mTimer = new Handler(Looper.getMainLooper());

        // Locks
        mTransactionsLock = new Object();
        mServerSettingsLock = new Object();
        mRewardsLock = new Object();
        mMerchantsLock = new Object();
        mUserLock = new Object();
        mOpenTabsLock = new Object();
        mCampusLock = new Object();
        mCashOffersLock = new Object();
        mInitializationLock = new Object();
        mNutritionInfosLock = new Object();
        mMissionsLock = new Object();
        mMessagesLock = new Object();

        // controls
        mNextPage = -1;
        mTotalPages = 0;
        mMerchantsWereDownloaded = false;
        mNutritionInfosWereDownloaded = false;
        mRewardsWereDownloaded = false;
        mServerSettingsWereDownloaded = false;
        mTransactionsWereDownloaded = false;

        mMerchantsAreDownloading = false;
        mNutritionInfosAreDownloading = false;
        mRewardsAreDownloading = false;
        mServerSettingsAreDownloading = false;
        mTransactionsAreDownloading = false;
        mIsOnBackground = true;

        // Collections
        mMerchants = new ConcurrentHashMap<>();
        mRewards = new ConcurrentHashMap<>();
        mTransactions = new ConcurrentHashMap<>();
        mServerSettings = new ArrayList<>();
        mNutritionInfos = new ArrayList<>();

        mOpenTabs = new ConcurrentLinkedQueue<>();
        mCampuses = new ConcurrentLinkedQueue<>();

        // Data File lock
        mFileLock = new Semaphore(1);

        // JSON
        mGson = new Gson();
    }

    /**
     * Clear all the information stored in the preferences and reset state
     */
    public void clearCache() {
        // Remove Files
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_CAMPUSES));
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_MERCHANTS));
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_REWARDS));
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_TRANSACTIONS));
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_MESSAGES));
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_MISSIONS));
        removeFile(new File(mContext.getFilesDir(), CACHE_FILE_ONLINE_DEALS));

        clearPrideviaSyncInfo();
        clearInstance();
    }

    /**
     * Update the transaction data with the provided transaction
     */
    public void updateTransaction(TransactionHistoryItem item) {
        // update locally
        synchronized (mTransactionsLock) {
            // Transactions are keyed by invoice id, so an item with an existing id replaces the
            // old one.
            mTransactions.put(item.getInvoiceId(), item);

            // Refresh file
            TransactionHistory transactionHistory = getCachedTransactions();
            if (transactionHistory == null) {
                transactionHistory = new TransactionHistory();
            }
            transactionHistory.setItems(mTransactions.values());
            // The whole map is written back, so the file mirrors the in-memory transactions.
            storeTransactionData(transactionHistory);
        }

        // fire event
        CommBus.getInstance().post(new TransactionsUpdateEvent());
    }

    /**
     * Returns a copy of the list of merchants. This list is only a copy. It is safe to modify but
     * updates will not be reflected and every call will do another copy.
     */
    public List<MerchantData> getMerchants() {

        // Every public getter first loads the disk cache once, so callers see old data right away
        // while downloads run.
        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        if (!mMerchantsWereDownloaded) {
            downloadMerchants();
        }

        // Populate temp list
        if (mMerchants != null) {
            // Get a copy of the merchants
            ArrayList<MerchantData> temp = new ArrayList<>(mMerchants.values());
            ArrayList<MerchantData> filtered = new ArrayList<>();

            // Points-only merchants are shown only to athlete users and are dropped for everyone
            // else.
            if (!Identity.getInstance(mContext).getCurrentUser(mContext).getIsAthlete()) {
                for (int i = 0; i < temp.size(); i++) {
                    if (!temp.get(i).isPointsOnly()) {
                        filtered.add(temp.get(i));
                    }
                }

                temp = filtered;
            }

            return temp;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns a copy of the list of nutrition infos. This list is only a copy. It is safe to modify but
     * updates will not be reflected and every call will do another copy.
     */
    public List<NutritionInfoData> getNutritionInfos() {

        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        if (!mNutritionInfosWereDownloaded) {
            downloadNutritionInfos();
        }

        // Populate temp list
        if (mNutritionInfos != null) {
            // Get a copy of the nutrition infos
            ArrayList<NutritionInfoData> temp = new ArrayList<>(mNutritionInfos);

            return temp;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Get a list of visible deals and merchants
     *
     * @return a list of deals with the associated merchant
     */
    public List<DealWithMerchant> getVisibleDealsWithMerchants() {

        List<CacheManager.DealWithMerchant> temp = getDealsWithMerchants();
        List<DealWithMerchant> filteredList = new ArrayList<>();

        for (DealWithMerchant dealWithMerchant : temp) {
            if (dealWithMerchant.getDeal().isVisible()) {
                filteredList.add(dealWithMerchant);
            }
        }

        return filteredList;
    }

    /**
     * Get a list of deals and merchants
     *
     * @return a list of deals with the associated merchant
     */
    public List<DealWithMerchant> getDealsWithMerchants() {
        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        // mNextPage starts at -1 and mTotalPages at 0, so this check is false until the first
        // merchant page arrives; before that, rewards are requested instead of merchants.
        if (mNextPage < mTotalPages) {
            downloadMerchants();
        } else if (!mRewardsWereDownloaded) {
            downloadRewards();
        }

        synchronized (mRewardsLock) {
            // Once built, the merged deal list is reused until a rewards or merchants download
            // nulls it.
            if (mDealsWithMerchantList != null && !mDealsWithMerchantList.isEmpty()) {
                // Get a copy of the merchants
                return new ArrayList<>(mDealsWithMerchantList);
            } else if (mMerchants != null && mRewards != null) {
                mDealsWithMerchantList = new ConcurrentLinkedQueue<>();

                //Create a duplicate list of merchantData from ConcurrentHashMap since
                //Collection.sort modifies the source collection
                ArrayList<MerchantData> duplicateMerchant = new ArrayList<>();
                duplicateMerchant.addAll(mMerchants.values());
                // Get a copy of the merchants
                Collections.sort(duplicateMerchant, new Comparator<MerchantData>() {
                    @Override
                    public int compare(MerchantData lhs, MerchantData rhs) {
                        if (lhs.getRank() == rhs.getRank()) {
                            return lhs.getName().compareTo(rhs.getName());
                        } else {
                            // Explicit 1/-1 avoids the overflow that subtracting ranks near
                            // Integer.MAX_VALUE would cause.
                            return (lhs.getRank() > rhs.getRank()) ? 1 : -1;
                        }
                    }

                });

                for (MerchantData merchant : duplicateMerchant) {
                    // Add each deals to the deals list

                    for (MerchantData.Deal deal : merchant.getDeals()) {
                        mDealsWithMerchantList.add(new DealWithMerchant(deal, merchant));
                    }
                }

                return new ArrayList<>(mDealsWithMerchantList);
            } else {
                return new ArrayList<>();
            }
        }
    }

    /**
     * Returns a copy of the MerchantData object with the associated list of rewards.
     * <p/>
     *
     * @param merchantId ann unique id to identify the merchant to be returned
     * @return a merchant with its associated rewards
     */
    public MerchantWithRewards getMerchantWithRewards(long merchantId) {
        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        MerchantWithRewards temp;
        if (mNextPage < mTotalPages) {
            downloadMerchants();
        } else if (!mRewardsWereDownloaded) {
            downloadRewards();
        }

        synchronized (mRewardsLock) {
            if (mMerchants != null && mRewards != null) {
                // Get a copy of the merchants
                if (mMerchants.get(merchantId) == null) {
                    temp = null;
                    downloadMerchants();
                } else {
                    temp = new MerchantWithRewards(mMerchants.get(merchantId));
                    temp.setRewards(mRewards.get(merchantId));
                }
                return temp;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns a copy of the MerchantData object copy. This list is only a copy. It is safe to modify but
     * updates will not be reflected and every call will do another copy.
     */
    public MerchantData getMerchant(long merchantId) {
        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        MerchantData temp;

        boolean isDownloading = false;
        // Unlike the sibling getters, this one calls downloadMerchants when rewards are missing
        // too, and isDownloading stops a second call below for an unknown id.
        if (mNextPage < mTotalPages || !mRewardsWereDownloaded) {
            isDownloading = true;
            downloadMerchants();
        }

        if (mMerchants != null) {
            temp = mMerchants.get(merchantId);

            if (temp == null) {
                if (!isDownloading) {
                    downloadMerchants();
                }

                return null;
            } else {
                return temp;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a copy of the MerchantData object with a filtered list of rewards.
     * <p/>
     *
     * @param merchantId ann unique id to identify the merchant to be returned
     * @param rewardId   an unique id to identify the single reward to be returned with the merchant
     * @return a merchant with a single associated reward
     */
    public MerchantWithRewards getMerchantWithReward(long merchantId, long rewardId) {
        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        MerchantWithRewards temp;

        boolean isDownloading = false;
        if (mNextPage < mTotalPages) {
            isDownloading = true;
            downloadMerchants();
        } else if (!mRewardsWereDownloaded) {
            isDownloading = true;
            downloadRewards();
        }

        synchronized (mRewardsLock) {
            if (mMerchants != null && mRewards != null) {
                // Get a copy of the merchants
                if (mMerchants.get(merchantId) == null) {
                    temp = null;
                    if (!isDownloading) {
                        downloadMerchants();
                    }
                } else {
                    temp = new MerchantWithRewards(mMerchants.get(merchantId));
                    temp.setRewards(new ArrayList<RewardData>());

                    // mRewards.get returns null for a merchant with no rewards, so the loop
                    // runs only when a list exists.
                    List<RewardData> merchantRewards = mRewards.get(merchantId);
                    if (merchantRewards != null) {
                        for (RewardData reward : merchantRewards) {
                            if (rewardId == reward.getRewardId()) {
                                temp.getRewards().add(reward);
                                break;
                            }
                        }
                    }
                }
                return temp;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns a list of MerchantWithRewards object.
     */
    public List<MerchantWithRewards> getAllMerchantsWithRewards(Boolean prideviaSelected) {
        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        if (mNextPage < mTotalPages) {
            downloadMerchants();
        } else if (!mRewardsWereDownloaded) {
            downloadRewards();
        }

        synchronized (mRewardsLock) {
            // The cached list is returned as is, so the prideviaSelected of a later call has no
            // effect until the list is cleared.
            if (mCompleteMerchants != null && !mCompleteMerchants.isEmpty()) {
                // Get a copy of the merchants
                return new ArrayList<>(mCompleteMerchants);
            } else if (mMerchants != null && mRewards != null) {
                mCompleteMerchants = new ConcurrentLinkedQueue<>();

                for (Long merchantId : mMerchants.keySet()) {
                    // Get a copy of the merchants
                    MerchantWithRewards merchant = new MerchantWithRewards(mMerchants.get(merchantId));
                    merchant.setRewards(mRewards.get(merchantId));

                    if (!merchant.mMerchantData.isPointsOnly() || Identity.getInstance(mContext).getCurrentUser(mContext).getIsAthlete()) {
                        if (prideviaSelected) {
                            mCompleteMerchants.add(merchant);
                        } else {
                            // With prideviaSelected false, a merchant named "Pridevia", matched in any
                            // case, is left out.
                            if (!merchant.getMerchant().getName().equalsIgnoreCase("Pridevia")) {
                                mCompleteMerchants.add(merchant);
                            }
                        }

                    }
                }

                return new ArrayList<>(mCompleteMerchants);
            } else {
                return new ArrayList<>();
            }
        }
    }


    /**
     * Returns a copy of the list of merchants with rewards. This list is only a copy. It is safe to modify but
     * updates will not be reflected and every call will do another copy.
     */
    public List<MerchantWithRewards> getAllMerchantRewards() {

        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        if (mNextPage < mTotalPages) {
            downloadMerchants();
        } else if (!mRewardsWereDownloaded) {
            downloadRewards();
        }

        synchronized (mRewardsLock) {
            if (mMerchants != null && mRewards != null) {
                List<MerchantWithRewards> temp = new ArrayList<>();

                // Each result wraps one merchant with one reward, so a merchant with 3 rewards
                // appears 3 times.
                for (Long id : mRewards.keySet()) {
                    List<RewardData> rewards;
                    rewards = mRewards.get(id);

                    if (rewards != null) {
                        for (RewardData reward : rewards) {
                            MerchantWithRewards merchant = new MerchantWithRewards(mMerchants.get(id));
                            merchant.addReward(reward);
                            temp.add(merchant);
                        }
                    }

                }

                return temp;
            } else {
                return new ArrayList<>();
            }
        }
    }

    /**
     * Returns a copy of the list of transactions. This list is only a copy. It is safe to modify but
     * updates will not be reflected and every call will do another copy.
     */
    public List<TransactionHistoryItem> getTransactions() {

        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        if (!mTransactionsWereDownloaded) {
            downloadTransactions();
        }

        // Get a copy of the transactions
        ArrayList<TransactionHistoryItem> temp = new ArrayList<>(mTransactions.values());

        return temp;
    }

    /**
     * Returns a copy of the list of server settings. This list is only a copy. It is safe to modify but
     * updates will not be reflected and every call will do another copy.
     */
    public List<ServerSettingsItem> getServerSettings() {

        if (!mIsInitialized) {
            initializeFromInternalStorage();
        }

        // Get a copy of the server settings
        ArrayList<ServerSettingsItem> temp = new ArrayList<>(mServerSettings);

        // An empty list also triggers a download, so a server that returns no settings is asked
        // again on each call.
        if (!mServerSettingsWereDownloaded || temp.size() == 0) {
            downloadServerSettings();
        }

        // The copy is taken before the download, so a first call returns an empty list.
        return temp;
    }

    public String getServerSetting(final String key) {
        List<ServerSettingsItem> setting = getServerSettings();
        if (setting != null) {
            for (ServerSettingsItem serverSetting : setting) {
                if (serverSetting.key().equals(key)) {
                    return serverSetting.value();
                }
            }

        }
        // A missing key gives an empty string rather than null.
        return "";

    }

    /*
     * The "balance_page" setting lists campus ids. If the user's campus is listed, or the list
     * is empty, the new transaction screen should be shown.
     * Else old transaction screen(web) should be shown.
     * */
    public boolean showNewTransactionScreen(Context context) {
        CacheManager cm = CacheManager.getInstance(context);
        String campusIds = cm.getServerSetting("balance_page");

        boolean showNewScreen = true;
        try {
            // An empty or malformed setting fails to parse, and the exception leaves showNewScreen
            // true.
            JSONArray ids = new JSONArray(campusIds);
            long userCampus = Identity.getInstance(context).getCurrentUser(context).getSchoolId();

            for (int i = 0; i < ids.length(); i++) {
                // optLong gives 0 for an entry that is not a number.
                if (ids.optLong(i) == userCampus) {
                    return true;
                }

            }

            // A parsed list that does not contain the user's campus shows the new screen only if
            // it is empty.
            showNewScreen = (ids.length() == 0);

        } catch (JSONException ex) {
        }

        return showNewScreen;
    }

    /**
     * Attempt to initialize the merchants and rewards from the local storage. If there is cache, it will populate the hash map.
     * <p/>
     *
     * @return whether initialization was achieved using the cached data
     */
    public boolean initializeFromInternalStorage() {
        // The lock makes concurrent first calls read the disk cache only once.
        synchronized (mInitializationLock) {
            boolean initialized = mIsInitialized;
            if (!initialized) {
                initialized = true;
                // The flag is set before reading, so a failed read is not retried on later calls
                // even though false is returned.
                mIsInitialized = true;

                // read data from file
                MerchantListData merchantListData = getMerchantsCached();
                RewardListData rewardListData = getRewardsCached();

                // Merchants and rewards are loaded only together; if either file is missing,
                // neither is loaded.
                if (merchantListData != null && rewardListData != null) {
                    // Populate data
                    populateMerchants(merchantListData.getMerchants());
                    populateRewards(rewardListData.getRewards());
                } else {
                    initialized = false;
                }

                TransactionHistory transactionListData = getCachedTransactions();
                // Campuses are loaded only when a transactions cache exists.
                if (transactionListData != null && transactionListData.getItems() != null) {
                    populateTransactions(transactionListData);

                    CampusListData campuses = getCampusesCached();
                    if (campuses != null) {
                        populateCampuses(campuses.getCampuses());
                    }
                }

            } else if (!initialized) {
                return false;
            }

            return initialized;
        }
    }

    public CampusData getCampusDataByCampusID(long campusID) {
        List<CampusData> campuses = getInstance(mContext).getCampuses();
        for (CampusData campus : campuses) {
            // Campus ids are parsed as int; a non-numeric id throws NumberFormatException.
            if (campusID == Integer.parseInt(campus.getId())) {
                return campus;
            }
        }
        return null;
    }

    public CampusData getCampusData() {
        return getCampusDataByCampusID(Identity.getInstance(mContext).getCurrentUser(mContext).getSchoolId());
    }

    public void downloadMerchants() {

        // This check runs outside mMerchantsLock, so two threads can both pass it before either
        // sets the flag.
        if (mMerchantsAreDownloading) return; //if the download is in progress then return.

        ApiClient client = new ApiClient(mContext);
        UserData user = Identity.getInstance(mContext).getCurrentUser(mContext);

        if (user == null) {
            Log.e(TAG, "Trying to download merchant data without a user to determine the school id");
            return;
        }

        synchronized (mMerchantsLock) {
            long schoolId = user.getSchoolId();
            int page = mNextPage;

            // -1 means no page has been requested yet in this sync.
            if (page == -1) { //if page is not set then start from zero.
                page = 0;
            }

            // This compares mNextPage, not page, so a fresh -1 still passes because -1 is below
            // any total of 0 or more.
            if (mNextPage < mTotalPages) {

                mMerchantsAreDownloading = true;
                // PAGE_SIZE is 200 merchants per request.
                client.getMerchants(schoolId, page, PAGE_SIZE)
                        .subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                        // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MerchantListData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                                e.printStackTrace();
                                mMerchantsAreDownloading = false;
                            }

                            @Override
                            public void onNext(MerchantListData merchantListData) {

                                if (!"SUCCESS".equalsIgnoreCase(merchantListData.getStatus())) {
                                    return;
                                }

                                // mTotalPages is still 0 only before the first page of a sync
                                // lands, so the map is cleared once per full sync and later pages
                                // add to it.
                                boolean firstTime = mTotalPages == 0;
                                if (firstTime) {
                                    // reset the merchant list
                                    mMerchants.clear();
                                    // Nulling the merged list makes getAllMerchantsWithRewards
                                    // rebuild it from the fresh map on its next call.
                                    mCompleteMerchants = null;
                                }

                                // Any pending scheduled refresh is cancelled once fresh merchant
                                // data starts arriving.
                                mTimer.removeCallbacks(mRefreshData);


                                // update the next page number
                                mNextPage = merchantListData.getPage() + 1;

                                // update the total pages
                                mTotalPages = merchantListData.getTotalPages();

                                // update the local copy
                                populateMerchants(merchantListData.getMerchants());

                                // Pages are fetched one after another, each request started from
                                // the previous page's callback, until the last page is reached.
                                if (mNextPage < merchantListData.getTotalPages()) {
                                    downloadMerchants();
                                } else {
                                    // Only the last page's object is written to disk, so the
                                    // merchant cache file holds that page's merchants, not the
                                    // whole map.
                                    merchantListData.setMerchants(merchantListData.getMerchants());

                                    storeMerchantListData(merchantListData);
                                    // Rewards and transactions are requested only after the last
                                    // merchant page, so the merged views see a complete merchant
                                    // map.
                                    downloadRewards();
                                    downloadTransactions();

                                    CommBus.getInstance().post(new MerchantsUpdateEvent());
                                }

                                // The flag is cleared on a SUCCESS page or an error; a
                                // non-success status leaves it set, and downloadMerchants then
                                // returns early until a rewards or transactions callback clears
                                // it.
                                mMerchantsAreDownloading = false;
                            }
                        });
            }

            // Load the open tabs if they are not available yet
            getOpenTabs(false);
        }
    }

    public void downloadNutritionInfos() {

        if (mNutritionInfosAreDownloading) return; //if the download is in progress then return.

        PrideviaWwwClient client = new PrideviaWwwClient(mContext);
        UserData user = Identity.getInstance(mContext).getCurrentUser(mContext);

        if (user == null) {
            Log.e(TAG, "Trying to download nutrition data without a user to determine the school id");
            return;
        }

        synchronized (mNutritionInfosLock) {
            long schoolId = user.getSchoolId();

            mNutritionInfosAreDownloading = true;
            client.getAvailableNutritionInfo(schoolId).subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                    // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<NutritionInfoData>>() {
                @Override
                public void onCompleted() {
                    mNutritionInfosAreDownloading = false;
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mNutritionInfosAreDownloading = false;
                }

                @Override
                public void onNext(List<NutritionInfoData> nutritionInfoDatas) {
                    mNutritionInfosAreDownloading = false;
                    mNutritionInfosWereDownloaded = true;

                    mNutritionInfos.clear();
                    mNutritionInfos.addAll(nutritionInfoDatas);


                    CommBus.getInstance().post(new MerchantsUpdateEvent());
                }
            });
        }
    }

    public void downloadRewards() {
        synchronized (mRewardsLock) {

            // The check and the flag update sit under mRewardsLock, so only one rewards request
            // runs at a time.
            if (!mRewardsAreDownloading) { //if the download is in progress then return.

                mRewardsAreDownloading = true;
                ApiClient client = new ApiClient(mContext);

                client.getRewards().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                        // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RewardListData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        synchronized (mRewardsLock) {
                            mRewardsWereDownloaded = false;
                            mRewardsAreDownloading = false;
                        }

                        // A failed rewards request also clears the merchant download flag, so a
                        // stuck merchant sync can be retried.
                        synchronized (mMerchantsLock) {
                            mMerchantsAreDownloading = false;
                        }
                    }

                    @Override
                    public void onNext(RewardListData rewardListData) {
                        // A non-success status returns without clearing mRewardsAreDownloading, so
                        // later downloadRewards calls do nothing until another path resets it.
                        if (!"SUCCESS".equalsIgnoreCase(rewardListData.getStatus())) {
                            return;
                        }

                        synchronized (mRewardsLock) {
                            mRewardsWereDownloaded = true;
                            mRewardsAreDownloading = false;

                            // reset the reward list
                            mRewards.clear();
                            // Nulling the merged list makes getDealsWithMerchants rebuild it from
                            // the new rewards.
                            mDealsWithMerchantList = null;
                        }

                        synchronized (mMerchantsLock) {
                            mMerchantsAreDownloading = false;
                        }

                        // update the local copy
                        populateRewards(rewardListData.getRewards());

                        // store the data
                        storeRewardListData(rewardListData);
                    }
                });
            }
        }
    }

    /**
     * Download more transactions and append to the transaction list.
     */
    public void fetchNextTransactions(long afterInvoice, int numTransactions) {
        synchronized (mTransactionsLock) {
            if (!mTransactionsAreDownloading) { //if the download is in progress then return.
                mTransactionsAreDownloading = true;

                ApiClient client = new ApiClient(mContext);

                // Reads numTransactions items after afterInvoice and merges them into the map;
                // nothing already cached is removed.
                client.getTransactionHistory2(afterInvoice, 1, numTransactions).subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                        // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TransactionHistory>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        synchronized (mTransactionsLock) {
                            mTransactionsWereDownloaded = false;
                            mTransactionsAreDownloading = false;
                        }

                        synchronized (mMerchantsLock) {
                            mMerchantsAreDownloading = false;
                        }
                    }

                    @Override
                    public void onNext(TransactionHistory transactionHistory) {

                        synchronized (mTransactionsLock) {
                            mTransactionsWereDownloaded = true;
                            mTransactionsAreDownloading = false;
                        }

                        // update the local copy
                        if (transactionHistory != null && transactionHistory.getItems() != null) {
                            populateTransactions(transactionHistory);
                            storeTransactionData(transactionHistory);
                        }

                    }
                });
            }
        }
    }

    public void downloadTransactions() {
        synchronized (mTransactionsLock) {
            if (!mTransactionsAreDownloading) { // if the download is in progress then return.
                mTransactionsAreDownloading = true;

                ApiClient client = new ApiClient(mContext);

                // Invoice 0 with 20 items asks for the first page of history.
                client.getTransactionHistory2(0L, 1, 20).subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                        // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TransactionHistory>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        synchronized (mTransactionsLock) {
                            mTransactionsWereDownloaded = false;
                            mTransactionsAreDownloading = false;
                        }

                        synchronized (mMerchantsLock) {
                            mMerchantsAreDownloading = false;
                        }
                    }

                    @Override
                    public void onNext(TransactionHistory transactionHistory) {

                        synchronized (mTransactionsLock) {
                            mTransactionsWereDownloaded = true;
                            mTransactionsAreDownloading = false;
                        }

                        // update the local copy
                        if (transactionHistory != null && transactionHistory.getItems() != null) {
                            populateTransactions(transactionHistory);
                            storeTransactionData(transactionHistory);
                        }

                    }
                });
            }
        }
    }

    private void downloadServerSettings() {
        synchronized (mServerSettingsLock) {
            if (!mServerSettingsAreDownloading) { //if the download is in progress then return.
                mServerSettingsAreDownloading = true;

                ApiClient client = new ApiClient(mContext);

                client.getServerSettings().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                        // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ServerSettingsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        synchronized (mServerSettingsLock) {
                            mServerSettingsWereDownloaded = false;
                            mServerSettingsAreDownloading = false;
                        }

                    }

                    @Override
                    public void onNext(ServerSettingsResponse response) {

                        synchronized (mServerSettingsLock) {
                            mServerSettingsWereDownloaded = true;
                            mServerSettingsAreDownloading = false;
                        }

                        // update the local copy
                        if (response != null && response.getItems() != null) {
                            // The response list is cast to ArrayList, so getItems must return an
                            // ArrayList or this throws ClassCastException.
                            mServerSettings = (ArrayList<ServerSettingsItem>) response.getItems();

                            // No event is posted when the response or its items are null.
                            CommBus.getInstance().post(new ServerSettingsUpdateEvent());
                        }
                    }
                });
            }
        }
    }

    /**
     * This will replace the campus list that was stored locally with the given data set
     */
    private void populateCampuses(List<CampusData> campuses) {
        if (campuses == null) {
            return;
        }

        synchronized (mCampusLock) {
            mCampuses = new ConcurrentLinkedQueue<>();
            for (CampusData data : campuses) {
                mCampuses.add(data);
            }
        }
    }

    private void populateCashOffers(List<PrideviaCashOffersData> offers) {
        if (offers == null) {
            return;
        }

        synchronized (mCashOffersLock) {
            mCashOffers = new ConcurrentLinkedQueue<>();
            for (PrideviaCashOffersData data : offers) {
                mCashOffers.add(data);
            }
        }
    }

    /**
     * This will add the given merchants to the local merchant map, replacing entries with the same id
     */
    private void populateMerchants(List<MerchantData> merchants) {
        synchronized (mMerchantsLock) {
            for (MerchantData merchant : merchants) {
                // Rank 0 is taken as unranked and set to Integer.MAX_VALUE, so those merchants
                // sort after every ranked one.
                if (merchant.getRank() == 0) {
                    merchant.setRank(Integer.MAX_VALUE);
                }

                // Entries are keyed by merchant id, so a repeated id replaces the earlier
                // merchant.
                mMerchants.put(merchant.getId(), merchant);
            }
        }
    }

    /**
     * This will add the given rewards to the local reward lists, grouped by merchant
     */
    private void populateRewards(List<RewardData> rewards) {
        synchronized (mRewardsLock) {
            for (RewardData reward : rewards) {
                // Rewards are grouped by merchant id and appended, so calling this twice without
                // clearing duplicates each reward.
                if (mRewards.containsKey(reward.getMerchantId())) {
                    mRewards.get(reward.getMerchantId()).add(reward);
                } else {
                    ArrayList<RewardData> rewardsList = new ArrayList<>();
                    rewardsList.add(reward);
                    mRewards.put(reward.getMerchantId(), rewardsList);
                }
            }
        }

        CommBus.getInstance().post(new RewardsUpdateEvent());
    }

    /**
     * Update one reward information
     */
    public void updateReward(long merchantId, long rewardId, boolean alreadyClaimed) {
        synchronized (mRewardsLock) {
            if (mRewards.containsKey(merchantId)) {
                for (RewardData reward : mRewards.get(merchantId)) {
                    if (reward.getRewardId() == rewardId) {
                        reward.setAlreadyClaimed(alreadyClaimed);
                        break;
                    }
                }

                CommBus.getInstance().post(new RewardsUpdateEvent());
            }
        }
    }

    /**
     * Get one reward information
     *
     * @return the selected reward or null if not found
     */
    public RewardData getReward(long merchantId, long rewardId) {
        synchronized (mRewardsLock) {
            if (mRewards.containsKey(merchantId)) {
                for (RewardData reward : mRewards.get(merchantId)) {
                    if (reward.getRewardId() == rewardId)
                        return reward;
                }
            }

            return null;
        }
    }

    /**
     * This will merge the given transactions into the local transaction map and store the largest invoice id
     */
    private void populateTransactions(TransactionHistory transactionHistory) {
        // Starts at 0, so an empty batch stores 0 as the max id and overwrites any earlier value.
        long currentMaxTransaction = 0;
        synchronized (mTransactionsLock) {
            for (TransactionHistoryItem transaction : transactionHistory.getItems()) {
                mTransactions.put(transaction.getInvoiceId(), transaction);

                if (transaction.getInvoiceId() > currentMaxTransaction) {
                    currentMaxTransaction = transaction.getInvoiceId();
                }
            }
            // The passed history is rewritten to hold every cached transaction, so storing it
            // afterwards writes the full map, not just this batch.
            transactionHistory.setItems(mTransactions.values());
        }

        // This records the largest id in this batch only, not in the whole map.
        saveMaxTransactionId(currentMaxTransaction);
        CommBus.getInstance().post(new TransactionsUpdateEvent());
    }

    /**
     * Method to get the advertising id from googles servers.
     * Need to run this in a background thread to avoid errors.
     */
    public void setupIdentity(Context ctx) {
        String currentAdId = getAdvertisingId();

        // An empty stored id means none was saved yet; a random UUID is saved at once, so callers
        // always have some id.
        if (currentAdId.isEmpty()) {
            //Save temporally id
            saveAdvertisingId(UUID.randomUUID().toString());
            //Prepare background request
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String id = null;
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(PrideviaApp.getPrideviaApplicationContext());
                        if (idInfo != null) {
                            // When the user limits ad tracking, the random UUID is kept.
                            if (!idInfo.isLimitAdTrackingEnabled()) {
                                id = idInfo.getId();
                            }
                        }
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return id;
                }

                @Override
                protected void onPostExecute(String advId) {
                    // A null result from any failure keeps the random UUID.
                    if (advId != null) {
                        saveAdvertisingId(advId);
                    }
                }
            }.execute();

        }
    }

    /**
     * Save the adversitement id in preferences
     */
    public void saveAdvertisingId(String id) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(ADVERSITEMENT_ID, id);
        editor.apply();
    }

    /**
     * Get the adversitement id
     */
    public String getAdvertisingId() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getString(ADVERSITEMENT_ID, "");
    }

    /*
    * This will check if the user is Logged In
    * */
    public boolean isUserLoggedIn() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The default is true, so a fresh install counts as logged in until set otherwise.
        return sharedPref.getBoolean(IS_LOGGED_IN_PREF, true);
    }

    /*
    * This wil save the temp data in building and first step on login
    * */
    public void setTempDataLogin(JSONObject data) throws JSONException {
        // The save time in milliseconds is stored so getTempDataLogin can expire the data.
        data.put("createdAt", (new Date()).getTime());
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(USER_LOGING_TEMP_DATA, data.toString());
        editor.apply();
    }

    /*
    * This wil return stored temp data in building and first login page
    * */
    public JSONObject getTempDataLogin() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sharedPref.getString(USER_LOGING_TEMP_DATA, "").isEmpty()) {
            return null;
        } else {
            try {
                JSONObject data = new JSONObject(sharedPref.getString(USER_LOGING_TEMP_DATA, ""));
                Date currentDate = new Date();
                long timeDiff = currentDate.getTime() - data.getLong("createdAt");

                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
                // Data older than 10 whole minutes is removed and not returned; 10 minutes 59
                // seconds still counts as 10.
                if (minutes > 10) {
                    clearTempDataLogin();
                    return null;
                } else {
                    return new JSONObject(sharedPref.getString(USER_LOGING_TEMP_DATA, ""));
                }

            } catch (Exception e) {
                //Can't Parse data from temp data return null temp data
                return null;
            }

        }
    }

    /*
    * This will clear the temp data in building and first login page
    * */
    public void clearTempDataLogin() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(USER_LOGING_TEMP_DATA);
        editor.apply();
    }

    /*
    * This wl save is user logged in into prefs
    * */
    public void SetIsUserLoggedIn(boolean isUserLoggedIn) {

        if (isUserLoggedIn) {
            Embrace.getInstance().logInfo("2FAControlVarUpdatedTrue");
        } else {
            Embrace.getInstance().logInfo("2FAControlVarUpdatedFalse");
        }
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(IS_LOGGED_IN_PREF, isUserLoggedIn);
        editor.apply();
    }

    /*
    * This will get username from cognito
    * */
    public String getUsernameFromCognito() {
        String userName = "";
        try {
            AWSMobileClient mobileClient = AWSMobileClient.getInstance();
            String accessToken = mobileClient.getTokens().getAccessToken().getTokenString();
            JWT jwt = new JWT(accessToken);
            userName = jwt.getClaim("username").asString();
        } catch (Exception ex) {
            // Any failure reading the tokens or the claim gives an empty string.
            userName = "";
        }

        return userName;

    }

    public void setLocationPermissionRequested(boolean locationPermissionRequested) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(LOCATION_PERMISSION_REQUESTED, locationPermissionRequested);
        editor.apply();
    }

    public boolean IsLocationPermissionRequested() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(LOCATION_PERMISSION_REQUESTED, false);
    }

    public void setLocationPermissionRequestedOnInstall(boolean locationPermissionRequestedOnInstall) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(LOCATION_PERMISSION_REQUESTED_ON_INSTALL, locationPermissionRequestedOnInstall);
        editor.apply();
    }

    public boolean IsLocationPermissionRequestedOnInstall() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(LOCATION_PERMISSION_REQUESTED_ON_INSTALL, false);
    }

    public void setNotificationPermissionRequested(boolean shouldAsk) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(NOTIFICATION_PERMISSION_ASKED, shouldAsk);
        editor.apply();
    }

    public boolean IsNotificationPermissionRequested() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(NOTIFICATION_PERMISSION_ASKED, false);
    }

    public void setCurrentMerchant(long id) {
        mCurrentMerchant = id;
    }

    public long getCurrentMerchant() {
        return mCurrentMerchant;
    }

    public void setLocationPermissionFullyDenied(boolean locationPermissionId) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(LOCATION_PERMISSION_ID, locationPermissionId);
        editor.apply();
    }

    public boolean getLocationPermissionFullyDenied() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(LOCATION_PERMISSION_ID, false);

    }

    public void setFirstTimeEverOpenApp(boolean firstTimeEverOpenApp) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(FIRST_TIME_APP_OPEN, firstTimeEverOpenApp);
        editor.apply();
    }

    public boolean getFirstTimeEverOpenApp() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getBoolean(FIRST_TIME_APP_OPEN, true);
    }

    public static boolean getAppConfigurationValue(Context ctx, String section, boolean defValue) {
        AppConfigurationResponseData appConfiguration = getAppConfigurationCached(ctx);
        if (appConfiguration == null) return defValue;

        for (AppConfigurationResponseData.SectionData sectionData : appConfiguration.getSectionData()) {
            if (sectionData.getSection().equals(section)) {
                return sectionData.isVisible();
            }
        }

        return defValue;
    }

    public static void refreshAppConfiguration(final Context ctx) {
        ApiClient client = new ApiClient(ctx);

        client.getAppConfiguration().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AppConfigurationResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AppConfigurationResponseData appConfigurationResponseData) {
                storeAppConfigurationData(ctx, appConfigurationResponseData);
                CommBus.getInstance().post(new AppConfigurationUpdateEvent());
            }

        });
    }

    /**
     * Look for a deal
     *
     * @param merchantId the merchant id to search for
     * @param dealId     the deal id to search for
     * @return the deal found or null if no deal was found
     */
    public DealWithMerchant getDealsWithMerchants(long merchantId, String dealId) {

        // Search the deals of the cached merchants
        if (mDealsWithMerchantList != null && !mDealsWithMerchantList.isEmpty()) {
            for (MerchantData m : mMerchants.values()) {
                for (MerchantData.Deal d : m.getDeals()) {
                    if (merchantId == m.getId() && dealId.equals(d.getId())) {
                        return new DealWithMerchant(d, m);
                    }
                }
            }
        } else if (mMerchants != null && mRewards != null && mNextPage >= mTotalPages && mRewardsWereDownloaded) {
            mDealsWithMerchantList = new ConcurrentLinkedQueue<>();

            for (MerchantData m : mMerchants.values()) {
                for (MerchantData.Deal d : m.getDeals()) {
                    if (merchantId == m.getId() && dealId.equals(d.getId())) {
                        return new DealWithMerchant(d, m);
                    }
                }
            }
        } else if (mNextPage < mTotalPages) {
            downloadMerchants();
        } else if (!mRewardsWereDownloaded) {
            downloadRewards();
        }

        return null;
    }

    /**
     * Flags are reset before downloading so downloadMerchants starts again from page 0.
     */
    public void refreshData() {
        // Force Reload all the data
        invalidateAllData();

        // update user data
        invalidateUserData();

        // start download data
        downloadMerchants();
        downloadServerSettings();
    }

    /**
     * Set the flags to re-download all data
     */
    public synchronized void invalidateAllData() {
        mRewardsWereDownloaded = false;

        // -1 and 0 are the same start values as in the constructor, which downloadMerchants reads
        // as a new sync.
        mNextPage = -1;
        mTotalPages = 0;
    }

    /**
     * Request the user information from the server and set flags to trigger re load data
     */
    public void invalidateUserData() {
        try {
            // Returns early when no account of this type exists and Identity has no cookie.
            if (!isLoggedIn())
                return; // user probably isn't logged in

            synchronized (mUserLock) {
                if (mUserIsDownloading)
                    return;

                mUserIsDownloading = true;
                ApiClient client = new ApiClient(mContext);

                client.getUserInfo().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                        // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserLoginData>() {
                    @Override
                    public void onCompleted() {
                        synchronized (mUserLock) {
                            mUserIsDownloading = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        synchronized (mUserLock) {
                            mUserIsDownloading = false;
                        }
                    }

                    @Override
                    public void onNext(UserLoginData user) {
                        // User details trigger two follow-up requests: receipt status and online
                        // deals.
                        if (user.getUser() != null) {
                            updateUserRequeriesReceipt(user.getUser());
                            getOnlineDeals(user.getUser());
                        }


                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the user is currently logged in or not
     *
     * @return a boolean of whether the user is currently logged in
     */
    private boolean isLoggedIn() {
        // Either an account or a stored cookie counts as logged in.
        return loggedIn() != null || (Identity.getCookie(mContext) != null);
    }


    /**
     * Get the account that is currently logged in.
     *
     * @return the account that is currently logged in if any. If no account is logged in, null is returned.
     */
    public Account loggedIn() {
        Account[] accounts = AccountManager.get(mContext).getAccountsByType("com.pridevia.pridevia");
        if (accounts.length > 0) {
            // Only the first account of this type is used.
            return accounts[0];
        } else {
            return null;
        }
    }

    /**
     * Open a tab for this merchant
     */
    public void openTab(long merchantId) {
        synchronized (mOpenTabsLock) {
            mOpenTabs.add(merchantId);
        }
    }

    /**
     * Close tab for this merchant id
     */
    public void closeTab(long merchantId) {
        synchronized (mOpenTabsLock) {
            mOpenTabs.remove(merchantId);
        }
    }

    /**
     * Synchronize open tabs with a call to the API
     */
    public void refreshOpenTabs() {
        synchronized (mOpenTabsLock) {
            if (mOpenTabsIsDownloading)
                return;

            mOpenTabsIsDownloading = true;
            ApiClient client = new ApiClient(mContext);

            client.myCheckIns().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                    // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OpenTabsData>() {
                @Override
                public void onCompleted() {
                    synchronized (mOpenTabsLock) {
                        mOpenTabsIsDownloading = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    synchronized (mOpenTabsLock) {
                        mOpenTabsIsDownloading = false;
                    }
                }

                @Override
                public void onNext(OpenTabsData openTabsData) {

                    synchronized (mOpenTabsLock) {
                        // The server list replaces the local open tabs.
                        mOpenTabs = new ConcurrentLinkedQueue<>();
                        if (openTabsData != null && openTabsData.getOpenTabs() != null)
                            for (OpenTabsData.OpenTabs openTab : openTabsData.getOpenTabs()) {
                                mOpenTabs.add(openTab.getMerchantId());

                            }
                    }

                    CommBus.getInstance().post(new OpenTabsUpdateEvent());
                }
            });
        }
    }


    /**
     * Synchronize this field with a call to the API
     */
    public void refreshCampuses() {
        synchronized (mCampusLock) {

            if (mCampusIsDownloading)
                return;

            mCampusIsDownloading = true;
            ApiClient client = new ApiClient(mContext);

            client.getCampuses().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                    // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CampusListData>() {
                @Override
                public void onCompleted() {
                    synchronized (mCampusLock) {
                        mCampusIsDownloading = false;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    synchronized (mCampusLock) {
                        mCampusIsDownloading = false;
                    }
                }

                @Override
                public void onNext(CampusListData campusListData) {
                    // The null check here makes the ternary on the next line always take its first
                    // branch.
                    if (campusListData == null) return;

                    populateCampuses(campusListData != null ? campusListData.getCampuses() : null);

                    storeCampusListData(campusListData);
                    CommBus.getInstance().post(new CampusesUpdateEvent());
                }
            });
        }
    }

    /**
     * Get open tabs; a refresh posts an update on the bus when it completes
     *
     * @param update true to request a refresh from the API, False otherwise
     * @return the list of open tabs
     */
    public List<Long> getOpenTabs(boolean update) {
        List<Long> openTabs = null;

        synchronized (mOpenTabsLock) {
            // mOpenTabs is set in the constructor and replaced only with new queues, so the null
            // branch below is never taken here.
            if (mOpenTabs != null)
                openTabs = new ArrayList<>(mOpenTabs);
        }

        // With update false nothing is requested, since openTabs is never null at this point.
        if (openTabs == null || update) {
            if (openTabs == null)
                openTabs = new ArrayList<>();

            refreshOpenTabs();
        }

        return openTabs;
    }


    /**
     * Return a list of campuses
     *
     * @return list of Campus Information
     */
    public List<CampusData> getCampuses() {
        List<CampusData> campuses = null;

        synchronized (mCampusLock) {
            if (mCampuses != null)
                campuses = new ArrayList<>(mCampuses);
        }

        // mCampuses starts empty, not null, so a download is triggered here only after
        // populateCampuses is given no data.
        if (campuses == null) {
            refreshCampuses();
            return new ArrayList<>();
        }

        return campuses;
    }


    public List<PrideviaCashOffersData> getPrideviaCashOffers() {
        List<PrideviaCashOffersData> offers = null;

        synchronized (mCashOffersLock) {
            if (mCashOffers != null)
                offers = new ArrayList<>(mCashOffers);
        }

        // mCashOffers is null until the first download, so the first call starts one and returns
        // an empty list.
        if (offers == null) {
            refreshCashOffers();
            return new ArrayList<>();
        }

        return offers;
    }

    /**
     * Synchronize this field with a call to the API
     */
    public void refreshCashOffers() {
        synchronized (mCashOffersLock) {
            if (mCashOffersIsDownloading)
                return;

            mCashOffersIsDownloading = true;
            ApiClient client = new ApiClient(mContext);

            client.getPrideviaCashOffers().subscribeOn(Schedulers.io())// Schedulers.io() -> This scheduler dynamically allocates a thread when an observer starts processing the change in the thread pool.
                    // observeOn() is suited for the UI thread to work and changes a changed data by posting it into the subscriber.
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PrideviaCashOffersDataList>() {
                @Override
                public void onCompleted() {
                    synchronized (mCashOffersLock) {
                        mCashOffersIsDownloading = false;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    synchronized (mCashOffersLock) {
                        mCashOffersIsDownloading = false;
                    }
                }

                @Override
                public void onNext(PrideviaCashOffersDataList cashOffersDataList) {
                    if (cashOffersDataList == null) return;

                    populateCashOffers(cashOffersDataList != null ? cashOffersDataList.getPrideviaCashOffersData() : null);
                    CommBus.getInstance().post(new CashOffersUpdateEvent());
                }
            });
        }
    }

    /**
     * Store the campus list data using the gson library.
     */
    private void storeCampusListData(CampusListData campusListData) {
        if (campusListData == null) return;

        storeString(mGson.toJson(campusListData), new File(mContext.getFilesDir(), CACHE_FILE_CAMPUSES));
    }

    /**
     * Store the merchant list data using the gson library.
     */
    private void storeMerchantListData(MerchantListData merchantListData) {
        if (merchantListData != null) {
            storeString(mGson.toJson(merchantListData), new File(mContext.getFilesDir(), CACHE_FILE_MERCHANTS));
        }
    }

    /**
     * Store the reward list data using the gson library.
     */
    private void storeRewardListData(RewardListData rewardListData) {
        if (rewardListData != null) {
            storeString(mGson.toJson(rewardListData), new File(mContext.getFilesDir(), CACHE_FILE_REWARDS));
        }
    }


    /**
     * Store app configuration in preferences
     */
    private static void storeAppConfigurationData(Context ctx, AppConfigurationResponseData customIconsData) {
        String obj = new Gson().toJson(customIconsData);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(APP_CONFIGURATION, obj);
        editor.apply();
    }

    /**
     * Get APP configuration stored in preferences
     *
     * @return the stored configuration or null if none is stored
     */
    public static AppConfigurationResponseData getAppConfigurationCached(Context ctx) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        String commonName = sharedPref.getString(APP_CONFIGURATION, "");
        // An empty string means nothing was stored yet.
        if (commonName.isEmpty()) return null;
        else return new Gson().fromJson(commonName, AppConfigurationResponseData.class);
    }

    /**
     * Store messages data in internal storage
     */
    public void storeMessagesListData(MessagesListData messagesListData) {
        if (messagesListData != null) {
            storeString(mGson.toJson(messagesListData), new File(mContext.getFilesDir(), CACHE_FILE_MESSAGES));
        }
    }

    /**
     * Store missions data in internal storage
     */
    public void storeMissionsListData(MissionsListData messagesListData) {
        if (messagesListData != null) {
            storeString(mGson.toJson(messagesListData), new File(mContext.getFilesDir(), CACHE_FILE_MISSIONS));
        }
    }

    /**
     * Return stored missions
     *
     * @return A list of the stored missions
     */
    public MissionsListData getMissionsCached() {
        MissionsListData messagesListData = null;

        File messagesCache = new File(mContext.getFilesDir(), CACHE_FILE_MISSIONS);
        if (messagesCache.exists()) {
            String json = readDataFromFile(messagesCache);
            if (json != null) {
                messagesListData = mGson.fromJson(json, MissionsListData.class);
            }
        }

        return messagesListData;
    }


    /**
     * Return stored messages
     *
     * @return A list of the stored messages
     */
    public MessagesListData getMessagesCached() {
        MessagesListData messagesListData = null;

        File messagesCache = new File(mContext.getFilesDir(), CACHE_FILE_MESSAGES);
        if (messagesCache.exists()) {
            String json = readDataFromFile(messagesCache);
            if (json != null) {
                messagesListData = mGson.fromJson(json, MessagesListData.class);
            }
        }

        return messagesListData;
    }

    /**
     * Store online deals data in internal storage
     */
    public void storeOnlineDealsData(JSONArray onlineDeals) {
        if (onlineDeals != null) {
            storeString(onlineDeals.toString(), new File(mContext.getFilesDir(), CACHE_FILE_ONLINE_DEALS));
        }
    }

    /**
     * Return stored online deals, each flagged with "isOnline"
     *
     * @return A list of the stored online deals, empty if none could be read
     */
    public JSONArray getOnlineDealsCached() {
        JSONArray onlineDeals = null;

        try {
            File cache = new File(mContext.getFilesDir(), CACHE_FILE_ONLINE_DEALS);
            if (cache.exists()) {
                String json = readDataFromFile(cache);
                if (json != null) {
                    try {
                        onlineDeals = new JSONArray(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (onlineDeals != null) {
                for (int i = 0; i < onlineDeals.length(); i++) {
                    // Add the missing information to the deals
                    try {
                        // Every stored deal is marked "isOnline" when read; a non-object entry
                        // gives null here and the resulting exception falls to the outer catch.
                        onlineDeals.optJSONObject(i).put("isOnline", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A missing or unreadable file gives an empty array, never null.
                onlineDeals = new JSONArray();
            }

        } catch (Exception ex) {
            Log.e("moochoerror", "", ex);
            onlineDeals = new JSONArray();
        }

        return onlineDeals;
    }

    /**
     * Stored to local storage
     */
    private void storeTransactionData(TransactionHistory transactionHistory) {
        if (transactionHistory != null) {
            storeString(mGson.toJson(transactionHistory), new File(mContext.getFilesDir(), CACHE_FILE_TRANSACTIONS));
        }
    }

    /**
     * Get the campuses cache from local storage
     *
     * @return the Campus List Data or null if no data is stored
     */
    private CampusListData getCampusesCached() {
        File campusesCache = new File(mContext.getFilesDir(), CACHE_FILE_CAMPUSES);
        if (!campusesCache.exists()) {
            return null;
        }

        String json = readDataFromFile(campusesCache);
        if (json == null) {
            return null;
        }

        return mGson.fromJson(json, CampusListData.class);
    }

    /**
     * Get the merchants from cache
     *
     * @return the Merchant List Data or null if no data is stored
     */
    private MerchantListData getMerchantsCached() {
        File merchantsCache = new File(mContext.getFilesDir(), CACHE_FILE_MERCHANTS);

        MerchantListData merchantListData = null;

        try {

            if (merchantsCache.exists()) {
                String json = readDataFromFile(merchantsCache);
                if (json != null) {
                    // A bad JSON file is caught here and treated as no cache.
                    merchantListData = mGson.fromJson(json, MerchantListData.class);
                }
            }
        } catch (Exception ex) {

        }

        return merchantListData;
    }

    /**
     * Get the rewards from cache
     *
     * @return the Reward List Data or null if no data is stored
     */
    private RewardListData getRewardsCached() {
        File rewardsCache = new File(mContext.getFilesDir(), CACHE_FILE_REWARDS);
        if (rewardsCache.exists()) {
            String json = readDataFromFile(rewardsCache);
            if (json != null) {
                return mGson.fromJson(json, RewardListData.class);
            }
        }

        return null;
    }

    private TransactionHistory getCachedTransactions() {
        File transactionsCache = new File(mContext.getFilesDir(), CACHE_FILE_TRANSACTIONS);
        if (transactionsCache.exists()) {
            String json = readDataFromFile(transactionsCache);
            if (json != null) {
                return mGson.fromJson(json, TransactionHistory.class);
            }
        }

        return null;
    }

    /**
     * Store the string to internal storage
     */
    private void storeString(String data, File target) {
        FileOutputStream out = null;
        try {
            // aquire the lock
            mFileLock.acquire();

            out = new FileOutputStream(target);
            out.write(data.getBytes(Charset.forName("UTF-8")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Release runs in finally, even if acquire was interrupted, which can add a permit
            // that was never taken.
            mFileLock.release();
        }
    }

    /**
     * Read the content of a file into a string
     *
     * @param cache the file to read
     * @return String representation of the data in the file
     */
    private String readDataFromFile(File cache) {
        String json = null;
        try {
            mFileLock.acquire();
            // Scanner drops line breaks, which is harmless for JSON written on one line by Gson.
            // The scanner is closed and the lock released even if the read throws.
            try (Scanner scanner = new Scanner(cache, "UTF-8")) {
                StringBuffer jsonStringBuffer = new StringBuffer();
                while (scanner.hasNextLine()) {
                    jsonStringBuffer.append(scanner.nextLine());
                }

                json = jsonStringBuffer.toString();
            } finally {
                mFileLock.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Remove a file from the internal storage
     *
     * @param cache the file to be removed
     */
    private void removeFile(File cache) {
        try {
            mFileLock.acquire();
            boolean delete = cache.delete();
            new StringBuilder().append("File deleted ").append(delete);
            mFileLock.release();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Store the largest transaction id
     *
     * @param transactionId the transaction id to store on local storage
     */
    private void saveMaxTransactionId(long transactionId) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(MAX_TRANSACTION_ID, transactionId);
        editor.apply();
    }

    /**
     * Get the largest transaction from local storage
     *
     * @return the largest transaction id
     */
    private long getMaxTransactionId() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getLong(MAX_TRANSACTION_ID, 0);
    }

    /**
     * Store pridevia user id in local storage
     *
     * @param userId user id for pridevia API
     */
    public void savePrideviaUserId(int userId) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The int id is stored as a long so getPrideviaUserId can read it with getLong.
        editor.putLong(PRIDEVIA_USER_ID, userId);
        editor.apply();
    }

    /**
     * Get pridevia user id
     *
     * @return user id for pridevia api, if no user id found, return 0
     */
    public long getPrideviaUserId() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPref.getLong(PRIDEVIA_USER_ID, 0);
    }

    /**
     * This method will update the last sync of the data from the server
     */
    public void saveLastSync(Date date) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(LAST_SYNC, date.getTime());
        editor.apply();
    }

    /**
     * This will return the last time that data was synced from the server, or null if never
     */
    public Date getLastSync() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        long lastSync = sharedPref.getLong(LAST_SYNC, 0);

        // 0 is the default when nothing was saved, so it means never synced.
        if (lastSync == 0) {
            return null;
        } else {
            return new Date(lastSync);
        }
    }

    public void clearBeaconData() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(LAST_BEACON_SYNC);
        editor.remove(LAST_BEACON_DATA);
        editor.apply();
    }

    /**
     * This will store the current beacon sync
     */
    public void saveLastBeaconNotificationTime(Date date) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(LAST_BEACON_SYNC, date.getTime());
        editor.apply();
    }

    public Date getLastBeaconNotificationTime() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        long lastSync = sharedPref.getLong(LAST_BEACON_SYNC, 0);

        if (lastSync == 0) {
            return null;
        } else {
            return new Date(lastSync);
        }
    }

    public void saveLastBeaconNotification(JSONObject data) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(LAST_BEACON_DATA, data.toString());
        editor.apply();
    }

    public JSONObject getLastBeaconNotification() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String lastSync = sharedPref.getString(LAST_BEACON_DATA, "");

        if (lastSync.isEmpty()) {
            return null;
        } else {
            try {
                return new JSONObject(lastSync);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Remove the information from storage related to the last synchronization
     */
    public void clearPrideviaSyncInfo() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Only these three preference keys are removed; the other stored values remain.
        editor.remove(PRIDEVIA_USER_ID);
        editor.remove(LOCATION_PERMISSION_REQUESTED);
        editor.remove(LAST_SYNC);
        editor.apply();
    }

    private void updateUserRequeriesReceipt(UserData user) {
        String userId = "" + user.getId();

        // :id is replaced with the user's id before the request.
        final String URL_GET_USR_REQUIRE_RECEIPT = "https://receipts-api.example/production/receipts/:id";
        PrideviaVolleyService.makeRequest(URL_GET_USR_REQUIRE_RECEIPT.replace(":id", userId),
                Request.Method.GET, null, this, mContext,
                "UPDATE_USER_RECEIPT",
                new Object[]{user});
    }

    private void getOnlineDeals(UserData user) {
        String userId = "" + user.getId();
        String schoolId = "" + user.getSchoolId();

        final String URL_ONLINE_DEALS = "https://deals-api.example/production/onlineDeals/:id/:userid";
        // :id is the school id and :userid the user id.
        PrideviaVolleyService.makeRequest(URL_ONLINE_DEALS.replace(":id", schoolId).replace(":userid", userId),
                Request.Method.GET, null, this, mContext,
                "GET_ONLINE_DEALS",
                new Object[]{user});
    }

    //region Volley Responses

    @Override
    public void onResponse(String response, String[] requestTag, Context ctx, Object[] otherParameters) {
        // requestTag[1] carries the tag passed to makeRequest and picks which response this is.
        if (requestTag[1].equals("UPDATE_USER_RECEIPT")) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                jsonResponse = jsonResponse.getJSONObject("data");
                UserData user = (UserData) otherParameters[0];
                user.setRequiresReceipt(jsonResponse.getBoolean("receipt_required"));
                user.setSchoolRequireReceipt(jsonResponse.getBoolean("collect_athlete_receipts"));

                ArrayList<Long> pendingReceipts = new ArrayList<>();

                JSONArray jsonPendingReceipts = jsonResponse.getJSONArray("receipts_pendings");
                // getJSONArray throws rather than returning null when the key is missing, so that
                // case lands in the catch.
                if (jsonPendingReceipts != null) {
                    int len = jsonPendingReceipts.length();
                    for (int i = 0; i < len; i++) {
                        pendingReceipts.add(jsonPendingReceipts.getLong(i));
                    }
                }

                user.setPendingReceipts(pendingReceipts);

                Identity.getInstance(mContext).updateCurrentUser(mContext, user);
                CommBus.getInstance().post(new UserUpdateEvent());
            } catch (JSONException e) {
                // On a parse failure the user is still saved and the event still fires, without
                // the receipt fields.
                UserData user = (UserData) otherParameters[0];
                Identity.getInstance(mContext).updateCurrentUser(mContext, user);
                CommBus.getInstance().post(new UserUpdateEvent());
            }
        }

        if (requestTag[1].equals("GET_ONLINE_DEALS")) {
            try {
                JSONObject json = new JSONObject(response);
                JSONArray onlineDeals = json.getJSONArray("offers");
                storeOnlineDealsData(onlineDeals);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(VolleyError error, String[] requestTag, Context ctx) {
        error.printStackTrace();
    }

    //endregion Volley Responses

    public Double getEGiftAmount() {
        return eGiftAmount;
    }

    public void setEGiftAmount(Double eGiftAmount) {
        this.eGiftAmount = eGiftAmount;
    }

    public long geteGiftMerchant() {
        return eGiftMerchant;
    }

    public void seteGiftMerchant(long eGiftMerchant) {
        this.eGiftMerchant = eGiftMerchant;
    }

    public Double geteGiftPaidAmount() {
        return eGiftPaidAmount;
    }

    public void seteGiftPaidAmount(Double eGiftPaidAmount) {
        this.eGiftPaidAmount = eGiftPaidAmount;
    }

    public boolean isMixedCampus() {
        return isMixed;
    }

    public void setIsMixedCampus(boolean isMixed) {
        this.isMixed = isMixed;
    }

    public boolean hasEGift() {
        return hasEGift;
    }

    public void setHasEGift(boolean hasEGift) {
        this.hasEGift = hasEGift;
    }

    public int getOpenNotifications() {
        return mOpenNotifications;
    }

    public void setOpenNotifications(int mOpenNotifications) {
        this.mOpenNotifications = mOpenNotifications;
    }

    public static JSONObject generateDiscountData(TransactionHistoryItem data) {
        JSONObject discountData = new JSONObject();
        try {
            // Starts from the total bill and subtracts each credit, cash and discount part; for
            // example 20 minus 5 credit minus 3 deal leaves 12.
            float amountLeft = data.getTotalBill();

            discountData.put("prideviaCreditAmount", data.getFreeCreditsApplied());
            amountLeft -= data.getFreeCreditsApplied();

            discountData.put("prideviaCashAmount", data.getChargedToPrideviaCash());
            amountLeft -= data.getChargedToPrideviaCash();

            discountData.put("bonusCashAmount", data.getChargedToBonusCash());
            amountLeft -= data.getChargedToBonusCash();

            discountData.put("dealDiscount", data.getDealDiscount());
            discountData.put("dealClaimed", data.getDealClaimed());
            amountLeft -= data.getDealDiscount();

            discountData.put("rewardDiscount", data.getRewardDiscount());
            discountData.put("rewardClaimed", data.getRewardClaimed());
            amountLeft -= data.getRewardDiscount();

            // Anything left after card, school account and meal plan is counted as merchant
            // credit; with 12 left and 10 charged, merchant credit is 2.
            float chargedAmount = (amountLeft - (data.getChargedToCc() + data.getChargedToSchoolAccount() + data.getChargedToMealPlan()));
            // A negative remainder is reported as 0.
            if (chargedAmount > 0) {
                discountData.put("merchantCredit", amountLeft - (data.getChargedToCc() + data.getChargedToSchoolAccount() + data.getChargedToMealPlan()));
            } else {
                discountData.put("merchantCredit", 0.0);
            }

            discountData.put("merchantGroupCredit", 0.0);
            discountData.put("creditCardAmount", data.getChargedToCc());
        } catch (JSONException e) {
            Log.e(TAG, "generateDiscountData: ", e);
        }

        return discountData;
    }

    /**
     * Represents a pair of a deal with a merchant. Used to display the deal for each merchant.
     */
    public static class DealWithMerchant {
        MerchantData.Deal mDeal;
        MerchantData mMerchant;

        public DealWithMerchant(MerchantData.Deal deal, MerchantData m) {
            mDeal = deal;
            mMerchant = m;
        }

        public MerchantData.Deal getDeal() {
            return mDeal;
        }

        public MerchantData getMerchant() {
            return mMerchant;
        }

        /**
         * An empty or null deal image falls back to the merchant's default image.
         */
        public String getDealImagePath() {
            if (mDeal.getDealImagePath() != null && mDeal.getDealImagePath().length() > 0) {
                return mDeal.getDealImagePath();
            }

            return mMerchant.getDefaultDealListImagePath();
        }
    }

    /**
     * Pairs a merchant with its reward list; the getters build new wrappers on each call.
     */
    public static class MerchantWithRewards {
        private MerchantData mMerchantData;
        private List<RewardData> mRewards;

        public MerchantWithRewards(MerchantData merchantData) {
            this.mMerchantData = merchantData;
            mRewards = new ArrayList<>();
        }

        public void addReward(RewardData reward) {
            mRewards.add(reward);
        }

        public List<RewardData> getRewards() {
            return mRewards;
        }

        public MerchantData getMerchant() {
            return mMerchantData;
        }

        /**
         * The list is stored as given, so a list taken from the cache is shared, not copied.
         */
        public void setRewards(List<RewardData> mValues) {
            mRewards = mValues;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(mMerchantData.getName());
            if (mRewards != null) {
                for (RewardData discount : mRewards) {
                    builder.append(" " + discount.getDescriptionShort());
                }
            }
            return builder.toString();
        }
    }

    public static class DataNotAvailableException extends Exception {
        @Override
        public String getMessage() {
            return "Loading data...";
        }
    }
}
