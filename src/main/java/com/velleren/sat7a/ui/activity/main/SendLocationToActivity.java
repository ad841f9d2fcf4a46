package com.velleren.sat7a.ui.activity.main;

import android.location.Location;

/**
 * EventBus event that carries a new location from MyService to MainActivity.
 */
public class SendLocationToActivity {

    private Location location;

    public SendLocationToActivity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
