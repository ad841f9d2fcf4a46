/*
 * Binds a list of OrderNotification items to cell_notification rows, showing each item's status
 * and date and passing row taps to a NotificationListener. The list is held by reference.
 * setNotificationList swaps it and redraws every row, and a null list shows zero rows.
 */
package com.velleren.sat7a.ui.fragment.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.network.models.OrderNotification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Assigned from the caller's reference rather than copied, so the fragment and the adapter
     * hold the same list object.
     */
    private List<OrderNotification> notificationList;
    private Context context;
    private NotificationListener listener;

    public NotificationAdapter(List<OrderNotification> notificationList, Context context, NotificationListener listener) {
        this.notificationList = notificationList;
        this.context = context;
        this.listener = listener;
    }


    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.cell_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        OrderNotification notification = notificationList.get(position);

        // When the date is null, the row keeps whatever date text a recycled holder showed before.
        if (notification.getNotificationDate() != null) {
            holder.dateTxtView.setText(notification.getNotificationDate());
            try {

                if (!notification.getNotificationDate().trim().isEmpty()) {
                    holder.dateTxtView.setText(notification.getNotificationDate());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The lambda captures the item bound at this position, so a tap reports that notification.
        // A null listener makes taps do nothing.
        holder.rootView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNotificationClicked(notification);
            }
        });

        // The status is set on every bind, so a recycled row always gets the current item's
        // status.
        holder.notificationStatusTxtView.setText(notification.getNotificationStatus());
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, whether it came from the constructor or from
        // setNotificationList.
        return notificationList != null ? notificationList.size() : 0;
    }

    public void setNotificationList(List<OrderNotification> notificationList) {
        this.notificationList = notificationList;
        // Redraws every row, since no per-item changes are computed.
        notifyDataSetChanged();
    }

    /**
     * Looks up the cell's views once per holder, so binding does not repeat findViewById for each
     * row.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView notificationStatusTxtView, dateTxtView;
        View rootView, line;
        ImageView img;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationStatusTxtView = itemView.findViewById(R.id.txtview_order_status);
            dateTxtView = itemView.findViewById(R.id.txtview_date);
            rootView = itemView.findViewById(R.id.layout_root);
            line = itemView.findViewById(R.id.line);
            img = itemView.findViewById(R.id.imgview_notification_item);
        }
    }
}
