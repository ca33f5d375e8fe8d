package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.response.Response;

import java.util.List;

/**
 * Response subclass holding the "data" array as a list of ReceiptData.
 */
public class ReceiptDataList extends Response {
    @SerializedName("data") private List<ReceiptData> mReceipts;

    public List<ReceiptData> getReceipts(){
        return mReceipts;
    }

    /**
     * Replaces the receipt list with the reference passed in; getReceipts then returns that same
     * list.
     */
    public void setRewards(List<ReceiptData> rewards){
        this.mReceipts = rewards;
    }
}
