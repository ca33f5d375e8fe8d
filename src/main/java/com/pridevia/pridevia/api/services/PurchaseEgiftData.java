/*
 * Gson model for an e-gift purchase result: an invoice id string, a Payment block and a balance
 * that reuses the Balance type from PurchaseEgiftPostProcessorData.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftData {

    @SerializedName("invoiceID")
    private String mInvoiceID;

    @SerializedName("payment")
    private Payment mPayment;

    /**
     * Not private, unlike the other fields, so code in this package can read it directly as well
     * as through getBalance.
     */
    @SerializedName("balance")
    PurchaseEgiftPostProcessorData.Balance mBalance;

    public String getInvoiceID() {
        return mInvoiceID;
    }

    public Payment getPayment() {
        return mPayment;
    }

    public PurchaseEgiftPostProcessorData.Balance getBalance() {
        return mBalance;
    }

    /**
     * Holds the payment details returned with the purchase: client secret, status and payment
     * intent strings.
     */
    public class Payment {

        @SerializedName("client_secret")
        private String mClientSecret;

        @SerializedName("status")
        private String mStatus;

        @SerializedName("payment_intent")
        private String mPaymentIntent;

        /**
         * Here the "invoiceID" key is read as a Long, while the outer class reads the same key as
         * a String.
         */
        @SerializedName("invoiceID")
        private Long invoiceID;

        public String getClientSecret() {
            return mClientSecret;
        }

        public String getStatus() {
            return mStatus;
        }

        public String getPaymentIntent() {
            return mPaymentIntent;
        }

        public Long getInvoiceID() {
            return invoiceID;
        }
    }

}
