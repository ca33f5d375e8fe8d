// Stand-in for AWS Mobile Client's Token: a JWT string (see com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

public class Token {
    private final String mTokenString;

    public Token(String tokenString) {
        mTokenString = tokenString;
    }

    public String getTokenString() {
        return mTokenString;
    }
}
