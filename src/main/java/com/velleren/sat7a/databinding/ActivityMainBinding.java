/*
 * Holds typed references to the views of the activity_main layout: a DrawerLayout root with a
 * content frame, a linear layout, an included toolbar and a navigation frame. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * either returns the binding or throws NullPointerException naming the first missing view. All
 * fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final FrameLayout navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout layoutRoot,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull FrameLayout navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it, while false keeps
    // the root detached. Attaching is done by addView below only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself is the drawer, so this cast throws ClassCastException for any other view
      // type, and rootView and drawerLayout end up as the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding rather than
      // stored directly.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.nav_view;
      FrameLayout navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, frameContainer,
          layoutRoot, binding_layoutToolbar, navView);
    }
    // The name has the form "package:type/entry", for example "com.velleren.sat7a:id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
