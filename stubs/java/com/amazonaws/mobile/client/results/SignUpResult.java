// Stand-in for AWS Mobile Client's SignUpResult (see com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client.results;

public class SignUpResult {
    private final boolean mConfirmationState;
    private final UserCodeDeliveryDetails mDelivery;

    public SignUpResult(boolean confirmationState, UserCodeDeliveryDetails delivery) {
        mConfirmationState = confirmationState;
        mDelivery = delivery;
    }

    public boolean getConfirmationState() {
        return mConfirmationState;
    }
}
