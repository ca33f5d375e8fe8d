/*
 * Lets Android's account framework add an account of this app by handing back an Intent for
 * LoginActivity, and refuses a second account with a toast. addAccount calls loggedIn, which asks
 * AccountManager whether an account of this app's type already exists. The Context passed to the
 * constructor is used for the intent, the toast and that lookup.
 */
package com.pridevia.pridevia.api.services.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.LoginActivity;

/**
 * Authenticator for accounts of type "com.pridevia.pridevia"; it supports only adding an account, and
 * every other operation returns null.
 */
public class PrideviaAccountAuthenticator extends AbstractAccountAuthenticator {
    private final Context mContext;

    public PrideviaAccountAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        final Bundle result = new Bundle();
        if (!loggedIn()) {
            final Intent intent = new Intent(mContext, LoginActivity.class);
            // The framework's pending request travels inside the intent, so the launched activity
            // can answer it through that response object.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            // Returning KEY_INTENT tells AccountManager to start this activity rather than treat
            // the call as a finished account.
            result.putParcelable(AccountManager.KEY_INTENT, intent);
        } else {
            // Only one account is allowed. addAccount runs on a binder thread, so the toast is
            // shown from the main thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(mContext, mContext.getString(R.string.only_account), Toast.LENGTH_SHORT).show());
        }
        // When an account already exists, the Bundle comes back empty, with neither KEY_INTENT nor
        // an account name in it.
        return result;
    }

    /**
     * True when at least one account of type com.pridevia.pridevia is registered; for example, an
     * array of length 1 gives true and length 0 gives false.
     */
    private boolean loggedIn() {
        return AccountManager.get(mContext).getAccountsByType("com.pridevia.pridevia").length > 0;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }
}
