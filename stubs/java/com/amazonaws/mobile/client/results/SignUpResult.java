// Stand-in for AWS Mobile Client's SignUpResult (see com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

public class SignUpResult {
    private final boolean mConfirmationState;

    public SignUpResult(boolean confirmationState) {
        mConfirmationState = confirmationState;
    }

    public boolean getConfirmationState() {
        return mConfirmationState;
    }
}
