/*
 * Pairs the phone-check presenter, which receives the typed number, with the view it reports back
 * to.
 */
package com.velleren.sat7a.ui.fragment.check_phone;

public interface CheckPhoneContract {

    interface CheckPhonePresenter {
        void onLoginClicked(String phone);
    }

    interface CheckPhoneView {

        void displayError(String message);

        void onLoginSuccess();


    }

}
