/*
 * Pairs a support view, which is told of a loaded response or a bare failure, with a presenter
 * that starts loading.
 */
package com.velleren.sat7a.ui.fragment.technical_support;

import com.velleren.sat7a.network.responses.TechnicalResponse;

public interface TechnicalSupportContract {

    interface TechnicalSupportView {
        void onGetDataSuccess(TechnicalResponse response);
        void onGetDataFailed();
    }

    interface TechnicalSupportPresenter {
        void getData();
    }

}
