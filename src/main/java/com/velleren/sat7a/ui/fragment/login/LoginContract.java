/*
 * Declares the login screen's error and success callbacks and the presenter call for a login
 * attempt.
 */
package com.velleren.sat7a.ui.fragment.login;

public interface LoginContract {

    interface LoginView {
        void displayError(String error);

        void onLoginSuccess();
    }

    interface LoginPresenter {
        void onLoginClicked(String phone, String password,String countryCode);
    }
}
