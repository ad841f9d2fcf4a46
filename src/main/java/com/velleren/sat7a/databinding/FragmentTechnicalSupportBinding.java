/*
 * Binds the technical-support layout. inflate or bind locates the image, the progress bar and the
 * two bold text views under a RelativeLayout root and stores them in final fields. bind checks
 * each id in turn and throws a NullPointerException naming the first one it does not find.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;

public final class FragmentTechnicalSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BoldTextView txt1;

  @NonNull
  public final BoldTextView txt2;

  private FragmentTechnicalSupportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ProgressBar progressBar, @NonNull BoldTextView txt1, @NonNull BoldTextView txt2) {
    this.rootView = rootView;
    this.img1 = img1;
    this.progressBar = progressBar;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView afterwards, so the binding
    // always wraps the inflated root and not parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_technical_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechnicalSupportBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path can report whichever view was missing
    // first, in the order img1, progressBar, txt1, txt2.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt1;
      BoldTextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      BoldTextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentTechnicalSupportBinding((RelativeLayout) rootView, img1, progressBar, txt1,
          txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
