/*
 * Shows the notification text with a cancel button and sends fire-and-forget tracking calls for
 * push and beacon openings. It then starts a single destination and finishes within onCreate. The
 * destination is chosen in a fixed order: no signed-in user, invoice, transactions, URL, account,
 * referral, cached merchant, and finally the main screen. The tracking requests run on the IO
 * scheduler, and their results are ignored apart from logging errors.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.BeaconDetectedEventRequest;
import com.pridevia.pridevia.api.services.request.PushNotificationEventRequest;
import com.pridevia.pridevia.api.services.request.PushNotificationInfo;
import com.pridevia.pridevia.api.services.request.serializer.BeaconDetectedEventRequestSerializer;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opened when the user taps a push, beacon or app-link notification. It reports the opening to the
 * server, starts the screen that the notification's extras name and finishes.
 */
public class OpenPushNotificationActivity extends BaseActivity {

    @Override
    protected String trackingName() {
        return "Open Push Notification";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_push_notification);

        Intent intent = getIntent();
        TextView content = findViewById(R.id.fullscreen_content);
        content.setText(intent.getStringExtra("text_user_sees"));
        findViewById(R.id.cancel_button).setOnClickListener(v -> finish());

        // The push and beacon flags are checked separately, so a notification carrying both is
        // tracked twice.
        if (intent.getBooleanExtra("is_push_notification", false)) {
            trackPushNotificationOpened(intent);
        }
        if (intent.getBooleanExtra("is_beacon_notification", false)) {
            trackBeaconOpened(intent.getStringExtra("beacon_detected_event_request"));
        }

        // The tracking subscriptions started above are not cancelled by finish(), so they still
        // complete after this screen closes.
        startActivity(targetIntent(intent));
        finish();
    }

    /**
     * Ids are 0 or missing when absent. A deal, reward or mission goes to that section of the main
     * screen, which reads the same extras; a merchant alone opens the merchant when it is cached.
     */
    private Intent targetIntent(Intent push) {
        // With no signed-in user, all extras are ignored and the app's start screen opens.
        if (Identity.getInstance(this).getCurrentUser(this) == null) {
            return new Intent(this, PrideviaActivity.class);
        }

        // getLongExtra returns the default of 0 both when the extra is missing and when it was
        // stored as another type.
        long invoiceId = push.getLongExtra("invoice_id", 0);
        long merchantId = push.getLongExtra("merchant_id", 0);
        String url = push.getStringExtra("url");

        // Earlier checks win. For example, invoice_id 12 together with a url opens the
        // transaction, and the url is ignored.
        if (invoiceId > 0) {
            // A new invoice is not cached yet; the transaction screen waits for the update event.
            CacheManager.getInstance(this).downloadTransactions();
            Intent intent;
            // The cache decides which of the two transaction screens to use.
            if (CacheManager.getInstance(this).showNewTransactionScreen(this)) {
                intent = new Intent(this, TransactionDetailActivityNew.class);
            } else {
                intent = new Intent(this, TransactionDetailActivity.class);
            }
            intent.putExtra("TRANSACTION_ID", invoiceId);
            intent.putExtra("TRANSACTION_MAY_BE_LOADING", true);
            return intent;
        }
        // This extra is an int and must equal 1 exactly; any other value falls through to the
        // checks below.
        if (push.getIntExtra("transactions", 0) == 1) {
            return new Intent(this, TransactionHistoryActivity.class);
        }
        if (url != null && !url.isEmpty()) {
            // Any non-empty URL is handed to whatever app handles the URI.
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        if (push.getLongExtra("account", 0) > 0) {
            return new Intent(this, SettingsActivity.class);
        }
        if (push.getLongExtra("refer_friend", 0) > 0) {
            return new Intent(this, ReferActivity.class);
        }
        // If the merchant is not cached, control falls through to the main screen. For example,
        // merchant_id 5 with no deal or reward, but not cached, ends up at MainActivity.
        if (merchantId > 0 && push.getLongExtra("deal_id", 0) == 0 && push.getLongExtra("reward_id", 0) == 0) {
            MerchantData merchant = CacheManager.getInstance(this).getMerchant(merchantId);
            if (merchant != null) {
                // E-gift merchants get their own detail page.
                Intent intent = new Intent(this, merchant.isEgiftPaytype() ? MerchantEGifDetailActivity.class : MerchantDetailActivity.class);
                intent.putExtra("MERCHANT_ID", merchantId);
                return intent;
            }
        }

        // mission_id -> loadMissions, deal_id -> loadDeals, reward_id -> loadRewards, otherwise
        // (online_deal_id, dashboard or nothing) the home section.
        Intent main = new Intent(this, MainActivity.class);
        // All extras are copied, so MainActivity sees the same ids used in the checks above.
        main.putExtras(push);
        return main;
    }

    private void trackPushNotificationOpened(Intent push) {
        PushNotificationInfo info = new PushNotificationInfo(push.getStringExtra("json_string"),
                push.getStringExtra("text_user_sees"), push.getLongExtra("merchant_id", 0),
                push.getLongExtra("reward_id", 0), push.getLongExtra("deal_id", 0),
                push.getLongExtra("invoice_id", 0));

        UserData user = Identity.getInstance(this).getCurrentUser(this);
        // 0 is reported when nobody is signed in.
        long userId = (user != null ? user.getId() : 0);

        String deviceId = DeviceData.getInstance(this).getDeviceId();

        // The timestamp is in Unix seconds, as for the RECEIVED event.
        PushNotificationEventRequest eventRequest = new PushNotificationEventRequest("OPENED", System.currentTimeMillis() / 1000, deviceId, userId, info);
        // Sends the event via send(): the reply is ignored and only failures are logged.
        send(new ApiClient(this).trackPushNotificationEvent(eventRequest));
    }

    /**
     * The extra holds the detected-event request that BeaconMonitor serialized when it showed the
     * notification; the same request is reported as opened.
     */
    private void trackBeaconOpened(String serializedRequest) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The request type's own Gson adapter is registered before the extra is parsed.
        gsonBuilder.registerTypeAdapter(BeaconDetectedEventRequest.class, new BeaconDetectedEventRequestSerializer());
        BeaconDetectedEventRequest request = gsonBuilder.create().fromJson(serializedRequest, BeaconDetectedEventRequest.class);
        send(new ApiClient(this).trackBeaconOpenedEvent(request));
    }

    /**
     * Runs the call on the IO scheduler and delivers results on the main thread. Success is
     * ignored and errors are printed. The subscription is never kept or unsubscribed.
     */
    private void send(Observable<ResponseData> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                    }
                });
    }
}
