/*
 * Gson-mapped response holding msg and status strings and a TransactionHistoryItem read from the
 * data key. Gson leaves a field null when the JSON lacks its key.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class AddTipResponseData {

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("data")
    private TransactionHistoryItem mTransactionHistoryItem;

    public String getMessage() {
        return mMsg;
    }

    public String getStatus() {
        return mStatus;
    }

    public TransactionHistoryItem getTransactionHistoryItem() {
        return mTransactionHistoryItem;
    }
}
