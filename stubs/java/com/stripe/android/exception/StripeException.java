// Stand-in for StripeException of Stripe Android (billing, see com.stripe.android.Stripe).
package com.stripe.android.exception;

public class StripeException extends Exception {
    public StripeException(String message) {
        super(message);
    }
}
