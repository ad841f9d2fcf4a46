/*
 * Pairs a register view that shows errors, success and the service list with a presenter that
 * validates sign-up input and loads the available services.
 */
package com.velleren.sat7a.ui.fragment.register;

import com.velleren.sat7a.network.responses.ServicesResponse;

import java.util.ArrayList;

public interface RegisterContract {
    interface RegisterView {
        void displayError(String message);
        void onRegisterSuccess();
        void onGetServicesSuccess(ServicesResponse servicesResponse);

    }

    interface RegisterPresenter {
        void onRegisterClicked(String firstName,  String phone,String services,boolean available,ArrayList<String> services_types,String whatsapp,String password,String country_code);
        void onGetServices();
    }
}
