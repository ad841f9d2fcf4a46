package com.velleren.sat7a.ui.adapters.listeners;

/**
 * Each selection passes the id, the name and the row position together.
 */
public interface ServiceListener {
    /**
     * Called when a service is selected.
     */
    void onServiceSelected(String serviceId, String serviceName, int position);
}
