/*
 * Gson model of one support entry, mapping the JSON keys "number" and "title" onto its two fields;
 * TechnicalResponse holds a list of these.
 */
package com.velleren.sat7a.network.models;

import com.google.gson.annotations.SerializedName;

public class Support {

    @SerializedName("number")
    private String mNumber;
    @SerializedName("title")
    private String mTitle;

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
