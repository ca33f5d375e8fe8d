/*
 * Bound service that gives Android's account framework the binder of PrideviaAccountAuthenticator
 * when it is bound with the authenticator action.
 */
package com.pridevia.pridevia.api.services.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PrideviaAuthenticationService extends Service {
    private static final String TAG = "AccountAuthenticatorService";

    private static PrideviaAccountAuthenticator sAccountAuthenticator = null;

    /**
     * Any other action gets null, so such a bind receives no interface; each accepted bind
     * constructs a new authenticator with this service as its Context.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return intent.getAction().equals(android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT)
                ? new PrideviaAccountAuthenticator(this).getIBinder()
                : null;
    }

    private PrideviaAccountAuthenticator getAuthenticator() {
        if (sAccountAuthenticator == null) {
            sAccountAuthenticator = new PrideviaAccountAuthenticator(this);
        }
        return sAccountAuthenticator;
    }
}
