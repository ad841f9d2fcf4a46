package com.velleren.sat7a.ui.fragment.edit_rate;

import android.content.Context;
import android.util.Log;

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

                        database.child("drivers").child(driverId).child("reviews").child(key).child("clientName").setValue(clientName);
                        database.child("drivers").child(driverId).child("reviews").child(key).child("clientComment").setValue(comment);
                        database.child("drivers").child(driverId).child("reviews").child(key).child("clientRate").setValue(clientRate);


                    }
                };
                Thread thread = new Thread(r2);
                thread.start();
                view.onEditRateSuccess();
            }
        };
        Thread thread = new Thread(r);
        thread.start();


    }

}
