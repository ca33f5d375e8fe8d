package com.pridevia.pridevia.api.services.response;

import android.content.Context;

import com.android.volley.VolleyError;

/**
 * Volley Response with additional keyword parameters as tags.
 */
public interface PrideviaVolleyResponse {

    /**
     * Called to deliver the response from the services.
     *
     * @param response the service response, in the form of JSON
     * @param tags tags identifying this call (could be more than one entity in this call)
     * @param context the Context that was passed to the services call
     * @param extra additional data that was passed to the services call
     */
    void onResponse(String response, String[] tags, Context context, Object[] extra);


    /**
     * Called to deliver any errors during a services call.
     *
     * @param error the VolleyError from services package
     * @param tags tags identifying this call
     * @param context the Context that was passed to the services call
     */
    void onError(VolleyError error, String[] tags, Context context);
}
