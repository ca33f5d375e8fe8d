// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, ads attribution): nothing is sent;
// startTracking notes the start in the Android log (tag "AppsFlyer").
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The dev key is ignored here; the SDK uses it to identify the app.
     */
    public void startTracking(Context context, String devKey) {
        Log.i("AppsFlyer", "tracking started for " + context.getPackageName());
    }
}
