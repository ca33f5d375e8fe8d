// Stand-in for com.parse.ParsePushBroadcastReceiver of Parse (com.parse:parse-android 1.17.3).
// The real class is served but cannot even be instantiated here: it needs android.support
// NotificationCompat (support-compat 27.1.1), which is not served. Like the real receiver, this
// one hands a pushed intent (action com.parse.push.intent.RECEIVE, JSON in extra com.parse.Data)
// to onPushReceive and an opened notification (com.parse.push.intent.OPEN) to onPushOpen.
package com.parse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_RECEIVE = "com.parse.push.intent.RECEIVE";
    public static final String ACTION_PUSH_OPEN = "com.parse.push.intent.OPEN";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_RECEIVE.equals(action)) {
            onPushReceive(context, intent);
        } else if (ACTION_PUSH_OPEN.equals(action)) {
            onPushOpen(context, intent);
        }
    }

    /**
     * Empty here; Parse's receiver shows a notification.
     */
    protected void onPushReceive(Context context, Intent intent) {
    }

    /**
     * Empty here; Parse's receiver starts the launcher activity.
     */
    protected void onPushOpen(Context context, Intent intent) {
    }
}
