/*
 * Gson envelope mapping "service_type" to a list of ServiceType and "success" to a Long that stays
 * null when the key is missing. ServiceType sits in this same package, so it needs no import.
 */
package com.velleren.sat7a.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServicesResponse {

    @SerializedName("service_type")
    private List<ServiceType> mServiceType;
    @SerializedName("success")
    private Long mSuccess;

    public List<ServiceType> getServiceType() {
        return mServiceType;
    }

    public void setServiceType(List<ServiceType> serviceType) {
        mServiceType = serviceType;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
