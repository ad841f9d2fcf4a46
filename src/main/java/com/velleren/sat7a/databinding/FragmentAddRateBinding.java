/*
 * Binds the fragment_add_rate layout to eleven final public fields. The NestedScrollView root
 * holds two cards, two EditTextWithFont inputs, a rating bar, a button, an image and four bold
 * texts. The inflate overloads produce the tree and pass it to bind. bind looks up the eleven ids
 * in alphabetical order and stops at the first one that is absent. If all are found the binding is
 * built; otherwise a NullPointerException carries the resource name of the missing id.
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

public final class FragmentAddRateBinding implements ViewBinding {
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
   * The constructor is private, so instances come only from bind, after every view has been
   * checked to be non-null.
   */
  private FragmentAddRateBinding(@NonNull NestedScrollView rootView, @NonNull BoldTextView addReview,
      @NonNull ButtonWithFont btnSignup, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull EditTextWithFont edittxtComment, @NonNull EditTextWithFont edittxtName,
      @NonNull BoldTextView fullName, @NonNull RatingBar ratingBar,
      @NonNull BoldTextView txtDistance, @NonNull BoldTextView txtName, @NonNull ImageView user) {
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
  public static FragmentAddRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but the inflater never attaches the view; addView runs
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_add_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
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

      // edittxt_comment is checked before edittxt_name, so if both are gone the comment field is
      // the one reported.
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

      // Unlike the other ids this one is camel-case, so the layout's id must be exactly ratingBar
      // for the lookup to succeed.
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
      ImageView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed; the cast needs the root to be a
      // NestedScrollView or it throws ClassCastException.
      return new FragmentAddRateBinding((NestedScrollView) rootView, addReview, btnSignup, card1,
          card2, edittxtComment, edittxtName, fullName, ratingBar, txtDistance, txtName, user);
    }
    // If only user is missing, ten lookups pass and id still holds R.id.user, so the reported name
    // ends in id/user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
