// Stand-in for AWS Mobile Client's SignInResult (see com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

public class SignInResult {
    private final SignInState mSignInState;

    public SignInResult(SignInState signInState) {
        mSignInState = signInState;
    }

    public SignInState getSignInState() {
        return mSignInState;
    }
}
