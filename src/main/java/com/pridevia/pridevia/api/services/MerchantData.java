/*
 * Gson model of one campus merchant, with nested Coordinates, Credits, Address and Deal types
 * filled by their serialized names. When a nested object or the deal list arrived null, its getter
 * creates an empty value on first access and stores it in the field. Later calls, and any later
 * serialization of the merchant, therefore see that same object. getVisibleDeals and getLocation
 * build new objects from this data on every call.
 */
package com.pridevia.pridevia.api.services;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for a merchant of the user's campus, as sent inside MerchantListData and cached on
 * disk with it. Primitive fields default to 0 or false when the server omits them.
 */
public class MerchantData {

    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    /**
     * 0 means unranked; CacheManager turns it into Integer.MAX_VALUE so those merchants sort last.
     */
    @SerializedName("rank")
    private int mRank;

    @SerializedName("coordinates")
    private Coordinates mCoordinates;

    /**
     * Merchant-only credits of the signed-in user.
     */
    @SerializedName("credits")
    private Credits mCredits;

    @SerializedName("deals")
    private List<Deal> mDeals;

    @SerializedName("defaultDealListImagePath")
    private String mDefaultDealListImagePath;

    @SerializedName("imagePath")
    private String mImagePath;

    @SerializedName("merchantListImagePath")
    private String mMerchantListImagePath;

    @SerializedName("merchantProfileImagePath")
    private String mMerchantProfileImagePath;

    /**
     * Opening hours as HTML.
     */
    @SerializedName("hours")
    private String mHours;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("website")
    private String mWebsite;

    @SerializedName("address")
    private Address mAddress;

    @SerializedName("autoTip")
    private boolean mAutoTip;

    /**
     * A fraction: 0.18 is 18%.
     */
    @SerializedName("autoTipPercent")
    private double mAutoTipPercent;

    @SerializedName("athleteApproved")
    private boolean mAthleteApproved;

    @SerializedName("egiftPaytype")
    private boolean mEgiftPaytype;

    @SerializedName("foodMerchant")
    private boolean mFoodMerchant;

    @SerializedName("pointsOnly")
    private boolean mPointsOnly;

    @SerializedName("showEverywhereLabel")
    private boolean mShowEverywhereLabel;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getRank() {
        return mRank;
    }

    /**
     * Changes this object in place, so every list that holds the merchant sees the new rank.
     */
    public void setRank(int rank) {
        mRank = rank;
    }

    /**
     * Never null: a merchant sent without coordinates gets 0,0 (unknown).
     */
    public Coordinates getCoordinates() {
        // The new object is kept in the field, so every later call returns the same instance.
        if (mCoordinates == null) {
            mCoordinates = new Coordinates();
        }
        return mCoordinates;
    }

    /**
     * A new Location built from the coordinates, for distance computations.
     */
    public Location getLocation() {
        // A new Location on every call, with "merchant" as its provider and only latitude and
        // longitude set; for a merchant without coordinates, distances are measured to 0,0.
        Location location = new Location("merchant");
        location.setLatitude(getCoordinates().getLatitude());
        location.setLongitude(getCoordinates().getLongitude());
        return location;
    }

    /**
     * Never null: no credits object means nothing available.
     */
    public Credits getCredits() {
        // Kept like the coordinates, so getAvailable reads 0.0 for a merchant that had no credits.
        if (mCredits == null) {
            mCredits = new Credits();
        }
        return mCredits;
    }

    /**
     * Never null, so callers can loop over it directly.
     */
    public List<Deal> getDeals() {
        // The new list is stored in the field, so deals a caller adds to it stay with the
        // merchant.
        if (mDeals == null) {
            mDeals = new ArrayList<>();
        }
        return mDeals;
    }

    public List<Deal> getVisibleDeals() {
        // A new list holding the same Deal objects in getDeals order; no deals or no visible ones
        // give an empty list.
        List<Deal> visible = new ArrayList<>();
        for (Deal deal : getDeals()) {
            if (deal.isVisible()) {
                visible.add(deal);
            }
        }
        return visible;
    }

    public String getDefaultDealListImagePath() {
        return mDefaultDealListImagePath;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public String getMerchantListImagePath() {
        return mMerchantListImagePath;
    }

    public String getMerchantProfileImagePath() {
        return mMerchantProfileImagePath;
    }

    public String getHours() {
        return mHours;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getWebsite() {
        return mWebsite;
    }

    /**
     * Never null; missing parts are empty strings.
     */
    public Address getAddress() {
        // The new Address starts with the empty strings from its field initializers.
        if (mAddress == null) {
            mAddress = new Address();
        }
        return mAddress;
    }

    public boolean getAutoTip() {
        return mAutoTip;
    }

    public double getAutoTipPercent() {
        // Multiply by an amount to get the tip: 0.18 of 20.00 is 3.60.
        return mAutoTipPercent;
    }

    public boolean isAthleteApproved() {
        return mAthleteApproved;
    }

    public boolean isEgiftPaytype() {
        return mEgiftPaytype;
    }

    public boolean isFoodMerchant() {
        return mFoodMerchant;
    }

    public boolean isPointsOnly() {
        return mPointsOnly;
    }

    public boolean showEverywhereLabel() {
        return mShowEverywhereLabel;
    }

    /**
     * The name, so search filters and lists can match merchants by it.
     */
    @Override
    public String toString() {
        // Null when the server sent no name.
        return mName;
    }

    /**
     * Filled only by Gson and never changed in code, so an instance created here always reads 0,0.
     */
    public static class Coordinates {

        @SerializedName("latitude")
        private double mLatitude;

        @SerializedName("longitude")
        private double mLongitude;

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }
    }

    /**
     * A missing available key reads as 0.0.
     */
    public static class Credits {

        @SerializedName("available")
        private double mAvailable;

        public double getAvailable() {
            return mAvailable;
        }
    }

    public static class Address {

        /**
         * These defaults hold when a key is missing. An explicit JSON null still overwrites them,
         * and the getters turn that null back into "".
         */
        @SerializedName("address1")
        private String mAddress1 = "";

        @SerializedName("address2")
        private String mAddress2 = "";

        @SerializedName("city")
        private String mCity = "";

        @SerializedName("state")
        private String mState = "";

        @SerializedName("zipCode")
        private String mZipCode = "";

        public String getAddress1() {
            return mAddress1 == null ? "" : mAddress1;
        }

        public String getAddress2() {
            return mAddress2 == null ? "" : mAddress2;
        }

        public String getCity() {
            return mCity == null ? "" : mCity;
        }

        public String getState() {
            return mState == null ? "" : mState;
        }

        public String getZipCode() {
            return mZipCode == null ? "" : mZipCode;
        }
    }

    /**
     * Gson does not call the String constructor, so a parsed Deal without visible or available
     * keys gets false for both, and getVisibleDeals leaves it out.
     */
    public static class Deal {

        /**
         * Numeric text; callers parse it with Long.parseLong.
         */
        @SerializedName("id")
        private String mId;

        @SerializedName("shortDescription")
        private String mShortDescription;

        /**
         * HTML.
         */
        @SerializedName("description")
        private String mDescription;

        @SerializedName("dealImagePath")
        private String mDealImagePath;

        @SerializedName("comingSoon")
        private boolean mComingSoon;

        @SerializedName("available")
        private boolean mAvailable;

        @SerializedName("visible")
        private boolean mVisible;

        /**
         * A local deal with only its short description, shown and available.
         */
        public Deal(String shortDescription) {
            // Its id, description and image path stay null, and comingSoon stays false.
            mShortDescription = shortDescription;
            mVisible = true;
            mAvailable = true;
        }

        public String getId() {
            return mId;
        }

        public String getShortDescription() {
            return mShortDescription;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getDealImagePath() {
            return mDealImagePath;
        }

        public boolean isComingSoon() {
            return mComingSoon;
        }

        public boolean isAvailable() {
            return mAvailable;
        }

        public boolean isVisible() {
            return mVisible;
        }
    }
}
