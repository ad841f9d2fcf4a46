package com.velleren.sat7a.ui.activity.main;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

/**
 * Keeps whether location updates are requested, in the default preferences so that it outlives
 * the service, and the text MyService shows for a location.
 */
public class Common {

    private static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting_location_updates";

    public static boolean requestingLocationUpdates(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, requestingLocationUpdates).apply();
    }

    public static String getLocationText(Location location) {
        return location == null ? "Unknown location"
                : "(" + location.getLatitude() + ", " + location.getLongitude() + ")";
    }
}
