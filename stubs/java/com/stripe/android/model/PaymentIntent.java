// Stand-in for PaymentIntent of Stripe Android (billing, see com.stripe.android.Stripe).
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {
    private final String mId;
    private final Status mStatus;

    public PaymentIntent(String id, Status status) {
        mId = id;
        mStatus = status;
    }

    public String getId() {
        return mId;
    }

    public Status getStatus() {
        return mStatus;
    }
}
