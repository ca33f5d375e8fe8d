/*
 * Sends optional JSON bodies through Volley to any full URL and passes the text answer to a
 * PrideviaVolleyResponse callback. All requests share one lazily built RequestQueue. Its HurlStack
 * rewrites each URL through toBackend just before opening it, so the backend property redirects
 * these calls as Constants redirects the Retrofit ones. Headers are built for each request from
 * Constants.getCredentialHeaders and then merged with any override map.
 */
package com.pridevia.pridevia.api.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pridevia.pridevia.Constants;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;

import org.json.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP calls to hosts outside the Retrofit services. The answer is handed over as text on
 * the main thread, with tags {original URL, tag} and the caller's extras unchanged.
 */
public class PrideviaVolleyService {

    private static RequestQueue sRequestQueue;

    public static void makeRequest(String url, int method, JSONObject body, PrideviaVolleyResponse callback, Context context) {
        // An empty tag, with no extras and no override headers.
        makeRequest(url, method, body, callback, context, "", null, null);
    }

    public static void makeRequest(String url, int method, JSONObject body, PrideviaVolleyResponse callback, Context context,
                                   String tag, Object[] extras) {
        makeRequest(url, method, body, callback, context, tag, extras, null);
    }

    /**
     * The credential headers of Constants are sent with every call; overrideHeaders replace them
     * or add to them.
     */
    public static void makeRequest(String url, int method, final JSONObject body, final PrideviaVolleyResponse callback,
                                   final Context context, String tag, final Object[] extras,
                                   final Map<String, String> overrideHeaders) {
        // tags keeps the URL as passed in, not the rewritten one, so a callback can match an
        // answer to its call whichever server answered.
        final String[] tags = new String[]{url, tag};

        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onResponse(response, tags, context, extras);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error, tags, context);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley calls this when it performs the request, so the headers carry the
                // credentials stored at that moment, not those from when makeRequest ran.
                Map<String, String> headers = Constants.getCredentialHeaders(context);
                if (overrideHeaders != null) {
                    // Example: an Authorization override replaces the Cognito token, and a header
                    // not already present is added.
                    headers.putAll(overrideHeaders);
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // With a null body Volley writes no body at all, as for a GET.
                return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        getRequestQueue(context).add(request);
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            // The queue lives for the process, so it gets the application context rather than a
            // possible Activity.
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return toBackend(originalUrl);
                }
            }));
        }
        return sRequestQueue;
    }

    /**
     * With a replacement server set, the URL's scheme, host and port become the server's; the
     * path and query stay. Without one, the URL is unchanged.
     */
    private static String toBackend(String originalUrl) {
        String backend = Constants.getBackend();
        if (backend == null) {
            return originalUrl;
        }
        URI original = URI.create(originalUrl);
        return backend + original.getRawPath() + (original.getRawQuery() == null ? "" : "?" + original.getRawQuery());
    }
}
