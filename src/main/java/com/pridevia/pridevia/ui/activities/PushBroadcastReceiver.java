/*
 * Handles Parse push deliveries. It reads the JSON in the "com.parse.Data" extra, and when that
 * JSON has aps.alert it builds an intent for OpenPushNotificationActivity, shows a notification
 * and reports a RECEIVED event to the server. onPushReceive stores the incoming intent in
 * parseIntent before parsing, because showNotificationMessage copies its extras. A JSONException
 * is swallowed in both methods, so a malformed payload shows nothing and reports nothing.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.PushNotificationEventRequest;
import com.pridevia.pridevia.api.services.request.PushNotificationInfo;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushBroadcastReceiver extends ParsePushBroadcastReceiver {

    /**
     * Holds the intent of the push being handled. It is set before parsePushJson runs and read
     * when the notification is built.
     */
    private Intent parseIntent;

    @Override
    public void onPushReceive(Context context, Intent intent) {

        if (intent == null)
            return;

        try {
            Bundle extras = intent.getExtras();

            String parseData = extras.getString("com.parse.Data");

            JSONObject json = new JSONObject(parseData);

            Log.e("PUSH", "Push received: "+json);

            parseIntent = intent;

            parsePushJson(context, json);

        } catch (JSONException e) {
        }

    }

    private void parsePushJson(Context context, JSONObject json) {

        try {

            // A payload without aps, or without aps.alert, produces neither a notification nor a
            // tracking event.
            if (json.has("aps")) {

                JSONObject apsJson = json.getJSONObject("aps");

                if (apsJson.has("alert")) {

                    String alert = apsJson.getString("alert");

                    String title = "Pridevia";
                    // A value of 0 means the id is absent. Only non-zero ids are added as extras.
                    long merchantId = 0;
                    long rewardId = 0;
                    long dealId = 0;
                    long invoiceId = 0;

                    if (json.has("title")) {
                        title = json.getString("title");
                    }

                    // The keys m, r, d and i are read as longs into the merchant, reward, deal and
                    // invoice ids. For example, {"aps":{"alert":"Hi"},"m":12} adds only
                    // merchant_id 12.
                    if (json.has("m")) {
                        merchantId = json.getLong("m");
                    }

                    if (json.has("r")) {
                        rewardId = json.getLong("r");
                    }

                    if (json.has("d")) {
                        dealId = json.getLong("d");
                    }

                    if (json.has("i")) {
                        invoiceId = json.getLong("i");
                    }

                    String jsonString = json.toString();

                    Intent pushIntent = new Intent(context, OpenPushNotificationActivity.class);
                    if (merchantId != 0) {
                        pushIntent.putExtra("merchant_id", merchantId);
                    }
                    if (dealId != 0) {
                        pushIntent.putExtra("deal_id", dealId);
                    }
                    if (rewardId != 0) {
                        pushIntent.putExtra("reward_id", rewardId);
                    }
                    if (invoiceId != 0) {
                        pushIntent.putExtra("invoice_id", invoiceId);
                    }
                    // The full payload and the alert text always go to the opened activity,
                    // together with a flag marking it as opened from a push.
                    pushIntent.putExtra("json_string", jsonString);
                    pushIntent.putExtra("text_user_sees", alert);
                    pushIntent.putExtra("is_push_notification", true);

                    showNotificationMessage(context, title, alert, pushIntent);

                    // The invoice id is not passed to tracking.
                    trackPushNotificationReceivedEvent(context, jsonString, alert, merchantId, dealId, rewardId);
                }
            }
        } catch (JSONException e) {
        }

    }

    private void showNotificationMessage(Context context, String title, String message, Intent intent) {

        NotificationUtils utils = new NotificationUtils(context);

        // Copies every extra of the original push, including "com.parse.Data", onto the intent.
        // The flags make the opened activity start in a cleared, new task.
        intent.putExtras(parseIntent.getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        utils.showNotificationMessage(title, message, intent);

    }

    private void trackPushNotificationReceivedEvent(Context context, String json, String text, long merchantId, long dealId, long rewardId) {

        // The argument order here is reward before deal, unlike this method's parameters. The last
        // value is 0.
        PushNotificationInfo pushNotificationInfo = new PushNotificationInfo(json, text, merchantId, rewardId, dealId, 0);

        UserData user = Identity.getInstance(context).getCurrentUser(context);

        // With no current user the event is sent with user id 0, and with no device data it is
        // sent with an empty device id.
        long userId = (user != null ? user.getId() : 0);

        DeviceData deviceData = DeviceData.getInstance(context);
        String deviceId = (deviceData != null ? deviceData.getDeviceId() : "");

        // The timestamp is sent in whole seconds since the epoch.
        PushNotificationEventRequest eventRequest = new PushNotificationEventRequest("RECEIVED", System.currentTimeMillis() / 1000, deviceId, userId, pushNotificationInfo);
        new ApiClient(context).trackPushNotificationEvent(eventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseData>() {
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseData ret) {
                        "SUCCESS".equalsIgnoreCase(ret.getStatus());
                    }
                });
    }
}
