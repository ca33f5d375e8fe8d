/*
 * Fragment-hosting base that adds to BaseActivity a foreground flag, stored in the same
 * "BASE_SHARED_PREFS" file with the same key pattern as the push-enabled authenticator base. The
 * flag is cleared before the parent's onPause and set after its onResume. It also subscribes to
 * PushManager after the parent's onStart and unsubscribes before the parent's onDestroy, in
 * addition to the parent's own subscribe and unsubscribe calls.
 */
package com.pridevia.pridevia.ui.activities.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridevia.pridevia.utils.PushManager;

public abstract class BaseFragmentActivity extends BaseActivity implements PushManager.PushManagerListener{

    public static final String BASE_SHARED_PREFS = "BASE_SHARED_PREFS";
    public static final String VISIBLE = "VISIBLE";

    @Override
    protected void onStart() {
        super.onStart();

        PushManager.getInstance(BaseFragmentActivity.this).subscribe(this);
    }

    @Override
    protected void onDestroy() {
        PushManager.getInstance(BaseFragmentActivity.this).unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        setActivityVisibility(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityVisibility(true);
    }

    private void setActivityVisibility(boolean visible) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(BASE_SHARED_PREFS, Context.MODE_PRIVATE);
        // The key is the local class name plus "VISIBLE"; commit writes it synchronously.
        sharedPreferences.edit().putBoolean(this.getLocalClassName() + VISIBLE, visible).commit();
    }
}
