/*
 * Defines what the edit-account screen and its presenter call on each other: the view receives
 * errors, the save success signal and the fetched service list, while the presenter handles the
 * save request and the service fetch.
 */
package com.velleren.sat7a.ui.fragment.edit_account;

import com.velleren.sat7a.network.responses.ServicesResponse;

import java.util.List;

public interface EditAccountContract {

    interface EditAccountView {
        void displayError(String error);
        void onEditAccountSuccess();
        void onGetServicesSuccess(ServicesResponse servicesResponse);
    }

    interface EditAccountPresenter {
        void onEditAccountClicked(String name ,
                                  String phone,
                                  String services,
                                  boolean isAvailable, List<String> arrayList, String whatsapp, String password);

        void onGetServices();
    }

}
