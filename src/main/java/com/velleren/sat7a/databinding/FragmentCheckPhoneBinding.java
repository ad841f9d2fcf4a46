/*
 * Wraps the views of the fragment_check_phone layout in typed final fields: a sign-up button, a
 * language card, a phone field, an image and a validation-error text, under a ScrollView root.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required id
 * in turn and stops at the first one it cannot find; otherwise it builds a single instance whose
 * getRoot returns the root.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentCheckPhoneBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonWithFont btnSignup;

  @NonNull
  public final CardView cardLanguage;

  @NonNull
  public final EditTextWithFont edittxtPhone;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtviewValidationError;

  private FragmentCheckPhoneBinding(@NonNull ScrollView rootView, @NonNull ButtonWithFont btnSignup,
      @NonNull CardView cardLanguage, @NonNull EditTextWithFont edittxtPhone,
      @NonNull ImageView img, @NonNull TextView txtviewValidationError) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.cardLanguage = cardLanguage;
    this.edittxtPhone = edittxtPhone;
    this.img = img;
    this.txtviewValidationError = txtviewValidationError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. Without a parent, LayoutInflater does not
    // turn the root's XML layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the tree is
    // attached by addView below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was not found.
    // If btn_signup and img are both absent, only btn_signup is reported because it is checked
    // first.
    missingId: {
      id = R.id.btn_signup;
      ButtonWithFont btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.card_language;
      CardView cardLanguage = rootView.findViewById(id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.edittxt_phone;
      EditTextWithFont edittxtPhone = rootView.findViewById(id);
      if (edittxtPhone == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtview_validation_error;
      TextView txtviewValidationError = rootView.findViewById(id);
      if (txtviewValidationError == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentCheckPhoneBinding((ScrollView) rootView, btnSignup, cardLanguage,
          edittxtPhone, img, txtviewValidationError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
