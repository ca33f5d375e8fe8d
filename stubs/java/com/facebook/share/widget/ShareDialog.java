// Stand-in for ShareDialog of the Facebook SDK (facebook-common, social share). There is no Facebook
// app or account here, so show() shares nothing: it reports the error to the registered callback
// on the main thread, as the SDK does when it cannot share.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    private final Activity mActivity;
    private FacebookCallback<Sharer.Result> mCallback;

    public ShareDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * The callback manager is ignored here; the SDK delivers the share result through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        mCallback = callback;
    }

    public void show(ShareLinkContent content) {
        Log.i("FacebookShare", "cannot share " + content + ": no Facebook app here");
        if (mCallback != null) {
            final FacebookCallback<Sharer.Result> callback = mCallback;
            mActivity.runOnUiThread(() -> callback.onError(new FacebookException("The Facebook app is not installed")));
        }
    }
}
