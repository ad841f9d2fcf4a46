/*
 * Binds one review row: a LinearLayout root with edit and delete images, a rating bar, and bold
 * text views for the name and comment. Callers get an instance from inflate, which inflates
 * review_layout and hands it to bind, or by calling bind directly on an existing view. bind fails
 * fast with a NullPointerException naming the first required id absent from the tree.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;

public final class ReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final BoldTextView txtComment;

  @NonNull
  public final BoldTextView txtName;

  private ReviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull RatingBar ratingBar, @NonNull BoldTextView txtComment,
      @NonNull BoldTextView txtName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.ratingBar = ratingBar;
    this.txtComment = txtComment;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the root's layout attributes be resolved against parent.
    // The view stays detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up under rootView and breaks on null, so checking stops at the
    // first failure and later ids are never looked up.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      BoldTextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_name;
      BoldTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and this same rootView object is what getRoot later
      // returns.
      return new ReviewLayoutBinding((LinearLayout) rootView, imgDelete, imgEdit, ratingBar,
          txtComment, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
