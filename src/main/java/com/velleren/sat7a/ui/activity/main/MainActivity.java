/*
 * Hosts the app's main screen, made up of a drawer holding the navigation fragment, a content
 * container and a toolbar. initUI reads the device location once and stores its coordinates. It
 * also stores the Firebase instance token and posts it to the server. It then opens the driver
 * details screen for logged-in users or the main screen otherwise. For logged-in users it also
 * starts and binds MyService, and each update from mLocationListener writes the driver's position
 * to Firebase. The service binding and EventBus registration are dropped in onPause and onDestroy
 * and restored in onStart and onResume.
 */
package com.velleren.sat7a.ui.activity.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velleren.sat7a.R;
import com.velleren.sat7a.databinding.ActivityMainBinding;
import com.velleren.sat7a.databinding.LayoutToolbarBinding;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.messaging_firebase.FirebaseIDService;
import com.velleren.sat7a.network.models.DriverLocation;
import com.velleren.sat7a.network.models.TokenModel;
import com.velleren.sat7a.network.responses.TechnicalResponse;
import com.velleren.sat7a.network.service.APIService;
import com.velleren.sat7a.network.service.APIServiceHelper;
import com.velleren.sat7a.ui.activity.base.BaseActivity;
import com.velleren.sat7a.ui.activity.listeners.MainActiviyListener;
import com.velleren.sat7a.ui.fragment.driver_details.DriverDetailsFragment;
import com.velleren.sat7a.ui.fragment.main.MainFragment;
import com.velleren.sat7a.ui.fragment.navigation.NavigationFragment;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainActiviyListener {

    private ActivityMainBinding binding;
    private LayoutToolbarBinding layoutToolbarBinding;

    Fragment mNavigationFragment;

    APIService apiHelper;

    /**
     * mBound tracks whether a binding is held right now. mService keeps the last instance after
     * unbindService, since unbinding does not call onServiceDisconnected.
     */
    MyService mService = null;
    boolean mBound = false;
    Location location;
    LocationManager locationManager;
    Geocoder geocoder;
    /**
     * Coordinates and address of the last known fix found in initUI or onRequestPermissionsResult.
     * city and country are only logged.
     */
    double latti, longi;
    List<Address> addresses;
    String city, country;
    /**
     * Passed to requestLocationUpdates as the minimum gap between updates: 10 metres and 5000
     * milliseconds.
     */
    public static final int LOCATION_UPDATE_MIN_DISTANCE = 10;
    public static final int LOCATION_UPDATE_MIN_TIME = 5000;


    @Override
    protected void initUI() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Permissions are requested only when both are missing, and request code 1 is handled in
        // onRequestPermissionsResult. Updates start once either one is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // The network provider is preferred when it is present and enabled. Otherwise GPS
                // is used if the device has it, without checking that it is enabled. With neither,
                // no updates are requested and location stays null.
                if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                    // The last known fix can be null when the provider has none yet, which leads
                    // to the else branch below.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } else if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }

                if (location != null) {
                    //Get location latitude and longitude.
                    latti = location.getLatitude();
                    longi = location.getLongitude();
                    geocoder = new Geocoder(this, Locale.getDefault());
                    try {

                        // At most one address is requested. On IOException, addresses keeps its
                        // previous value, which is null on the first run, and the check below
                        // covers that.
                        addresses = geocoder.getFromLocation(latti, longi, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (addresses != null && addresses.size() > 0) {
                        // Here city takes the first full address line, while
                        // onRequestPermissionsResult takes the locality.
                        city = addresses.get(0).getAddressLine(0);
                        country = addresses.get(0).getCountryName();
                    }
                    Log.e("Maps Fragment", "Location is: " + latti + ", " + longi + " " + city + " " + country);
                    // Stored as strings for every user, logged in or not, once a fix is found.
                    SharedPrefsHelper.getInstance().setLatti(this, String.valueOf(latti));
                    SharedPrefsHelper.getInstance().setLongi(this, String.valueOf(longi));
                } else {
                    Log.e("Maps fragment", "Unable to find current location.");
                }
            }
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseIDService firebaseIDService = new FirebaseIDService();
        firebaseIDService.onTokenRefresh();

        // sendToken reads this stored token back at the end of initUI, so it must be saved first.
        SharedPrefsHelper.getInstance().setUserToken(this, FirebaseInstanceId.getInstance().getToken());

        Log.d("tokeennn",SharedPrefsHelper.getInstance().getUserToken(this));


        layoutToolbarBinding = binding.layoutToolbar;

        // The starting fragment depends on the saved login flag. Both choices are root fragments
        // that loadFragment keeps off the back stack.
        if (SharedPrefsHelper.getInstance().getLoggedIn(this)) {
            replaceFragment(DriverDetailsFragment.newInstance(), "");
        }else {
            replaceFragment(MainFragment.newInstance(), "");
        }



        setToolbarTitle(getString(R.string.home), layoutToolbarBinding.toolbarBar);

        // The back arrow is rotated 180 degrees only for English. Other languages show the image
        // as drawn.
        if (SharedPrefsHelper.getInstance().getLanguage(this).equals("en")) {
            layoutToolbarBinding.imgBack.setRotation(180);
        }

        layoutToolbarBinding.imgBack.setOnClickListener(v -> MainActivity.this.onBackPressed());
        setUpNavigation();



        Log.d("hhhhh",SharedPrefsHelper.getInstance().getLoginUserName(this)+"  "+SharedPrefsHelper.getInstance().getLoginUserId(this));

        if (SharedPrefsHelper.getInstance().getLoggedIn(this)) {




                // ask for permissions
                Dexter.withContext(this)
                        .withPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The report is not read, so the service is started and bound whatever the
                        // user chose. Starting it before binding keeps it running after onPause
                        // unbinds it.
                        startService(new Intent(MainActivity.this, MyService.class));
                        bindService(new Intent(MainActivity.this, MyService.class), myServiceConnection, Context.BIND_AUTO_CREATE);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }


                }).check();

        }


        // The menu icon opens the drawer from the start edge, which is the right side in
        // right-to-left layouts.
        binding.layoutToolbar.imgMenu.setOnClickListener(view -> binding.drawerLayout.openDrawer(Gravity.START));
        sendToken();
    }

    public void setUpNavigation() {
        // Each call puts a new NavigationFragment into the drawer's nav_view, and it is not added
        // to the back stack.
        mNavigationFragment = new NavigationFragment();
        getSupportFragmentManager().beginTransaction().
                replace(R.id.nav_view, mNavigationFragment).commit();

    }

    @Override
    public void replaceFragment(Fragment fragment, String title) {

        // The title is set even when loadFragment skips the swap because the activity is
        // finishing.
        loadFragment(fragment);
        setToolbarTitle(title);

    }

    private void loadFragment(final Fragment fragment) {

        // Nothing is committed while the activity is finishing.
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);

            // MainFragment and DriverDetailsFragment are roots and stay off the back stack. Any
            // other fragment is pushed under its class name, so back returns to the fragment it
            // replaced.
            if (null == fragment || !(fragment instanceof MainFragment) && !(fragment instanceof DriverDetailsFragment)) {
                fragmentTransaction.addToBackStack(fragment.getClass().getName());

            }

            // commitAllowingStateLoss does not throw if state was already saved, but such a
            // transaction can be lost when the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }


    @Override
    public void setToolbarTitle(String title) {
        // Does nothing until initUI assigns layoutToolbarBinding.
        if (layoutToolbarBinding != null && layoutToolbarBinding.title != null) {
            setSupportActionBar(binding.layoutToolbar.toolbarBar);
            getSupportActionBar().setTitle("");
            layoutToolbarBinding.title.setText(title);
        }
    }

    @Override
    public void clearBackStack() {

    }

    @Override
    public void removeFragment(Fragment fragment) {

    }


    @Override
    public void showLoginDialog() {

    }


    @Override
    public void onUserLogout() {
        // The new MainActivity reads the cleared flag and opens MainFragment. This instance is not
        // finished here.
        SharedPrefsHelper.getInstance().setLoggedIn(this, false);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void popBackStack() {
        // Delegates to onBackPressed, so the same back stack rules apply.
        onBackPressed();
    }

    @Override
    public void showBackIcon() {
        binding.layoutToolbar.imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackIcon() {
        binding.layoutToolbar.imgBack.setVisibility(View.GONE);
    }

    @Override
    public void closeSideMenu() {
        if (binding.drawerLayout != null)
            binding.drawerLayout.closeDrawers();
    }

    private void clearStack() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Passing null with the inclusive flag pops every back stack entry at once.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With a root fragment plus two pushed ones, the count is 2, so super pops one. At 1, the
        // last pushed fragment is popped to reveal the root. At 0, only the root is showing and
        // the user is asked to confirm closing.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            fragmentManager.popBackStack();

        } else if (fragmentManager.getBackStackEntryCount() == 0) {
            // Yes finishes the activity, and No just dismisses the dialog.
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(getString(R.string.want_close_app))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> finish())
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the request made in initUI. The granted state is checked again rather than
        // read from grantResults.
        if (requestCode == 1) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Unlike initUI, both providers may be registered here, GPS first. When the
                // network provider is enabled, its last fix replaces the GPS one, even if that fix
                // is null.
                if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }


                if (location != null) {
                    //Get location latitude and longitude.
                    latti = location.getLatitude();
                    longi = location.getLongitude();
                    geocoder = new Geocoder(this, Locale.getDefault());
                    try {

                        addresses = geocoder.getFromLocation(latti, longi, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (addresses != null && addresses.size() > 0) {
                        city = addresses.get(0).getLocality();
                        country = addresses.get(0).getCountryName();
                    }
                    Log.e("Maps Fragment", "Location is: " + latti + ", " + longi + " " + city + " " + country);

                    SharedPrefsHelper.getInstance().setLatti(this, String.valueOf(latti));
                    SharedPrefsHelper.getInstance().setLongi(this, String.valueOf(longi));
                } else {
                    Log.e("Maps fragment", "Unable to find current location.");
                }
            }
        }
    }

    /**
     * Login is checked on each update. After logout, positions stop being published although the
     * listener stays registered until onDestroy.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            // Publish the logged-in driver's position to Firebase
            if (location != null) {
                if (SharedPrefsHelper.getInstance().getLoggedIn(MainActivity.this)) {
                    // Each update starts a new thread for the Firebase write, and the driver id is
                    // read when that thread runs.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            String driverId = SharedPrefsHelper.getInstance().getLoginUserId(MainActivity.this);
                            // Coordinates are written as strings under drivers, then the driver
                            // id, then driverLocation, replacing the previous value.
                            DriverLocation driverLocation = new DriverLocation(location.getLatitude()+"", location.getLongitude()+"");
                        FirebaseDatabase.getInstance().getReference().child("drivers").child(driverId).child("driverLocation").setValue(driverLocation);
                        }
                    };
                    new Thread(runnable).start();
                }

            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    /**
     * Defines callbacks for service binding, passed to bindService().
     */
    private final ServiceConnection myServiceConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to MyService, cast the IBinder and get the MyService instance
            MyService.LocalBinder binder = (MyService.LocalBinder) service;
            mService = binder.getService();
            // Once bound, the service is asked to start its own location updates, separate from
            // mLocationListener.
            mService.requestLocationUpdates();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Called only when the connection is lost unexpectedly, not after unbindService.
            mService = null;
            mBound = false;
        }
    };


    /**
     * Sticky with main-thread delivery, so the last posted SendLocationToActivity reaches this
     * method as soon as the activity registers, then each new one as it is posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListenerLocation(SendLocationToActivity event) {

        if (event != null) {
            event.getLocation().getLongitude();
            event.getLocation().getLatitude();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (SharedPrefsHelper.getInstance().getLoggedIn(this)) {
            // Registration happens only for logged-in users. The isRegistered check is needed
            // because EventBus throws when the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Binds MyService again after onPause unbound it. The first bind is initUI's, once its
        // permission check has run, and mService is set from then on.
        if (SharedPrefsHelper.getInstance().getLoggedIn(this) && mService != null && !mBound)
            bindService(new Intent(this, MyService.class), myServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // The location listener is removed only here, so it keeps receiving updates while the
        // activity is paused or stopped.
        locationManager.removeUpdates(mLocationListener);
        // Gated on the binding and registration themselves, not on login, which logout clears
        // while this activity is still bound and registered.
        if (mBound || EventBus.getDefault().isRegistered(this))
        {
        // Normally onPause has already released both, leaving nothing to do here.
        if (mBound) {
            unbindService(myServiceConnection);
            mBound = false;
            Log.d("dddddd", "destroyyy");
        }
        EventBus.getDefault().unregister(this);}
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The service binding and EventBus registration are dropped on every pause. onStart
        // registers with EventBus again, and onResume binds the service again.
        if (mBound || EventBus.getDefault().isRegistered(this))
        {
        if (mBound) {
            unbindService(myServiceConnection);
            mBound = false;
            Log.d("dddddd", "destroyyy");
        }
        EventBus.getDefault().unregister(this);}
    }




    void sendToken()
    {

        // The shared client is fetched here, so apiHelper is set only once sendToken runs.
        apiHelper = APIServiceHelper.getInstance();
        // The body carries the saved language, the fixed platform name android, and the token
        // stored earlier in initUI.
        TokenModel tokenModel = new TokenModel(SharedPrefsHelper.getInstance().getLanguage(this), "android", SharedPrefsHelper.getInstance().getUserToken(this));
        apiHelper.sendToken(tokenModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<TechnicalResponse>() {
                    // The Disposable is not kept, so the request is not cancelled when the
                    // activity is destroyed.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TechnicalResponse response) {
                        if (response != null) {
                            response.getSuccess().longValue();
                        }
                    }

                    // A failed request ends here and is dropped, and the token is posted again
                    // only on the next initUI.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });







    }

}
