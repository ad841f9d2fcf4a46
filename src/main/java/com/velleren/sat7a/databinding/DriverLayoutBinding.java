/*
 * Binds the driver_layout layout to six final fields: a LinearLayout root with call, rate and
 * WhatsApp images, and bold texts for distance, name and service. The inflate overloads produce
 * the tree, and bind resolves the six ids in a fixed order. It returns a binding only when all six
 * are found; otherwise it throws NullPointerException carrying the resource name of the first
 * absent id. The binding attaches no listeners, so callers work through the fields and getRoot.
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
import com.velleren.sat7a.ui.custom.BoldTextView;

public final class DriverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final BoldTextView txtDistance;

  @NonNull
  public final BoldTextView txtName;

  @NonNull
  public final BoldTextView txtService;

  private DriverLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgRate, @NonNull ImageView imgWhatsapp,
      @NonNull BoldTextView txtDistance, @NonNull BoldTextView txtName,
      @NonNull BoldTextView txtService) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgRate = imgRate;
    this.imgWhatsapp = imgWhatsapp;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
    this.txtService = txtService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false takes layout parameters from parent without attaching the
    // view. The addView below attaches only on request, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.driver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so if img_call and txt_name are both absent, only
      // img_call is reported.
      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = rootView.findViewById(id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = rootView.findViewById(id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      BoldTextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_name;
      BoldTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_service;
      BoldTextView txtService = rootView.findViewById(id);
      if (txtService == null) {
        break missingId;
      }

      // The root is not also exposed as a field here; this cast is its only type check and throws
      // ClassCastException for any other type.
      return new DriverLayoutBinding((LinearLayout) rootView, imgCall, imgRate, imgWhatsapp,
          txtDistance, txtName, txtService);
    }
    // For a missing img_rate this gives "com.velleren.sat7a:id/img_rate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
