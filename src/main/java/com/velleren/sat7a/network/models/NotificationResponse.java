/*
 * Wraps an int success flag, 0 until set, and a list of OrderNotification; getData and setData
 * read and write the field named product.
 */
package com.velleren.sat7a.network.models;

import java.util.List;

public class NotificationResponse {

    private int success;
    private List<OrderNotification> product;

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setData(List<OrderNotification> product) {
        this.product = product;
    }

    public int getSuccess() {
        return success;
    }

    public List<OrderNotification> getData() {
        return product;
    }
}
