/*
 * Pairs a terms view, told of a loaded response or a failure, with a presenter that starts
 * loading.
 */
package com.velleren.sat7a.ui.fragment.terms_and_conditions;

import com.velleren.sat7a.network.responses.ContactUsResponse;

public interface TermsContract {

    interface TermsView {
        void onGetDataSuccess(ContactUsResponse response);
        void onGetDataFailed();
    }

    interface TermsPresenter {
        void getData();
    }

}
