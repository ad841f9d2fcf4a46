/*
 * Binds the fragment_edit_rate layout, rooted at a NestedScrollView, to eleven typed fields. Both
 * inflate methods inflate the layout and pass its root to bind. bind checks each required view in
 * a fixed order and builds the instance only when all are present. The first absent view stops the
 * check and is named in a NullPointerException, so a caller gets either every field non-null or no
 * instance at all.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentEditRateBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same view given to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BoldTextView addReview;

  @NonNull
  public final ButtonWithFont btnSignup;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final EditTextWithFont edittxtComment;

  @NonNull
  public final EditTextWithFont edittxtName;

  @NonNull
  public final BoldTextView fullName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final BoldTextView txtDistance;

  @NonNull
  public final BoldTextView txtName;

  @NonNull
  public final ImageView user;

  /**
   * Private, so bind is the only way in, and bind supplies only non-null views.
   */
  private FragmentEditRateBinding(@NonNull NestedScrollView rootView,
      @NonNull BoldTextView addReview, @NonNull ButtonWithFont btnSignup,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull EditTextWithFont edittxtComment,
      @NonNull EditTextWithFont edittxtName, @NonNull BoldTextView fullName,
      @NonNull RatingBar ratingBar, @NonNull BoldTextView txtDistance,
      @NonNull BoldTextView txtName, @NonNull ImageView user) {
    this.rootView = rootView;
    this.addReview = addReview;
    this.btnSignup = btnSignup;
    this.card1 = card1;
    this.card2 = card2;
    this.edittxtComment = edittxtComment;
    this.edittxtName = edittxtName;
    this.fullName = fullName;
    this.ratingBar = ratingBar;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
    this.user = user;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params for that parent but is
   * left detached for the caller to place.
   */
  @NonNull
  public static FragmentEditRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root itself; any
    // attaching happens next.
    View root = inflater.inflate(R.layout.fragment_edit_rate, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If card1 is found but card2 is missing, the break leaves id at R.id.card2. The views after
    // it in the order, from edittxt_comment onward, are never looked up.
    missingId: {
      id = R.id.add_review;
      BoldTextView addReview = rootView.findViewById(id);
      if (addReview == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      ButtonWithFont btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.edittxt_comment;
      EditTextWithFont edittxtComment = rootView.findViewById(id);
      if (edittxtComment == null) {
        break missingId;
      }

      id = R.id.edittxt_name;
      EditTextWithFont edittxtName = rootView.findViewById(id);
      if (edittxtName == null) {
        break missingId;
      }

      id = R.id.full_name;
      BoldTextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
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

      id = R.id.user;
      // A view with id user that is not an ImageView fails at this assignment with
      // ClassCastException, not at the null check.
      ImageView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // Runs only after all eleven views were found. A root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentEditRateBinding((NestedScrollView) rootView, addReview, btnSignup, card1,
          card2, edittxtComment, edittxtName, fullName, ratingBar, txtDistance, txtName, user);
    }
    // Resolves the id saved at the failing step into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view at bind time, instead of at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
