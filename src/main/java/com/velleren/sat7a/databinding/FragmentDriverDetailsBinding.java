/*
 * Binds the twelve child views of the fragment_driver_details layout to typed final fields under a
 * NestedScrollView root. The fields include a framework Switch, a card, text views, two
 * LinearLayouts, a rating bar, a reviews RecyclerView and an image. Both inflate overloads build
 * the tree and end in bind. bind resolves each id in field order and either constructs the
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class FragmentDriverDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A framework android.widget.Switch. bind assigns the aval_switch lookup to this type, so a view
   * of an incompatible type under that id fails with ClassCastException.
   */
  @NonNull
  public final Switch avalSwitch;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextViewWithFont edittxtServices;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Here the line id is held as a LinearLayout, while the client-driver binding types the same id
   * as plain View. Each binding checks types only against its own layout.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerReviews;

  @NonNull
  public final BoldTextView txtName;

  @NonNull
  public final BoldTextView txtPhone;

  @NonNull
  public final BoldTextView txtService;

  @NonNull
  public final BoldTextView txtServices;

  @NonNull
  public final ImageView user;

  private FragmentDriverDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Switch avalSwitch, @NonNull CardView card,
      @NonNull TextViewWithFont edittxtServices, @NonNull LinearLayout lin2,
      @NonNull LinearLayout line, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerReviews, @NonNull BoldTextView txtName,
      @NonNull BoldTextView txtPhone, @NonNull BoldTextView txtService,
      @NonNull BoldTextView txtServices, @NonNull ImageView user) {
    this.rootView = rootView;
    this.avalSwitch = avalSwitch;
    this.card = card;
    this.edittxtServices = edittxtServices;
    this.lin2 = lin2;
    this.line = line;
    this.ratingBar = ratingBar;
    this.recyclerReviews = recyclerReviews;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtService = txtService;
    this.txtServices = txtServices;
    this.user = user;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_ attributes are not turned
    // into LayoutParams until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then attaches through addView only when asked. A
    // null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_driver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById searches the whole subtree of rootView. The first lookup that returns null
    // breaks out, and because id was set just before that lookup, it holds that lookup's id. For
    // example, if txt_phone is absent, the four ids after it are never looked up.
    missingId: {
      id = R.id.aval_switch;
      Switch avalSwitch = rootView.findViewById(id);
      if (avalSwitch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edittxt_services;
      TextViewWithFont edittxtServices = rootView.findViewById(id);
      if (edittxtServices == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_reviews;
      RecyclerView recyclerReviews = rootView.findViewById(id);
      if (recyclerReviews == null) {
        break missingId;
      }

      id = R.id.txt_name;
      BoldTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      BoldTextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_service;
      BoldTextView txtService = rootView.findViewById(id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_services;
      BoldTextView txtServices = rootView.findViewById(id);
      if (txtServices == null) {
        break missingId;
      }

      id = R.id.user;
      ImageView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a wrong root type throws
      // ClassCastException here.
      return new FragmentDriverDetailsBinding((NestedScrollView) rootView, avalSwitch, card,
          edittxtServices, lin2, line, ratingBar, recyclerReviews, txtName, txtPhone, txtService,
          txtServices, user);
    }
    // getResourceName gives the package:type/entry form, for example a message ending in
    // id/aval_switch. It throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
