/*
 * Gson model that pairs a merchant id with a popup URL. toString returns only the URL, so it
 * returns null when that field is absent.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class NutritionInfoData {

    @SerializedName("merchantId")
    private long mMerchantId;

    @SerializedName("popupUrl")
    private String mPopUpUrl;

    public long getMerchantId() {
        return mMerchantId;
    }

    public String getPopUpUrl() {
        return mPopUpUrl;
    }

    @Override
    public String toString() {
        return getPopUpUrl();
    }
}
