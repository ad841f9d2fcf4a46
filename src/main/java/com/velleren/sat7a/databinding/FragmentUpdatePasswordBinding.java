/*
 * Binds the password-update layout: a ScrollView root holding a button, a password field and a
 * validation error text. Both inflate methods end in bind, which finds the three children by id
 * and builds the binding. If a child is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonWithFont btnSignup;

  @NonNull
  public final EditTextWithFont edittxtPassword;

  @NonNull
  public final TextView txtviewValidationError;

  private FragmentUpdatePasswordBinding(@NonNull ScrollView rootView,
      @NonNull ButtonWithFont btnSignup, @NonNull EditTextWithFont edittxtPassword,
      @NonNull TextView txtviewValidationError) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.edittxtPassword = edittxtPassword;
    this.txtviewValidationError = txtviewValidationError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the inflated view itself. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_signup, edittxt_password, txtview_validation_error, and id
    // always holds the current one so that a break reports it. Each id is searched only within
    // rootView's subtree, so the same id name in other layouts has no effect here.
    missingId: {
      id = R.id.btn_signup;
      ButtonWithFont btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edittxt_password;
      EditTextWithFont edittxtPassword = rootView.findViewById(id);
      if (edittxtPassword == null) {
        break missingId;
      }

      id = R.id.txtview_validation_error;
      TextView txtviewValidationError = rootView.findViewById(id);
      if (txtviewValidationError == null) {
        break missingId;
      }

      return new FragmentUpdatePasswordBinding((ScrollView) rootView, btnSignup, edittxtPassword,
          txtviewValidationError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
