/*
 * Wraps the fragment_map layout, a LinearLayout root with a single required button. bind throws a
 * NullPointerException naming btn_request if that button is absent, and both inflate methods go
 * through bind.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.ButtonWithFont;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFont btnRequest;

  private FragmentMapBinding(@NonNull LinearLayout rootView, @NonNull ButtonWithFont btnRequest) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the call returns the layout root. Parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // Parent must be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_request;
      ButtonWithFont btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      // Only reached with btn_request present. The root must be a LinearLayout for this cast.
      return new FragmentMapBinding((LinearLayout) rootView, btnRequest);
    }
    // Looks up the full package:id/entry name of R.id.btn_request, the only id that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
