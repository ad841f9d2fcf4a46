/*
 * Links submitting a driver review with the view callbacks that report whether it was stored.
 */
package com.velleren.sat7a.ui.fragment.add_rate;

public interface AddRateContract {

    interface AddRatePresenter {

        void addReview(String driverId, String name, String comment, String rating, String device_id);

    }

    interface AddRateView{
        void onAddRateSuccess();
        void onAddRateFailed();
    }
}
