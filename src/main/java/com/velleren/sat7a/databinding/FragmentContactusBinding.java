/*
 * Holds typed references to the fragment_contactus layout: four social images, four row
 * LinearLayouts with their TextViewWithFont values, and the root LinearLayout exposed twice, as
 * getRoot and as mainLayout. inflate produces the tree and calls bind. bind resolves the twelve
 * child ids in order, takes mainLayout directly from the root, and throws with the first absent
 * id's resource name. The returned instance keeps only these final references.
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

public final class FragmentContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgLinked;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutWebsite;

  /**
   * The same object as rootView. bind sets it from the root itself rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextViewWithFont txtAddress;

  @NonNull
  public final TextViewWithFont txtEmail;

  @NonNull
  public final TextViewWithFont txtPhone;

  @NonNull
  public final TextViewWithFont txtWebsite;

  private FragmentContactusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgLinked, @NonNull ImageView imgWhatsapp,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutWebsite,
      @NonNull LinearLayout mainLayout, @NonNull TextViewWithFont txtAddress,
      @NonNull TextViewWithFont txtEmail, @NonNull TextViewWithFont txtPhone,
      @NonNull TextViewWithFont txtWebsite) {
    this.rootView = rootView;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgLinked = imgLinked;
    this.imgWhatsapp = imgWhatsapp;
    this.layoutAddress = layoutAddress;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutWebsite = layoutWebsite;
    this.mainLayout = mainLayout;
    this.txtAddress = txtAddress;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied as LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the tree is added manually below. Passing true for
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break carries the failing id out of the block. With
    // layout_email and txt_phone both absent, only layout_email is named because it is checked
    // first.
    missingId: {
      id = R.id.img_facebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      ImageView imgInstagram = rootView.findViewById(id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_linked;
      ImageView imgLinked = rootView.findViewById(id);
      if (imgLinked == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = rootView.findViewById(id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_website;
      LinearLayout layoutWebsite = rootView.findViewById(id);
      if (layoutWebsite == null) {
        break missingId;
      }

      // The cast happens here, before the four txt_ lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException before those ids are checked. No null check is needed
      // because rootView is the non-null root.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.txt_address;
      TextViewWithFont txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextViewWithFont txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextViewWithFont txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_website;
      TextViewWithFont txtWebsite = rootView.findViewById(id);
      if (txtWebsite == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same cast reference.
      return new FragmentContactusBinding((LinearLayout) rootView, imgFacebook, imgInstagram,
          imgLinked, imgWhatsapp, layoutAddress, layoutEmail, layoutPhone, layoutWebsite,
          mainLayout, txtAddress, txtEmail, txtPhone, txtWebsite);
    }
    // The int id is converted to a readable package:type/entry name for the message. For example,
    // a missing txt_website yields a message ending in id/txt_website.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
