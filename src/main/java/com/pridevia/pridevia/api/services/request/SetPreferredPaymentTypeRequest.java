/*
 * Wraps a preferred payment type string in a one-key Gson body, sent exactly as passed.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class SetPreferredPaymentTypeRequest {

    @SerializedName("preferred_payment_type")
    private final String mPreferredPaymentType;

    public SetPreferredPaymentTypeRequest(String preferredPaymentType) {
        mPreferredPaymentType = preferredPaymentType;
    }
}
