/*
 * Runs the launch screen: it keeps the system splash up, starts the analytics, crash and fraud
 * SDKs, then asks the AWS mobile client for the stored sign-in state and decides whether to
 * restore the session or send the user to sign in. A restored session saves the user name in
 * mEmail, refreshes Cognito credentials, and does the server login later in
 * onEventMainThread(CognitoCredentialsUpdateEvent), which calls getUserDataCognito. Otherwise
 * loginUpgradingUser looks for credentials in a legacy shared-preferences file and logs in with
 * them, or opens LaunchActivity. A successful login reaches showDashboardActivity and a refusal
 * carrying a message reaches showSignInActivity; both finish this activity and clear
 * shouldKeepSplash so the splash is dismissed.
 */
package com.pridevia.pridevia.ui.activities;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.appsflyer.AppsFlyerLib;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.annotations.Parser;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.CognitoCredentialsUpdateEvent;
import com.pridevia.pridevia.api.events.CompleteLoadingUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.LoginWithSchoolLoginRequest;
import com.pridevia.pridevia.api.services.request.UserFacebookRequest;
import com.pridevia.pridevia.api.services.request.UserRequest;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.ViewUtils;

import io.embrace.android.embracesdk.Embrace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import siftscience.android.Sift;

public class PrideviaActivity extends BaseAccountAuthenticatorActivity {

    private static final String TAG = "SplashScreen";
    private static final String TITANIUM_XML = "titanium.xml";
    /**
     * Intent extra key read from the incoming intent and forwarded to LaunchActivity, defaulting
     * to true when the extra is absent.
     */
    public static final String SHOW_PRE_PREMISSION = "SHOW_PRE_PREMISSION";

    /**
     * Request code matched in onRequestPermissionsResult; only a result with this code runs the
     * startup work there.
     */
    private final int ALL_PERMISIONS = 1;
    /**
     * Assigned in the signed-in branch of the AWS callback and read by
     * onEventMainThread(CognitoCredentialsUpdateEvent); if that event arrives before the branch
     * runs, both are still null.
     */
    private String mEmail;
    private String mPassword;
    /**
     * First account of type "com.pridevia.pridevia"; getUserData reads its login type and secrets,
     * so accountExists or the AWS callback must set it first.
     */
    private Account mAccount;
    private AccountManager mAccountManager;

    /**
     * Polled by the splash screen's keep-on-screen condition; while true the system splash stays
     * visible. Cleared by showDashboardActivity, showSignInActivity and the
     * CompleteLoadingUpdateEvent handler.
     */
    boolean shouldKeepSplash = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The lambda reads the field each time it is polled, so setting shouldKeepSplash to false
        // later, from any callback, dismisses the splash.
        splashScreen.setKeepOnScreenCondition(() -> shouldKeepSplash);

        Embrace.getInstance().start(this);
        setContentView(R.layout.activity_splash);

        // Opened here and paired with Sift.pause, Sift.resume and Sift.close in onPause, onResume
        // and onDestroy.
        Sift.open(this,
                new Sift.Config.Builder()
                        .withAccountId("YOUR_SIFT_ACCOUNT_ID")
                        .withBeaconKey("YOUR_SIFT_BEACON_KEY")
                        .build());

        Sift.collect();

        // Leanplum gets its context, variable parsing, lifecycle callbacks and app id before start
        // is called, and the AppLaunch event is tracked only after start.
        Leanplum.setApplicationContext(getThis());
        Parser.parseVariables(this);
        LeanplumActivityHelper.enableLifecycleCallbacks(getApplication());
        Leanplum.setAppIdForProductionMode("YOUR_LEANPLUM_APP_ID", "YOUR_LEANPLUM_PRODUCTION_KEY");

        Leanplum.start(this);
        Leanplum.track("AppLaunch");
        // onResume runs the same guarded registration right after onCreate, so the guard keeps the
        // activity registered once.
        if(!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }

        AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");

        Identity.getInstance(this.getApplicationContext());
        if (getActionBar() != null)
            getActionBar().hide();

        // The cache is loaded from internal storage before setupIdentity and before the session
        // checks below read isUserLoggedIn.
        CacheManager.getInstance(this.getApplicationContext()).initializeFromInternalStorage();

        CacheManager.getInstance(this.getApplicationContext()).setupIdentity(this.getApplicationContext());

        // Captured because inside the anonymous Callback "this" refers to the callback, not the
        // activity.
        final PrideviaActivity this_ = this;

        AWSMobileClient.getInstance().initialize(this.getApplicationContext(), new Callback<UserStateDetails>() {
            @Override
            public void onResult(final UserStateDetails userStateDetails) {
                mAccountManager = AccountManager.get(this_);
                // If Cognito has credentials, get and show the User Data
                // Otherwise try to upgrade a legacy account

                int leanPlumId;
                try {
                    // Integer.valueOf throws for a null or non-numeric id, which then counts as 0;
                    // e.g. "1234" gives 1234 and "a1b2" gives 0. Only a positive value is treated
                    // below as a sign of an earlier login.
                    leanPlumId = Integer.valueOf(Leanplum.getUserId());
                } catch (Exception e) {
                    leanPlumId = 0;
                }


                // Launch diagnostics sent to Embrace: Cognito state, the logged-in flag and the
                // parsed Leanplum id.
                HashMap<String,Object> messageLeanplum = new HashMap<>();
                messageLeanplum.put("CognitoStatus",userStateDetails.getUserState());
                messageLeanplum.put("2FAValid", CacheManager.getInstance(this_).isUserLoggedIn());
                messageLeanplum.put("LeanplumSessionUserID", leanPlumId);

                Embrace.getInstance().logInfo("AppLaunch", messageLeanplum);

                // The session is restored only when Cognito reports SIGNED_IN and at least one
                // other sign holds: the logged-in flag, an account in AccountManager, or a
                // positive Leanplum id. E.g. SIGNED_IN, no account, flag false, Leanplum id "57"
                // restores; the same with id 0 goes to the else branch.
                if ( (userStateDetails.getUserState().equals(UserState.SIGNED_IN) && CacheManager.getInstance(this_).isUserLoggedIn()) ||
                        (userStateDetails.getUserState().equals(UserState.SIGNED_IN) && mAccountManager.getAccountsByType("com.pridevia.pridevia").length > 0) ||
                        (userStateDetails.getUserState().equals(UserState.SIGNED_IN) && leanPlumId > 0 )) {
                    try{
                        // With no account (possible when only the flag or the Leanplum id
                        // matched), index 0 throws and the catch takes the user name from Cognito
                        // instead.
                        mAccount = ((mAccountManager.getAccountsByType("com.pridevia.pridevia")))[0];
                        mEmail = mAccount.name;
                    }
                    catch (Exception e){
                        mEmail=CacheManager.getInstance(this_).getUsernameFromCognito();

                    }

                    // A fixed string fills mPassword; getUserDataCognito puts it unchanged into
                    // the UserRequest and, on success, into setCurrentUser.
                    mPassword = "thisdoesnotmatter";

                    // The server login does not happen here but in
                    // onEventMainThread(CognitoCredentialsUpdateEvent), which reads mEmail and
                    // mPassword, so both are assigned before this call.
                    Identity.getInstance(this_).updateCognitoCredentials(this_);

                    Embrace.getInstance().logInfo("SessionPersisted");

                } else {

                    // Reached when some sign of a session exists but the combined check failed;
                    // these lines only log which sign was missing. E.g. flag true with Cognito
                    // SIGNED_OUT logs SessionLost2 and SessionLostCognitoSignOUT, plus
                    // SessionLostNotInAccountManager if no account exists.
                    if (userStateDetails.getUserState().equals(UserState.SIGNED_IN) || CacheManager.getInstance(this_).isUserLoggedIn() ||
                            (mAccountManager.getAccountsByType("com.pridevia.pridevia").length > 0) ||
                            (leanPlumId > 0)) {
                        Embrace.getInstance().logInfo("SessionLost2");

                        if (!userStateDetails.getUserState().equals(UserState.SIGNED_IN)){
                            Embrace.getInstance().logInfo("SessionLostCognitoSignOUT");
                        }
                        if (!CacheManager.getInstance(this_).isUserLoggedIn()){
                            Embrace.getInstance().logInfo("SessionLostLoggedIsFalse");
                        }
                        if (mAccountManager.getAccountsByType("com.pridevia.pridevia").length == 0){
                            Embrace.getInstance().logInfo("SessionLostNotInAccountManager");
                        }
                    }

                    // The legacy migration navigates by itself; refreshCampuses runs on a new
                    // thread alongside it.
                    loginUpgradingUser();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CacheManager.getInstance(getApplicationContext()).refreshCampuses();
                        }
                    }).start();
                }
            }

            @Override
            public void onError(Exception e) {
                Embrace.getInstance().logError(e, "UnexpectedError", null, false);
                // Without a client no session can be checked, so the user signs in again.
                showSignInActivity("");
            }
        });

    }

    /**
     * Takes the first matching account into mAccount and returns the cached logged-in flag. With
     * no account it also resets that flag to false, so later checks of isUserLoggedIn agree with
     * AccountManager.
     */
    private boolean accountExists() {
        Account[] accountList = AccountManager.get(this).getAccountsByType("com.pridevia.pridevia");
        if (accountList.length > 0){
            mAccount = accountList[0];
            return CacheManager.getInstance(this.getApplicationContext()).isUserLoggedIn();
        }
        else {
            CacheManager.getInstance(this.getApplicationContext()).SetIsUserLoggedIn(false);
            return false;
        }
    }

    /**
     * Refresh login after Cognito credentials are updated. The request runs on the io scheduler
     * and its results are delivered on the main thread, so the callbacks can show toasts and start
     * activities. A network error shows a toast and opens the dashboard only if accountExists
     * returns true; otherwise nothing navigates and the splash stays.
     */
    private void getUserDataCognito(final String email, final String password) throws Exception {

        final DeviceData deviceData = DeviceData.getInstance(this);

        ApiClient apiClient = new ApiClient(this);
        String fpr = Identity.encode(email);
        UserRequest userLogin = new UserRequest(email, password, fpr, deviceData);
        apiClient.getUserRefreshLogin(userLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(PrideviaActivity.this, PrideviaActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        if (accountExists()) {
                            showDashboardActivity();
                        }
                    }

                    @Override
                    public void onNext(UserLoginData userLoginData) {
                        UserData userData = userLoginData.getUser();
                        // Runs for every response, before the status is checked, so the app
                        // configuration refreshes even when the login is refused.
                        CacheManager.refreshAppConfiguration(PrideviaActivity.this);
                        if (userData != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {

                            Identity.getInstance(PrideviaActivity.this).setCurrentUser(PrideviaActivity.this,userData, email, password);

                            Embrace.getInstance().setUserIdentifier(userData.getId()+"");
                            Embrace.getInstance().setUserEmail(userData.getUsername());

                            int leanPlumId;
                            try {
                                leanPlumId = Integer.valueOf(Leanplum.getUserId());
                            } catch (Exception e) {
                                leanPlumId = 0;
                            }

                            // The server id is written to Leanplum only when the current id parsed
                            // to 0 (missing, non-numeric or "0"); e.g. a current id "88" is kept,
                            // a missing one becomes the user's id.
                            if (leanPlumId == 0) {
                                Leanplum.setUserId(userData.getId() + "");
                            }

                            CacheManager.getInstance(getApplicationContext()).downloadMerchants();
                            showDashboardActivity();

                        } else {
                            // A refusal without a message leads to no navigation, so the splash
                            // stays until a CompleteLoadingUpdateEvent clears shouldKeepSplash.
                            // With a message, the stored user is cleared and the message is passed
                            // to LaunchActivity.
                            if (userLoginData.getMessage() != null) {
                                try {
                                    Identity.getInstance(PrideviaActivity.this.getBaseContext()).clearCurrentUser(PrideviaActivity.this.getThis());
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }
                                showSignInActivity(userLoginData.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Chooses the login by the "loginType" stored on mAccount: facebook and pridevia accounts log
     * in again with stored secrets, usciences and prideviaToken go straight to the dashboard. A
     * null or other value matches no branch and nothing navigates.
     */
    private void getUserData() throws Exception {
        String loginType = mAccountManager.getUserData(mAccount, "loginType");

        if ("facebook".equals(loginType)) {
            String id = mAccountManager.getUserData(mAccount, "UserID");
            String token = mAccountManager.getUserData(mAccount, "facebookToken");
            login(mAccount.name, id, token);
        } else if ("pridevia".equals(loginType)) {
            String pass = mAccountManager.getPassword(mAccount);
            login(mAccount.name, pass);
        } else if ("usciences".equals(loginType)) {
            showDashboardActivity();
        } else if ("prideviaToken".equals(loginType)) {
            showDashboardActivity();
        }
    }

    /**
     * Facebook login; id fills two fields of the request. On a refusal with a message the message
     * is shown as a toast and LaunchActivity opens with an empty message, unlike
     * getUserDataCognito, which forwards it.
     */
    private void login(final String email, final String id, final String token) throws Exception {
        String deviceId = Identity.getUniqueDeviceId(this);
        String fpr = Identity.encode(email);
        ApiClient apiClient = new ApiClient(this);
        UserFacebookRequest userLogin = new UserFacebookRequest(token, email, id, id, deviceId, fpr);
        apiClient.getUserFacebookLogin(userLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(PrideviaActivity.this, PrideviaActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        if (accountExists()) {
                            showDashboardActivity();
                        }
                    }

                    @Override
                    public void onNext(UserLoginData userLoginData) {
                        UserData userData = userLoginData.getUser();
                        if (userData != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {

                            Identity.getInstance(PrideviaActivity.this).setCurrentUser(PrideviaActivity.this,userData,id, email, token);
                            CacheManager.getInstance(getApplicationContext()).downloadMerchants();
                            showDashboardActivity();
                        } else {
                            if (userLoginData.getMessage() != null) {

                                try {
                                    Identity.getInstance(PrideviaActivity.this.getBaseContext()).clearCurrentUser(PrideviaActivity.this.getThis());
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }

                                Toast.makeText(PrideviaActivity.this, userLoginData.getMessage(), Toast.LENGTH_SHORT).show();
                                showSignInActivity("");
                            }
                        }
                    }
                });
    }

    private void login(final String email, final String password) throws Exception {
        final DeviceData deviceData = DeviceData.getInstance(this);
        ApiClient apiClient = new ApiClient(this);

        // The third argument here is the email itself, where getUserDataCognito passes
        // Identity.encode(email).
        UserRequest userLogin = new UserRequest(email, password, email, deviceData);
        apiClient.getUserRefreshLogin(userLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(PrideviaActivity.this, PrideviaActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        if (accountExists()) {
                            showDashboardActivity();
                        }
                    }

                    @Override
                    public void onNext(UserLoginData userLoginData) {
                        UserData userData = userLoginData.getUser();
                        if (userData != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {

                            Identity.getInstance(PrideviaActivity.this).setCurrentUser(PrideviaActivity.this,userData, email, password);
                            CacheManager.getInstance(getApplicationContext()).downloadMerchants();
                            showDashboardActivity();
                        } else {
                            if (userLoginData.getMessage() != null) {

                                try {
                                    Identity.getInstance(PrideviaActivity.this.getBaseContext()).clearCurrentUser(PrideviaActivity.this.getThis());
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                }

                                Toast.makeText(PrideviaActivity.this, userLoginData.getMessage(), Toast.LENGTH_SHORT).show();
                                showSignInActivity("");
                            }
                        }
                    }
                });
    }

    /**
     * School login; the request carries "1" as its first field and device details from DeviceData.
     * Success stores the user through setCurrentSchoolUser with an empty last argument; a refusal
     * shows the message and opens sign-in without clearing the current user.
     */
    private void schoolLogin(final int code, final String id, final String token) throws Exception {
        final DeviceData deviceData = DeviceData.getInstance(this);
        ApiClient apiClient = new ApiClient(this);
        // Users are encoded by their username, not their id
        String fpr = Identity.encode(id);

        apiClient.loginWithSchoolLogin(new LoginWithSchoolLoginRequest("1", id, token, deviceData.getDeviceId(), fpr, deviceData.getModel(), deviceData.getSystemName(), deviceData.getSystemVersion(), deviceData.getPrideviaVersion()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(PrideviaActivity.this, PrideviaActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        if (accountExists()) {
                            showDashboardActivity();
                        }
                    }

                    @Override
                    public void onNext(UserLoginData userLoginData) {
                        UserData userData = userLoginData.getUser();
                        if (userData != null && "SUCCESS".equalsIgnoreCase(userLoginData.getStatus())) {

                            Identity.getInstance(PrideviaActivity.this).setCurrentSchoolUser(PrideviaActivity.this,userData, id, "");
                            CacheManager.getInstance(getApplicationContext()).downloadMerchants();
                            showDashboardActivity();
                        } else {
                            if (userLoginData.getMessage() != null) {
                                Toast.makeText(PrideviaActivity.this, userLoginData.getMessage(), Toast.LENGTH_SHORT).show();
                                showSignInActivity("");
                            }
                        }
                    }
                });
    }

    /**
     * Migrates a login saved in a legacy preferences file: finds titanium.xml, reads its
     * credentials and logs in with them. When no credentials are found, the user is sent to sign
     * in.
     */
    private void loginUpgradingUser() {
        // Cognito credentials are cleared before the lookup, on every path through this method.
        Identity.clearCognitoCredentials(this);

        File titaniumFile = null;
        JSONObject credentials = null;
        try {
            // UPGRADE ACCOUNT ON UPDATE IF NECESSARY
            File prefsFolder = new File(File.separator + "data" + File.separator + "data" + File.separator + this.getApplicationContext().getPackageName() + File.separator + "shared_prefs");
            // If the directory does not exist, credentials stays null and the user goes to sign
            // in.
            if (prefsFolder.isDirectory()) {
                for (File pref : prefsFolder.listFiles()) {
                    if (TITANIUM_XML.equals(pref.getName())) {
                        titaniumFile = pref;
                        credentials = getCredentials(titaniumFile);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showDashboardActivity();
            showSignInActivity("");
            return;
        }
        // Null when no titanium.xml exists or getCredentials could not parse it.
        if (credentials == null) {
            showSignInActivity("");
            return;
        }
        try {
            // getString throws JSONException when "username" or "password" is missing; the catch
            // only prints it, so no navigation follows. The file is deleted right after the login
            // is subscribed, before the server answers, and only if login did not throw.
            login(credentials.getString("username"), credentials.getString("password"));
            titaniumFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the credentials stored in a SharedPreferences-style XML file and parses them as JSON;
     * returns null on a JSON, XPath or missing-file error.
     */
    private JSONObject getCredentials(File file) {
        JSONObject credentials = null;
        String str = null;
        try {
            XPath xPath = XPathFactory.newInstance().newXPath();
            InputSource stream = new InputSource(new FileInputStream(file));
            // XPath returns the element's text; when no such element exists it returns an empty
            // string, JSONObject then throws JSONException and the method returns null.
            str = xPath.evaluate("/map/string[@name='credentials']", stream);
            credentials = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return credentials;
    }

    /**
     * Opens MainActivity with ORIGIN=LAUNCHER, marks the app as no longer opened for the first
     * time, finishes this activity and releases the splash.
     */
    private void showDashboardActivity() {

        ViewUtils.hideLoading();

        CacheManager.getInstance(this).setFirstTimeEverOpenApp(false);
        Intent launchIntent = new Intent(getBaseContext(), MainActivity.class);
        launchIntent.putExtra("ORIGIN", "LAUNCHER");
        startActivity(launchIntent);
        finish();
        // Called after startActivity and finish so the fade applies to this switch of screens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        shouldKeepSplash = false;
    }

    /**
     * Opens LaunchActivity carrying the message, which callers often pass as an empty string, and
     * finishes this activity.
     */
    private void showSignInActivity(String message) {
        ViewUtils.hideLoading();
        Intent dashboardIntent = new Intent(getBaseContext(), LaunchActivity.class);
        dashboardIntent.putExtra("MESSAGE", message);
        // Passes the caller's SHOW_PRE_PREMISSION value through; true when the incoming intent
        // lacks it.
        dashboardIntent.putExtra(SHOW_PRE_PREMISSION, this.getIntent().getBooleanExtra(SHOW_PRE_PREMISSION, true));
        startActivity(dashboardIntent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        shouldKeepSplash = false;

    }

    /**
     * Overridden without calling super, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Startup path used after a permission request with code ALL_PERMISIONS; other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ALL_PERMISIONS: {

                // Only READ_PHONE_STATE is checked, whatever else the request contained.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                    // Repeats the SDK, Identity, layout and cache setup from onCreate.
                    AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
                    Leanplum.setApplicationContext(getThis());
                    Parser.parseVariables(this);
                    LeanplumActivityHelper.enableLifecycleCallbacks(getApplication());
                    Leanplum.setAppIdForProductionMode("YOUR_LEANPLUM_APP_ID", "YOUR_LEANPLUM_PRODUCTION_KEY");
                    Leanplum.start(this);
                    Leanplum.track("AppLaunch");

                    Identity.getInstance(this.getApplicationContext());
                    setContentView(R.layout.activity_splash);
                    if (getActionBar() != null) {
                        getActionBar().hide();
                    }

                    CacheManager.getInstance(this.getApplicationContext()).initializeFromInternalStorage();

                    // Unlike onCreate, the session decision here uses the AccountManager account
                    // and the logged-in flag, not the Cognito state.
                    mAccountManager = AccountManager.get(this);
                    final boolean accountExists = accountExists();

                    if (accountExists) {
                        try {
                            getUserData();
                        } catch (Exception e) {
                            // Any exception from getUserData still opens the dashboard.
                            showDashboardActivity();
                        }
                    } else {
                        loginUpgradingUser();
                    }

                    // accountExists is final so the Runnable can capture it: a full refreshData
                    // when an account exists, otherwise only refreshCampuses.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (accountExists){
                                CacheManager.getInstance(getApplicationContext()).refreshData();
                            } else {
                                CacheManager.getInstance(getApplicationContext()).refreshCampuses();
                            }
                        }
                    }).start();

                } else {
                    // Without the permission the user is told to restart and this activity
                    // finishes.
                    Toast.makeText(getApplicationContext(), "Basic permissions for Pridevia to work are not granted, please restart the app and allow them.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sift is paused and resumed with the activity, matching the open in onCreate.
        Sift.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
        Sift.resume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only if registered, pairing with the guarded registrations in onCreate and
        // onResume.
        if(CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().unregister(this);
        }
        Sift.close();
    }

    /**
     * Runs the refresh login with the mEmail and mPassword saved by the signed-in branch of
     * onCreate's AWS callback.
     */
    public void onEventMainThread(CognitoCredentialsUpdateEvent event) throws Exception {

        getUserDataCognito(mEmail, mPassword);

    }

    /**
     * Releases the splash without navigating anywhere.
     */
    public void onEventMainThread(CompleteLoadingUpdateEvent event) throws Exception {
        shouldKeepSplash = false;
    }

    /**
     * Returns the activity itself; inside anonymous subscribers it is reached as
     * PrideviaActivity.this.getThis().
     */
    private PrideviaActivity getThis(){
        return this;
    }


}
