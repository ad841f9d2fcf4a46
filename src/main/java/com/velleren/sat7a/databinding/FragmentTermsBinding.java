/*
 * Binds the terms layout, whose single required child is a TextViewWithFont inside a ScrollView
 * root. Both inflate methods pass the tree to bind, which either returns the binding or throws a
 * NullPointerException carrying the resource name of txt_content.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewWithFont txtContent;

  private FragmentTermsBinding(@NonNull ScrollView rootView,
      @NonNull TextViewWithFont txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, if asked for, happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path can only ever report txt_content.
    missingId: {
      id = R.id.txt_content;
      TextViewWithFont txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root makes bind throw
      // ClassCastException instead.
      return new FragmentTermsBinding((ScrollView) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
