/*
 * Gives typed access to the six required child views of fragment_login, whose root is a
 * ScrollView. Both inflate paths reach bind. bind returns an instance only after finding
 * btn_signup, card_language, both edit fields, img and txtview_update_password, in that order. The
 * first one missing causes a NullPointerException carrying its resource name.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonWithFont btnSignup;

  @NonNull
  public final CardView cardLanguage;

  @NonNull
  public final EditTextWithFont edittxtPassword;

  @NonNull
  public final EditTextWithFont edittxtPhone;

  @NonNull
  public final ImageView img;

  @NonNull
  public final BoldTextView txtviewUpdatePassword;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ButtonWithFont btnSignup,
      @NonNull CardView cardLanguage, @NonNull EditTextWithFont edittxtPassword,
      @NonNull EditTextWithFont edittxtPhone, @NonNull ImageView img,
      @NonNull BoldTextView txtviewUpdatePassword) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.cardLanguage = cardLanguage;
    this.edittxtPassword = edittxtPassword;
    this.edittxtPhone = edittxtPhone;
    this.img = img;
    this.txtviewUpdatePassword = txtviewUpdatePassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with a layout that has btn_signup and card_language but no edittxt_password, the
    // block exits with id set to R.id.edittxt_password, and the message names that id.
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

      id = R.id.edittxt_password;
      EditTextWithFont edittxtPassword = rootView.findViewById(id);
      if (edittxtPassword == null) {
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

      id = R.id.txtview_update_password;
      BoldTextView txtviewUpdatePassword = rootView.findViewById(id);
      if (txtviewUpdatePassword == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ScrollView, or this cast throws
      // ClassCastException.
      return new FragmentLoginBinding((ScrollView) rootView, btnSignup, cardLanguage,
          edittxtPassword, edittxtPhone, img, txtviewUpdatePassword);
    }
    // getResourceName gives the package:id/entry form of the saved id, so the error identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
