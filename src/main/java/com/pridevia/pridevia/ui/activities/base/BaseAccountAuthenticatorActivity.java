/*
 * Base for account-authenticator screens that ties each lifecycle step to Sift and to app-wide
 * hooks. Sift is opened and starts collecting on start, is paused and resumed with the activity,
 * and is closed on destroy. onResume also sends a screen view, and PrideviaApp is told of every
 * pause and resume.
 */
package com.pridevia.pridevia.ui.activities.base;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pridevia.pridevia.ui.activities.PrideviaApp;

import siftscience.android.Sift;

public abstract class BaseAccountAuthenticatorActivity extends AccountAuthenticatorActivityAppCompact {

    protected FirebaseAnalytics mFirebaseAnalytics;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTracker = ((PrideviaApp) getApplication()).getDefaultTracker();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sift.pause();
        PrideviaApp.activityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sift.resume(this);
        // Overridable; the tracker it uses is set in onCreate, which runs before onResume.
        trackActivity();
        PrideviaApp.activityResumed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sift.close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sift.open(this);
        Sift.collect();
    }

    protected void trackActivity(){
        mTracker.setScreenName(trackingName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected String trackingName() {
        // Screen name sent when a subclass does not override this.
        return "BaseAccountAuthenticatorActivity";
    }
}
