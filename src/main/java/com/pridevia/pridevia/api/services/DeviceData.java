/*
 * Gathers the device id, model, OS name and version and the app's versionName into one lazily
 * built instance whose values never change once it is made.
 */
package com.pridevia.pridevia.api.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pridevia.pridevia.api.services.model.Identity;

/**
 * Facts about this device and app build that login and sign-up requests carry. Read once per
 * process.
 */
public class DeviceData {

    /**
     * Built on the first getInstance call and kept for the process, from the application context
     * so no Activity is held.
     */
    private static DeviceData sInstance;

    private final String mDeviceId;
    private final String mModel;
    private final String mSystemName;
    private final String mSystemVersion;
    private final String mPrideviaVersion;

    private DeviceData(Context context) {
        mDeviceId = Identity.getUniqueDeviceId(context);
        mModel = Build.MODEL;
        mSystemName = "Android";
        mSystemVersion = Build.VERSION.RELEASE;
        String version;
        try {
            // versionName can be null and a missing package throws; both cases end as "", so
            // getPrideviaVersion never returns null.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        mPrideviaVersion = version == null ? "" : version;
    }

    /**
     * Synchronized, so two threads that call at the same moment cannot build two instances.
     */
    public static synchronized DeviceData getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceData(context.getApplicationContext());
        }
        return sInstance;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getModel() {
        return mModel;
    }

    public String getSystemName() {
        return mSystemName;
    }

    public String getSystemVersion() {
        return mSystemVersion;
    }

    public String getPrideviaVersion() {
        return mPrideviaVersion;
    }
}
