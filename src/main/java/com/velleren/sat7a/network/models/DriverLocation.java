package com.velleren.sat7a.network.models;

import java.io.Serializable;

/**
 * A driver's position as stored under drivers/<id>/driverLocation. Both coordinates are kept as
 * text. This is Serializable so that a Driver holding one can itself be serialized.
 */
public class DriverLocation implements Serializable {

    private String driverLat;
    private String driverLon;

    public DriverLocation() {
    }

    public DriverLocation(String driverLat, String driverLon) {
        this.driverLat = driverLat;
        this.driverLon = driverLon;
    }

    public String getDriverLat() {
        return driverLat;
    }

    public String getDriverLon() {
        return driverLon;
    }
}
