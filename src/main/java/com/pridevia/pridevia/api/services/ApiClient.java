/*
 * Wraps two Retrofit ApiService proxies, one built from Constants.getRestAdapter and one from
 * Constants.getLambdaRestAdapter, and exposes one method per backend call that returns the proxy's
 * rx Observable. Most methods forward their argument unchanged. The login and sign-up methods
 * first stamp the caller's request with the device advertiser id from PrideviaApp. Several lambda
 * calls wrap the request's toString text in a CryptoRequest instead of sending the object. Both
 * proxies are created in the constructor and shared by every method.
 */
package com.pridevia.pridevia.api.services;

import android.content.Context;
import android.util.Log;

import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.api.services.request.AddCreditCardRequest;
import com.pridevia.pridevia.api.services.request.AddTipAmountRequest;
import com.pridevia.pridevia.api.services.request.AddTipPercentRequest;
import com.pridevia.pridevia.api.services.request.BeaconDetectedEventRequest;
import com.pridevia.pridevia.api.services.request.BeaconGetNotificationRequest;
import com.pridevia.pridevia.api.services.request.ChangePrimaryCardStatus;
import com.pridevia.pridevia.api.services.request.CloseTabRequest;
import com.pridevia.pridevia.api.services.request.CreateFacebookUserRequest;
import com.pridevia.pridevia.api.services.request.CreateUserRequest;
import com.pridevia.pridevia.api.services.request.CreateWithSchoolLoginRequest;
import com.pridevia.pridevia.api.services.request.CryptoRequest;
import com.pridevia.pridevia.api.services.request.FeedbackRequest;
import com.pridevia.pridevia.api.services.request.FeedbackTransactionRequest;
import com.pridevia.pridevia.api.services.request.GetPhoneRequest;
import com.pridevia.pridevia.api.services.request.LoginWithSchoolLoginRequest;
import com.pridevia.pridevia.api.services.request.OpenTabRequest;
import com.pridevia.pridevia.api.services.request.PurchaseCreditRequest;
import com.pridevia.pridevia.api.services.request.PurchaseEgiftPostProcessorRequest;
import com.pridevia.pridevia.api.services.request.PurchaseEgiftRequest;
import com.pridevia.pridevia.api.services.request.PurchaseEgiftRetryRequest;
import com.pridevia.pridevia.api.services.request.PushNotificationEventRequest;
import com.pridevia.pridevia.api.services.request.RequestPasswordResetRequest;
import com.pridevia.pridevia.api.services.request.ResetPasswordRequest;
import com.pridevia.pridevia.api.services.request.RewardClaimRequest;
import com.pridevia.pridevia.api.services.request.SetPreferredPaymentTypeRequest;
import com.pridevia.pridevia.api.services.request.TrackAppEventsRequest;
import com.pridevia.pridevia.api.services.request.UpdatePaymentCardExpiration;
import com.pridevia.pridevia.api.services.request.UpdateUserRequest;
import com.pridevia.pridevia.api.services.request.UserFacebookRequest;
import com.pridevia.pridevia.api.services.request.UserRequest;
import com.pridevia.pridevia.api.services.request.VerifySchoolEmailRequest;
import com.pridevia.pridevia.api.services.response.BeaconGetNotificationResponse;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.api.services.response.RewardClaimResponse;
import com.pridevia.pridevia.ui.activities.PrideviaApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;

import rx.Observable;

public class ApiClient {

    /**
     * The main adapter and its proxy serve most calls, including cards, tabs, rewards, tips,
     * beacons and password resets.
     */
    private final RestAdapter mRestAdapter;
    private final ApiService mApiService;
    /**
     * The lambda adapter and proxy serve merchants, paged history, phone, configuration, e-gift
     * and the CryptoRequest-wrapped calls. These fields are not final, but only the constructors
     * assign them.
     */
    private RestAdapter mLambdaRestAdapter;
    private ApiService mLambdaApiService;

    /**
     * Builds both adapters with the same timeout and creates an ApiService proxy from each. Every
     * call made through this client therefore shares that timeout.
     */
    public ApiClient(final Context context, final long timeout) {
        mRestAdapter = Constants.getRestAdapter(context, timeout);
        mLambdaRestAdapter = Constants.getLambdaRestAdapter(context, timeout);
        mApiService = mRestAdapter.create(ApiService.class);
        mLambdaApiService = mLambdaRestAdapter.create(ApiService.class);
    }


    /**
     * Same setup as the two-argument constructor, with a fixed timeout of 30 passed to both
     * adapter factories.
     */
    public ApiClient(final Context context) {
        mRestAdapter = Constants.getRestAdapter(context, 30);
        mLambdaRestAdapter = Constants.getLambdaRestAdapter(context, 30);

        mApiService = mRestAdapter.create(ApiService.class);
        mLambdaApiService = mLambdaRestAdapter.create(ApiService.class);
    }

    public Observable<CampusListData> getCampuses() {
        return mApiService.getCampuses();
    }

    public Observable<PrideviaCashOffersDataList> getPrideviaCashOffers() {
        return mApiService.getPrideviaCashOffers();
    }

    /**
     * Mutates the caller's request by setting mDeviceAdvertiserId before serializing it. The id
     * must be set before toString runs, or it would be missing from the text. The body actually
     * sent is the CryptoRequest built from that string, not the request object.
     */
    public Observable<UserLoginData> getUserLogin(final UserRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        Log.i("Retrofit", "getUserLogin");

        CryptoRequest request1 = new CryptoRequest(request.toString());

        return mLambdaApiService.getUserLogin(request1);
    }

    /**
     * Same stamping and CryptoRequest wrapping as getUserLogin, sent to the lambda refresh-login
     * call.
     */
    public Observable<UserLoginData> getUserRefreshLogin(final UserRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        CryptoRequest request1 = new CryptoRequest(request.toString());
        return mLambdaApiService.getUserRefreshLogin(request1);
    }

    /**
     * Takes a raw JSONObject instead of a request class and adds no advertiser id. Its JSON text
     * goes into a CryptoRequest for the lambda service.
     */
    public Observable<ForgotPassData> getForgotPass(final JSONObject content) throws JSONException {
        CryptoRequest request1 = new CryptoRequest(content.toString());
        return mLambdaApiService.getForgotPass(request1);
    }

    /**
     * Stamps the advertiser id before toString, then wraps the text as getUserLogin does.
     */
    public Observable<UserLoginData> getUserTokenLogin(final UserRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        CryptoRequest request1 = new CryptoRequest(request.toString());
        return mLambdaApiService.getUserTokenLogin(request1);
    }

    /**
     * Stamps the advertiser id but sends the request object itself to the main service, with no
     * CryptoRequest wrapping.
     */
    public Observable<UserLoginData> loginWithSchoolLogin(final LoginWithSchoolLoginRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        return mApiService.loginWithSchoolLogin(request);
    }

    /**
     * Like loginWithSchoolLogin: the id is stamped and the request is sent unwrapped to the main
     * service.
     */
    public Observable<UserLoginData> getUserFacebookLogin(final UserFacebookRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        return mApiService.getUserFacebookLogin(request);
    }

    public Observable<UserLoginData> getUserInfo() throws JSONException {
        return mApiService.getUserInfo();
    }

    /**
     * Builds the query map with string values. For example, id 7, page 1 and per_page 20 become
     * "7", "1" and "20" under the keys school_id, page and per_page. The map goes to the lambda
     * service.
     */
    public Observable<MerchantListData> getMerchants(long id, int page, int per_page) {
        Map<String, String> options = new HashMap<>();
        options.put("school_id", "" + id);
        options.put("page", "" + page);
        options.put("per_page", "" + per_page);
        return mLambdaApiService.getMerchants(options);
    }

    public Observable<RewardListData> getRewards() {
        return mApiService.getRewards();
    }

    /**
     * Overload picked by argument type. The CreateFacebookUserRequest goes unwrapped to the main
     * service, while the CreateUserRequest overload below is wrapped and sent to the lambda
     * service.
     */
    public Observable<UserLoginData> createUserLogin(final CreateFacebookUserRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        return mApiService.createUser(request);
    }

    /**
     * The advertiser id is set before toString so the wrapped text includes it. The CryptoRequest
     * then goes to the lambda createUser call.
     */
    public Observable<UserLoginData> createUserLogin(final CreateUserRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();

        Log.i("Retrofit", "getUserLogin");

        CryptoRequest request1 = new CryptoRequest(request.toString());
        return mLambdaApiService.createUser(request1);
    }

    public Observable<UserLoginData> createWithSchoolLogin(final CreateWithSchoolLoginRequest request) throws JSONException {
        request.mDeviceAdvertiserId = PrideviaApp.getPrideviaApplication().getDeviceAdvertiserId();
        return mApiService.createWithSchoolLogin(request);
    }

    public Observable<ResponseData> updateUser(final UpdateUserRequest request) throws JSONException {
        return mApiService.updateUser(request);
    }

    public Observable<PrideviaCashPurchaseResponse> purchaseCredits(final PurchaseCreditRequest request) throws JSONException {
        return mApiService.purchaseCredit(request);
    }

    /**
     * Takes the same PurchaseCreditRequest type as purchaseCredits but calls a separate service
     * method.
     */
    public Observable<PrideviaCashPurchaseResponse> updateAutoReloadSettings(final PurchaseCreditRequest request) throws JSONException {
        return mApiService.updateAutoReloadSettings(request);
    }

    public Observable<CCListResponse> getCreditCards(final long userId) throws JSONException {
        return mApiService.getCreditCards(userId);
    }

    public Observable<UserLoginData> addCreditCard(final AddCreditCardRequest request) throws JSONException {
        return mApiService.addCreditCard(request);
    }

    /**
     * Cards are deleted by their numeric id alone. changePrimaryCardStatus and
     * updatePaymentCardExpiration below return UserLoginData rather than a plain Response.
     */
    public Observable<Response> deleteCreditCard(final long cardId) throws JSONException {
        return mApiService.deleteCreditCard(cardId);
    }

    public Observable<UserLoginData> changePrimaryCardStatus(final ChangePrimaryCardStatus payload) throws JSONException {
        return mApiService.changePrimaryCardStatus(payload);
    }

    public Observable<UserLoginData> updatePaymentCardExpiration(final UpdatePaymentCardExpiration payload) throws JSONException {
        return mApiService.updatePaymentCardExpiration(payload);
    }

    /**
     * Builds an OpenTabRequest whose third argument is System.currentTimeMillis() turned into a
     * decimal string. The body therefore records when this method was called, not when the
     * Observable is used.
     */
    public Observable<UserLoginData> checkIn(String merchantId, long schoolId, long userId) {
        OpenTabRequest body = new OpenTabRequest(merchantId, schoolId, "" + System.currentTimeMillis(), userId);
        return mApiService.checkIn(body);
    }

    /**
     * Only the given id goes into the CloseTabRequest body.
     */
    public Observable<UserLoginData> checkOut(long id) {
        CloseTabRequest body = new CloseTabRequest(id);
        return mApiService.checkOut(body);

    }

    /**
     * Maps to the service's myOpenTabs call and takes no arguments.
     */
    public Observable<OpenTabsData> myCheckIns() {
        return mApiService.myOpenTabs();
    }

    public Observable<ReceiptDataList> getPendingReceipts() {
        return mApiService.getPendingReceipts();
    }

    public Observable<RewardClaimResponse> claimReward(final RewardClaimRequest request) throws JSONException {
        return mApiService.claimReward(request);
    }

    /**
     * Uses the main service with no paging parameters.
     */
    public Observable<TransactionHistory> getTransactionHistory(long id) {
        return mApiService.getTransactionHistory(id);

    }

    /**
     * Passes page and perPage through to the lambda service instead of the main one.
     */
    public Observable<TransactionHistory> getTransactionHistory2(long id, int page, int perPage) {
        return mLambdaApiService.getTransactionHistory2(id, page, perPage);

    }

    public Observable<ServerSettingsResponse> getServerSettings() {
        return mApiService.getServerSettings();
    }

    /**
     * The tracking calls below all return ResponseData. The beacon detected and opened calls share
     * the BeaconDetectedEventRequest type.
     */
    public Observable<ResponseData> trackPushNotificationEvent(PushNotificationEventRequest request) {
        return mApiService.trackPushNotificationEvent(request);
    }

    public Observable<BeaconGetNotificationResponse> beaconGetNotification(BeaconGetNotificationRequest request) {
        return mApiService.beaconGetNotification(request);
    }

    public Observable<ResponseData> trackBeaconDetectedEvent(BeaconDetectedEventRequest request) {
        return mApiService.trackBeaconDetectedEvent(request);
    }

    public Observable<ResponseData> trackBeaconOpenedEvent(BeaconDetectedEventRequest request) {
        return mApiService.trackBeaconOpenedEvent(request);
    }

    /**
     * Forwards to the service method requestPasswordResetRequest.
     */
    public Observable<ResponseData> requestPasswordReset(RequestPasswordResetRequest request) {
        return mApiService.requestPasswordResetRequest(request);
    }

    public Observable<ResponseData> resetPassword(ResetPasswordRequest request) {
        return mApiService.resetPassword(request);
    }

    public Observable<ResponseData> trackAppEvents(TrackAppEventsRequest request) {
        return mApiService.trackAppEvents(request);
    }

    public Observable<ResponseData> verifySchoolEmail(VerifySchoolEmailRequest request) {
        return mApiService.verifySchoolEmail(request);
    }

    /**
     * Sends no body; it relies on the adapter's own setup for context.
     */
    public Observable<ResponseData> resendSchoolEmailVerification() {
        return mApiService.resendSchoolEmailVerification();
    }

    public Observable<ResponseData> setPreferredPaymentType(SetPreferredPaymentTypeRequest request) {
        return mApiService.setPreferredPaymentType(request);
    }

    /**
     * addTipAmount, addTipPercent and sendFeedback all return AddTipResponseData.
     */
    public Observable<AddTipResponseData> addTipAmount(AddTipAmountRequest request) {
        return mApiService.addTipAmount(request);
    }

    public Observable<AddTipResponseData> addTipPercent(AddTipPercentRequest request) {
        return mApiService.addTipPercent(request);
    }

    public Observable<AddTipResponseData> sendFeedback(FeedbackRequest request) {
        return mApiService.sendFeedback(request);
    }

    /**
     * getPhone and updatePhone both take a GetPhoneRequest and go to the lambda service, with
     * different response types.
     */
    public Observable<PhoneResponseData> getPhone(GetPhoneRequest request) {
        return mLambdaApiService.getPhone(request);
    }

    public Observable<PhoneUpdateResponseData> updatePhone(GetPhoneRequest request) {
        return mLambdaApiService.updatePhone(request);
    }

    /**
     * Delegates with a null code, so both overloads reach the same lambda call and differ only in
     * the code argument.
     */
    public Observable<Response> verifyPhone(String phoneNumber) {
        return verifyPhone(phoneNumber, null);
    }

    public Observable<Response> verifyPhone(String phoneNumber, String code) {
        return mLambdaApiService.verifyPhone(phoneNumber, code);
    }

    /**
     * Goes to the main service and returns a plain Response.
     */
    public Observable<Response> setTransactionRate(FeedbackTransactionRequest request) {
        return mApiService.setTransactionRate(request);
    }

    /**
     * Takes no arguments and goes to the lambda service.
     */
    public Observable<AppConfigurationResponseData> getAppConfiguration() {
        return mLambdaApiService.getAppConfiguration();
    }

    /**
     * All three e-gift calls use the lambda service, and each passes its own request type
     * unchanged.
     */
    public Observable<PurchaseEgiftResponseData> purchaseEgift(PurchaseEgiftRequest request) {
        return mLambdaApiService.purchaseEgift(request);
    }

    /**
     * purchaseEgiftPostProcessor and purchaseEgiftRetry share
     * PurchaseEgiftPostProcessorResponseData as their response type.
     */
    public Observable<PurchaseEgiftPostProcessorResponseData> purchaseEgiftPostProcessor(PurchaseEgiftPostProcessorRequest request) {
        return mLambdaApiService.purchaseEgiftPostProcessor(request);
    }

    public Observable<PurchaseEgiftPostProcessorResponseData> purchaseEgiftRetry(PurchaseEgiftRetryRequest request) {
        return mLambdaApiService.purchaseEgiftRetry(request);
    }
}
