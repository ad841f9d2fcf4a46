/*
 * Holds one set of contact details parsed by Gson. Each @SerializedName maps a JSON key such as
 * "whatsapp" onto its m-prefixed field, and plain getters and setters expose the values. Instances
 * reach callers as the elements of ContactUsResponse.getTerms().
 */
package com.velleren.sat7a.network.models;

import com.google.gson.annotations.SerializedName;

public class ContactUS {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("facebook")
    private String mFacebook;
    @SerializedName("instagram")
    private String mInstagram;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("twitter")
    private String mTwitter;
    @SerializedName("website")
    private String mWebsite;
    @SerializedName("whatsapp")
    private String mWhatsapp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFacebook() {
        return mFacebook;
    }

    public void setFacebook(String facebook) {
        mFacebook = facebook;
    }

    public String getInstagram() {
        return mInstagram;
    }

    public void setInstagram(String instagram) {
        mInstagram = instagram;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getTwitter() {
        return mTwitter;
    }

    public void setTwitter(String twitter) {
        mTwitter = twitter;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    public String getWhatsapp() {
        return mWhatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        mWhatsapp = whatsapp;
    }

}
