/*
 * Binds the country-selection layout, whose RelativeLayout root holds text views named bahrain,
 * saudi and text plus a nested RelativeLayout found by id. bind resolves the children in order and
 * builds the binding, and the out field and the root field end up as the same view.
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
import com.velleren.sat7a.ui.custom.BoldTextView;

public final class SelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldTextView bahrain;

  @NonNull
  public final RelativeLayout o;

  @NonNull
  public final RelativeLayout out;

  @NonNull
  public final BoldTextView saudi;

  @NonNull
  public final BoldTextView text;

  private SelectCountryBinding(@NonNull RelativeLayout rootView, @NonNull BoldTextView bahrain,
      @NonNull RelativeLayout o, @NonNull RelativeLayout out, @NonNull BoldTextView saudi,
      @NonNull BoldTextView text) {
    this.rootView = rootView;
    this.bahrain = bahrain;
    this.o = o;
    this.out = out;
    this.saudi = saudi;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater, so bind always receives
    // the inflated RelativeLayout itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bahrain;
      BoldTextView bahrain = rootView.findViewById(id);
      if (bahrain == null) {
        break missingId;
      }

      id = R.id.o;
      RelativeLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // The root view itself is the "out" view
      RelativeLayout out = (RelativeLayout) rootView;

      // out needs no lookup, so id is never set for it and it can never be reported missing. The
      // cast above already throws ClassCastException for a non-RelativeLayout root, before saudi
      // and text are checked.
      id = R.id.saudi;
      BoldTextView saudi = rootView.findViewById(id);
      if (saudi == null) {
        break missingId;
      }

      id = R.id.text;
      BoldTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as out, so getRoot() and out refer to the same
      // object.
      return new SelectCountryBinding((RelativeLayout) rootView, bahrain, o, out, saudi, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
