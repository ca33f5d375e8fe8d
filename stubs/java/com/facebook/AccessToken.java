// Stand-in for AccessToken of the Facebook SDK (see login.LoginManager). It keeps the account's
// e-mail as well, which the "me" request (GraphRequest) answers with.
package com.facebook;

public class AccessToken {

    private final String mToken;
    private final String mUserId;
    /**
     * The SDK's AccessToken has no e-mail; only this stub's GraphRequest reads it.
     */
    final String mEmail;

    public AccessToken(String token, String userId, String email) {
        mToken = token;
        mUserId = userId;
        mEmail = email;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }
}
