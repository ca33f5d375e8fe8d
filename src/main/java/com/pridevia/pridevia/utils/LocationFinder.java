/*
 * Takes one snapshot at construction: if the GPS or network provider is on, it asks LocationHelper
 * for the best last known fix, and the getters then only read that stored fix. Nothing is
 * refreshed later, so a newer position needs a new instance.
 */
package com.pridevia.pridevia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the device's current position once, from the providers' last known fixes.
 */
public class LocationFinder {

    private final Context mContext;
    private final boolean mCanGetLocation;
    private final Location mLocation;

    public LocationFinder(Context context) {
        mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // A null here also covers a missing permission or no cached fix, so canGetLocation can be
        // false while a provider is on.
        mLocation = providerEnabled ? LocationHelper.lastKnownLocation(context, locationManager) : null;
        mCanGetLocation = mLocation != null;
    }

    /**
     * True when a provider is enabled and a position is known.
     */
    public boolean canGetLocation() {
        return mCanGetLocation;
    }

    public double getLatitude() {
        // Zero stands for no fix, and it is also a real coordinate, so callers check
        // canGetLocation first.
        return mLocation != null ? mLocation.getLatitude() : 0;
    }

    public double getLongitude() {
        return mLocation != null ? mLocation.getLongitude() : 0;
    }

    /**
     * Offers to open the location settings.
     */
    public void showSettingsAlert() {
        // The builder needs a Context that can show a window, such as an Activity; the positive
        // button starts the system location settings from that same context.
        new AlertDialog.Builder(mContext)
                .setTitle("Location is off")
                .setMessage("Turn on location to find your campus. Do you want to open the settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
