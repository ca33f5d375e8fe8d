// Stand-in for LoginManager of the Facebook SDK (facebook-login, a sign-in service). There is no
// Facebook app or account here: a login reports that error to the registered callback on the main
// thread, unless a test's or a try's own call has given the device an account (setDeviceAccount);
// then the login succeeds with that account's token.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken sDeviceAccount;

    private FacebookCallback<LoginResult> mCallback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The Facebook account signed in on this device, or none (null id). */
    public static void setDeviceAccount(String userId, String email, String token) {
        sDeviceAccount = userId == null ? null : new AccessToken(token, userId, email);
    }

    /**
     * The callback manager is ignored here; the SDK delivers the login result through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback = mCallback;
        final AccessToken account = sDeviceAccount;
        activity.runOnUiThread(() -> {
            if (account == null) {
                callback.onError(new FacebookException("The Facebook app is not installed"));
            } else {
                callback.onSuccess(new LoginResult(account));
            }
        });
    }
}
