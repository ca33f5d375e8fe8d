/*
 * Base for account-authenticator screens that also listen for push messages. On top of the
 * parent's analytics and device-data hooks, it subscribes to the shared PushManager from onStart
 * until onDestroy and shows any "notification"-channel push as a dialog. It also keeps a flag in
 * shared preferences that says whether the activity is in the foreground: the flag is set true
 * after the parent's onResume and false before the parent's onPause.
 */
package com.pridevia.pridevia.ui.activities.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pridevia.pridevia.ui.activities.PrideviaApp;
import com.pridevia.pridevia.utils.PushManager;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAccountAuthenticationWithPushActivity extends BaseAccountAuthenticatorActivity implements PushManager.PushManagerListener {

    public static final String BASE_SHARED_PREFS = "BASE_SHARED_PREFS";
    public static final String VISIBLE = "VISIBLE";

    /**
     * Hides the parent's field of the same name; the parent sets its copy in super.onCreate and
     * this one is set just after, so subclasses reading mFirebaseAnalytics here get this copy.
     */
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
        PushManager.getInstance(BaseAccountAuthenticationWithPushActivity.this).subscribe(this);
    }

    @Override
    protected void onDestroy() {
        PushManager.getInstance(BaseAccountAuthenticationWithPushActivity.this).unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        setActivityVisibility(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // super.onResume sends the screen view through the trackActivity override below.
        super.onResume();
        setActivityVisibility(true);
    }

    private void setActivityVisibility(boolean visible) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(BASE_SHARED_PREFS, Context.MODE_PRIVATE);
        // The key is the local class name plus "VISIBLE", so a subclass whose local name is
        // "LoginActivity" writes "LoginActivityVISIBLE". commit writes synchronously, so the flag
        // is stored before the lifecycle call goes on.
        sharedPreferences.edit().putBoolean(this.getLocalClassName() + VISIBLE, visible).commit();
    }

    @Override
    protected void trackActivity(){
        // Uses this class's own tracker, which is set in onCreate and so is ready before the
        // parent's onResume calls this method.
        mTracker.setScreenName(trackingName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onPushReceived(String event, String channel, final String data) {
        if (channel.equals("notification")) {
            // The dialog is built on the UI thread. Inside the Runnable, this means the Runnable,
            // so optThis supplies the activity. Missing JSON keys give empty strings, and
            // unparsable data only prints a stack trace and shows nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSONObject infoJSON = new JSONObject(data);

                        ViewUtils.closeAllMessages();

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

    public BaseAccountAuthenticationWithPushActivity optThis() {
        return this;
    }

    @Override
    protected String trackingName() {
        // Default screen name; subclasses override it to report their own.
        return "BaseAccountAuthenticationWithPushActivity";
    }
}
