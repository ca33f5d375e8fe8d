/*
 * Collects everything for one e-gift purchase: the product, user, merchant and amount, flags for
 * confirming a duplicate charge and for repurchase, a retry value, an optional earlier invoice id,
 * and platform and app version strings. The constructor sets every field once, and Gson turns them
 * into the JSON body keyed by the annotation names.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseEgiftRequest {

    @SerializedName("productConfigurationId")
    private final String mProductConfigurationId;

    @SerializedName("userId")
    private final Integer mUserId;

    @SerializedName("merchantID")
    private final Integer mMerchantID;

    @SerializedName("confirmDuplicateCharge")
    private boolean mConfirmDuplicateCharge;

    @SerializedName("retry")
    private Integer mRetry;

    @SerializedName("rePurchase")
    private boolean mRePurchase;

    /**
     * Amount, retry, merchant, user and previous invoice are boxed, so passing null drops that key
     * from the JSON under Gson's defaults rather than sending zero.
     */
    @SerializedName("amount")
    private Double mAmount;

    /**
     * The Java field name differs from its JSON key; Gson sends this value as previousInvoiceId.
     */
    @SerializedName("previousInvoiceId")
    private Long oldInvoiceId;

    @SerializedName("platform")
    private String platform;

    @SerializedName("platformVersion")
    private String platformVersion;

    @SerializedName("appVersion")
    private String appVersion;

    public PurchaseEgiftRequest(String productConfigurationId,
                                Integer userId,
                                Integer merchantID,
                                Double  amount,
                                boolean confirmDuplicateCharge,
                                Integer retry,
                                boolean rePurchase,
                                Long    oldInvoiceId,
                                String  platform,
                                String  platformVersion,
                                String  appVersion) {
        mProductConfigurationId = productConfigurationId;
        mUserId                 = userId;
        mMerchantID             = merchantID;
        mConfirmDuplicateCharge = confirmDuplicateCharge;
        mRetry                  = retry;
        mRePurchase             = rePurchase;
        mAmount                 = amount;
        this.oldInvoiceId       = oldInvoiceId;
        this.platform           = platform;
        this.platformVersion    = platformVersion;
        this.appVersion         = appVersion;
    }
}
