/*
 * Maps a paged transaction-history response: status, message, total count, page index and page
 * size, plus the list of items under data. Only the items have accessors, and setItems replaces
 * their contents in place.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TransactionHistory
{
    @SerializedName(value = "status")
    private String mStatus;

    @SerializedName(value = "msg")
    private String mMsg;

    @SerializedName("count")
    private int mCount;

    @SerializedName("pageIndex")
    private int mPageIndex;

    @SerializedName("pageSize")
    private int mPageSize;

    @SerializedName(value = "data")
    private List<TransactionHistoryItem> mItems;

    /**
     * Reuses the list already held when there is one, so a reference taken from getItems stays
     * current; a null items argument makes addAll throw.
     */
    public void setItems(Collection<TransactionHistoryItem> items)
    {
        if(mItems == null){
            mItems = new ArrayList<>();
        }
        else{
            mItems.clear();
        }
        mItems.addAll(items);
    }

    public List<TransactionHistoryItem> getItems() { return mItems; }
}
