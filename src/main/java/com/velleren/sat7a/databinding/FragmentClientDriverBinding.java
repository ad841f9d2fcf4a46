/*
 * Binds the fourteen child views of the fragment_client_driver layout to typed final fields: two
 * buttons, a card, text views, two linear layouts, a plain view, a rating bar, a reviews
 * RecyclerView and an image, all under a NestedScrollView root. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves every child id in a fixed order and either
 * wraps them together with the root or throws an error naming the first id it could not find. Each
 * instance is tied to one inflated tree and holds no other state.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;
import com.velleren.sat7a.ui.custom.ButtonWithFont;
import com.velleren.sat7a.ui.custom.TextViewWithFont;

public final class FragmentClientDriverBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonWithFont btnCall;

  @NonNull
  public final ButtonWithFont btnLocation;

  @NonNull
  public final CardView card;

  /**
   * bind assigns the edittxt_services lookup to TextViewWithFont, so a view of an incompatible
   * type under that id fails with ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final TextViewWithFont edittxtServices;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout lin2;

  /**
   * Typed as plain View, so only View methods are available through it; the driver-details binding
   * holds the same id as a LinearLayout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerReviews;

  @NonNull
  public final BoldTextView txtDistance;

  @NonNull
  public final BoldTextView txtName;

  @NonNull
  public final BoldTextView txtService;

  @NonNull
  public final BoldTextView txtServices;

  @NonNull
  public final ImageView user;

  private FragmentClientDriverBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonWithFont btnCall, @NonNull ButtonWithFont btnLocation, @NonNull CardView card,
      @NonNull TextViewWithFont edittxtServices, @NonNull LinearLayout lin,
      @NonNull LinearLayout lin2, @NonNull View line, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerReviews, @NonNull BoldTextView txtDistance,
      @NonNull BoldTextView txtName, @NonNull BoldTextView txtService,
      @NonNull BoldTextView txtServices, @NonNull ImageView user) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLocation = btnLocation;
    this.card = card;
    this.edittxtServices = edittxtServices;
    this.lin = lin;
    this.lin2 = lin2;
    this.line = line;
    this.ratingBar = ratingBar;
    this.recyclerReviews = recyclerReviews;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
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
  public static FragmentClientDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_ attributes from XML are then
    // not converted to LayoutParams until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind sees the same root whether
    // or not it was added. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_client_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientDriverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and all its descendants, so a matching id anywhere in the
    // tree passes the check. Lookups run in field order, and the first null breaks out with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.btn_call;
      ButtonWithFont btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ButtonWithFont btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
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

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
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

      id = R.id.txt_distance;
      BoldTextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_name;
      BoldTextView txtName = rootView.findViewById(id);
      if (txtName == null) {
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

      // The cast to NestedScrollView comes last, so a wrong root type surfaces as
      // ClassCastException only when all fourteen children exist.
      return new FragmentClientDriverBinding((NestedScrollView) rootView, btnCall, btnLocation,
          card, edittxtServices, lin, lin2, line, ratingBar, recyclerReviews, txtDistance, txtName,
          txtService, txtServices, user);
    }
    // getResourceName turns the int id into a package:type/entry name. For example, an absent
    // ratingBar gives a message ending in id/ratingBar. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
