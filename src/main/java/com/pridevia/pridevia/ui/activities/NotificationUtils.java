/*
 * Posts one high-importance notification per call, whose tap starts the caller's intent through a
 * one-shot, immutable PendingIntent. The channel is registered again on every call from Android O
 * on. One random number serves as both the PendingIntent request code and the notification id,
 * which is what keeps each notification separate.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pridevia.pridevia.R;

import java.util.Random;

/**
 * Shows system notifications on the "pridevia_notifications" channel, as the push service does;
 * tapping one starts the given intent.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "pridevia_notifications";
    private static final String CHANNEL_NAME = "Pridevia Notifications";

    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Each notification gets a random id, so earlier ones stay.
     */
    public void showNotificationMessage(String title, String message, Intent intent) {
        // Any int, negative values included. If a value repeats, the new notification replaces the
        // one posted earlier under the same id.
        int id = new Random().nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from API 26. Creating a channel whose id already exists does not
        // fail, so repeating this on every call is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Pridevia Notifications Channel");
            notificationManager.createNotificationChannel(channel);
        }

        // NotificationCompat ignores the channel id before API 26. Auto-cancel removes the
        // notification when it is tapped, and BigTextStyle shows the whole message when the
        // notification is expanded.
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_center)
                .setColor(ContextCompat.getColor(mContext, R.color.blue_background))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .build();
        // The id here must be the same one used as the request code above, so each notification
        // keeps its own PendingIntent.
        notificationManager.notify(id, notification);
    }
}
