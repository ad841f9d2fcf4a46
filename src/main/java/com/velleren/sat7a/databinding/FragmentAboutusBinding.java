/*
 * Binds the fragment_aboutus layout, a ScrollView root holding two images and one text view, to
 * final typed fields. The inflate overloads create the view tree. bind looks up img, splash and
 * txt_content in that order, and either returns the binding or throws NullPointerException for the
 * first id not found. getRoot gives back the ScrollView itself.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class FragmentAboutusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final TextViewWithFont txtContent;

  private FragmentAboutusBinding(@NonNull ScrollView rootView, @NonNull ImageView img,
      @NonNull ImageView splash, @NonNull TextViewWithFont txtContent) {
    this.rootView = rootView;
    this.img = img;
    this.splash = splash;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout parameters, and is added
    // with addView when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextViewWithFont txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new FragmentAboutusBinding((ScrollView) rootView, img, splash, txtContent);
    }
    // The message names the resource, for example "com.velleren.sat7a:id/splash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
