/*
 * Pairs a presenter that loads drivers with a view told either of the list or of no drivers.
 */
package com.velleren.sat7a.ui.fragment.drivers;

import com.velleren.sat7a.network.models.Driver;

import java.util.ArrayList;

public interface DriverContract {
    interface DriverPresenter {

        void getDrivers();
    }

    interface DriverView {

        void onGetDriversSuccess(ArrayList<Driver> drivers);
        void onGetEmptyDrivers();

    }
}
