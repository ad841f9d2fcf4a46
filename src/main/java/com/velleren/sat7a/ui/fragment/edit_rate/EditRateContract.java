/*
 * Declares the callbacks and the presenter call that link the review edit screen to the code that
 * writes reviews to the database.
 */
package com.velleren.sat7a.ui.fragment.edit_rate;

public interface EditRateContract {

    interface EditRateView {

        void onEditRateSuccess();

        void onEditRateFailed();
    }

    interface EditRatePresenter {

        void editReview(String driverId, String key, String clientName, String comment, String clientRate, String device_id);
    }
}
