/*
 * Callbacks for review rows: edit receives the review, and delete also receives its adapter
 * position.
 */
package com.velleren.sat7a.ui.adapters.listeners;

import com.velleren.sat7a.network.models.DriverReviews;

public interface ReviewsListener {
    void onEditClicked(DriverReviews review);
    void onDeleteClicked( DriverReviews reviews,int adapterPosition);
}
