/*
 * Entry activity for app links that makes sure the user has stored sign-in credentials before it
 * routes the link. onCreate sends users who have credentials straight to continueDeeplink.
 * Everyone else goes through migrateAccount, which initializes AWSMobileClient, reads the device
 * account and its stored password, posts them to a migration endpoint and then signs in. A
 * successful sign-in runs continueDeeplink, and a failure clears the current user and closes the
 * task. continueDeeplink turns the link's query parameters into extras on an intent, starts the
 * target screen and finishes this activity.
 */
package com.pridevia.pridevia.api.services;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.SignInResult;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.ui.activities.OpenPushNotificationActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivityNew;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeepLinkingActivity extends Activity {

    private String TAG = "DeepLinkingActivity";

    /**
     * Set as a side effect of accountExists and read later in migrateAccount, so accountExists
     * must run before mAccount is used.
     */
    private Account mAccount;
    private String mEmail;
    private String mPassword;
    private AccountManager mAccountManager;

    private final int ALL_PERMISIONS = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null and empty credentials are treated alike. Any non-empty value skips migration
        // without checking the sign-in state.
        if (Identity.getCognitoCredentials(getApplicationContext()) == null || Identity.getCognitoCredentials(getApplicationContext()).isEmpty()) {

            // migrate account
            migrateAccount();

        } else {

            // else continue
            continueDeeplink();
        }

    }

    /**
     * Builds the target intent from the data URI of the intent that launched this activity.
     */
    private void continueDeeplink() {
        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        // OpenPushNotificationActivity is the default target. FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing instance forward and clears the activities above it in the task.
        Intent deeplinkIntent = new Intent(getBaseContext(), OpenPushNotificationActivity.class);
        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each id-like parameter is parsed with Long.parseLong, so a non-numeric value stops
        // reading further parameters. A link with no data makes appLinkData null and fails here.
        try {
            // Each parameter that is present becomes a long extra under the same name. For
            // example, ?merchant_id=12&deal_id=7 adds merchant_id 12L and deal_id 7L.
            if (appLinkData.getQueryParameter("merchant_id") != null) {
                deeplinkIntent.putExtra("merchant_id", Long.parseLong(appLinkData.getQueryParameter("merchant_id")));
            }
            if (appLinkData.getQueryParameter("deal_id") != null) {
                deeplinkIntent.putExtra("deal_id", Long.parseLong(appLinkData.getQueryParameter("deal_id")));
            }
            if (appLinkData.getQueryParameter("online_deal_id") != null) {
                deeplinkIntent.putExtra("online_deal_id", Long.parseLong(appLinkData.getQueryParameter("online_deal_id")));
            }
            if (appLinkData.getQueryParameter("reward_id") != null) {
                deeplinkIntent.putExtra("reward_id", Long.parseLong(appLinkData.getQueryParameter("reward_id")));
            }
            if (appLinkData.getQueryParameter("account") != null) {
                deeplinkIntent.putExtra("account", Long.parseLong(appLinkData.getQueryParameter("account")));
            }
            if (appLinkData.getQueryParameter("mission_id") != null) {
                deeplinkIntent.putExtra("mission_id", Long.parseLong(appLinkData.getQueryParameter("mission_id")));
            }
            if (appLinkData.getQueryParameter("refer_friend") != null) {
                deeplinkIntent.putExtra("refer_friend", Long.parseLong(appLinkData.getQueryParameter("refer_friend")));
            }
            if (appLinkData.getQueryParameter("dashboard") != null) {
                deeplinkIntent.putExtra("dashboard", Long.parseLong(appLinkData.getQueryParameter("dashboard")));
            }
            // transactions is not parsed. Only the exact text 0 adds an int extra of 1, and any
            // other value adds nothing.
            if (appLinkData.getQueryParameter("transactions") != null &&
                    appLinkData.getQueryParameter("transactions").equals("0")) {
                deeplinkIntent.putExtra("transactions", 1);
            }
            // invoice_id switches the target. transaction_id is put on the intent that is then
            // replaced, so the detail screen receives only TRANSACTION_ID and
            // TRANSACTION_MAY_BE_LOADING, without the extras or the CLEAR_TOP flag set above.
            if (appLinkData.getQueryParameter("invoice_id") != null) {

                //decide which screen should be used
                if (CacheManager.getInstance(this).showNewTransactionScreen(this)) {
                    deeplinkIntent.putExtra("transaction_id", Long.parseLong(appLinkData.getQueryParameter("invoice_id")));
                    deeplinkIntent = new Intent(this, TransactionDetailActivityNew.class);
                    deeplinkIntent.putExtra("TRANSACTION_ID", Long.parseLong(appLinkData.getQueryParameter("invoice_id")));
                    deeplinkIntent.putExtra("TRANSACTION_MAY_BE_LOADING", false);
                } else {
                    deeplinkIntent.putExtra("transaction_id", Long.parseLong(appLinkData.getQueryParameter("invoice_id")));
                    deeplinkIntent = new Intent(this, TransactionDetailActivity.class);
                    deeplinkIntent.putExtra("TRANSACTION_ID", Long.parseLong(appLinkData.getQueryParameter("invoice_id")));
                    deeplinkIntent.putExtra("TRANSACTION_MAY_BE_LOADING", false);
                }
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "continueDeeplink: invalid id parameter", e);
        }

        // Also runs after the catch. With merchant_id=12&deal_id=abc, the screen still opens with
        // merchant_id 12 only.
        startActivity(deeplinkIntent);

        // Finishing removes this routing activity, so Back does not return to it.
        finish();
    }

    /**
     * Initialization is asynchronous, and all routing happens inside its callback.
     */
    private void migrateAccount() {
        AWSMobileClient.getInstance().initialize(getApplicationContext(), new Callback<UserStateDetails>() {
            @Override
            public void onResult(final UserStateDetails userStateDetails) {
                // Kept for the two password reads below. accountExists fetches its own
                // AccountManager.
                mAccountManager = AccountManager.get(DeepLinkingActivity.this);

                // Computed for every user state, so mAccount is set, and the cached logged-in flag
                // may be reset, even when the state leads straight to continueDeeplink.
                boolean accountExists = accountExists();

                // Migration is attempted only when Cognito reports signed out or guest. Other
                // states continue to the link directly.
                if (userStateDetails.getUserState().equals(UserState.SIGNED_OUT)
                        || userStateDetails.getUserState().equals(UserState.GUEST)) {
                    // Migration needs both a device account and a cached logged-in flag. Without
                    // them the else branch clears the user and closes the task without opening the
                    // link.
                    if (accountExists) {

                        // run loading
                        runOnUiThread(() -> ViewUtils.showLoading(DeepLinkingActivity.this, "Loading..."));
                        try {
                            // migrate
                            // make migration call
                            mEmail = mAccount.name;
                            // If the stored password cannot be read, the catch below abandons
                            // migration.
                            mPassword = mAccountManager.getPassword(mAccount);

                            // JSONObject.put can throw JSONException, which the outer catch
                            // handles like any other failure.
                            JSONObject jsonRequest = new JSONObject();
                            jsonRequest.put("username", mEmail);
                            jsonRequest.put("password", mPassword);

                            // The response text is not inspected, so reaching onResponse is enough
                            // to go on to sign-in.
                            PrideviaVolleyService.makeRequest(Constants.MIGRATE_USER_ANDROID, Request.Method.POST, jsonRequest, new PrideviaVolleyResponse() {
                                @Override
                                public void onResponse(String response, String[] tags, Context context, Object[] params) {
                                    Map<String, String> validationData = new HashMap<>();
                                    // The unique device id travels as an entry in the map passed
                                    // to signIn.
                                    validationData.put("device_id_pridevia", Identity.getUniqueDeviceId(DeepLinkingActivity.this));

                                    // Signs in with the password read again from AccountManager,
                                    // not with mPassword.
                                    AWSMobileClient.getInstance().signIn(mAccount.name, mAccountManager.getPassword(mAccount), null, validationData, new Callback<SignInResult>() {
                                        @Override
                                        public void onResult(final SignInResult signInResult) {
                                            // The sign-in state is only logged. Any result that
                                            // reaches onResult updates the credentials and then
                                            // routes the link.
                                            Identity.getInstance(DeepLinkingActivity.this).updateCognitoCredentials(DeepLinkingActivity.this);
                                            Log.e(TAG, "onResult: " + signInResult.getSignInState());

                                            ViewUtils.hideLoading();
                                            continueDeeplink();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // clear credentials
                                            Identity.getInstance(DeepLinkingActivity.this).clearCurrentUser(DeepLinkingActivity.this);
                                            ViewUtils.hideLoading();
                                            finishAndRemoveTask();
                                        }
                                    });

                                }

                                // A migration request error logs, hides the loading dialog and
                                // closes the task.
                                @Override
                                public void onError(VolleyError error, String[] tags, Context context) {
                                    Log.e(TAG, "onError: ", error);
                                    ViewUtils.hideLoading();
                                    finishAndRemoveTask();
                                }
                            }, DeepLinkingActivity.this);

                        } catch (Exception e) {
                            // clear credentials
                            Identity.getInstance(DeepLinkingActivity.this).clearCurrentUser(DeepLinkingActivity.this);
                            ViewUtils.hideLoading();
                            finishAndRemoveTask();
                        }

                    } else {
                        // clear credentials
                        Identity.getInstance(DeepLinkingActivity.this).clearCurrentUser(DeepLinkingActivity.this);
                        ViewUtils.hideLoading();
                        finishAndRemoveTask();
                    }

                } else {
                    // Other user states, such as signed in, skip migration and route the link
                    // directly.
                    continueDeeplink();
                }

            }

            @Override
            public void onError(Exception e) {

            }
        });

    }


    /**
     * Looks up accounts of the app's account type and takes the first one. Returns true only when
     * an account exists and CacheManager reports a logged-in user. With no accounts it also sets
     * that cached flag to false.
     */
    private boolean accountExists() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.pridevia.pridevia");
        boolean loggedIn = false;
        if (accounts.length > 0) {
            mAccount = accounts[0];
            loggedIn = CacheManager.getInstance(getApplicationContext()).isUserLoggedIn();
        } else {
            CacheManager.getInstance(getApplicationContext()).SetIsUserLoggedIn(false);
        }
        return loggedIn;
    }
}
