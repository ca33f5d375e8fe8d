/*
 * Gson model of one page of campus merchants with its status; the merchant list is null when the
 * answer has no data key.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the campus merchants; page is 0-based and totalPages is the number of pages.
 */
public class MerchantListData {
    @SerializedName("status") private String mStatus;
    @SerializedName("page") private int mPage;
    @SerializedName("totalPages") private int mTotalPages;
    @SerializedName("data") private List<MerchantData> mMerchants;

    public List<MerchantData> getMerchants() {
        return mMerchants;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setMerchants(List<MerchantData> merchants) {
        this.mMerchants = merchants;
    }

    public String getStatus() {
        return mStatus;
    }

    public int getPage() {
        return mPage;
    }

    public int getTotalPages() {
        return mTotalPages;
    }
}
