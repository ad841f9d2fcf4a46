/*
 * Holds direct references to the views of the sign-up layout, so a fragment can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated tree to bind. Both paths end in bind, which looks up each required
 * child by id and only then calls the private constructor. Every field is final and non-null, and
 * getRoot returns the same ScrollView the lookups were run against. A layout that lacks any
 * required id fails inside bind with a NullPointerException naming that id, instead of failing
 * later at first use.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch avalSwitch;

  @NonNull
  public final ButtonWithFont btnSignup;

  @NonNull
  public final CardView cardLanguage;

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
  public final ImageView img;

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
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * known to be non-null.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull Switch avalSwitch,
      @NonNull ButtonWithFont btnSignup, @NonNull CardView cardLanguage,
      @NonNull EditTextWithFont edittxtName, @NonNull EditTextWithFont edittxtPassword,
      @NonNull EditTextWithFont edittxtPhone, @NonNull EditTextWithFont edittxtServices,
      @NonNull EditTextWithFont edittxtWhatsapp, @NonNull ImageView img,
      @NonNull LinearLayout linHeavy, @NonNull LinearLayout linInternational,
      @NonNull LinearLayout linLight, @NonNull LinearLayout linLocal,
      @NonNull LinearLayout linWinch, @NonNull RecyclerView recyclerService,
      @NonNull TextView txtviewValidationError) {
    this.rootView = rootView;
    this.avalSwitch = avalSwitch;
    this.btnSignup = btnSignup;
    this.cardLanguage = cardLanguage;
    this.edittxtName = edittxtName;
    this.edittxtPassword = edittxtPassword;
    this.edittxtPhone = edittxtPhone;
    this.edittxtServices = edittxtServices;
    this.edittxtWhatsapp = edittxtWhatsapp;
    this.img = img;
    this.linHeavy = linHeavy;
    this.linInternational = linInternational;
    this.linLight = linLight;
    this.linLocal = linLocal;
    this.linWinch = linWinch;
    this.recyclerService = recyclerService;
    this.txtviewValidationError = txtviewValidationError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container; use the three-argument form when they matter.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters for the root. Attaching by hand below means bind gets
    // the inflated root; an attaching inflate call would have returned the parent instead.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Assigned before every findViewById so that, after a break, it holds the id of the first view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while full success
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.aval_switch;
      // findViewById searches rootView and all its descendants, so each id only has to exist
      // somewhere within this inflated tree.
      Switch avalSwitch = rootView.findViewById(id);
      if (avalSwitch == null) {
        break missingId;
      }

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

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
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

      // The cast assumes the layout root is a ScrollView; any other root type fails here with
      // ClassCastException even though every child was found.
      return new FragmentSignUpBinding((ScrollView) rootView, avalSwitch, btnSignup, cardLanguage,
          edittxtName, edittxtPassword, edittxtPhone, edittxtServices, edittxtWhatsapp, img,
          linHeavy, linInternational, linLight, linLocal, linWinch, recyclerService,
          txtviewValidationError);
    }
    // Turns the numeric id back into its resource name, so the message reads like
    // com.velleren.sat7a:id/btn_signup rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view up to edittxt_password exists but edittxt_phone does not, the lookups
    // stop there and the message names edittxt_phone; the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
