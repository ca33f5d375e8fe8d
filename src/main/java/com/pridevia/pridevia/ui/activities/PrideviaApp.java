/*
 * Holds process-wide state: onCreate stores the single instance in a static field for the static
 * accessors and starts beacon monitoring when the device supports it. The base activities call
 * activityResumed and activityPaused, so isActivityVisible reflects whichever of those ran last.
 * The analytics tracker is built on first request and reused afterwards.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.pridevia.pridevia.utils.CacheManager;

/**
 * The application: gives app-wide access to itself, tracks whether one of its screens is in the
 * foreground, holds the Google Analytics tracker and starts the background beacon monitoring.
 */
public class PrideviaApp extends Application {

    /**
     * Google Analytics property of the app.
     */
    private static final String GA_TRACKING_ID = "UA-00000000-1";

    /**
     * Set in onCreate; before then getPrideviaApplication returns null and
     * getPrideviaApplicationContext throws.
     */
    private static PrideviaApp sInstance;
    /**
     * Holds only the most recent resumed or paused call, not a count of visible screens.
     */
    private static boolean sActivityVisible;

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        // Nothing else starts the beacon monitor; beacons near merchants raise notifications
        // while the app is in the background.
        if (BeaconMonitor.deviceIsBeaconCapable()) {
            BeaconMonitor.getInstance().startBeaconMonitoring();
        }
    }

    public static PrideviaApp getPrideviaApplication() {
        return sInstance;
    }

    public static Context getPrideviaApplicationContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * Whether a screen of the app is resumed, as reported by the base activities.
     */
    public static boolean isActivityVisible() {
        return sActivityVisible;
    }

    public static void activityResumed() {
        sActivityVisible = true;
    }

    public static void activityPaused() {
        sActivityVisible = false;
    }

    /**
     * The advertising id, or the random id kept in its place (see CacheManager.setupIdentity);
     * empty before setupIdentity ran.
     */
    public String getDeviceAdvertiserId() {
        return CacheManager.getInstance(this).getAdvertisingId();
    }

    /**
     * Synchronized so that two first calls at once still create only one tracker; every later call
     * returns that same instance.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(GA_TRACKING_ID);
        }
        return mTracker;
    }
}
