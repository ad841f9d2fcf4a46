/*
 * Binds the toolbar layout: a LinearLayout root containing a Toolbar, a title text, and back and
 * menu images. inflate builds the tree and passes it to bind, which resolves the four children by
 * id and returns a binding whose fields stay fixed for its lifetime. A missing id ends in a
 * NullPointerException that names it.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextViewWithFont title;

  @NonNull
  public final Toolbar toolbarBar;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMenu, @NonNull TextViewWithFont title, @NonNull Toolbar toolbarBar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.title = title;
    this.toolbarBar = toolbarBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the conditional addView below does, so bind always works on the
    // inflated root rather than on parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to that view's id. For example, a layout
    // without toolbar_bar passes the first three checks and then reports toolbar_bar.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewWithFont title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_bar;
      Toolbar toolbarBar = rootView.findViewById(id);
      if (toolbarBar == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((LinearLayout) rootView, imgBack, imgMenu, title, toolbarBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
