/*
 * Loads a driver's reviews and the list of service types, and deletes single reviews, for
 * ClientDriverFragment. Reviews come from the Firebase path drivers/{id}/reviews: getReviews keeps
 * a listener on it, held in two fields so onDestroy can detach it, while deleteReview removes one
 * child and then reads the path once more. Both readers map each child to DriverReviews, keep its
 * key and average the non-empty rates before calling onGetReviewsSuccess. Services come from the
 * REST API in the device language, and only a success code of 1 reaches the view.
 */
package com.velleren.sat7a.ui.fragment.client_driver;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;
import com.google.android.gms.tasks.OnSuccessListener;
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

public class ClientDriverPresenter implements ClientDriverContract.ClientDriverPresenter {

    private ClientDriverContract.ClientDriverView view;
    private Context context;
    private APIService apiHelper;
    /**
     * Locale string from Util.getLocale, read once in the constructor and sent with every services
     * request.
     */
    private String language;
    private DatabaseReference reviewsReference;
    private ValueEventListener reviewsListener;

    public ClientDriverPresenter(ClientDriverContract.ClientDriverView view, Context context) {
        this.view = view;
        this.context = context;
        this.language = Util.getLocale(context);
        this.apiHelper = APIServiceHelper.getInstance();
    }

    @Override
    public void getReviews(String driverId) {

        FirebaseDatabase database = FirebaseDatabase.getInstance();

        DatabaseReference myRef = database.getReference();
        reviewsReference = myRef.child("drivers").child(driverId).child("reviews");
        // addValueEventListener delivers the current reviews first and again on every change until
        // onDestroy removes it.
        reviewsListener = reviewsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot != null) {
                   ArrayList<DriverReviews> driverReviews=new ArrayList<DriverReviews>();
                   double rate=0;
                   int number=0;
                    for (DataSnapshot ds: dataSnapshot.getChildren()) {
                        DriverReviews review = ds.getValue(DriverReviews.class);
                        // The snapshot key is kept on the review so the fragment can later delete
                        // exactly this child.
                        review.setKey(ds.getKey());
                        driverReviews.add(review);
                        Log.e("Get Data", "" + review.getClientComment());

                        //get driver rate from reviews
                        if ( review.getClientRate()!=null&& review.getClientRate().length()>0) {

                            // Only reviews with a non-empty rate count toward the average, and the
                            // rate text must parse as a number.
                            rate = rate + Double.parseDouble(review.getClientRate());
                            number = number + 1;
                            }

                            }
                    // Averages over rated reviews only: rates "4" and "5" plus one unrated review
                    // give 9 / 2 = 4.5.
                    rate = rate / number;
                    view.onGetReviewsSuccess(rate,driverReviews);


                            }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    @Override
    public void deleteReview(String driverId, String key) {
        Log.d("lllll",key);


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        // The success listener only notifies the view; the list itself is refreshed by the read
        // below and by any listener still attached by getReviews.
        myRef.child("drivers").child(driverId).child("reviews").child(key).removeValue().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                view.onDeleteReviewSuccess();
            }
        });



        FirebaseDatabase database2 = FirebaseDatabase.getInstance();

        DatabaseReference myRef2 = database2.getReference();
        // Started right after removeValue without waiting for it, this one-time read recomputes
        // the list and average the same way getReviews does.
        myRef2.child("drivers").child(driverId).child("reviews").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot != null) {
                    ArrayList<DriverReviews> driverReviews=new ArrayList<DriverReviews>();
                    double rate=0;
                    int number=0;
                    for (DataSnapshot ds: dataSnapshot.getChildren()) {
                        DriverReviews review = ds.getValue(DriverReviews.class);
                        review.setKey(ds.getKey());
                        driverReviews.add(review);
                        Log.e("Get Data", "" + review.getClientComment());

                        //get driver rate from reviews
                        if ( review.getClientRate()!=null&& review.getClientRate().length()>0) {

                            rate = rate + Double.parseDouble(review.getClientRate());
                            number = number + 1;
                        }

                    }
                    rate = rate / number;
                    view.onGetReviewsSuccess(rate,driverReviews);


                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onGetServices() {
        // The request runs on the io scheduler and results are observed on the main thread, so
        // onGetServicesSuccess can touch views.
        apiHelper.getServices(language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ServicesResponse serviceResponse) {
                        // Responses with a success code other than 1, and any error, are dropped
                        // without telling the view.
                        if (serviceResponse != null && serviceResponse.getSuccess() == 1) {
                            view.onGetServicesSuccess(serviceResponse);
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

    /** Stops the reviews listener of getReviews; the fragment calls it when its view is destroyed. */
    public void onDestroy() {
        // getReviews must have run first, since it sets both fields this call uses.
        reviewsReference.removeEventListener(reviewsListener);
    }
}
