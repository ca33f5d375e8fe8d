package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.UserLoginData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.utils.CacheManager;

import io.embrace.android.embracesdk.ViewSwazzledHooks;
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks;

import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BowlingGreenLoginActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener {

    protected WebView webView;

    /**
     * Removes every WebView cookie so an earlier sign-in cannot be reused. API 22 and later use
     * removeAllCookies plus flush. Older releases go through CookieSyncManager, which must be
     * created and synced for the removal to be written out.
     */
    public void clearCookies() {
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        setupWebview();
    }

    /**
     * This runs on every create and every resume, so returning to the screen restarts the sign-in
     * from a blank page instead of resuming the earlier one.
     */
    protected void setupWebview() {
        this.webView.clearCache(true);
        this.webView.clearHistory();
        clearCookies();
        webView.loadUrl("about:blank");
        webView.loadUrl("https://www.web-host.example/redirect-to-bg-cas");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                final String token;
                if (!url.startsWith("pridevia://app-login-with-token"))
                    return false;
                token = Uri.parse(url).getLastPathSegment();


                // Posting to the UI thread keeps verifyToken, with its toasts and activity starts,
                // on the main thread.
                BowlingGreenLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BowlingGreenLoginActivity.this.verifyToken(token);
                    }
                });
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewClientSwazzledHooks._preOnPageStarted(view, url, favicon);
                super.onPageStarted(view, url, favicon);

            }

        });
    }

    /**
     * Stores the token with a null user before the user-info request, then stores it again with
     * the returned user once the request succeeds. A failed request, or a reply with no user,
     * shows a toast and clears the current user, leaving this screen open.
     */
    void verifyToken(final String sessionToken) {
        Identity.getInstance(this).setPrideviaSessionToken(this, sessionToken, null);
        CacheManager.getInstance(getApplicationContext()).refreshData();
        DeviceData.getInstance(this); // init device data.
        ApiClient client = new ApiClient(this);
        try {
            client.getUserInfo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserLoginData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Toast.makeText(BowlingGreenLoginActivity.this, "Error validating session, please email help@app-support.example for assistance.", Toast.LENGTH_LONG).show();
                            Identity.getInstance(BowlingGreenLoginActivity.this).clearCurrentUser(BowlingGreenLoginActivity.this);
                        }

                        @Override
                        public void onNext(UserLoginData userLoginData) {
                            UserData ud = userLoginData.getUser();
                            if (ud == null) {
                                Toast.makeText(BowlingGreenLoginActivity.this, "Error validating session, please email help@app-support.example for assistance.", Toast.LENGTH_LONG).show();
                                Identity.getInstance(BowlingGreenLoginActivity.this).clearCurrentUser(BowlingGreenLoginActivity.this);
                                return;
                            }

                            Identity.getInstance(BowlingGreenLoginActivity.this).setPrideviaSessionToken(BowlingGreenLoginActivity.this, sessionToken, ud);

                            // A user counts as having a card only when the list is non-null and
                            // non-empty. Either branch starts its activity with
                            // NEW_TASK|CLEAR_TASK, which empties the back stack so Back cannot
                            // return to this login screen.
                            boolean userHasValidCreditCard = (ud.getCreditCards() != null && ud.getCreditCards().size() > 0);

                            if (!userHasValidCreditCard) {
                                Intent intent = new Intent(BowlingGreenLoginActivity.this, AddCreditCardDetailActivity.class);
                                intent.putExtra("need_to_show_verify_email_alert_flag", false);
                                intent.putExtra("action", "sign_up_action");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(BowlingGreenLoginActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE, and commit writes synchronously. LaunchActivity reads this key at
     * startup to decide whether to open this screen.
     */
    void setIsNearBGSUInPrefs(boolean isNear) {
        getSharedPreferences("PrideviaPrefs", 0).edit().putBoolean("isNearBGSU", isNear).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_bowling_green_login);

        this.webView = (WebView) this.findViewById(R.id.sso_webview);

        setupWebview();

        Button notWithBgsuButton = (Button) this.findViewById(R.id.not_with_bgsu_button);
        notWithBgsuButton.setOnClickListener(this);

        // Writing true on every create means later launches open this screen again until the user
        // taps the opt-out button.
        setIsNearBGSUInPrefs(true);
    }

    /**
     * Stores false before leaving so later launches skip this screen, then closes through the
     * inherited back handling.
     */
    void notWithBGSUPressed() {
        setIsNearBGSUInPrefs(false);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        if (v.getId() == R.id.not_with_bgsu_button) {
            notWithBGSUPressed();
        }
    }
}
