// Stand-in for the Embrace SDK's view hooks (not served): the Embrace build plugin puts these calls
// at the top of click handlers; here they only note the tap in the Android log (tag "Embrace").
package io.embrace.android.embracesdk;

import android.util.Log;

public class ViewSwazzledHooks {

    public static class OnClickListener {
        public static void _preOnClick(android.view.View.OnClickListener thiz, android.view.View v) {
            Log.v("Embrace", "click on " + v + " handled by " + thiz.getClass().getName());
        }
    }

    public static class OnLongClickListener {
        public static void _preOnLongClick(android.view.View.OnLongClickListener thiz, android.view.View v) {
            Log.v("Embrace", "long click on " + v + " handled by " + thiz.getClass().getName());
        }
    }
}
