/*
 * Callback pair for a Volley request: a string result or a VolleyError, each with extras.
 */
package com.pridevia.pridevia.api.interfaces;

import com.android.volley.VolleyError;

public interface VolleyResponse {

    void onResponse(String result, String[] extras);

    void onError(VolleyError error, String[] extras);
}
