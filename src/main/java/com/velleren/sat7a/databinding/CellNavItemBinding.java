/*
 * Binds the cell_nav_item layout, a LinearLayout root holding an image and a bold title, to final
 * typed fields. inflate builds the tree with or without a parent. bind checks the image and then
 * the title, and either returns the binding or throws NullPointerException with the resource name
 * of the first one not found.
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

public final class CellNavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgviewItem;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final BoldTextView txtviewItemTitle;

  private CellNavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgviewItem,
      @NonNull LinearLayout layoutRoot, @NonNull BoldTextView txtviewItemTitle) {
    this.rootView = rootView;
    this.imgviewItem = imgviewItem;
    this.layoutRoot = layoutRoot;
    this.txtviewItemTitle = txtviewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; with attachToParent true it is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.cell_nav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNavItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgview_item;
      ImageView imgviewItem = rootView.findViewById(id);
      if (imgviewItem == null) {
        break missingId;
      }

      // layoutRoot is the root view itself rather than a lookup, so it cannot be missing; the cast
      // requires the root to be a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtview_item_title;
      BoldTextView txtviewItemTitle = rootView.findViewById(id);
      if (txtviewItemTitle == null) {
        break missingId;
      }

      return new CellNavItemBinding((LinearLayout) rootView, imgviewItem, layoutRoot,
          txtviewItemTitle);
    }
    // id holds the last id tried, so if only the title is absent the message names
    // txtview_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
