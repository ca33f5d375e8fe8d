package com.pridevia.pridevia.ui.activities.base;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AccountAuthenticatorActivityAppCompact extends AppCompatActivity {

    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    /**
     * Stays null unless setAccountAuthenticatorResult is called, and then finish() reports the
     * request as canceled.
     */
    private Bundle mResultBundle = null;

    /**
     * Set the result that is to be sent as the result of the request that caused this
     * Activity to be launched. If result is null or this method is never called then
     * the request will be canceled.
     * @param result this is returned as the result of the AbstractAccountAuthenticator request
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        mResultBundle = result;
    }

    /**
     * Retrieves the AccountAuthenticatorResponse from the intent that launched this Activity.
     * @param icicle the save instance data of this Activity, may be null
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // This is null when the activity was not started by an authenticator request, and finish()
        // then reports nothing.
        mAccountAuthenticatorResponse =
                getIntent().getParcelableExtra("accountAuthenticatorResponse");

        if (mAccountAuthenticatorResponse != null) {
            // Tells the caller that the request is still being handled while this screen is open.
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    /**
     * Sends the result or an AccountManager.ERROR_CODE_CANCELED error if a result isn't present.
     */
    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED,
                        "canceled");
            }
            // Cleared so that a repeated finish() cannot answer the same request twice.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }

}
