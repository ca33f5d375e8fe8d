/*
 * Gson model for the result of post-processing an e-gift purchase: an invoice id and a Balance
 * that describes the gift card. Balance maps each JSON key one to one onto a field. Most fields
 * are strings, and timestamps stay as text rather than being parsed. Amounts use Double and the
 * stale flag uses Boolean, so missing keys stay null instead of becoming zero or false.
 * Balance.toString writes the fields out by hand as JSON-like text.
 */
package com.pridevia.pridevia.api.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftPostProcessorData {

    /**
     * Kept as a String here, while PurchaseEgiftData.Payment reads the same key as a Long.
     */
    @SerializedName("invoiceID")
    private String mInvoiceID;

    @SerializedName("balance")
    private Balance balance;

    public Balance getBalance() {
        return balance;
    }

    public String getInvoiceID() {
        return mInvoiceID;
    }

    /**
     * Inner class that PurchaseEgiftData also uses for its "balance" key, so both responses share
     * one card shape.
     */
    public class Balance {

        @SerializedName("entityId")
        private String entityId;

        @SerializedName("updatedTimestamp")
        private String updatedTimestamp;

        @SerializedName("type")
        private String type;

        @SerializedName("accountNumber")
        private String accountNumber;

        @SerializedName("activationAccountNumber")
        private String activationAccountNumber;

        @SerializedName("securityCode")
        private String securityCode;

        @SerializedName("productLineId")
        private String productLineId;

        @SerializedName("productId")
        private String productId;

        @SerializedName("upc")
        private String upc;

        /**
         * Boxed Double, so getBalance returns null when the key is missing; callers must check
         * before unboxing.
         */
        @SerializedName("balance")
        private Double balance;

        @SerializedName("balanceAsOf")
        private String balanceAsOf;

        /**
         * Boxed Boolean read through getBalanceStale, which returns null rather than false when
         * the server omits the flag.
         */
        @SerializedName("isBalanceStale")
        private Boolean isBalanceStale;

        @SerializedName("balanceResponse")
        private String balanceResponse;

        @SerializedName("currency")
        private String currency;

        @SerializedName("activationAmount")
        private Double activationAmount;

        @SerializedName("activationTimestamp")
        private String activationTimestamp;

        @SerializedName("status")
        private String status;

        @SerializedName("barCodeValue")
        private String barCodeValue;

        @SerializedName("activationMerchantId")
        private String activationMerchantId;

        public String getEntityId() {
            return entityId;
        }

        public String getUpdatedTimestamp() {
            return updatedTimestamp;
        }

        public String getType() {
            return type;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getActivationAccountNumber() {
            return activationAccountNumber;
        }

        public String getSecurityCode() {
            return securityCode;
        }

        public String getProductLineId() {
            return productLineId;
        }

        public String getProductId() {
            return productId;
        }

        public String getUpc() {
            return upc;
        }

        public Double getBalance() {
            return balance;
        }

        public String getBalanceAsOf() {
            return balanceAsOf;
        }

        public Boolean getBalanceStale() {
            return isBalanceStale;
        }

        public String getBalanceResponse() {
            return balanceResponse;
        }

        public String getCurrency() {
            return currency;
        }

        public Double getActivationAmount() {
            return activationAmount;
        }

        public String getActivationTimestamp() {
            return activationTimestamp;
        }

        public String getStatus() {
            return status;
        }

        public String getActivationMerchantId() {
            return activationMerchantId;
        }

        /**
         * Builds the text by concatenation and wraps every value in quotes, so numbers, booleans
         * and nulls all come out as strings. A balance of 12.5 gives "balance":"12.5", and a
         * missing currency gives "currency":"null".
         */
        @NonNull
        @Override
        public String toString() {
            String output = "";
            output += "{\"entityId\":\"" + entityId + "\", ";
            output += "\"updatedTimestamp\":\"" + updatedTimestamp + "\", ";
            output += "\"type\":\"" + type + "\", ";
            output += "\"accountNumber\":\"" + accountNumber + "\", ";
            output += "\"activationAccountNumber\":\"" + activationAccountNumber + "\", ";
            output += "\"securityCode\":\"" + securityCode + "\", ";
            output += "\"productLineId\":\"" + productLineId + "\", ";
            output += "\"productId\":\"" + productId + "\", ";
            output += "\"upc\":\"" + upc + "\", ";
            output += "\"balance\":\"" + balance + "\", ";
            output += "\"balanceAsOf\":\"" + balanceAsOf + "\", ";
            output += "\"isBalanceStale\":\"" + isBalanceStale + "\", ";
            output += "\"balanceResponse\":\"" + balanceResponse + "\", ";
            output += "\"currency\":\"" + currency + "\", ";
            output += "\"activationAmount\":\"" + activationAmount + "\", ";
            output += "\"activationTimestamp\":\"" + activationTimestamp + "\", ";
            output += "\"status\":\"" + status + "\", ";
            output += "\"barCodeValue\":\"" + barCodeValue + "\", ";
            // The last pair ends with a space instead of a comma, so the closing brace follows a
            // complete entry.
            output += "\"activationMerchantId\":\"" + activationMerchantId + "\" ";
            output += "}";
            return output;
        }
    }

}
