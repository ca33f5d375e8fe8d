/*
 * Gson model of one campus: its identity, logo URL, school login options, coordinates and
 * school-email rules, each mapped from a JSON key by @SerializedName. Coordinates arrive as
 * strings and are parsed when read. The wildcard domains arrive as one comma-separated string and
 * are split when read.
 */
package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class CampusData {


    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("url_of_logo")
    private String mLogoUrl;

    @SerializedName("schoolLogins")
    private List<SchoolLogin> mSchoolLogins;

    @SerializedName("coordinates")
    private Coordinates mCoordinates;

    @SerializedName("schoolEmailOnly")
    private boolean mSchoolEmailOnly;

    @SerializedName("schoolEmailWildcardDomains")
    private String mSchoolEmailWildcardDomains;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public Coordinates getCoordinates() {
        return mCoordinates;
    }

    public boolean getSchoolEmailOnly(){
        return mSchoolEmailOnly;
    }

    /**
     * Returns null when the field is absent. The regex strips spaces around each comma, so "a.edu
     * , b.edu" yields [a.edu, b.edu], but spaces at either end stay. The list from Arrays.asList
     * is fixed-size, and an empty string yields one empty entry.
     */
    public List<String> getSchoolEmailWildcardDomains() {
        if (mSchoolEmailWildcardDomains == null) return null;
        String domains = mSchoolEmailWildcardDomains;
        // Trim spaces around commas and then split by commas
        String[] startString = domains.split("\\s*,\\s*");
        List<String> flatList = Arrays.asList(startString);
        return flatList;
    }

    public List<SchoolLogin> getSchoolLogins() {
        return mSchoolLogins;
    }

    /**
     * Returns null both for a null list and for an empty one, so callers test a single value.
     */
    public SchoolLogin getFirstSchoolLogin() {
        if (mSchoolLogins == null || mSchoolLogins.size() == 0) {
            return null;
        }

        return mSchoolLogins.get(0);
    }

    @Override
    public String toString() {
        return getName();
    }

    public static class SchoolLogin {

        @SerializedName("id")
        private int mSchoolLoginID;

        @SerializedName("name")
        private String mName;

        @SerializedName("supportsCustomLogin")
        private boolean mSupportsCustomLogin;

        @SerializedName("paymentAccountDescription")
        private String mPaymentAccountDescription;

        public int getSchoolLoginID() {
            return mSchoolLoginID;
        }

        public String getName() {
            return mName;
        }

        public boolean getSupportsCustomLogin() {
            return mSupportsCustomLogin;
        }

        public String getmPaymentAccountDescription() {
            return mPaymentAccountDescription;
        }

    }

    public static class Coordinates {

        @SerializedName("latitude")
        private String mLatitude;

        @SerializedName("longitude")
        private String mLongitude;

        /**
         * A null string throws inside the try and returns 0. An empty string yields 24, and text
         * that is not a number returns 0. For example, "40.5" gives 40.5.
         */
        public double getLatitude() {
            double latitude = 0;

            try {
                double latitudeDouble = mLatitude.length() > 0 ? Double.parseDouble(mLatitude) : 24;
                latitude = latitudeDouble;
            } catch (Exception e) {
                return latitude;
            }

            return latitude;
        }

        /**
         * Follows the same rules as getLatitude.
         */
        public double getLongitude() {
            double longitude = 0;

            try {
                double longitudeDouble = mLongitude.length() > 0 ? Double.parseDouble(mLongitude) : 24;
                longitude = longitudeDouble;
            } catch (Exception e) {
                return longitude;
            }

            return longitude;
        }

    }

    /**
     * True only for a non-null, non-empty list, matching the checks in getFirstSchoolLogin.
     */
    public boolean hasSchoolLogin() {
        return getSchoolLogins() != null && !getSchoolLogins().isEmpty();
    }

}
