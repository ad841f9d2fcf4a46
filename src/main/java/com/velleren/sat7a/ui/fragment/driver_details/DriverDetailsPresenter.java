/*
 * Backs the driver profile screen with a REST call and Firebase Realtime Database data under
 * drivers/<id>. The services list comes from the API service through RxJava, and only successful
 * responses reach the view. Two value listeners on the same reviews node feed the view, one with
 * the average rating and one with the full list. Their references and listeners are kept in fields
 * so onDestroy can detach both. Availability changes are written to the database and to shared
 * preferences on a separate thread.
 */
package com.velleren.sat7a.ui.fragment.driver_details;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DriverDetailsPresenter implements DriverDetailsContract.DriverDetailsPresenter {
    private DriverDetailsContract.DriverDetailsView view;
    private Context context;
    private APIService apiHelper;
    private String language;
    /**
     * Latest review list; replaced with a new list on each change rather than cleared.
     */
    ArrayList<DriverReviews> driverReviewss;
    /**
     * Each reference is kept with its listener because removeEventListener needs both to detach
     * it.
     */
    private DatabaseReference rateReference;
    private ValueEventListener rateListener;
    private DatabaseReference reviewsReference;
    private ValueEventListener reviewsListener;

    public DriverDetailsPresenter(DriverDetailsContract.DriverDetailsView view, Context context) {
        this.view = view;
        this.context = context;
        language = Util.getLocale(context);
        apiHelper = APIServiceHelper.getInstance();

    }

    @Override
    public void onGetServices() {
        // Requests run on an io thread and callbacks arrive on the main thread; a response whose
        // success value is not 1, a null response and an error are all dropped without calling the
        // view.
        apiHelper.getServices(language).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        if (servicesResponse != null) {
                            if (servicesResponse.getSuccess() == 1) {
                                view.onGetServicesSuccess(servicesResponse);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    public void changeAvailability(boolean available) {
        // The work runs on a new thread. Without a stored user id nothing is written; otherwise
        // "1" or "0" goes to driverStatus under the user in the database, and the same value goes
        // into preferences, which the fragment reads to set the switch next time.
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                String userId = SharedPrefsHelper.getInstance().getLoginUserId(context);
                if (userId != null && userId.length() > 0) {
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
                    if (available) {
                        databaseReference.child("drivers").child(userId).child("driverStatus").setValue("1");
                        SharedPrefsHelper.getInstance().setAvailable(context, "1");

                    } else {
                        databaseReference.child("drivers").child(userId).child("driverStatus").setValue("0");
                        SharedPrefsHelper.getInstance().setAvailable(context, "0");

                    }
                }


            }
        };
        Thread myThread = new Thread(myRunnable);
        myThread.start();
    }


    @Override
    public void getReviews() {

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // The rating uses the stored login id, not a parameter.
        String userId = SharedPrefsHelper.getInstance().getLoginUserId(context);
        // addValueEventListener keeps listening until onDestroy, so the average is recomputed and
        // sent to the view on every change under reviews.
        rateReference = firebaseDatabase.getReference().child("drivers").child(userId).child("reviews");
        // addValueEventListener also fires once right away with the current data, so the first
        // average arrives without any change.
        rateListener = rateReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {


                if (snapshot != null) {
                    double count = 0;
                    int totalReviews = 0;

                    // Averages only reviews with a non-empty clientRate; for example rates "4",
                    // "5" and "" give count 9 over 2 reviews, so 4.5 is sent.
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        DriverReviews driverReviews = dataSnapshot.getValue(DriverReviews.class);
                        Log.e("Get Data", "" + driverReviews.getClientComment());
                        if (driverReviews.getClientRate() != null && driverReviews.getClientRate().length() > 0) {
                            double review = Double.parseDouble(driverReviews.getClientRate());
                            count = count + review;
                            ++totalReviews;

                        }


                    }
                    view.onGetReviewsSuccess(count / totalReviews);

                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    @Override
    public void getReviews(String userId) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();

        // This listener also stays attached until onDestroy, and the view is called again on every
        // change under reviews.
        reviewsReference = firebaseDatabase.getReference().child("drivers").child(userId).child("reviews");
        reviewsListener = reviewsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {


                if (snapshot != null) {

                    // Every review child is added as read, including those without a rate, and the
                    // whole list goes to the view on each change.
                    driverReviewss = new ArrayList<DriverReviews>();
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        DriverReviews driverReviews = dataSnapshot.getValue(DriverReviews.class);

                        driverReviewss.add(driverReviews);
                        Log.e("Get Data", "" + driverReviews.getClientComment());


                    }
                    view.onGetReviewsSuccess(driverReviewss);

                } else view.onGetReviewsFailed();


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read, such as one refused by database rules, hides the review
                // section through onGetReviewsFailed.
                view.onGetReviewsFailed();
            }
        });
    }

    /** Stops both review listeners; the fragment calls it when its view is destroyed. */
    public void onDestroy() {
        // Both references are set only by the two getReviews methods, so both must have run before
        // this is called, as onCreateView does.
        rateReference.removeEventListener(rateListener);
        reviewsReference.removeEventListener(reviewsListener);
    }
}
