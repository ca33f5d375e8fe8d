/*
 * Status and msg come from ResponseData and the offers from the data key;
 * getPrideviaCashOffersData returns null when that key is absent.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cash offers answer: status, msg and the offers in data.
 */
public class PrideviaCashOffersDataList extends ResponseData {

    @SerializedName("data")
    private List<PrideviaCashOffersData> mPrideviaCashOffersData;

    public List<PrideviaCashOffersData> getPrideviaCashOffersData() {
        return mPrideviaCashOffersData;
    }
}
