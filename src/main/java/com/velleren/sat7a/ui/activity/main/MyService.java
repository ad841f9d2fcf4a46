/*
 * Streams device location from the fused location provider: each result's newest fix goes to
 * onNewLocation, which posts it as a sticky EventBus event, refreshes the notification while the
 * service is in the foreground and, for a logged-in user, writes it to Firebase under
 * drivers/<uid>/driverLocation. requestLocationUpdates turns updates on and also starts the
 * service so it can outlive unbinding. onUnbind promotes the service to the foreground unless the
 * unbind follows a configuration change, and onBind and onRebind demote it again. The
 * notification's Remove action comes back through onStartCommand, which removes updates and stops
 * the service.
 */
package com.velleren.sat7a.ui.activity.main;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.velleren.sat7a.R;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.DriverLocation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

import org.greenrobot.eventbus.EventBus;

/*
 * created service for location request updates from fusedLocationProviderClient(google play sevice)
 * this becomes a foreground service when onUnbind() is called, and leaves foreground when bound again
 *can communicate with main activity using eventBus
 * */
public class MyService extends Service {
    /**
     * Fixes are wanted every 10 s; setFastestInterval lets them arrive as often as every 5 s when
     * available, but never faster.
     */
    private static final long UPDATE_INTERVAL_IN_MIL = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MIL = 5000;
    /**
     * Shared by startForeground and notify, so each refresh replaces the foreground notification
     * instead of adding another one.
     */
    private static final int NOTI_ID = 123;
    private static final String CHANNEL_ID = "my_channel";
    /**
     * Boolean extra key; only the notification's Remove intent sets it to true.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = "com.velleren.sat7a.activities";
    private final IBinder mBinder = new LocalBinder();
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private Handler mServiceHandler;
    /**
     * Latest fix: seeded by getLastLocation, replaced by onNewLocation and read by
     * getNotification; null until one of them succeeds.
     */
    private Location mLocation;
    /**
     * True from a configuration change until the next bind or rebind, so the unbind that goes with
     * that change does not push the service into the foreground.
     */
    private boolean mChangingConfiguration = false;
    private NotificationManager notificationManager;


    /**
     * The callback and the request must exist before requestLocationUpdates uses them; only the
     * newest fix of each LocationResult is passed on.
     */
    public void onCreate() {
        super.onCreate();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
            }
        };
        createLocationRequest();
        getLastLocation();

        HandlerThread handlerThread = new HandlerThread("Sat7a");
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Android 8.0 and later need this channel before any notification carrying CHANNEL_ID is
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents from requestLocationUpdates carry no extra and read false, so the service keeps
        // running; the Remove action reads true and ends tracking. START_NOT_STICKY means a killed
        // service is not recreated on its own.
        boolean startedFromNotification = false;
        startedFromNotification = intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION,
                false);
        if (startedFromNotification) {
            removeLocationUpdates();
            stopSelf();
        }


        return START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        mChangingConfiguration = true;

    }

    //remove location updates
    public void removeLocationUpdates() {
        // Stops the callbacks, passes false to Common.setRequestingLocationUpdates and stops the
        // service; on SecurityException only the flag is cleared.
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            Common.setRequestingLocationUpdates(this, false);
            stopSelf();

        } catch (SecurityException unlikely) {
            Common.setRequestingLocationUpdates(this, false);
        }
    }

    //get last location, could be null
    private void getLastLocation() {
        // Asynchronous: mLocation changes only on a successful non-null result, and a
        // SecurityException is swallowed, so mLocation may stay null.
        try {
            fusedLocationProviderClient.getLastLocation().
                    addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {

                            if (task.isSuccessful() && task.getResult() != null) {
                                mLocation = task.getResult();
                            }
                        }
                    });

        } catch (SecurityException unlikely) {
        }
    }

    //define the location request info
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MIL);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MIL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    //handle a new location: post it to the activity via eventbus, refresh the notification and save it to firebase when logged in
    private void onNewLocation(Location lastLocation) {
        // postSticky keeps the last event, so a subscriber that registers later still receives the
        // newest fix.
        mLocation = lastLocation;
        EventBus.getDefault().postSticky(new SendLocationToActivity(mLocation));
        Log.d("notification", "notifyyyy1   " + serviceIsRunningInForeground(this));
        if (serviceIsRunningInForeground(this)) {

            notificationManager.notify(NOTI_ID, getNotification());

        }

        // The write runs on a new thread for each fix; coordinates become strings by
        // concatenation, e.g. latitude 30.0444 gives "30.0444", and each fix overwrites
        // drivers/<uid>/driverLocation.
        if (SharedPrefsHelper.getInstance().getLoggedIn(this)) {

            Runnable r = new Runnable() {
                public void run() {
                    String userUid = SharedPrefsHelper.getInstance().getLoginUserId(MyService.this);
                    DriverLocation location = new DriverLocation("" + lastLocation.getLatitude(), "" + lastLocation.getLongitude());
                    FirebaseDatabase.getInstance().getReference()
                            .child("drivers")
                            .child(userUid).child("driverLocation").setValue(location);
                }
            };


            new Thread(r).start();
        }


    }

    /**
     * Ongoing notification for startForeground and for the refresh in onNewLocation: Launch opens
     * MainActivity, and Remove sends this service the flagged intent on which onStartCommand
     * stops.
     */
    private Notification getNotification() {
        Log.d("notification", "notifyyyy");
        Intent intent = new Intent(this, MyService.class);
        String text = Common.getLocationText(mLocation);


        // Extra to help us figure out if we arrived in onStartCommand via the notification or not.
        intent.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);

        // The PendingIntent that leads to a call to onStartCommand() in this service.
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent notificationIntent = new Intent(this, MainActivity.class);


        // The PendingIntent to launch activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .addAction(R.drawable.notify_icon, "Launch",
                        pendingIntent)

                .addAction(R.drawable.cloose, "Remove",
                        servicePendingIntent)
                .setContentText("Sat7a is getting your location updates")

                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.notify_icon)
                .setTicker(text);


        /*
         * Sets the channel to use on Android 8.0 or above.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        return builder.build();
    }

    /**
     * Scans all running services (Integer.MAX_VALUE lifts the count limit) and returns true only
     * if an entry with this class name is marked foreground.
     */
    private boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The flag is set first so onUnbind sees updates as requested, and startService keeps the
     * service alive after clients unbind. Callbacks arrive on the calling thread's looper; a
     * SecurityException is swallowed and then no updates arrive.
     */
    public void requestLocationUpdates() {
        Common.setRequestingLocationUpdates(this, true);
        startService(new Intent(getApplicationContext(), MyService.class));
        try {
            fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                    locationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
        }
    }

    /**
     * A client is attached, so the service leaves the foreground and its notification is removed.
     */
    @Override
    public IBinder onBind(Intent intent) {
        stopForeground(true);
        mChangingConfiguration = false;

        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);

        stopForeground(true);
        mChangingConfiguration = false;
        Log.d("ddddd", "unbind");

    }

    /**
     * Promotes the service only when the unbind is not part of a configuration change and updates
     * were requested. Returning true makes later binds go through onRebind.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (!mChangingConfiguration && Common.requestingLocationUpdates(this)) {
            startForeground(NOTI_ID, getNotification());

        }
        return true;
    }

    /**
     * Drops pending handler work and ends the handler thread.
     */
    @Override
    public void onDestroy() {
        mServiceHandler.removeCallbacksAndMessages(null);
        mServiceHandler.getLooper().quit();
        super.onDestroy();

    }

    /**
     * getService gives same-process clients the running instance, so they can call
     * requestLocationUpdates and removeLocationUpdates directly.
     */
    public class LocalBinder extends Binder {
        MyService getService() {
            return MyService.this;
        }
    }
}
