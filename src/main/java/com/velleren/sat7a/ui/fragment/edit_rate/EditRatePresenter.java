/*
 * Writes an edited client review back to the Firebase Realtime Database and reports the outcome to
 * the edit-review view. editReview starts a thread, and that thread starts a second one. The
 * second thread sets the clientName, clientComment and clientRate children under
 * drivers/driverId/reviews/key as three separate writes. Tasks.whenAll joins the three writes.
 * onEditRateSuccess runs once all three succeed, and onEditRateFailed runs if any of them fails.
 */
package com.velleren.sat7a.ui.fragment.edit_rate;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class EditRatePresenter implements EditRateContract.EditRatePresenter {
    private EditRateContract.EditRateView view;
    private Context context;

    public EditRatePresenter(EditRateContract.EditRateView view, Context context) {
        this.view = view;
        this.context = context;
    }


    @Override
    public void editReview(String driverId, String key, String clientName, String comment, String clientRate, String device_id) {

        Runnable r = new Runnable() {

            @Override
            public void run() {
                Runnable r2 = new Runnable() {
                    @Override
                    public void run() {
                        Log.d("lllll",key);
                        DatabaseReference database = FirebaseDatabase.getInstance().getReference();

                        // Each field is written on its own child path, so other children of the
                        // review node are left as they are.
                        Task<Void> nameTask = database.child("drivers").child(driverId).child("reviews").child(key).child("clientName").setValue(clientName);
                        Task<Void> commentTask = database.child("drivers").child(driverId).child("reviews").child(key).child("clientComment").setValue(comment);
                        Task<Void> rateTask = database.child("drivers").child(driverId).child("reviews").child(key).child("clientRate").setValue(clientRate);
                        // whenAll succeeds only when all three tasks succeed. A single failed
                        // write sends control to the failure listener instead.
                        Tasks.whenAll(nameTask, commentTask, rateTask).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                view.onEditRateSuccess();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                view.onEditRateFailed();
                            }
                        });


                    }
                };
                Thread thread = new Thread(r2);
                thread.start();
            }
        };
        Thread thread = new Thread(r);
        thread.start();


    }

}
