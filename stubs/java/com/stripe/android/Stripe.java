// Stand-in for the Stripe client of Stripe Android (com.stripe:stripe-android 8.x, billing). No
// payment is ever taken here: confirming a payment intent answers it as declined (status
// RequiresPaymentMethod, as Stripe answers a declined card) unless a test's own call of
// setChargesApproved(true) switched approvals on.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.StripeException;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {

    private static volatile boolean sChargesApproved;

    /**
     * The key is ignored here; Stripe's client authenticates its calls with it.
     */
    public Stripe(Context context, String publishableKey) {
    }

    /** For tests only: whether confirmed payment intents succeed (false, declined, at start). */
    public static void setChargesApproved(boolean approved) {
        sChargesApproved = approved;
    }

    public PaymentIntent confirmPaymentIntentSynchronous(ConfirmPaymentIntentParams params) throws StripeException {
        String secret = params.getClientSecret();
        if (secret == null || secret.isEmpty()) {
            throw new StripeException("No client secret for the payment intent");
        }
        return new PaymentIntent(sChargesApproved ? StripeIntent.Status.Succeeded : StripeIntent.Status.RequiresPaymentMethod);
    }
}
