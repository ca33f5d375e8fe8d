/*
 * Keeps the best fix seen so far in mBestLocation and feeds it from two sources: the providers'
 * cached fixes through getLastKnownLocation, and fresh fixes from requestSingleUpdate delivered to
 * mListener. Both go through isBetterLocation, so the stored fix only changes to a better one and
 * the callback fires only on an improvement. The static lastKnownLocation is also used on its own,
 * without an instance. stopLocationUpdates cancels any requests still pending for mListener.
 */
package com.pridevia.pridevia.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Reads the device location for lists sorted by distance. Without a location permission it
 * reports nothing: getLastKnownLocation gives null and update requests are ignored.
 */
public class LocationHelper {

    /**
     * A fix older than this is replaced by any newer one, whatever its accuracy.
     */
    private static final long SIGNIFICANTLY_NEWER_MILLIS = 2 * 60 * 1000;

    public interface LocationHelperCallback {
        void onBetterLocationFound(Location location);
    }

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final LocationHelperCallback mCallback;
    private Location mBestLocation;

    /**
     * Runs on the main looper named in requestSingleUpdate. When both providers are asked, each
     * reply is compared with the best so far, so a later, worse reply is dropped.
     */
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (isBetterLocation(location, mBestLocation)) {
                mBestLocation = location;
                mCallback.onBetterLocationFound(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Context context, LocationHelperCallback callback) {
        mContext = context;
        mCallback = callback;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the enabled providers for one new fix; a fix better than the best so far goes to the
     * callback on the main thread.
     */
    @SuppressWarnings("MissingPermission")
    public void requestSingleUpdate() {
        if (!hasLocationPermission(mContext)) {
            return;
        }
        // Network is asked before GPS. A provider the device lacks or that is switched off is
        // skipped, and if none qualifies no callback ever comes.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (mLocationManager.getAllProviders().contains(provider) && mLocationManager.isProviderEnabled(provider)) {
                mLocationManager.requestSingleUpdate(provider, mListener, Looper.getMainLooper());
            }
        }
    }

    /**
     * The best of the providers' last fixes, or null when there is none or no permission.
     */
    public Location getLastKnownLocation() {
        Location best = lastKnownLocation(mContext, mLocationManager);
        // A cached fix replaces the stored one only when it is better, so a fresher fix that came
        // earlier through the listener is kept. The stored fix is still returned after the
        // permission is withdrawn.
        if (isBetterLocation(best, mBestLocation)) {
            mBestLocation = best;
        }
        return mBestLocation;
    }

    public void stopLocationUpdates() {
        mLocationManager.removeUpdates(mListener);
    }

    @SuppressWarnings("MissingPermission")
    static Location lastKnownLocation(Context context, LocationManager locationManager) {
        if (!hasLocationPermission(context)) {
            return null;
        }
        Location best = null;
        // Only enabled providers are read; a provider with no cached fix gives null, which
        // isBetterLocation rejects.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (isBetterLocation(location, best)) {
                best = location;
            }
        }
        return best;
    }

    /**
     * A fix is better when there is none yet, when it is much newer, when it is more accurate, or
     * when it is newer and as accurate.
     */
    private static boolean isBetterLocation(Location location, Location current) {
        if (location == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        // Worked cases against a current fix of 10 m accuracy at time 0: a 50 m fix at 150000 ms
        // wins on age; a 50 m fix at 60000 ms loses; a 5 m fix at -60000 ms wins on accuracy; any
        // fix older than -120000 ms loses; the same accuracy at the same time loses, so a repeated
        // fix is not reported twice.
        long timeDelta = location.getTime() - current.getTime();
        if (timeDelta > SIGNIFICANTLY_NEWER_MILLIS) {
            return true;
        }
        if (timeDelta < -SIGNIFICANTLY_NEWER_MILLIS) {
            return false;
        }
        return location.getAccuracy() < current.getAccuracy()
                || (location.getAccuracy() == current.getAccuracy() && timeDelta > 0);
    }
}
