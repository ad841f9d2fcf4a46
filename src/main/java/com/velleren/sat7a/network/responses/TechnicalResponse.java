/*
 * Gson envelope mapping "support" to a list of Support entries, each a number and a title, and
 * "success" to a Long that is null if the key is missing.
 */
package com.velleren.sat7a.network.responses;

import com.velleren.sat7a.network.models.Support;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechnicalResponse {

    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("support")
    private List<Support> mSupport;

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public List<Support> getSupport() {
        return mSupport;
    }

    public void setSupport(List<Support> support) {
        mSupport = support;
    }

}
