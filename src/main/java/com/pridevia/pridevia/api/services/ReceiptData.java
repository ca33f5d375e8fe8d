/*
 * Gson model for a page to show: "page" is read as the dialog type, "pageData" as the receipt URL,
 * and "priority" as an int that defaults to 0.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

public class ReceiptData {

    @SerializedName("page")
    private String mDialogType;

    @SerializedName("pageData")
    private String mReceiptUrl;

    @SerializedName("priority")
    private int mPriority;

    public String getDialogType() {
        return mDialogType;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getReceiptUrl() {
        return mReceiptUrl;
    }
}
