package com.velleren.sat7a.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * One service type of get-service-type.php. The check flag is not sent: it keeps whether the user
 * picked the type on screen.
 */
public class ServiceType {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    private transient boolean check;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
