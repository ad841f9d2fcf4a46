/*
 * Binds the cell_notification layout to final fields: a LinearLayout root with an image, a view
 * named line, a date text and an order-status text. The inflate overloads produce the view tree
 * and pass it to bind. bind resolves the four child ids in a fixed order and either builds the
 * binding or throws NullPointerException naming the first id that is absent. getRoot returns the
 * same object that is stored as layoutRoot.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class CellNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgviewNotificationItem;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final View line;

  @NonNull
  public final TextViewWithFont txtviewDate;

  @NonNull
  public final TextViewWithFont txtviewOrderStatus;

  private CellNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgviewNotificationItem, @NonNull LinearLayout layoutRoot,
      @NonNull View line, @NonNull TextViewWithFont txtviewDate,
      @NonNull TextViewWithFont txtviewOrderStatus) {
    this.rootView = rootView;
    this.imgviewNotificationItem = imgviewNotificationItem;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.txtviewDate = txtviewDate;
    this.txtviewOrderStatus = txtviewOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the attachToParent flag decides whether addView is
    // called, and the returned binding wraps the same root either way.
    View root = inflater.inflate(R.layout.cell_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgview_notification_item;
      ImageView imgviewNotificationItem = rootView.findViewById(id);
      if (imgviewNotificationItem == null) {
        break missingId;
      }

      // Because the root is taken as layoutRoot, a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.line;
      // line is kept as a plain View, so a widget of any type with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtview_date;
      TextViewWithFont txtviewDate = rootView.findViewById(id);
      if (txtviewDate == null) {
        break missingId;
      }

      id = R.id.txtview_order_status;
      TextViewWithFont txtviewOrderStatus = rootView.findViewById(id);
      if (txtviewOrderStatus == null) {
        break missingId;
      }

      return new CellNotificationBinding((LinearLayout) rootView, imgviewNotificationItem,
          layoutRoot, line, txtviewDate, txtviewOrderStatus);
    }
    // If everything is present except txtview_order_status, the block breaks at the last check and
    // id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
