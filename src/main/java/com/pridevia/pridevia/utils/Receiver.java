/*
 * Opens the dashboard when a Parse push is tapped, copying the push's extras; NEW_TASK is needed
 * because the start comes from a receiver's context.
 */
package com.pridevia.pridevia.utils;

import android.content.Context;
import android.content.Intent;

import com.pridevia.pridevia.ui.activities.DashboardActivity;
import com.parse.ParsePushBroadcastReceiver;

public class Receiver extends ParsePushBroadcastReceiver {

	@Override
	public void onPushOpen(Context context, Intent intent) {
	    Intent i = new Intent(context, DashboardActivity.class);
	    i.putExtras(intent.getExtras());
	    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    context.startActivity(i);
	}

}
