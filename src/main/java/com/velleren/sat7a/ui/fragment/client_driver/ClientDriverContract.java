/*
 * Pairs the driver-details presenter, which loads reviews, deletes one by key and fetches the
 * service list, with the view callbacks that receive the average rate and reviews, the deletion
 * notice and the services response.
 */
package com.velleren.sat7a.ui.fragment.client_driver;

import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.network.responses.ServicesResponse;

import java.util.ArrayList;

public interface ClientDriverContract {

    interface ClientDriverPresenter {
        void getReviews(String driverId);

        void deleteReview(String driverId, String key);

        void onGetServices();
    }

    interface ClientDriverView {

        void onGetReviewsSuccess(double rate, ArrayList<DriverReviews> reviews);

        void onDeleteReviewSuccess();


        void onGetServicesSuccess(ServicesResponse body);

    }

    }
