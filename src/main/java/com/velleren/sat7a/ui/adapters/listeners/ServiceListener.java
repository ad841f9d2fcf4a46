package com.velleren.sat7a.ui.adapters.listeners;

/**
 * Each selection passes the id, the name and the status: 1 when selected, 0 when deselected.
 */
public interface ServiceListener {
    /**
     * Called when a service is selected or deselected.
     */
    void onServiceSelected(String serviceId, String serviceName, int status);
}
