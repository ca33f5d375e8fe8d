// Stand-in for LoginResult of the Facebook SDK (see LoginManager).
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken mAccessToken;

    LoginResult(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
