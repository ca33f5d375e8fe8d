// Stand-in for the Embrace SDK's WebViewClient hook (not served): notes the page load in the
// Android log (tag "Embrace").
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

public class WebViewClientSwazzledHooks {

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
        Log.v("Embrace", "page started " + url);
    }
}
