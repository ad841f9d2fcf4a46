/*
 * Stores a driver review as a new child under drivers/{driverId}/reviews in the Firebase Realtime
 * Database and reports the outcome to the view. The write is started from a fresh thread, and the
 * result arrives through the Task listeners.
 */
package com.velleren.sat7a.ui.fragment.add_rate;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velleren.sat7a.network.models.DriverReviews;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

public class AddRatePresenter implements AddRateContract.AddRatePresenter {

    private AddRateContract.AddRateView view;
    private Context context;

    public AddRatePresenter(AddRateContract.AddRateView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void addReview(String driverId, String name, String comment, String rating, String device_id) {

        Runnable runnable = new Runnable() {
            public void run() {
                // DriverReviews takes the comment before the name, the reverse of addReview's
                // parameter order.
                DriverReviews review = new DriverReviews(comment, name, rating, device_id);
                // push() makes a new unique key, so each submission adds an entry rather than
                // replacing an earlier review. Listeners added without an executor run on the main
                // thread.
                FirebaseDatabase.getInstance().getReference().child("drivers").child(driverId).child("reviews").push().setValue(review).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        view.onAddRateSuccess();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        view.onAddRateFailed();
                    }
                });
            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }
}
