/*
 * Pre-permission screen that asks the user to allow notifications before any system prompt. Skip
 * and grant both record a Leanplum event and mark the request as made in CacheManager. On Android
 * 13 and later, grant asks for POST_NOTIFICATIONS; on older versions it opens the app's system
 * settings page. The screen closes once the permission result arrives. Both the back button and
 * system back go to an empty onBackPressed, so skip and grant are the only ways out.
 */
package com.pridevia.pridevia.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.utils.CacheManager;

import java.util.Timer;
import java.util.TimerTask;

public class PushPermissionActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_permissions);

        // This calls onBackPressed, which is overridden below to do nothing.
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            onBackPressed();
        });

        findViewById(R.id.btn_skip).setOnClickListener(v -> {
            Leanplum.track("PushPrePermissionNo");
            CacheManager.getInstance(this).setNotificationPermissionRequested(true);
            finish();
        });

        findViewById(R.id.btn_grant_permissions).setOnClickListener(v -> {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older
            // versions have no prompt, so the settings page is opened instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Leanplum.track("PushPrePermissionYes");
                CacheManager.getInstance(this).setNotificationPermissionRequested(true);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        501);
            } else {
                openSettings();
            }

        });

        ScrollView mScrollView = findViewById(R.id.sv_content);
        // post waits for layout so getBottom is known. The TimerTask runs once after 300 ms on a
        // background thread, scrolls through runOnUiThread, and cancels its timer, so the 1 ms
        // period never repeats.
        mScrollView.post(() -> {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                                mScrollView.scrollTo(0, mScrollView.getBottom());
                    });
                    timer.cancel();
                }
            }, 300, 1);
        });
    }

    @Override
    public void onBackPressed() {
        //ignore
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the screen whatever the request code or the user's choice.
        finish();
    }

    private void openSettings() {
        Leanplum.track("PushPrePermissionYes");
        CacheManager.getInstance(this).setNotificationPermissionRequested(true);
        // finish() only schedules the close, so the startActivity below still opens the settings
        // page and this screen does not stay beneath it.
        finish();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name is written out here rather than read from the context.
        Uri uri = Uri.fromParts("package", "com.pridevia.pridevia", null);
        intent.setData(uri);
        startActivity(intent);
    }
}
