/*
 * Pairs a view that receives a contact-us response or a failure with a presenter whose getData
 * starts the load.
 */
package com.velleren.sat7a.ui.fragment.contact_us;

import com.velleren.sat7a.network.responses.ContactUsResponse;

public interface ContactUsContract {


    public interface ContactUsView {
        void onGetDataSuccess(ContactUsResponse contactUsResponse);

        void onGetDataFailed();


    }

    public interface ContactUsPresenter {

        void getData();



    }
}
