// Stand-in for ConfirmPaymentIntentParams of Stripe Android (billing, see com.stripe.android.Stripe).
package com.stripe.android.model;

public class ConfirmPaymentIntentParams {
    private final String mClientSecret;

    private ConfirmPaymentIntentParams(String clientSecret) {
        mClientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams create(String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret);
    }

    public String getClientSecret() {
        return mClientSecret;
    }
}
