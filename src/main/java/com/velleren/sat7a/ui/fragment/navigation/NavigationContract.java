/*
 * Declares what the side-menu presenter offers: marking a driver unavailable and reading the
 * logged-in user's name, phone and image.
 */
package com.velleren.sat7a.ui.fragment.navigation;

import com.velleren.sat7a.ui.fragment.base.BaseContract;

public interface NavigationContract {
    interface NavigationPresenter extends BaseContract.BasePresenter {

        void changeAvailability(String clientid);

        String getLoginUserName();

        String getLoginUserPhone();

        String getLoginUserImage();

    }

    interface NavigationView {

    }

}
