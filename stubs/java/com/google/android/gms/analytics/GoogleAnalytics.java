// Stand-in for GoogleAnalytics of Google Analytics v4 (play-services-analytics; its
// play-services-analytics-impl is not served). It sends nothing: its trackers write their hits to
// the Android log (tag "GAv4").
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
