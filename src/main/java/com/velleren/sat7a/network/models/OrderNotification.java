/*
 * Gson model of one order notification, holding the "date" and "status" values as text, each read
 * back through its own getter.
 */
package com.velleren.sat7a.network.models;

import com.google.gson.annotations.SerializedName;

public class OrderNotification {

    @SerializedName("date")
    private String mNotificationDate;
    @SerializedName("status")
    private String mNotificationStatus;

    public String getNotificationDate() {
        return mNotificationDate;
    }

    public String getNotificationStatus() {
        return mNotificationStatus;
    }
}
