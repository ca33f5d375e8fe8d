// Stand-in for GraphRequest of the Facebook SDK (see login.LoginManager): only the "me" request,
// answered on the main thread from the token's account with the asked fields (id, email).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    /**
     * No network call here: the answer comes from the token and fills only id and email, dropping
     * other fields.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            for (String field : mParameters.getString("fields", "id").split(",")) {
                if ("id".equals(field.trim())) {
                    me.put("id", mAccessToken.getUserId());
                } else if ("email".equals(field.trim())) {
                    me.put("email", mAccessToken.mEmail);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onCompleted(me, new GraphResponse()));
    }
}
