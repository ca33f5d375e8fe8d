// Stand-in for StripeIntent of Stripe Android (billing, see com.stripe.android.Stripe).
package com.stripe.android.model;

public interface StripeIntent {

    /**
     * Only two statuses here; Stripe's Status also has RequiresAction, Processing, Canceled and
     * others.
     */
    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }
}
