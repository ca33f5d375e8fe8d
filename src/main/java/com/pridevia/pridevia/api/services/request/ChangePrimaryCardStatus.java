/*
 * Immutable Gson body that marks the card with card_id as primary or not through the is_primary
 * flag.
 */
package com.pridevia.pridevia.api.services.request;

import com.google.gson.annotations.SerializedName;

public class ChangePrimaryCardStatus {

    @SerializedName("card_id")
    private final long mCardId;

    @SerializedName("is_primary")
    private final boolean mIsPrimary;

    public ChangePrimaryCardStatus(long cardId, boolean isPrimary) {
        mCardId = cardId;
        mIsPrimary = isPrimary;
    }

}
