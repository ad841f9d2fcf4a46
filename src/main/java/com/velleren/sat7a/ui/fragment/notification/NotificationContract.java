/*
 * Pairs a presenter that fetches notifications and is torn down with a view that receives either
 * the notification list or an error message.
 */
package com.velleren.sat7a.ui.fragment.notification;

import com.velleren.sat7a.network.models.OrderNotification;

import java.util.List;

public interface NotificationContract {

    interface NotificationPresenter {
        void fetchNotifications();
        void onDestroy();
    }

    interface NotificationView {
        void onNotificationListFailed(String error);
        void onNotificationListReturnedSuccessfully(List<OrderNotification> list);
    }
}
