/*
 * Gives typed access to the fragment_code layout's views: a ButtonWithFont, a PinView and two
 * BoldTextViews under a LinearLayout root. Both inflate overloads build the tree and end in bind.
 * bind checks the four ids in order and either wraps them or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;
import com.velleren.sat7a.ui.custom.ButtonWithFont;

public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFont btnActivate;

  /**
   * PinView comes from the com.chaos.view library. The lookup in bind assigns to this type, so any
   * other view type under pinview_code fails with ClassCastException.
   */
  @NonNull
  public final PinView pinviewCode;

  @NonNull
  public final BoldTextView txt3;

  @NonNull
  public final BoldTextView txtviewActivatecodeTitle;

  private FragmentCodeBinding(@NonNull LinearLayout rootView, @NonNull ButtonWithFont btnActivate,
      @NonNull PinView pinviewCode, @NonNull BoldTextView txt3,
      @NonNull BoldTextView txtviewActivatecodeTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.pinviewCode = pinviewCode;
    this.txt3 = txt3;
    this.txtviewActivatecodeTitle = txtviewActivatecodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. Attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it names exactly the view that was
    // absent. For example, if txt3 is missing, btn_activate and pinview_code were found and
    // txtview_activatecode_title is never checked.
    missingId: {
      id = R.id.btn_activate;
      ButtonWithFont btnActivate = rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.pinview_code;
      PinView pinviewCode = rootView.findViewById(id);
      if (pinviewCode == null) {
        break missingId;
      }

      id = R.id.txt3;
      BoldTextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txtview_activatecode_title;
      BoldTextView txtviewActivatecodeTitle = rootView.findViewById(id);
      if (txtviewActivatecodeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new FragmentCodeBinding((LinearLayout) rootView, btnActivate, pinviewCode, txt3,
          txtviewActivatecodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
