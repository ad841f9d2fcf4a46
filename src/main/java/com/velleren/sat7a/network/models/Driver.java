/*
 * Describes one driver with its reviews, location and offered service types, and orders drivers by
 * distance so that a sorted list puts the nearest first. The class is Serializable, so an instance
 * can pass through Java object serialization; every object it holds must then be serializable too,
 * which DriverReviews satisfies.
 */
package com.velleren.sat7a.network.models;

import java.io.Serializable;
import java.util.List;

public class Driver implements Comparable<Driver>, Serializable {
    private String driverName;
    private String driverPhone;
    private String driverService;
    private String driverStatus;
    /**
     * Neither constructor sets distance, so it stays 0.0 until setDistance is called, and drivers
     * left unset all tie at the front of an ascending sort.
     */
    private double distance;
    private String driverId;
    private DriverReviews reviews;
    private String fcmToken ;
    private String mobileType ;
    private String driverWhatsapp ;
    private DriverLocation driverLocation ;
    private List<String> driverServiceType ;
    private String servicess;
    private String password;


    /**
     * Leaves every field at its default, null for references and 0.0 for distance, for callers to
     * fill through the setters.
     */
    public Driver() {
    }

    /**
     * driverId, distance, reviews, driverLocation and servicess stay unset here and must be filled
     * through their setters afterwards.
     */
    public Driver(String driverName, String driverPhone, String driverService, String driverStatus, String fcmToken, String mobileType, String driverWhatsapp, List<String> driverServiceType, String password) {
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.driverService = driverService;
        this.driverStatus = driverStatus;
        this.fcmToken = fcmToken;
        this.mobileType = mobileType;
        this.driverWhatsapp = driverWhatsapp;
        this.driverServiceType = driverServiceType;
        this.password = password;
    }

    public String getServicess() {
        return servicess;
    }

    public void setServicess(String servicess) {
        this.servicess = servicess;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getDriverServiceType() {
        return driverServiceType;
    }

    public void setDriverServiceType(List<String> driverServiceType) {
        this.driverServiceType = driverServiceType;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getDriverWhatsapp() {
        return driverWhatsapp;
    }

    public void setDriverWhatsapp(String driverWhatsapp) {
        this.driverWhatsapp = driverWhatsapp;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public DriverLocation getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(DriverLocation driverLocation) {
        this.driverLocation = driverLocation;
    }

    public DriverReviews getReviews() {
        return reviews;
    }

    public void setReviews(DriverReviews reviews) {
        this.reviews = reviews;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverService() {
        return driverService;
    }

    public void setDriverService(String driverService) {
        this.driverService = driverService;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    /**
     * Orders ascending by distance through Double.compare. For distances 2.5 and 1.0, the call on
     * the 2.5 driver returns 1, so Collections.sort puts the 1.0 driver first, and NaN sorts after
     * every number. Two drivers at equal distance compare as 0 whatever their other fields hold,
     * so a TreeSet built on this order keeps only one of them.
     */
    @Override
    public int compareTo(Driver o) {
        return Double.compare(distance, o.distance);
    }
}
