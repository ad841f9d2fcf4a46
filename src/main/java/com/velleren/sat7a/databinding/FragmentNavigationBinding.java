/*
 * Holds typed references to six views of fragment_navigation, rooted at a LinearLayout. Both
 * inflate methods end in bind. bind finds email, image, login, login_back, name and
 * recycler_sidemenu in that order, and builds the instance only when all six exist. The first
 * missing one is reported through a NullPointerException carrying its resource name.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldTextView email;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final BoldTextView name;

  @NonNull
  public final RecyclerView recyclerSidemenu;

  /**
   * Private; every argument comes from bind after a null check.
   */
  private FragmentNavigationBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView email,
      @NonNull RelativeLayout image, @NonNull RelativeLayout login, @NonNull ImageView loginBack,
      @NonNull BoldTextView name, @NonNull RecyclerView recyclerSidemenu) {
    this.rootView = rootView;
    this.email = email;
    this.image = image;
    this.login = login;
    this.loginBack = loginBack;
    this.name = name;
    this.recyclerSidemenu = recyclerSidemenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. Parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    // addView is called on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if email and image resolve but login does not, id is left at R.id.login, and
    // login_back, name and recycler_sidemenu are not searched.
    missingId: {
      id = R.id.email;
      BoldTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image;
      // image is looked up as a RelativeLayout; a view with this id of another type throws
      // ClassCastException at this assignment.
      RelativeLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.name;
      BoldTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_sidemenu;
      RecyclerView recyclerSidemenu = rootView.findViewById(id);
      if (recyclerSidemenu == null) {
        break missingId;
      }

      // All six lookups passed. The root must be a LinearLayout, or the cast throws.
      return new FragmentNavigationBinding((LinearLayout) rootView, email, image, login, loginBack,
          name, recyclerSidemenu);
    }
    // Resolves the saved id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
