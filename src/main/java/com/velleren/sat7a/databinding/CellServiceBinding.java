/*
 * Binds the cell_service layout, whose RelativeLayout root contains a LinearLayout and a bold text
 * view, to two final public fields. inflate creates the view tree. bind checks lin_winch and then
 * name, and throws NullPointerException with the resource name of the first one missing.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;

public final class CellServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linWinch;

  @NonNull
  public final BoldTextView name;

  private CellServiceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linWinch,
      @NonNull BoldTextView name) {
    this.rootView = rootView;
    this.linWinch = linWinch;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, in which
    // case a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lin_winch;
      LinearLayout linWinch = rootView.findViewById(id);
      if (linWinch == null) {
        break missingId;
      }

      id = R.id.name;
      BoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new CellServiceBinding((RelativeLayout) rootView, linWinch, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
