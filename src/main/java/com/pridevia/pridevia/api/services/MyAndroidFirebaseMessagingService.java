/*
 * Turns each incoming push message into either an in-app event or a system notification.
 * onMessageReceived copies the title, the text and short data keys into a JSONObject. When "inapp"
 * is "true" it posts a NotificationUpdateEvent on CommBus and stops; otherwise it clears cached
 * user data and passes the object to createNotification. createNotification builds an Intent from
 * the collected ids, wraps it in a PendingIntent, makes sure the channel exists and posts the
 * notification. Each field sits in its own try block, so one bad field does not stop the rest.
 */
package com.pridevia.pridevia.api.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.leanplum.LeanplumPushFirebaseMessagingService;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.NotificationUpdateEvent;
import com.pridevia.pridevia.ui.activities.OpenPushNotificationActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivityNew;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import java.util.Random;

import org.json.JSONObject;

public class MyAndroidFirebaseMessagingService extends LeanplumPushFirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e("le messangito",message.toString());
        // JSONObject.put with a null value stores nothing, so a data key missing from the message
        // leaves its field absent, and createNotification relies on that in its has() checks.
        JSONObject obj = new JSONObject();
        try {
           // The collapse key doubles as the title, with "Pridevia" used when it is absent.
           obj.put("title", message.getCollapseKey() == null ? "Pridevia" : message.getCollapseKey());
            // Text comes from "message" and falls back to "lp_message". If both are missing,
            // nothing is stored, createNotification throws when it reads "message", and no
            // notification is shown.
            obj.put("message", message.getData().get("message") == null ? message.getData().get("lp_message") : message.getData().get("message"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            // A message without "inapp" gives null here, so the equals call throws and the catch
            // lets the message fall through to the system notification path.
            String inappstring = (String) message.getData().get("inapp");



            if(inappstring.equals("true")) {
                // optString gives an empty string for a missing title or message, so the event is
                // still built. Returning here skips the cache invalidation and the notification.
                CommBus.getInstance().post(new NotificationUpdateEvent(obj.optString("title"), obj.optString("message"), "OK"));
                return;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // Short data keys map to named fields: m merchant, d deal, r reward, i invoice, e mission,
        // a account, o online deal, f refer friend, ds dashboard. Values stay strings here and are
        // turned into longs in createNotification.
        try {
            obj.put("merchant_id",  message.getData().get("m"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("deal_id",  message.getData().get("d"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("reward_id",  message.getData().get("r"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("invoice_id",  message.getData().get("i"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("mission_id",  message.getData().get("e"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("account",  message.getData().get("a"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("online_deal_id",  message.getData().get("o"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            obj.put("refer_friend",  message.getData().get("f"));  }
        catch( Exception e){
            e.printStackTrace();
        }   try {
            obj.put("dashboard",  message.getData().get("ds"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {

            // _lpx holds a nested JSON string. If it is absent or not valid JSON, the constructor
            // throws and url stays unset; a parsed object with no URL stores an empty string.
            JSONObject leanplumprops = new JSONObject((String)message.getData().get("_lpx"));
            obj.put("url",  leanplumprops.optString("URL"));  }
        catch( Exception e){
            e.printStackTrace();
        }
        try {
            CacheManager.getInstance(getBaseContext()).invalidateUserData();
        }
        catch(Exception e){
            e.printStackTrace();
        }

        createNotification(obj);
    }


        private void createNotification(JSONObject obj) {
        // The same random id is the PendingIntent request code and the notification id, so each
        // push gets its own notification and intent instead of replacing an earlier one.
        int id = new Random().nextInt();
        Intent resultIntent = new Intent(this, OpenPushNotificationActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try{
            resultIntent.putExtra("text_user_sees",obj.get("message").toString());
            if(obj.has("merchant_id")) {
                // getLong parses numeric strings, so "1234" becomes 1234L. A non-numeric value
                // throws and, like a missing message, cancels the whole notification.
                resultIntent.putExtra("merchant_id", obj.getLong("merchant_id"));
            }
            if(obj.has("deal_id")) {
                resultIntent.putExtra("deal_id", obj.getLong("deal_id"));
            }
            if(obj.has("online_deal_id")) {
                resultIntent.putExtra("online_deal_id", obj.getLong("online_deal_id"));
            }
            if(obj.has("reward_id")) {
                resultIntent.putExtra("reward_id", obj.getLong("reward_id"));
            }
            if(obj.has("account")) {
                resultIntent.putExtra("account", obj.getLong("account"));
            }
            if(obj.has("mission_id")) {
                resultIntent.putExtra("mission_id", obj.getLong("mission_id"));
            }
            if(obj.has("refer_friend")) {
                resultIntent.putExtra("refer_friend", obj.getLong("refer_friend"));
            }
            if(obj.has("url")) {
                resultIntent.putExtra("url", obj.getString("url"));
            }
            if(obj.has("dashboard")) {
                resultIntent.putExtra("dashboard", obj.getLong("dashboard"));
            }

            // An invoice id swaps in a new Intent for a transaction screen, picked by
            // showNewTransactionScreen. That intent carries none of the extras or the CLEAR_TOP
            // flag set above, only the transaction extras and the two flags added after this
            // block.
            if(obj.has("invoice_id")) {
                if(CacheManager.getInstance(getBaseContext()).showNewTransactionScreen(getBaseContext())) {
                    resultIntent.putExtra("transaction_id", obj.getLong("invoice_id"));
                    resultIntent = new Intent(this, TransactionDetailActivityNew.class);
                    resultIntent.putExtra("TRANSACTION_ID", obj.getLong("invoice_id"));
                    resultIntent.putExtra("TRANSACTION_MAY_BE_LOADING", false);
                }
                else {
                    resultIntent.putExtra("transaction_id", obj.getLong("invoice_id"));
                    resultIntent = new Intent(this, TransactionDetailActivity.class);
                    resultIntent.putExtra("TRANSACTION_ID", obj.getLong("invoice_id"));
                    resultIntent.putExtra("TRANSACTION_MAY_BE_LOADING", false);
                }
            }

            resultIntent.putExtra("is_fcm",true);
            resultIntent.putExtra("is_push_notification",true);

            // FLAG_ONE_SHOT lets the intent fire only once.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, id, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels are needed from API 26 on. The channel is created again for each message,
            // and the system keeps the existing channel with this id rather than adding a
            // duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "pridevia_notifications";
                String channelName = "Pridevia Notifications";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setDescription("Pridevia Notifications Channel");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.WHITE);
                notificationChannel.enableVibration(true);
                // Durations in milliseconds that alternate off and on: a 100 ms pause, then 200 ms
                // of vibration, and so on.
                notificationChannel.setVibrationPattern(new long[]{100L,200L,300L,400L,500L,400L,300L,200L,400L});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id must match "pridevia_notifications" above, or the notification is not
            // shown on API 26 and newer.
            Notification notification = new NotificationCompat.Builder(this, "pridevia_notifications")
                    .setSmallIcon(R.drawable.ic_notification_center)
                    .setColor(ContextCompat.getColor(this, R.color.blue_background))
                    .setContentTitle(obj.getString("title"))
                    .setContentText(obj.getString("message"))
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(obj.getString("message")))
                    .setContentIntent(resultPendingIntent)
                    .build();
            notificationManager.notify(id, notification);
        }
        catch(Exception e){
            // Any failure, from JSON access to the system call, only prints a stack trace, and the
            // push is then not shown.
            e.printStackTrace();
        }

    }

 }
