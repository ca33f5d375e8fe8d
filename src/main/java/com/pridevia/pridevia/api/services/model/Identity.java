/*
 * Tracks who is signed in on this device and the values that go into request headers. The user is
 * held in memory after a single lazy read of its JSON. Each login path calls storeUser, which also
 * sets the session cookie and the push channel, and then storeAccount, which leaves one Android
 * account recording the login type. updateCognitoCredentials refreshes the access token on a
 * background thread. The static getters let Constants read the token, cookie and device id without
 * the singleton.
 */
package com.pridevia.pridevia.api.services.model;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.gson.Gson;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.api.events.CognitoCredentialsUpdateEvent;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.PushManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The signed-in user and the credentials the app sends with its requests: the Cognito access
 * token, the session cookie of a token login, the device id and the verified phone. Everything
 * is kept in private SharedPreferences, and the user also as an Android account of type
 * "com.pridevia.pridevia" whose "loginType" tells how it signed in.
 */
public class Identity {

    private static final String TAG = "Identity";

    private static final String ACCOUNT_TYPE = "com.pridevia.pridevia";

    private static final String PREFS = "com.pridevia.pridevia.identity";
    private static final String KEY_USER = "current_user";
    private static final String KEY_COGNITO = "cognito_credentials";
    private static final String KEY_COOKIE = "cookie";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_PHONE = "phone";

    /**
     * Key in the account's user data that records which login made it; the four values below are
     * what the login methods store.
     */
    private static final String LOGIN_TYPE = "loginType";
    private static final String LOGIN_PRIDEVIA = "pridevia";
    private static final String LOGIN_FACEBOOK = "facebook";
    private static final String LOGIN_SCHOOL = "usciences";
    private static final String LOGIN_TOKEN = "prideviaToken";

    /**
     * Android's fixed ANDROID_ID of some old devices; not unique, so not used.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static Identity sInstance;

    private final Gson mGson = new Gson();
    private UserData mCurrentUser;
    /**
     * Separates "not read yet" from "read, nobody signed in", so a signed-out device reads
     * preferences only once.
     */
    private boolean mUserLoaded;

    /**
     * On first use the stored user is loaded and, when there is one, its channel is set on
     * PushManager just as a login would.
     */
    public static synchronized Identity getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Identity();
            UserData user = sInstance.getCurrentUser(context);
            if (user != null) {
                sInstance.subscribeToUserChannel(context, user);
            }
        }
        return sInstance;
    }

    private static SharedPreferences prefs(Context context) {
        // Always the application context, so any Context reaches the same preferences file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The signature sent with logins: the SHA-256 digest of the text, as lower-case hex.
     */
    public static String encode(String text) {
        // Null gives "", not the digest of any text.
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and prints Byte values as unsigned, so 10 gives "0a",
                // -1 gives "ff", and the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must provide SHA-256, so this is wrapped as unchecked and callers
            // need no try.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The Cognito access token sent as the Authorization header, or null before the first update.
     */
    public static String getCognitoCredentials(Context context) {
        return prefs(context).getString(KEY_COGNITO, null);
    }

    public static void clearCognitoCredentials(Context context) {
        prefs(context).edit().remove(KEY_COGNITO).apply();
    }

    /**
     * The session cookie "session_token=<token>" of the signed-in user (from a token login or
     * the session_token the server sent with the user), or null when there is none.
     */
    public static String getCookie(Context context) {
        return prefs(context).getString(KEY_COOKIE, null);
    }

    /**
     * ANDROID_ID, or a random id made once and kept, when the platform has none.
     */
    public static synchronized String getUniqueDeviceId(Context context) {
        // Synchronized, so two first calls cannot each create and store a different random id.
        SharedPreferences prefs = prefs(context);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null || deviceId.isEmpty() || BROKEN_ANDROID_ID.equals(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            // Stored whatever its source, so later calls return this value without asking the
            // platform again.
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public synchronized UserData getCurrentUser(Context context) {
        if (!mUserLoaded) {
            String json = prefs(context).getString(KEY_USER, null);
            // Parsed once per process; storeUser and clearCurrentUser then keep the field and the
            // preferences in step.
            mCurrentUser = json == null ? null : mGson.fromJson(json, UserData.class);
            mUserLoaded = true;
        }
        return mCurrentUser;
    }

    /**
     * Signs the user out on this device: the stored user, credentials, cookie, phone and the
     * Android accounts are removed. The device id stays.
     */
    public synchronized void clearCurrentUser(Context context) {
        mCurrentUser = null;
        mUserLoaded = true;
        prefs(context).edit()
                .remove(KEY_USER)
                .remove(KEY_COGNITO)
                .remove(KEY_COOKIE)
                .remove(KEY_PHONE)
                .apply();
        AccountManager accountManager = AccountManager.get(context);
        for (Account account : accountManager.getAccountsByType(ACCOUNT_TYPE)) {
            accountManager.removeAccountExplicitly(account);
        }
    }

    /**
     * Reads the current Cognito access token on a background thread and stores it, then posts a
     * CognitoCredentialsUpdateEvent (also when no token could be read, the stored one is then
     * cleared).
     */
    public void updateCognitoCredentials(Context context) {
        final Context appContext = context.getApplicationContext();
        // The blocking getTokens runs on its own thread, and the event is posted from that thread,
        // not the main one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = AWSMobileClient.getInstance().getTokens().getAccessToken().getTokenString();
                    prefs(appContext).edit().putString(KEY_COGNITO, token).apply();
                } catch (Exception e) {
                    Log.e(TAG, "updateCognitoCredentials: no Cognito tokens", e);
                    // On failure the old token is removed, so later requests carry no
                    // Authorization header rather than the previous one.
                    clearCognitoCredentials(appContext);
                }
                // Posted after success and after failure, so listeners hear once per call.
                CommBus.getInstance().post(new CognitoCredentialsUpdateEvent());
            }
        }).start();
    }

    /**
     * Replaces the stored user with fresher data from the server.
     */
    public synchronized void updateCurrentUser(Context context, UserData user) {
        // No account is written here, so the stored login type stays as it was.
        storeUser(context, user);
    }

    /**
     * The verified phone as "+" and digits, or "" when none is stored.
     */
    public String getPhone(Context context) {
        return prefs(context).getString(KEY_PHONE, "");
    }

    public void setPhone(Context context, String phone) {
        prefs(context).edit().putString(KEY_PHONE, phone).apply();
    }

    /**
     * A token (school SSO) login: the token is sent as the cookie "session_token=<token>". With a
     * null user only the cookie is stored, so the next request can fetch the user.
     */
    public synchronized void setPrideviaSessionToken(Context context, String token, UserData user) {
        // Written even when user is null; a later storeUser whose user has a session token of its
        // own overwrites it.
        prefs(context).edit().putString(KEY_COOKIE, "session_token=" + token).apply();
        if (user != null) {
            storeUser(context, user);
            Bundle data = new Bundle();
            data.putString(LOGIN_TYPE, LOGIN_TOKEN);
            // The account is named after the username, or the numeric id as text when there is
            // none, and the token goes in the password slot.
            storeAccount(context, user.getUsername() != null ? user.getUsername() : String.valueOf(user.getId()), token, data);
        }
    }

    /**
     * A login with email and password.
     */
    public synchronized void setCurrentUser(Context context, UserData user, String email, String password) {
        storeUser(context, user);
        Bundle data = new Bundle();
        data.putString(LOGIN_TYPE, LOGIN_PRIDEVIA);
        storeAccount(context, email, password, data);
    }

    /**
     * A Facebook login.
     */
    public synchronized void setCurrentUser(Context context, UserData user, String facebookUserId, String email, String facebookToken) {
        storeUser(context, user);
        Bundle data = new Bundle();
        data.putString(LOGIN_TYPE, LOGIN_FACEBOOK);
        data.putString("UserID", facebookUserId);
        data.putString("facebookToken", facebookToken);
        // No password is kept; the Facebook user id and token go into the account's user data.
        storeAccount(context, email, null, data);
    }

    /**
     * A login with school credentials.
     */
    public synchronized void setCurrentSchoolUser(Context context, UserData user, String username, String password) {
        storeUser(context, user);
        Bundle data = new Bundle();
        data.putString(LOGIN_TYPE, LOGIN_SCHOOL);
        storeAccount(context, username, password, data);
    }

    /**
     * Hands the user's current figures to Leanplum as user attributes.
     */
    public void updateLeanplumAttributes(Context context) {
        UserData user = getCurrentUser(context);
        // With nobody signed in, Leanplum gets no attributes at all.
        if (user == null) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("UserID", user.getId());
        attributes.put("SchoolID", user.getSchoolId());
        attributes.put("IsAthlete", user.getIsAthlete());
        attributes.put("MoochesAvailable", user.getMoochesAvailable());
        attributes.put("AnywhereCredit", user.getPrideviaAnywhereCredits());
        attributes.put("PrideviaCash", user.getPrideviaCash());
        attributes.put("PrideviaBonusCash", user.getPrideviaBonusCash());
        attributes.put("LifetimeSavings", user.getLifetimeSavings());
        // True only for a non-empty card list; a null list counts as no card.
        attributes.put("HasCreditCard", user.getCreditCards() != null && !user.getCreditCards().isEmpty());
        Leanplum.setUserAttributes(attributes);
    }

    /**
     * Keeps the user; a session token in it becomes the session cookie sent with every request.
     */
    private void storeUser(Context context, UserData user) {
        mCurrentUser = user;
        mUserLoaded = true;
        SharedPreferences.Editor editor = prefs(context).edit().putString(KEY_USER, mGson.toJson(user));
        // Only a non-empty token replaces the cookie; otherwise any existing cookie stays.
        // Example: session token abc gives session_token=abc.
        if (user.getSessionToken() != null && !user.getSessionToken().isEmpty()) {
            editor.putString(KEY_COOKIE, "session_token=" + user.getSessionToken());
        }
        editor.apply();
        // Runs on every store, so a login as another user moves the channel to that user's id,
        // e.g. id 42 gives user_42.
        subscribeToUserChannel(context, user);
    }

    /**
     * Live server events for this user arrive on the Pusher channel "user_<id>".
     */
    private void subscribeToUserChannel(Context context, UserData user) {
        PushManager.getInstance(context.getApplicationContext()).setChannel("user_" + user.getId());
    }

    /**
     * Keeps exactly one account of this type, named after the login, with the login's data.
     */
    private void storeAccount(Context context, String name, String password, Bundle data) {
        // An account needs a name; a login whose name is unknown keeps only the stored user.
        if (name == null || name.isEmpty()) {
            return;
        }
        AccountManager accountManager = AccountManager.get(context);
        // Accounts with any other name are removed first, so switching users leaves only the new
        // one.
        for (Account account : accountManager.getAccountsByType(ACCOUNT_TYPE)) {
            if (!account.name.equals(name)) {
                accountManager.removeAccountExplicitly(account);
            }
        }
        Account account = new Account(name, ACCOUNT_TYPE);
        // addAccountExplicitly returns false when an account with this name and type already
        // exists; that account is then updated in place with the new password and every key in
        // data.
        if (!accountManager.addAccountExplicitly(account, password, data)) {
            accountManager.setPassword(account, password);
            for (String key : data.keySet()) {
                // Only the keys in this bundle are written; other keys already on the account are
                // kept.
                accountManager.setUserData(account, key, data.getString(key));
            }
        }
    }
}
