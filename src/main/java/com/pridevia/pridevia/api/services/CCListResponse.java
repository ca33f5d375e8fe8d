/*
 * Gson model of the card-list reply, extending Response and mapping its data array to a list of
 * CreditCard entries.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;
import com.pridevia.pridevia.api.services.response.Response;

import java.util.List;

public class CCListResponse extends Response {

    @SerializedName("data")
    private List<CreditCard> mCCListResponseData;

    public List<CreditCard> getCCListResponseData() {
        return mCCListResponseData;
    }

}
