/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation
 * and resolves each annotated path against the adapter's endpoint. It serializes each @Body object
 * into the request body and turns @Query, @QueryMap and @Path arguments into query strings and
 * path segments. Every method returns an RxJava Observable of the decoded reply type, and callers
 * subscribe to it to get the result or the error. Some paths are used by two methods that differ
 * only in their body type, so one server operation takes two payload shapes. Auth, SMS,
 * transaction-history, merchant and payment calls use short top-level paths, while most others go
 * under /Services/v2.
 */
package com.pridevia.pridevia.api.services;

import com.pridevia.pridevia.api.services.request.AddCreditCardRequest;
import com.pridevia.pridevia.api.services.request.AddTipAmountRequest;
import com.pridevia.pridevia.api.services.request.AddTipPercentRequest;
import com.pridevia.pridevia.api.services.request.BeaconDetectedEventRequest;
import com.pridevia.pridevia.api.services.request.BeaconGetNotificationRequest;
import com.pridevia.pridevia.api.services.request.ChangePrimaryCardStatus;
import com.pridevia.pridevia.api.services.request.CloseTabRequest;
import com.pridevia.pridevia.api.services.request.CreateFacebookUserRequest;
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
import com.pridevia.pridevia.api.services.request.VerifySchoolEmailRequest;
import com.pridevia.pridevia.api.services.response.BeaconGetNotificationResponse;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.api.services.response.RewardClaimResponse;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * The block comments group the methods. Tip entry by percent or by amount both post to add_tip
 * with different bodies and decode AddTipResponseData, and getMerchants sends each map entry as
 * its own query parameter.
 */
public interface ApiService {
    /**
     * Decodes into CampusListData, whose getter filters campuses by their coordinates before
     * callers see them.
     */
    @GET("/Services/v2/Campus.svc/")
    Observable<CampusListData> getCampuses();

    /**
     * Takes no arguments and decodes the settings reply as ServerSettingsResponse.
     */
    @GET("/Services/v2/Setting.svc/")
    Observable<ServerSettingsResponse> getServerSettings();

    /**
     * Decodes into AppConfigurationResponseData, which pairs each section name with a visibility
     * flag.
     */
    @GET("/split/appConfiguration")
    Observable<AppConfigurationResponseData> getAppConfiguration();

    /**
     * Login/User services
     */

    @POST("/auth/sign-up")
    Observable<UserLoginData> createUser(@Body CryptoRequest request);

    /**
     * All /auth calls send a CryptoRequest body rather than a typed login request. Every one of
     * them except the password call decodes UserLoginData.
     */
    @POST("/auth/tokenLogin")
    Observable<UserLoginData> getUserTokenLogin(@Body CryptoRequest request);

    /**
     * Posts to the verify path and returns the same UserLoginData shape as the other logins.
     */
    @POST("/auth/verify")
    Observable<UserLoginData> getUserRefreshLogin(@Body CryptoRequest request);

    /**
     * Plain login with the shared CryptoRequest body and UserLoginData reply.
     */
    @POST("/auth/login")
    Observable<UserLoginData> getUserLogin(@Body CryptoRequest request);

    /**
     * The path names a weak-password change and the reply decodes as ForgotPassData.
     */
    @POST("/auth/cognito-change-weak-Password")
    Observable<ForgotPassData> getForgotPass(@Body CryptoRequest request);

    /**
     * Sends no body or parameters and decodes the reply with the same UserLoginData type that the
     * login calls use.
     */
    @POST("/Services/v2/Login.svc/user_info")
    Observable<UserLoginData> getUserInfo();

    // Update user
    @POST("/Services/v2/Login.svc/update_user")
    Observable<ResponseData> updateUser(@Body UpdateUserRequest request);

    /**
     * Phone/SMS services
     */

    @POST("/sms-services/get-phone-number")
    Observable<PhoneResponseData> getPhone(@Body GetPhoneRequest request);

    /**
     * A GET whose phone and email values become URL-encoded query parameters. Retrofit leaves a
     * null value out of the query string.
     */
    @GET("/sms-services/verify-phone")
    Observable<Response> verifyPhone(@Query("phone") String phone, @Query("email") String email);

    /**
     * Sends the same GetPhoneRequest body as getPhone, but decodes the reply as
     * PhoneUpdateResponseData.
     */
    @POST("/sms-services/update-phone-number")
    Observable<PhoneUpdateResponseData> updatePhone(@Body GetPhoneRequest request);

    /**
     * Tip, tab and beacon tracking services
     */

    @POST("/Services/v2/Student.svc/add_tip")
    Observable<AddTipResponseData> addTipPercent(@Body AddTipPercentRequest request);

    // Enter a tip amount
    @POST("/Services/v2/Student.svc/add_tip")
    Observable<AddTipResponseData> addTipAmount(@Body AddTipAmountRequest request);

    /**
     * Its reply type comes from the response package rather than from this package.
     */
    @POST("/Services/v2/Student.svc/beacon_get_notification")
    Observable<BeaconGetNotificationResponse> beaconGetNotification(@Body BeaconGetNotificationRequest request);

    /**
     * Opening a tab is exposed as checkIn, and the reply decodes with the same UserLoginData type
     * as the login calls.
     */
    @POST("/Services/v2/Student.svc/open_tab")
    Observable<UserLoginData> checkIn(@Body OpenTabRequest request);

    /**
     * checkOut posts to close_tab and, like checkIn, decodes UserLoginData.
     */
    @POST("/Services/v2/Student.svc/close_tab")
    Observable<UserLoginData> checkOut(@Body CloseTabRequest request);

    /**
     * Lists open tabs as OpenTabsData without sending any identifier.
     */
    @GET("/Services/v2/Student.svc/my_open_tabs")
    Observable<OpenTabsData> myOpenTabs();

    /**
     * This call and the next send the same BeaconDetectedEventRequest body. Only the path tells a
     * detection apart from an opened notification.
     */
    @POST("/Services/v2/Student.svc/beacon_detected")
    Observable<ResponseData> trackBeaconDetectedEvent(@Body BeaconDetectedEventRequest request);

    @POST("/Services/v2/Student.svc/beacon_notification_opened")
    Observable<ResponseData> trackBeaconOpenedEvent(@Body BeaconDetectedEventRequest request);

    /**
     * Generic event tracking. Like the beacon trackers, it decodes only the ResponseData envelope.
     */
    @POST("/Services/v2/Student.svc/track_app_event")
    Observable<ResponseData> trackAppEvents(@Body TrackAppEventsRequest request);

    /**
     * Login services
     */

    @POST("/Services/v2/Login.svc/login_with_school_login")
    Observable<UserLoginData> loginWithSchoolLogin(@Body LoginWithSchoolLoginRequest request);

    /**
     * Account creation through a school login. It returns UserLoginData, just as
     * loginWithSchoolLogin does.
     */
    @POST("/Services/v2/Login.svc/create_with_school_login")
    Observable<UserLoginData> createWithSchoolLogin(@Body CreateWithSchoolLoginRequest request);

    /**
     * This method and the createUser overload below post different body types to the same
     * login-or-create path.
     */
    @POST("/Services/v2/Login.svc/facebooklogin_or_create")
    Observable<UserLoginData> getUserFacebookLogin(@Body UserFacebookRequest request);

    /**
     * Overloads createUser(CryptoRequest). Java picks the overload by argument type at compile
     * time, so a CreateFacebookUserRequest comes here and a CryptoRequest goes to /auth/sign-up.
     */
    @POST("/Services/v2/Login.svc/facebooklogin_or_create")
    Observable<UserLoginData> createUser(@Body CreateFacebookUserRequest request);

    /**
     * Messages services
     */

    @GET("/Services/v2/notification.svc/getpending")
    Observable<ReceiptDataList> getPendingReceipts();

    /**
     * Credit card services
     */

    @POST("/Services/v2/CreditCard.svc/credit_cards_list/{id}")
    Observable<CCListResponse> getCreditCards(@Path("id") long id);

    /**
     * Like credit_cards_list, this uses POST and puts the long id in the path, not in a body.
     * Retrofit converts it with String.valueOf, so 42 becomes /delete_cc/42.
     */
    @POST("/Services/v2/CreditCard.svc/delete_cc/{id}")
    Observable<Response> deleteCreditCard(@Path("id") long id);

    /**
     * Adding a card returns UserLoginData, the same type as the login calls.
     */
    @POST("/Services/v2/CreditCard.svc/credit_cards")
    Observable<UserLoginData> addCreditCard(@Body AddCreditCardRequest request);

    /**
     * Pridevia Cash Services
     */

    @GET("/Services/v2/Student.svc/pridevia_cash_offers")
    Observable<PrideviaCashOffersDataList> getPrideviaCashOffers();

    /**
     * The purchase reply decodes as PrideviaCashPurchaseResponse, the same type that
     * updateAutoReloadSettings returns.
     */
    @POST("/Services/v2/Student.svc/purchase_pridevia_cash")
    Observable<PrideviaCashPurchaseResponse> purchaseCredit(@Body PurchaseCreditRequest request);

    /**
     * Reuses PurchaseCreditRequest and PrideviaCashPurchaseResponse, so auto-reload settings travel
     * in the same shape as a purchase.
     */
    @POST("/Services/v2/Student.svc/update_auto_reload")
    Observable<PrideviaCashPurchaseResponse> updateAutoReloadSettings(@Body PurchaseCreditRequest request);

    /**
     * sendFeedback and setTransactionRate share the user_feedback path. They send different bodies
     * and decode different reply types: AddTipResponseData here, Response there.
     */
    @POST("/Services/v2/Student.svc/user_feedback")
    Observable<AddTipResponseData> sendFeedback(@Body FeedbackRequest request);

    /**
     * Decodes only the ResponseData envelope, as the tracking calls do.
     */
    @POST("/Services/v2/Student.svc/set_preferred_payment_type")
    Observable<ResponseData> setPreferredPaymentType(@Body SetPreferredPaymentTypeRequest request);

    /**
     * Push notification events go to their own path, with the same ResponseData reply as the other
     * trackers.
     */
    @POST("/Services/v2/Student.svc/push_notification_event")
    Observable<ResponseData> trackPushNotificationEvent(@Body PushNotificationEventRequest request);

    /**
     * The first of two password-reset steps. resetPassword below carries the second request type.
     */
    @POST("/Services/v2/Student.svc/request_password_reset")
    Observable<ResponseData> requestPasswordResetRequest(@Body RequestPasswordResetRequest request);

    /**
     * Completes a reset with a ResetPasswordRequest body and decodes ResponseData.
     */
    @POST("/Services/v2/Student.svc/reset_password")
    Observable<ResponseData> resetPassword(@Body ResetPasswordRequest request);

    /**
     * Decodes only the base Response type, unlike sendFeedback on the same path.
     */
    @POST("/Services/v2/Student.svc/user_feedback")
    Observable<Response> setTransactionRate(@Body FeedbackTransactionRequest request);

    /**
     * Rewards Services
     */

    @GET("/Services/v2/Reward.svc/available")
    Observable<RewardListData> getRewards();

    /**
     * Claiming decodes into RewardClaimResponse from the response package.
     */
    @POST("/Services/v2/Reward.svc/claim")
    Observable<RewardClaimResponse> claimReward(@Body RewardClaimRequest request);

    /**
     * Payment Method Services
     */

    @POST("/Services/v2/CreditCard.svc/update_cc_detail")
    Observable<UserLoginData> changePrimaryCardStatus(@Body ChangePrimaryCardStatus request);

    /**
     * changePrimaryCardStatus and this method post different bodies to the same update_cc_detail
     * path. Both decode UserLoginData.
     */
    @POST("/Services/v2/CreditCard.svc/update_cc_detail")
    Observable<UserLoginData> updatePaymentCardExpiration(@Body UpdatePaymentCardExpiration request);

    /**
     * Transaction History Services
     */

    // Transaction list
    @GET("/user-transactions/transaction-history")
    Observable<TransactionHistory> getTransactionHistory2(
            @Query("id") long lastTransactionId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * One id query parameter and no paging. getTransactionHistory2 adds pageIndex and pageSize on
     * a different path, and both decode TransactionHistory.
     */
    @GET("/Services/v2/Transaction.svc/history_starting_at_id")
    Observable<TransactionHistory> getTransactionHistory(@Query("id") long id);

    /**
     * Email verification services
     */

    @POST("/Services/v2/Student.svc/resend_school_email_verification")
    Observable<ResponseData> resendSchoolEmailVerification();

    /**
     * Sends a VerifySchoolEmailRequest body. resendSchoolEmailVerification above sends no body at
     * all.
     */
    @POST("/Services/v2/Student.svc/verify_school_email")
    Observable<ResponseData> verifySchoolEmail(@Body VerifySchoolEmailRequest request);

    /**
     * Merchants services
     */

    @GET("/api-merchants/merchantsPaytype")
    Observable<MerchantListData> getMerchants(@QueryMap Map<String, String> request);

    /**
     * Payment Services
     */

    @POST("/payments/purchase-egift")
    Observable<PurchaseEgiftResponseData> purchaseEgift(@Body PurchaseEgiftRequest request);

    /**
     * The post-processor and retry calls both decode PurchaseEgiftPostProcessorResponseData.
     */
    @POST("/payments/purchase-egift-post-processor")
    Observable<PurchaseEgiftPostProcessorResponseData> purchaseEgiftPostProcessor(@Body PurchaseEgiftPostProcessorRequest request);

    /**
     * The retry sends its own request type to a separate path, but shares the post-processor's
     * reply type.
     */
    @POST("/payments/retry-bhn-purchase")
    Observable<PurchaseEgiftPostProcessorResponseData> purchaseEgiftRetry(@Body PurchaseEgiftRetryRequest request);
}
