/*
 * Pairs the about-screen request call with the two callbacks that report its success or failure.
 */
package com.velleren.sat7a.ui.fragment.about_us;

import com.velleren.sat7a.network.responses.AboutResponse;

public interface AboutUsContract {

    interface AboutUsPresenter {
        void getAbout();
    }

    interface AboutUsView {
        void onGetAboutSuccess(AboutResponse response);
        void onGetAboutFailed();
    }

}
