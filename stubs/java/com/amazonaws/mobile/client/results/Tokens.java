// Stand-in for AWS Mobile Client's Tokens (see com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

public class Tokens {
    private final Token mAccessToken;

    public Tokens(Token accessToken) {
        mAccessToken = accessToken;
    }

    public Token getAccessToken() {
        return mAccessToken;
    }
}
