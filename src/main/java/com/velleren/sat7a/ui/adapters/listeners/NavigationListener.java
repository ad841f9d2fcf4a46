/*
 * A single callback that carries only the selected navigation position, with no view holder.
 */
package com.velleren.sat7a.ui.adapters.listeners;

public interface NavigationListener {

    void onNavigationItemSelected(int position);
}
