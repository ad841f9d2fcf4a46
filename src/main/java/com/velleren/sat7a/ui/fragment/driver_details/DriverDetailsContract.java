/*
 * Connects the driver profile screen to its presenter: the presenter loads services, reviews and
 * the rating and changes availability, and the view gets each result.
 */
package com.velleren.sat7a.ui.fragment.driver_details;

import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.network.responses.ServicesResponse;

import java.util.ArrayList;

public interface DriverDetailsContract {


    public interface DriverDetailsView {

        void onGetServicesSuccess(ServicesResponse servicesResponse);
        /**
         * The list overload delivers the individual reviews. The double overload delivers
         * the average rating.
         */
        void onGetReviewsSuccess(ArrayList<DriverReviews> driverReviews);

        void onGetReviewsSuccess(double rate);

        void onGetReviewsFailed();
    }

    public interface DriverDetailsPresenter {
        void changeAvailability(boolean available);

        /**
         * The no-argument form loads the rating for the logged-in user; the other loads the review
         * list for the given id.
         */
        void getReviews();
        void  getReviews(String userId);
        void onGetServices();
    }
}
