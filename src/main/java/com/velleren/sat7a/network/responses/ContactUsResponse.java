/*
 * Gson envelope whose "terms" key carries the list of ContactUS records and whose "success" key
 * fills a Long that stays null when absent, so check it before unboxing.
 */
package com.velleren.sat7a.network.responses;

import com.velleren.sat7a.network.models.ContactUS;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUsResponse {
    @SerializedName("success")
    private Long mSuccess;
    @SerializedName("terms")
    private List<ContactUS> mTerms;

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

    public List<ContactUS> getTerms() {
        return mTerms;
    }

    public void setTerms(List<ContactUS> terms) {
        mTerms = terms;
    }

}
