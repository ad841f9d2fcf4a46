/*
 * Loads drivers from the Firebase "drivers" node and keeps only active ones with a name and
 * coordinates. For each kept driver it adds the distance from the user's saved location and a
 * readable list of its service names, then sorts them and hands the result to the view. The
 * constructor starts fetching service types through the API. A getDrivers call made before that
 * request ends only sets driversRequested, and onServicesLoaded replays it once the request
 * completes or fails. onDestroy detaches the persistent database listener and drops any pending
 * replay.
 */
package com.velleren.sat7a.ui.fragment.drivers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.network.responses.ServiceType;
import com.velleren.sat7a.network.responses.ServicesResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.utils.Util;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DriverPresenter implements DriverContract.DriverPresenter {
    private DriverContract.DriverView view;
    /**
     * Rebuilt on each snapshot; this same list instance is what the view receives.
     */
    ArrayList<Driver> drivers;
    /**
     * Set only by a successful, non-empty services response; otherwise it stays null.
     */
    ArrayList<ServiceType> serviceTypes;
    private APIService apiHelper;
    private Context context;
    /**
     * Scratch value reused per driver inside getDrivers, holding the comma-joined service names of
     * the driver being processed.
     */
    String services;
    private String language;
    /**
     * Scratch value reused per driver, holding that driver's raw service ids or null.
     */
    List<String> items;
    /**
     * Becomes true once the services request has completed or failed; until then getDrivers
     * defers.
     */
    private boolean servicesLoaded;
    /**
     * Records a getDrivers call made before services arrived so onServicesLoaded can replay it;
     * onDestroy clears it.
     */
    private boolean driversRequested;
    /**
     * Kept only so onDestroy can remove this listener from the drivers node.
     */
    private ValueEventListener driversListener;

    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    public DriverPresenter(DriverContract.DriverView view, Context context) {
        this.view = view;
        this.context = context;
        this.language = Util.getLocale(context);
        this.apiHelper = APIServiceHelper.getInstance();
        // Service types load in the background; getDrivers waits for them to arrive or fail.
        onGetServices();
    }

    @Override
    public void getDrivers() {
        // Deferring means service ids are mapped only once serviceTypes is either known or known
        // to have failed.
        if (!servicesLoaded) {
            driversRequested = true;
            return;
        }
        Query query= FirebaseDatabase.getInstance().getReference().child("drivers");

        // One-shot read of the whole node; the callback builds, annotates and sorts a fresh list.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot!=null) {
                    drivers=new ArrayList<>();

                    for (DataSnapshot ds : snapshot.getChildren()) {
                        // Children without a driverName key are skipped before deserialising.
                        if(ds!=null && ds.hasChild("driverName")) {
                            Driver value = ds.getValue(Driver.class);
                            value.setDriverId(ds.getKey());
                            // A driver is kept only when its status is the string "1" and both
                            // coordinates are present; its id comes from the child key.
                            if (value != null && value.getDriverName() != null && value.getDriverStatus() != null && value.getDriverStatus().equals("1") && value.getDriverLocation() != null && value.getDriverLocation().getDriverLon() != null && value.getDriverLocation().getDriverLat() != null) {
                                drivers.add(value);

                            }
                        }
                    }

                    for (int x=0;x< drivers.size();x++) {
                        if (drivers.get(x).getDriverLocation() != null && drivers.get(x).getDriverLocation().getDriverLat() != null && drivers.get(x).getDriverLocation().getDriverLon() != null) {
                            // Distance is set only when the driver's coordinates and the user's
                            // saved coordinates are all non-empty strings; otherwise Driver keeps
                            // its default.
                            if (drivers.get(x).getDriverLocation().getDriverLat().length() > 0 && drivers.get(x).getDriverLocation().getDriverLon().length() > 0 && SharedPrefsHelper.getInstance().getLatti(context).length() > 0 && SharedPrefsHelper.getInstance().getLongi(context).length() > 0) {
                                // Rounds to two decimals by formatting and re-parsing;
                                // Locale.ENGLISH keeps '.' as the decimal mark so parseDouble
                                // accepts it, e.g. 111.1949 becomes 111.19.
                                drivers.get(x).setDistance(Double.parseDouble(String.format(Locale.ENGLISH,"%.2f",distance(Double.parseDouble(drivers.get(x).getDriverLocation().getDriverLat()),
                                        Double.parseDouble(drivers.get(x).getDriverLocation().getDriverLon()), Double.parseDouble(SharedPrefsHelper.getInstance().getLatti(context)),
                                        Double.parseDouble(SharedPrefsHelper.getInstance().getLongi(context)), "K"))));
                            }

                        }
                        if(drivers.get(x).getDriverServiceType()!=null){
                            // Drops the first and last character of the service-type string and
                            // splits on commas with optional spaces, so "[1, 3]" yields ids "1"
                            // and "3".
                            items = Arrays.asList(drivers.get(x).getDriverServiceType().toString().substring(1, drivers.get(x).getDriverServiceType().toString().length() - 1).split("\\s*,\\s*"));
                        }
                        else
                            items = null;
                        // serviceTypes stays null when the service types failed to load; then this
                        // block is skipped and no service names are set.
                        if(serviceTypes!=null&&serviceTypes.size()>0)
                            if(items!=null&&items.size()>0){
                                services="";
                                // Names are appended in serviceTypes order, not the driver's
                                // order; e.g. ids 3,1 against types 1=A then 3=C give "A, C".
                                for (int y=0;y < serviceTypes.size();y++)
                                    for (int i =0;i< items.size();i++) {
                                        Log.d("itemsss",items.get(i)+"   "+serviceTypes.get(y).getId());
                                        if (serviceTypes.get(y).getId().equals(items.get(i)))
                                        {
                                            if (serviceTypes.get(y).getId().equals(items.get(i)))
                                            {
                                                if (services.length() == 0)
                                                    services += serviceTypes.get(y).getName();
                                                else
                                                    services += ", " + serviceTypes.get(y).getName();
                                                if (items.size() == 1)
                                                    services = serviceTypes.get(y).getName();
                                            }
                                        }
                                    }
                                if (services != null)
                                    drivers.get(x).setServicess(services);
                            }

                    }

                    // Ordering comes from Driver's own compareTo.
                    Collections.sort(drivers);
                    // An empty result reaches the view as onGetEmptyDrivers, the same as a null
                    // snapshot or a cancelled read.
                    if(drivers.size()>0){
                        view.onGetDriversSuccess(drivers);
                    }
                    else
                        view.onGetEmptyDrivers();

                }

                else
                    view.onGetEmptyDrivers();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                view.onGetEmptyDrivers();
            }
        });

        // A second, persistent listener with empty callbacks is attached; its handle is stored so
        // onDestroy can detach it.
        driversListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) { }
            @Override
            public void onCancelled(@NonNull DatabaseError error) { }
        });

    }

    /**
     * Great-circle distance by the spherical law of cosines: the central angle in degrees times 60
     * gives nautical miles, and times 1.1515 gives statute miles. "K" converts to kilometres, "N"
     * to nautical miles, and any other unit leaves miles. Example: two points one degree of
     * latitude apart on the same meridian give 1°, which is 69.09 mi or about 111.19 km.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2, String unit) {
        double theta = lng1 - lng2;
        double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2)) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
        dist = Math.acos(dist);
        dist = Math.toDegrees(dist);
        dist = dist * 60 * 1.1515;

        //Calculate distance from latitude and longitude
        if (lat1 == lat2 && lng1 == lng2)
            return 0.0;
        if (unit == "K") {
            dist = dist * 1.609344;
        } else if (unit == "N") {
            dist = dist * 0.8684;
        }
        return (dist);}


    /**
     * Requests service types for the current locale on an IO thread and observes the result on the
     * main thread. Either terminal event calls onServicesLoaded, so a deferred getDrivers still
     * runs after a failure, just without service names.
     */
    public void onGetServices() {
        apiHelper.getServices(language)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ServicesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServicesResponse servicesResponse) {
                        // A response that is unsuccessful or has no types leaves serviceTypes
                        // untouched.
                        if (servicesResponse != null && servicesResponse.getSuccess() == 1)
                            if(servicesResponse!=null && servicesResponse.getServiceType()!=null && servicesResponse.getServiceType().size()>0) {
                                serviceTypes = (ArrayList<ServiceType>) servicesResponse.getServiceType();
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onServicesLoaded();

                    }

                    @Override
                    public void onComplete() {
                        onServicesLoaded();

                    }
                });


    }

    /**
     * Clearing driversRequested stops a services request that finishes later from starting a fetch
     * for a view that is gone.
     */
    public void onDestroy() {
        driversRequested = false;
        if (driversListener != null)
            FirebaseDatabase.getInstance().getReference().child("drivers").removeEventListener(driversListener);
    }

    /**
     * Runs on the main thread through observeOn and replays at most the single deferred request.
     */
    private void onServicesLoaded() {
        servicesLoaded = true;
        if (driversRequested) {
            getDrivers();
        }
    }

}
