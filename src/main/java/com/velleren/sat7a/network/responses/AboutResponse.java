/*
 * Gson envelope mapping the JSON key "product" to a list of AboutProduct and "success" to a Long.
 */
package com.velleren.sat7a.network.responses;

import com.velleren.sat7a.network.models.AboutProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutResponse {

    @SerializedName("product")
    private List<AboutProduct> mProduct;
    /**
     * The boxed Long is null when the key is absent, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("success")
    private Long mSuccess;

    public List<AboutProduct> getProduct() {
        return mProduct;
    }

    public void setProduct(List<AboutProduct> product) {
        mProduct = product;
    }

    public Long getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Long success) {
        mSuccess = success;
    }

}
