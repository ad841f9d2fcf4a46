/*
 * Gson model of one booking record, with each @SerializedName mapping a snake_case JSON key onto
 * an m-prefixed field exposed by a getter and setter. Ids, dates and status arrive as raw Strings
 * with no parsing here, while five fields are typed Object and take whatever JSON type the server
 * sends.
 */
package com.velleren.sat7a.network.responses;

import com.google.gson.annotations.SerializedName;

public class UserItemsBooking {

    @SerializedName("booking_cart_id")
    private String mBookingCartId;
    /**
     * As an Object, this field receives what Gson's object adapter builds: a JSON string becomes a
     * String, and a number becomes a Double, so "booking_count": 3 arrives as 3.0. An object
     * becomes a map, an array becomes a list, and null stays null.
     */
    @SerializedName("booking_count")
    private Object mBookingCount;
    /**
     * Dates and times are kept as the server's strings, and this class neither parses nor
     * validates them, so comparing them as strings orders them correctly only if their format
     * sorts lexically.
     */
    @SerializedName("booking_datetime")
    private String mBookingDatetime;
    /**
     * This field is an Object, like booking_count, so a nested JSON object arrives as a map rather
     * than a typed model, and callers must check its type before casting.
     */
    @SerializedName("booking_details")
    private Object mBookingDetails;
    @SerializedName("booking_end_date")
    private String mBookingEndDate;
    @SerializedName("booking_id")
    private String mBookingId;
    @SerializedName("booking_item_id")
    private String mBookingItemId;
    /**
     * Name, phone and reason are Object as well, so a phone sent as a bare number arrives as a
     * Double, for example 5551234 becomes 5551234.0, and casting it to String throws
     * ClassCastException.
     */
    @SerializedName("booking_name")
    private Object mBookingName;
    @SerializedName("booking_phone")
    private Object mBookingPhone;
    @SerializedName("booking_reason")
    private Object mBookingReason;
    @SerializedName("booking_start_date")
    private String mBookingStartDate;
    @SerializedName("booking_status")
    private String mBookingStatus;
    @SerializedName("booking_type")
    private String mBookingType;
    @SerializedName("booking_user_id")
    private String mBookingUserId;
    @SerializedName("item_enter_time")
    private String mItemEnterTime;
    @SerializedName("item_name")
    private String mItemName;
    @SerializedName("item_out_time")
    private String mItemOutTime;

    public String getBookingCartId() {
        return mBookingCartId;
    }

    public void setBookingCartId(String bookingCartId) {
        mBookingCartId = bookingCartId;
    }

    /**
     * Returns the raw Object described on the field, and callers needing a count convert it
     * themselves, for instance ((Number) value).intValue() when Gson produced a Double.
     */
    public Object getBookingCount() {
        return mBookingCount;
    }

    public void setBookingCount(Object bookingCount) {
        mBookingCount = bookingCount;
    }

    public String getBookingDatetime() {
        return mBookingDatetime;
    }

    public void setBookingDatetime(String bookingDatetime) {
        mBookingDatetime = bookingDatetime;
    }

    public Object getBookingDetails() {
        return mBookingDetails;
    }

    public void setBookingDetails(Object bookingDetails) {
        mBookingDetails = bookingDetails;
    }

    public String getBookingEndDate() {
        return mBookingEndDate;
    }

    public void setBookingEndDate(String bookingEndDate) {
        mBookingEndDate = bookingEndDate;
    }

    public String getBookingId() {
        return mBookingId;
    }

    public void setBookingId(String bookingId) {
        mBookingId = bookingId;
    }

    public String getBookingItemId() {
        return mBookingItemId;
    }

    public void setBookingItemId(String bookingItemId) {
        mBookingItemId = bookingItemId;
    }

    public Object getBookingName() {
        return mBookingName;
    }

    public void setBookingName(Object bookingName) {
        mBookingName = bookingName;
    }

    public Object getBookingPhone() {
        return mBookingPhone;
    }

    public void setBookingPhone(Object bookingPhone) {
        mBookingPhone = bookingPhone;
    }

    public Object getBookingReason() {
        return mBookingReason;
    }

    public void setBookingReason(Object bookingReason) {
        mBookingReason = bookingReason;
    }

    public String getBookingStartDate() {
        return mBookingStartDate;
    }

    public void setBookingStartDate(String bookingStartDate) {
        mBookingStartDate = bookingStartDate;
    }

    public String getBookingStatus() {
        return mBookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        mBookingStatus = bookingStatus;
    }

    public String getBookingType() {
        return mBookingType;
    }

    public void setBookingType(String bookingType) {
        mBookingType = bookingType;
    }

    public String getBookingUserId() {
        return mBookingUserId;
    }

    public void setBookingUserId(String bookingUserId) {
        mBookingUserId = bookingUserId;
    }

    public String getItemEnterTime() {
        return mItemEnterTime;
    }

    public void setItemEnterTime(String itemEnterTime) {
        mItemEnterTime = itemEnterTime;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public String getItemOutTime() {
        return mItemOutTime;
    }

    public void setItemOutTime(String itemOutTime) {
        mItemOutTime = itemOutTime;
    }

}
