/*
 * Callbacks the main activity offers for swapping content fragments, the toolbar title and back
 * icon, the side menu, back navigation and logout.
 */
package com.velleren.sat7a.ui.activity.listeners;

import androidx.fragment.app.Fragment;

/**
 * Interface class use to listen to MainActivity callbacks
 */

public interface MainActiviyListener {
    void replaceFragment(Fragment fragment, String title);
    void removeFragment(Fragment fragment);
    void setToolbarTitle(String title);
    void clearBackStack();
    void showBackIcon();
    void showLoginDialog();
    void hideBackIcon();
    void closeSideMenu();
    void popBackStack();
    void onUserLogout();
}
