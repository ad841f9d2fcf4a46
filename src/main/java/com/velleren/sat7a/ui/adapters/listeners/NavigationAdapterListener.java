/*
 * Receives the tapped side-menu position together with its view holder, as sent by
 * SideMenuRecyclerAdapter's click handler.
 */
package com.velleren.sat7a.ui.adapters.listeners;

import androidx.recyclerview.widget.RecyclerView;

public interface NavigationAdapterListener {

    void onNaigationItemSelected(int position, RecyclerView.ViewHolder holder);
}
