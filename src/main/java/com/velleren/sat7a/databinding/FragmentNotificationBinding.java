/*
 * Binds fragment_notification, a RelativeLayout root, to its two required views:
 * recycler_notifications and txtview_empty_notification. Both inflate methods inflate the layout
 * and call bind. bind returns an instance only when both views are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextViewWithFont txtviewEmptyNotification;

  /**
   * Private; bind supplies both views after checking each for null.
   */
  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerNotifications,
      @NonNull TextViewWithFont txtviewEmptyNotification) {
    this.rootView = rootView;
    this.recyclerNotifications = recyclerNotifications;
    this.txtviewEmptyNotification = txtviewEmptyNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the inflater returns the layout root itself. Parent, if
    // non-null, shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only two steps. If recycler_notifications is missing, txtview_empty_notification is never
    // looked up and id names the recycler.
    missingId: {
      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = rootView.findViewById(id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.txtview_empty_notification;
      TextViewWithFont txtviewEmptyNotification = rootView.findViewById(id);
      if (txtviewEmptyNotification == null) {
        break missingId;
      }

      // Both views were found. The root must be a RelativeLayout for the cast to succeed.
      return new FragmentNotificationBinding((RelativeLayout) rootView, recyclerNotifications,
          txtviewEmptyNotification);
    }
    // Turns the failing id into its package:id/entry name so the message identifies which of the
    // two views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
