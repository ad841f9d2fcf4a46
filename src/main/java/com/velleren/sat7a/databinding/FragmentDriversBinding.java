/*
 * Gives typed access to the fragment_drivers layout: a card, a search field, a RecyclerView and a
 * BoldTextView, under a RelativeLayout root. inflate builds the tree and hands it to bind. bind
 * checks the four ids in order and either wraps them with the root or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.velleren.sat7a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.custom.BoldTextView;
import com.velleren.sat7a.ui.custom.EditTextWithFont;

public final class FragmentDriversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditTextWithFont edittxtSearch;

  @NonNull
  public final RecyclerView recyclerDrivers;

  @NonNull
  public final BoldTextView txtEmpty;

  private FragmentDriversBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull EditTextWithFont edittxtSearch, @NonNull RecyclerView recyclerDrivers,
      @NonNull BoldTextView txtEmpty) {
    this.rootView = rootView;
    this.card = card;
    this.edittxtSearch = edittxtSearch;
    this.recyclerDrivers = recyclerDrivers;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. No XML layout parameters are applied to the root at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriversBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, so a break carries the absent id out. If
    // recycler_drivers is missing, txt_empty is never checked and the error names
    // recycler_drivers.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edittxt_search;
      EditTextWithFont edittxtSearch = rootView.findViewById(id);
      if (edittxtSearch == null) {
        break missingId;
      }

      id = R.id.recycler_drivers;
      RecyclerView recyclerDrivers = rootView.findViewById(id);
      if (recyclerDrivers == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      BoldTextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four children are found, so a wrong root
      // type throws ClassCastException here.
      return new FragmentDriversBinding((RelativeLayout) rootView, card, edittxtSearch,
          recyclerDrivers, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
