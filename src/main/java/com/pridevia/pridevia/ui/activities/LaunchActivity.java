/*
 * Keeps the system splash up while deciding whether to send the user to the BowlingGreen sign-in,
 * then shows an intro pager with sign-up and log-in buttons. The decision uses the cached
 * isNearBGSU preference. When that is absent, a proximity lookup runs against a 1.5-second
 * timeout, and the first of result or timeout removes the loading cover, guarded by
 * checkingForBGProximity. On the first ever launch it may open location and notification
 * permission screens, and it opens LoginActivity when temporary login data is cached. Sign-up
 * looks for the nearest campus from the device location before falling back to a zip entry screen.
 */
package com.pridevia.pridevia.ui.activities;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.LauncherPageAdapter;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.LocationFinder;
import com.pridevia.pridevia.utils.PrideviaGeoUtil;
import com.pridevia.pridevia.utils.ViewUtils;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manages the signish up or logging and other details
 */

public class LaunchActivity extends BaseActivity implements View.OnClickListener, PrideviaGeoUtil.PrideviaGeoUtilListener {
    private static final String TAG = "SingInActivity";

    private ViewPager mVp;
    private int position = 0;

    Timer timer;
    LinearLayoutManager glm;
    LaunchActivity this_;

    private View mLoadingCoverView;
    private RelativeLayout mRootLayout;
    public RecyclerView mRv;

    /**
     * This is true only while a proximity lookup is pending. It lets the timeout and the result
     * both call removeLoadingCoverViewOnUiThread while the cover is removed only once.
     */
    private boolean checkingForBGProximity;
    private PrideviaGeoUtil mPrideviaGeoUtil;

    /**
     * The splash keep-on-screen condition reads this flag, and removeLoadingCoverView sets it
     * false to release the splash.
     */
    public boolean shouldKeepSplash = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The system splash stays up while shouldKeepSplash is true, until the loading cover is removed.
        splashScreen.setKeepOnScreenCondition(() -> shouldKeepSplash);
        setContentView(R.layout.activity_launch);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        View btnSignUp = findViewById(R.id.btnSignUp);
        View btnLogIn = findViewById(R.id.btnLogIn);
        btnSignUp.setOnClickListener(this);
        btnLogIn.setOnClickListener(this);

        mLoadingCoverView = findViewById(R.id.loadingCoverView);

        mVp = (ViewPager) findViewById(R.id.vp_intro);

        performInitialBGSUProximityCheckIfNecessary();

        this_ = this;

        // The extra defaults to true, so a caller must pass false explicitly to skip the
        // permission screens.
        if (this.getIntent().getBooleanExtra("SHOW_PRE_PREMISSION", true) && CacheManager.getInstance(this).getFirstTimeEverOpenApp()) {
            showLocationRequestIfNeeded();
            showNotificationRequestIfNeeded();
        }

        if (CacheManager.getInstance(this.getApplicationContext()).getTempDataLogin() != null) {
            startActivity(new Intent(this, LoginActivity.class));
        }

        String message = this.getIntent().getStringExtra("MESSAGE");
        if (message != null && !message.isEmpty()) {
            ViewUtils.showErrorDialog(this, "Error", message);
        }
    }

    private void showNotificationRequestIfNeeded() {
        // The notification screen opens only when notifications are off and no earlier request has
        // been recorded.
        if(!areNotificationsEnabled() && CacheManager.getInstance(this).IsNotificationPermissionRequested() == false){
            startActivity(new Intent(this, PushPermissionActivity.class));
        }
    }

    /**
     * On API 26 and later, notifications count as enabled only if the app-level switch is on and
     * no channel has IMPORTANCE_NONE, so one blocked channel makes this false. Older releases
     * defer to NotificationManagerCompat.
     */
    public boolean areNotificationsEnabled() {
        if(Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            if(!manager.areNotificationsEnabled())
            {
                return false;
            }

            List<NotificationChannel> channels = manager.getNotificationChannels();

            for(NotificationChannel channel: channels) {
                if(channel.getImportance() == NotificationManager.IMPORTANCE_NONE)
                    return false;
            }
        }else {
            NotificationManagerCompat compat = NotificationManagerCompat.from(this);
            return compat.areNotificationsEnabled();
        }

        return true;
    }

    private void showLocationRequestIfNeeded() {
        // The screen opens only when neither fine nor coarse location is granted. Holding either
        // one is enough to skip it.
        if( ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED){
            if(CacheManager.getInstance(this).IsLocationPermissionRequestedOnInstall() == false) {
                startActivity(new Intent(this, LocationPermissionActivity.class));
            }
        }
    }

    /**
     * A stored preference decides at once: true opens BowlingGreenLoginActivity, and either stored
     * value removes the cover. Without a stored value, the geo lookup runs and reports back
     * through bowlingGreenProximityResult.
     */
    protected void performInitialBGSUProximityCheckIfNecessary() {
        SharedPreferences prefs = getSharedPreferences("PrideviaPrefs", Context.MODE_PRIVATE);
        boolean prefsContainsIsNearBGSU = prefs.contains("isNearBGSU");
        boolean userIsNearBGSU = prefs.getBoolean("isNearBGSU", false);

        if (prefsContainsIsNearBGSU) {
            if (userIsNearBGSU){
                startActivity(new Intent(this, BowlingGreenLoginActivity.class));
            }
            removeLoadingCoverView();
            return;
        }
        // If we hit this point, we don't know whether the user is near BGSU

        this.checkingForBGProximity = true;
        // The timeout is started before the lookup, so the splash and cover are released even if
        // no result ever arrives.
        timeoutIfNoGeoResult(1.5);

        this.mPrideviaGeoUtil = new PrideviaGeoUtil();
        this.mPrideviaGeoUtil.checkForBowlingGreenProximity(this);
    }

    protected void timeoutIfNoGeoResult(double waitDuration) {
        // A Handler created without arguments posts to the calling thread's looper. A wait of 1.5
        // becomes a 1500 ms delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeLoadingCoverViewOnUiThread();
            }
        }, (long) (waitDuration * 1000.0)); // convert timeout to milliseconds
    }

    protected void removeLoadingCoverView() {
        this.checkingForBGProximity = false;
        shouldKeepSplash = false;
        mLoadingCoverView.setVisibility(View.GONE);
    }

    /**
     * Nothing happens once checkingForBGProximity is false, because removeLoadingCoverView resets
     * it. So whichever of timeout or result comes second has no effect on the cover.
     */
    protected void removeLoadingCoverViewOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!checkingForBGProximity) {
                    return;
                }

                removeLoadingCoverView();
            }
        });
    }

    @Override
    public void bowlingGreenProximityResult(boolean isNearBGSU) {
        // Only the cover removal is guarded. A positive result that arrives after the timeout
        // still opens BowlingGreenLoginActivity.
        removeLoadingCoverViewOnUiThread();
        if (!isNearBGSU) {
            return;
        }

        final LaunchActivity finalThis = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(finalThis, BowlingGreenLoginActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) { // handles button clicks
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        final Intent intent = new Intent(this, SelectCampusActivity.class);
        switch (v.getId()) {
            case R.id.btnLogIn: {
                startActivity(new Intent(this, LoginActivity.class));
                break;
            }
            case R.id.btnSignUp: {
                // locateCampus returns false only when location permission is missing, and only
                // then does zip entry open.
                if (!this.locateCampus()) {
                    startActivity(new Intent(this, ZipRequestActivity.class));
                }
                break;
            }
        }
    }

    /**
     * Returns true whenever permission is present, even when location is unavailable and the
     * settings alert is shown instead. SignUpActivity starts asynchronously in the response
     * handler, with campusId passed as CAMPUS. A request error or a JSON parse error leaves the
     * user on this screen.
     */
    public boolean locateCampus() {
        if( ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
            return false;
        }

        LocationFinder locationFinder = new LocationFinder(this);
        if (locationFinder.canGetLocation()) {
            double lat = locationFinder.getLatitude();
            double lon = locationFinder.getLongitude();

            String urlFormat = "https://cloud.web-host.example/apps-services/getClosestLocation?latitude=%1$s&longitude=%2$s";
            // Each coordinate is converted with Double.toString, so 41.37 becomes "41.37" in the
            // query string.
            String url = String.format(urlFormat, lat+"", lon+"");

            PrideviaVolleyService.makeRequest(url, Request.Method.GET, null, new PrideviaVolleyResponse() {
                @Override
                public void onResponse(String response, String[] links, Context context, Object[] metadata) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Intent intent = new Intent(LaunchActivity.this, SignUpActivity.class);
                        intent.putExtra("CAMPUS", jsonObject.getString("campusId"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error, String[] links, Context context) {

                }
            }, this);
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            locationFinder.showSettingsAlert();
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The pager adapter and dots indicator are rebuilt on every resume.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        BaseDotsIndicator dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);
        LauncherPageAdapter adapter = new LauncherPageAdapter(getApplicationContext(), this);
        mVp.setAdapter(adapter);
        dotsIndicator.setViewPager(mVp);
    }

    @Override
    protected String trackingName() {
        return "Sign Up Or Login";
    }
}
