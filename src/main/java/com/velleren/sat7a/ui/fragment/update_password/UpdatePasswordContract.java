/*
 * Pairs a password view, which shows errors or success, with a presenter given the typed password.
 */
package com.velleren.sat7a.ui.fragment.update_password;

public interface UpdatePasswordContract {

    interface UpdatePasswordView {
        void displayError(String message);
        void onLoginSuccess();
    }

    interface UpdatePasswordPresenter {
        void onLoginClicked(String password);
    }

}
