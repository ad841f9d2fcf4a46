/*
 * Callbacks for driver actions: selecting or rating receives the Driver, while calling or WhatsApp
 * receives only a phone string.
 */
package com.velleren.sat7a.ui.adapters.listeners;

import com.velleren.sat7a.network.models.Driver;

public interface DriverListener {
    void onDriverClicked(Driver driver);
    void onCallClicked(String phone);
    void onWhatsappClicked(String phone);
    void onRateClicked(Driver driver);
}
