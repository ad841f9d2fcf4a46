/*
 * Binds the three buttons of fragment_main, under a RelativeLayout root, after confirming each
 * exists. Both inflate methods delegate to bind. bind throws a NullPointerException naming the
 * first missing button instead of returning a partial binding.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.ButtonWithFont;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonWithFont btnLogin;

  @NonNull
  public final ButtonWithFont btnRegister;

  @NonNull
  public final ButtonWithFont btnRequest;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ButtonWithFont btnLogin,
      @NonNull ButtonWithFont btnRegister, @NonNull ButtonWithFont btnRequest) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnRequest = btnRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the returned view is the layout root. Parent, when given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Buttons are checked in the order login, register, request. If btn_register is missing, id
    // holds R.id.btn_register and btn_request is never looked up.
    missingId: {
      id = R.id.btn_login;
      ButtonWithFont btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      ButtonWithFont btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_request;
      ButtonWithFont btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      // Reached only with all three buttons found. The root must be a RelativeLayout for the cast
      // to succeed.
      return new FragmentMainBinding((RelativeLayout) rootView, btnLogin, btnRegister, btnRequest);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
