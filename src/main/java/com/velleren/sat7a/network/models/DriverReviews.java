/*
 * Holds one client review of a driver: comment, rating, client name and device id, plus an
 * optional key. It is Serializable, and Driver holds one instance in its reviews field.
 */
package com.velleren.sat7a.network.models;

import java.io.Serializable;

public class DriverReviews implements Serializable {

    private String clientComment;
    /**
     * The rating is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String clientRate ;
    private String clientName ;
    private String clientDeviceId ;
    private String key ;

    public DriverReviews() {

    }

    /**
     * Parameters come as comment, name, rate, device id, with name before rate, unlike the field
     * declarations, so callers must pass them in this order; key stays null here.
     */
    public DriverReviews(String clientComment, String clientName, String clientRate, String clientDeviceId) {
        this.clientComment = clientComment;
        this.clientName = clientName;
        this.clientRate = clientRate;
        this.clientDeviceId = clientDeviceId;
    }

    /**
     * Same as the four-argument form, but it also sets key, and it is the only constructor that
     * does.
     */
    public DriverReviews(String clientComment, String clientName, String clientRate, String clientDeviceId, String key) {
        this.clientComment = clientComment;
        this.clientName = clientName;
        this.clientRate = clientRate;
        this.clientDeviceId = clientDeviceId;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public String getClientComment() {
        return clientComment;
    }

    public void setClientComment(String clientComment) {
        this.clientComment = clientComment;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

        public String getClientRate() {
        return clientRate;
    }

        public void setClientRate(String clientRate) {
        this.clientRate = clientRate;
    }
}
