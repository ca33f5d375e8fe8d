/*
 * Base for ordinary app screens that adds a PushManager subscription to the Sift and screen-view
 * hooks, and shows "notification"-channel pushes as a dialog. The subscription is added in onStart
 * and again in onResume, and removed in onPause, onStop and onDestroy. So the activity stays
 * subscribed from onStart until the next onPause.
 */
package com.pridevia.pridevia.ui.activities.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pridevia.pridevia.ui.activities.PrideviaApp;
import com.pridevia.pridevia.utils.PushManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import siftscience.android.Sift;

public abstract class BaseActivity extends AppCompatActivity implements PushManager.PushManagerListener {

    protected FirebaseAnalytics mFirebaseAnalytics;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTracker = ((PrideviaApp) getApplication()).getDefaultTracker();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sift.open(this);
        Sift.collect();
        PushManager.getInstance(BaseActivity.this).subscribe(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PushManager.getInstance(BaseActivity.this).unsubscribe(this);
    }

    @Override
    protected void onPause() {
        // The app and Sift are told of the pause before super.onPause, the reverse of onResume,
        // which tells them after super.onResume.
        PrideviaApp.activityPaused();
        Sift.pause();
        super.onPause();

        PushManager.getInstance(BaseActivity.this).unsubscribe(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sift.resume(this);
        trackActivity();
        PrideviaApp.activityResumed();

        PushManager.getInstance(BaseActivity.this).subscribe(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sift.close();
        PushManager.getInstance(BaseActivity.this).unsubscribe(this);
    }

    protected void trackActivity(){
        mTracker.setScreenName(trackingName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onPushReceived(String event, String channel, final String data) {
        if (channel.equals("notification")) {
            // Logs the raw payload at error level before it is parsed.
            Log.e("PUSHER MESSAGE", "onPushReceived: " + data);
            // The dialog is shown on the UI thread, and optThis gives the activity from inside the
            // Runnable. Missing keys become empty strings, and bad JSON only prints the stack
            // trace.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject infoJSON = new JSONObject(data);


                        ViewUtils.showErrorDialog(optThis(),
                                infoJSON.optString("title"),
                                infoJSON.optString("message"),
                                infoJSON.optString("button"), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public BaseActivity optThis() {
        return this;
    }

    protected String trackingName() {
        // Default screen name for subclasses that do not override it.
        return "BaseActivity";
    }
}
