/*
 * Explains the location request and offers back, skip and grant buttons. Grant records two flags
 * in CacheManager and then asks the system for fine and coarse location, and the system's answer
 * closes the screen.
 */
package com.pridevia.pridevia.ui.activities;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.utils.CacheManager;

/**
 * Pre-permission screen for location, shown by LaunchActivity on the first open. Both skip and
 * grant mark the request as made on install, so it is not shown again.
 */
public class LocationPermissionActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult never compares it,
     * because this screen makes only this one request.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 502;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location_permissions);

        // The back button leaves without recording anything in CacheManager, unlike skip and
        // grant.
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        findViewById(R.id.btn_skip).setOnClickListener(v -> {
            CacheManager.getInstance(this).setLocationPermissionRequestedOnInstall(true);
            finish();
        });

        findViewById(R.id.btn_grant_permissions).setOnClickListener(v -> {
            CacheManager.getInstance(this).setLocationPermissionRequestedOnInstall(true);
            // Only grant also sets the general "requested" flag. The on-install flag above is set
            // by skip as well.
            CacheManager.getInstance(this).setLocationPermissionRequested(true);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
        });
    }

    /**
     * Back is blocked so the screen can be left only through a button.
     */
    @Override
    public void onBackPressed() {
        //ignore
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes whether the permission was granted or not; LaunchActivity's sign-up then uses the
        // location, or the zip code screen without it.
        finish();
    }
}
