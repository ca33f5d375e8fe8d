/*
 * Runs the check on a new thread for each call. It reads the cached fix and the cached campus
 * list, finds the nearest campus by straight-line distance, and tests both its range and its first
 * school login. The listener is called on that thread in both outcomes, and for a known answer the
 * preference is written before the listener hears it.
 */
package com.pridevia.pridevia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.ui.activities.PrideviaApp;

import java.util.List;

/**
 * Tells whether the user is near the campus that signs in through Bowling Green's single sign-on
 * (school login id 2): the campus closest to the device's last known position, if it lies within
 * NEAR_DISTANCE_METERS. A known answer is kept in the "PrideviaPrefs" preference "isNearBGSU",
 * which LaunchActivity reads on later starts.
 */
public class PrideviaGeoUtil {

    private static final int BGSU_SCHOOL_LOGIN_ID = 2;
    private static final float NEAR_DISTANCE_METERS = 16093; // 10 miles

    public interface PrideviaGeoUtilListener {
        void bowlingGreenProximityResult(boolean isNearBGSU);
    }

    /**
     * The answer is given on a background thread. Without a position or a campus list it is
     * false and is not stored.
     */
    public void checkForBowlingGreenProximity(final PrideviaGeoUtilListener listener) {
        final Context context = PrideviaApp.getPrideviaApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Location location = LocationHelper.lastKnownLocation(context,
                        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
                List<CampusData> campuses = CacheManager.getInstance(context).getCampuses();
                // This early answer leaves any value stored earlier untouched.
                if (location == null || campuses.isEmpty()) {
                    listener.bowlingGreenProximityResult(false);
                    return;
                }

                CampusData closest = null;
                float closestDistance = Float.MAX_VALUE;
                for (CampusData campus : campuses) {
                    float[] distance = new float[1];
                    // distanceBetween writes the distance in metres into distance[0]; the strict
                    // less-than keeps the first of two equally close campuses.
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            campus.getCoordinates().getLatitude(), campus.getCoordinates().getLongitude(), distance);
                    if (distance[0] < closestDistance) {
                        closestDistance = distance[0];
                        closest = campus;
                    }
                }

                // Only the nearest campus counts. With a campus of school login 1 at 5 km and the
                // login-2 campus at 8 km, the answer is false even though the login-2 campus is
                // within range.
                boolean isNear = closest != null && closestDistance <= NEAR_DISTANCE_METERS
                        && closest.getFirstSchoolLogin() != null
                        && closest.getFirstSchoolLogin().getSchoolLoginID() == BGSU_SCHOOL_LOGIN_ID;

                SharedPreferences prefs = context.getSharedPreferences("PrideviaPrefs", Context.MODE_PRIVATE);
                // apply writes asynchronously, so the value may reach disk after the listener has
                // been called.
                prefs.edit().putBoolean("isNearBGSU", isNear).apply();
                listener.bowlingGreenProximityResult(isNear);
            }
        }).start();
    }
}
