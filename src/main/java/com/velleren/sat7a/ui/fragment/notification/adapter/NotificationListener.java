/*
 * Callback the adapter uses to report which notification row was tapped.
 */
package com.velleren.sat7a.ui.fragment.notification.adapter;

import com.velleren.sat7a.network.models.OrderNotification;

public interface NotificationListener {
    void onNotificationClicked(OrderNotification notification);
}
