package com.pridevia.pridevia.api.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The data fields that encapsulate all user data necessary for communicating with the server and
 * displaying to the end user.
 *
 * Only the fields relevant to the API communication are encapsulated.  Some fields include
 * setters; most fields are read-only.
 */
public class UserData
{
    /**
     * Unique identifier of the user.
     */
    @SerializedName(value = "id")
    private long mId;


    /**
     * Stays null when the server omits the meal plan; callers must check before reading it.
     */
    @SerializedName(value = "mealplan")
    private MealPlan mMealPlan;

    @SerializedName(value = "prideviaAnywhereCredits")
    private String mPrideviaAnywhereCredits;

    /**
     * A boxed type so a missing value stays null; the getter turns that into 0.
     */
    @SerializedName(value = "prideviaCash")
    private Float mPrideviaCash;

    @SerializedName(value = "prideviaBonusCash")
    private Float mPrideviaBonusCash;


    /**
     * The JSON key starts with a capital letter, unlike the other keys, and must match the server
     * exactly.
     */
    @SerializedName(value = "MoochesAvailable")
    private long mMoochesAvailable;

    @SerializedName(value = "creditCards")
    private List<CreditCard> mCreditCards;

    /**
     * Full name of the user.
     */
    @SerializedName(value = "name")
    private String mName;

    /**
     * User name for PrideVia.
     */
    @SerializedName(value = "username")
    private String mUsername;

    /**
     * The session, refresh, access and id tokens all come from the same login payload; only the
     * last three have setters.
     */
    @SerializedName(value = "session_token")
    private String mSessionToken;


    /**
     * is enrolled in auto-reload
     */
    @SerializedName(value = "isEnrolledInAutoReload")
    private boolean mIsEnrolledInAutoReload;
    /**
     * is pridevia cash enabled
     */
    @SerializedName(value = "prideviaCashEnabled")
    private boolean mMochoCashEnabled;


    @SerializedName(value = "schoolEmail")
    private String mSchoolEmail;

    @SerializedName(value = "schoolEmailVerified")
    private boolean mSchoolEmailVerified;

    @SerializedName(value = "school_id")
    private long mSchoolId;

    @SerializedName(value = "schoolLoginID")
    private long mSchoolLoginId;

    /**
     * auto-reload credit card id
     */
    @SerializedName(value = "autoReloadCardID")
    private Long mAutoReloadCardID;

    /**
     * auto-reload offer id
     */
    @SerializedName(value = "autoReloadOfferID")
    private Long mAutoReloadOfferID;

    @SerializedName(value = "oneCardBalance")
    private double mOneCardBalance;

    @SerializedName(value = "isSchoolBalanceAvailable")
    private boolean mIsSchoolBalanceAvailable;

    @SerializedName(value = "schoolBalanceMessage")
    private String mSchoolBalanceMessage;

    @SerializedName(value = "preferences")
    private String mPreferences;

    @SerializedName(value = "preferredPaymentType")
    private String mPreferredPaymentType;

    @SerializedName(value = "refreshToken")
    private String mRefreshToken;

    @SerializedName(value = "accessToken")
    private String mAccessToken;

    @SerializedName(value = "idToken")
    private String mIdToken;

    @SerializedName(value = "lifetimeSavings")
    private double mLifetimeSavings;

    @SerializedName(value = "isAthlete")
    private boolean mIsAthlete;

    @SerializedName(value = "prideviaId")
    private int mMoochoid;

    @SerializedName(value = "requiresReceipt")
    private boolean mRequiresReceipt = false;

    /**
     * Starts empty so lookups work when the server omits the key; an explicit JSON null still
     * replaces it with null.
     */
    @SerializedName(value = "pendingReceipts")
    private ArrayList<Long> mPendingReceipts = new ArrayList<Long>();

    @SerializedName(value = "schoolRequireReceipt")
    private boolean mSchoolRequireReceipt = false;


    public UserData()
    {
    }

    public long getMoochesAvailable() { return mMoochesAvailable; }
    public void setMoochesAvailable(long Moochos){ this.mMoochesAvailable = Moochos;}
    /**
     * @return The list of credit cards that the user has available.
     */
    public List<CreditCard> getCreditCards() { return mCreditCards; }
    /**
     * Keeps the caller's list itself, so later changes to it show here too.
     */
    public void setCreditCards(List <CreditCard> creditCard){this.mCreditCards = creditCard ;}
    /**
     * @return The user's name.
     */
    public String getName() { return mName; }
    public void setName(String name) {this.mName = name; }
    /**
     * @return The user's unique identifier.
     */
    public long getId() { return mId; }
    public MealPlan getMealPlan() { return mMealPlan; }
    public String getPrideviaAnywhereCredits(){ return mPrideviaAnywhereCredits;}
    /**
     * A missing cash value reads as 0 rather than null, so callers can unbox it directly.
     */
    public Float getPrideviaCash(){ return mPrideviaCash == null ? 0 : mPrideviaCash; }
    /**
     * Same null-to-zero rule as getPrideviaCash.
     */
    public Float getPrideviaBonusCash(){ return mPrideviaBonusCash == null ? 0 : mPrideviaBonusCash; }
    public boolean isEnrolledInAutoReload(){return mIsEnrolledInAutoReload;}
    public boolean isMochoCashEnabled(){return mMochoCashEnabled;}
    public Long getAutoReloadCardID(){return mAutoReloadCardID;}
    public Long getAutoReloadOfferID(){return mAutoReloadOfferID;}
    public String getPreferences() {return mPreferences;}
    public long getSchoolId() {return mSchoolId;}
    public String getSessionToken() {return mSessionToken;}
    public String getUsername() {return mUsername;}
    public double getLifetimeSavings(){return mLifetimeSavings;}
    public boolean getIsAthlete(){return mIsAthlete;}
    public String getSchoolEmail(){return mSchoolEmail;}
    public boolean getSchoolEmailVerified() {return mSchoolEmailVerified;}
    public double getOneCardBalance() { return mOneCardBalance; }
    public long getSchoolLoginId() {return mSchoolLoginId;}
    public boolean getIsSchoolBalanceAvailable(){ return mIsSchoolBalanceAvailable;}
    public String getSchoolBalanceMessage() {return mSchoolBalanceMessage;}
    /**
     * The misspelled name is the public accessor and must be kept as written by its callers.
     */
    public String getPreferrdPaymentType() {
        return mPreferredPaymentType;
    }

    public String getIdToken() {
        return mIdToken;
    }

    public void setIdToken(String token){
        this.mIdToken = token;
    }

    public String getRefreshToken(){
        return mRefreshToken;
    }

    public void setRefreshToken(String token){

        this.mRefreshToken = token;
    }

    public String getAccessToken(){
        return mAccessToken;
    }
    public void setAccessToken(String token){this.mAccessToken = token;}

    public int getMoochoid() {
        return mMoochoid;
    }

    public void setMoochoid(int id) {
        this.mMoochoid = id;
    }

    /**
     * Tells if we should show receipts UX
     * @return TRUE when we should show, FALSE otherwise
     */
    public boolean getIsRequiresReceipt() {
        return mRequiresReceipt;
    }

    /**
     *
     * @param isRequired TRUE if pending receipt UX should be shown
     */
    public void setRequiresReceipt(boolean isRequired) {
        mRequiresReceipt = isRequired;
    }

    /**
     * Tells if user has to send the receipts
     * @return TRUE if the user has to send the receipt, FALSE otherwise
     */
    public boolean getIsSchoolRequireReceipt() {
        return mSchoolRequireReceipt;
    }

    /**
     *
     * @param isRequired TRUE if the user has to send the receipt, FALSE otherwise
     */
    public void setSchoolRequireReceipt(boolean isRequired) {
        this.mSchoolRequireReceipt = isRequired;
    }

    /**
     *
     * @return the list of pending receipt IDs
     */
    public ArrayList<Long> getPendingReceipts() {
        // The live list, not a copy; changes made by the caller change this object.
        return mPendingReceipts;
    }

    public void setPendingReceipts(ArrayList pendingList) {
        // Takes a raw list, so non-Long elements are not caught here and only surface when read as
        // Long.
        this.mPendingReceipts = pendingList;
    }

    public boolean isPendingReceipt(Long id) {
        // Matches by Long.equals, so the id value counts, not the boxed instance.
        return (mPendingReceipts.contains(id));
    }

    public void removePendingReceipt(Long id) {
        // Looks up by value first; calling remove(Long) directly would pick the int-index overload
        // after unboxing and remove the wrong entry.
        int index = mPendingReceipts.indexOf(id);
        // An id not in the list gives index -1, and remove then throws IndexOutOfBoundsException.
        mPendingReceipts.remove(index);
    }

    /**
     * Meal plan amounts as the server reports them; both default to 0 when missing.
     */
    public static class MealPlan
    {
        @SerializedName(value = "total")
        private double mTotal;

        @SerializedName(value = "remaining")
        private double mRemaining;

        public double getRemaining(){return mRemaining;}

        public double getTotal(){return mTotal;}
    }

}
