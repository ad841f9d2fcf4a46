/*
 * Holds typed references to the views of the fragment_edit_account layout, whose top view is a
 * ScrollView. Both inflate methods inflate that layout and end in bind, or a caller can pass an
 * already inflated tree to bind directly. bind looks up fourteen child views by id in a fixed
 * order and builds an instance only when every one is found, so each public field is non-null once
 * an instance exists. The first view that is absent stops the lookup, and its resource name is
 * reported in a NullPointerException.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentEditAccountBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot. It is the same object that was handed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch avalSwitch;

  @NonNull
  public final ButtonWithFont btnSignup;

  @NonNull
  public final EditTextWithFont edittxtName;

  @NonNull
  public final EditTextWithFont edittxtPassword;

  @NonNull
  public final EditTextWithFont edittxtPhone;

  @NonNull
  public final EditTextWithFont edittxtServices;

  @NonNull
  public final EditTextWithFont edittxtWhatsapp;

  @NonNull
  public final LinearLayout linHeavy;

  @NonNull
  public final LinearLayout linInternational;

  @NonNull
  public final LinearLayout linLight;

  @NonNull
  public final LinearLayout linLocal;

  @NonNull
  public final LinearLayout linWinch;

  @NonNull
  public final RecyclerView recyclerService;

  @NonNull
  public final TextView txtviewValidationError;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor itself checks nothing and only stores the references.
   */
  private FragmentEditAccountBinding(@NonNull ScrollView rootView, @NonNull Switch avalSwitch,
      @NonNull ButtonWithFont btnSignup, @NonNull EditTextWithFont edittxtName,
      @NonNull EditTextWithFont edittxtPassword, @NonNull EditTextWithFont edittxtPhone,
      @NonNull EditTextWithFont edittxtServices, @NonNull EditTextWithFont edittxtWhatsapp,
      @NonNull LinearLayout linHeavy, @NonNull LinearLayout linInternational,
      @NonNull LinearLayout linLight, @NonNull LinearLayout linLocal, @NonNull LinearLayout linWinch,
      @NonNull RecyclerView recyclerService, @NonNull TextView txtviewValidationError) {
    this.rootView = rootView;
    this.avalSwitch = avalSwitch;
    this.btnSignup = btnSignup;
    this.edittxtName = edittxtName;
    this.edittxtPassword = edittxtPassword;
    this.edittxtPhone = edittxtPhone;
    this.edittxtServices = edittxtServices;
    this.edittxtWhatsapp = edittxtWhatsapp;
    this.linHeavy = linHeavy;
    this.linInternational = linInternational;
    this.linLight = linLight;
    this.linLocal = linLocal;
    this.linWinch = linWinch;
    this.recyclerService = recyclerService;
    this.txtviewValidationError = txtviewValidationError;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // parent. Parent is still passed so that the root gets layout params built for that container,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so a break leaves the failing id in the variable.
    // For example, if aval_switch and btn_signup are found but edittxt_name is absent, id equals
    // R.id.edittxt_name when the block is left, and later views are never looked up.
    missingId: {
      id = R.id.aval_switch;
      // findViewById searches rootView and its descendants. A view with this id but an
      // incompatible type fails at this assignment with ClassCastException, not at the null check.
      Switch avalSwitch = rootView.findViewById(id);
      if (avalSwitch == null) {
        break missingId;
      }

      // The lookup stays inside this rootView, so other layouts that use the same btn_signup id do
      // not interfere.
      id = R.id.btn_signup;
      ButtonWithFont btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edittxt_name;
      EditTextWithFont edittxtName = rootView.findViewById(id);
      if (edittxtName == null) {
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

      id = R.id.edittxt_services;
      EditTextWithFont edittxtServices = rootView.findViewById(id);
      if (edittxtServices == null) {
        break missingId;
      }

      id = R.id.edittxt_whatsapp;
      EditTextWithFont edittxtWhatsapp = rootView.findViewById(id);
      if (edittxtWhatsapp == null) {
        break missingId;
      }

      id = R.id.lin_heavy;
      LinearLayout linHeavy = rootView.findViewById(id);
      if (linHeavy == null) {
        break missingId;
      }

      id = R.id.lin_international;
      LinearLayout linInternational = rootView.findViewById(id);
      if (linInternational == null) {
        break missingId;
      }

      id = R.id.lin_light;
      LinearLayout linLight = rootView.findViewById(id);
      if (linLight == null) {
        break missingId;
      }

      id = R.id.lin_local;
      LinearLayout linLocal = rootView.findViewById(id);
      if (linLocal == null) {
        break missingId;
      }

      id = R.id.lin_winch;
      LinearLayout linWinch = rootView.findViewById(id);
      if (linWinch == null) {
        break missingId;
      }

      id = R.id.recycler_service;
      RecyclerView recyclerService = rootView.findViewById(id);
      if (recyclerService == null) {
        break missingId;
      }

      id = R.id.txtview_validation_error;
      TextView txtviewValidationError = rootView.findViewById(id);
      if (txtviewValidationError == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the passed view to be
      // a ScrollView; any other root fails here with ClassCastException instead of the
      // missing-view error.
      return new FragmentEditAccountBinding((ScrollView) rootView, avalSwitch, btnSignup,
          edittxtName, edittxtPassword, edittxtPhone, edittxtServices, edittxtWhatsapp, linHeavy,
          linInternational, linLight, linLocal, linWinch, recyclerService, txtviewValidationError);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, such as one
    // ending in id/edittxt_phone, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
