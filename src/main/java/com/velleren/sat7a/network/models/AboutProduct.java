/*
 * Gson model of an about response, holding the text read from the "content" key.
 */
package com.velleren.sat7a.network.models;

import com.google.gson.annotations.SerializedName;

public class AboutProduct {

    @SerializedName("content")
    private String mContent;

    public String getContent() {
        return mContent;
    }
}
