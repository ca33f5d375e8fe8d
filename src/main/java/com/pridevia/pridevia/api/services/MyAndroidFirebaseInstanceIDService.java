/*
 * Handles a refresh of the Firebase instance ID token by reading the current token from the
 * FirebaseInstanceId singleton and building a text message that contains it.
 */
package com.pridevia.pridevia.api.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyAndroidFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyAndroidFCMIIDService";

    /**
     * Firebase calls this whenever the registration token changes.
     */
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        String message = "Refreshed token: " + refreshedToken;
    }

        private void sendRegistrationToServer(final String token) {
    }
}
