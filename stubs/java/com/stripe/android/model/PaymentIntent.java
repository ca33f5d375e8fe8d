// Stand-in for PaymentIntent of Stripe Android (billing, see com.stripe.android.Stripe).
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {
    private final Status mStatus;

    public PaymentIntent(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
