// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk, not served): session monitoring.
// This stand-in sends nothing anywhere; it writes the logged messages, errors and the user to the
// Android log (tag "Embrace").
package io.embrace.android.embracesdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Embrace {

    private static final String TAG = "Embrace";
    private static final Embrace INSTANCE = new Embrace();

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        Log.i(TAG, "session started for " + context.getPackageName());
    }

    public void logInfo(String message) {
        Log.i(TAG, message);
    }

    public void logInfo(String message, Map<String, Object> properties) {
        Log.i(TAG, message + " " + properties);
    }

    public void logError(Throwable throwable, String message, Map<String, Object> properties, boolean screenshot) {
        // The screenshot flag is ignored here, whereas the Embrace SDK attaches a screenshot when
        // it is true.
        Log.e(TAG, message + (properties == null ? "" : " " + properties), throwable);
    }

    public void setUserIdentifier(String userId) {
        Log.i(TAG, "user id " + userId);
    }

    public void setUserEmail(String email) {
        Log.i(TAG, "user email " + email);
    }
}
