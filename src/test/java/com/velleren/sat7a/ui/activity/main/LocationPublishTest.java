package com.velleren.sat7a.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 14: a logged-in driver's position goes to drivers/<id>/driverLocation, from MainActivity and from MyService. */
@RunWith(RobolectricTestRunner.class)
public class LocationPublishTest {
    /**
     * A fixed driver key; logInDriver stores it, and every database path checked below is built
     * from it.
     */
    private static final String DRIVER = "-Nd1aK3pQx7LmR2vT9sA";
    private Application app;
    private MyService service;

    @Before
    public void setUp() throws Exception {
        TestSupport.standIns(null);
        app = RuntimeEnvironment.getApplication();
        // Both permissions start granted; single tests deny them again to reach the coarse-only
        // cases.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The host plays the bound service: MainActivity gets this MyService's binder.
        service = Robolectric.buildService(MyService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, MyService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class), binder);
        // Dexter keeps one pending request per process; a driver start without granted
        // permissions in another test (where no DexterActivity comes up) leaves it pending.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // Sticky events stay in EventBus's default instance after a test, so the location event
        // posted here is removed before later tests run.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Rule: MainActivity's listener publishes fixes only while a driver is logged in. */
    @Test
    public void listenerPublishesOnlyForLoggedInDriver() throws Exception {
        MainActivity activity = TestSupport.startMain();
        simulate(activity, 26.10, 50.50);
        // A write that should not happen cannot be awaited, so the test waits a fixed half second
        // and then expects the whole drivers node to be empty for a guest.
        Thread.sleep(500);
        assertNull(TestSupport.read("drivers").getValue());

        logInDriver();
        simulate(activity, 26.20, 50.60);
        TestSupport.await(() -> TestSupport.read("drivers/" + DRIVER + "/driverLocation").getValue() != null);
        // Coordinates are stored as text in Double's own form, so 26.20 is expected as "26.2" and
        // 50.60 as "50.6".
        assertEquals(Map.of("driverLat", "26.2", "driverLon", "50.6"), TestSupport.read("drivers/" + DRIVER + "/driverLocation").getValue());
    }

    /** MainActivity binds MyService for a driver; a fix it gets goes over EventBus and to the database. */
    @Test
    public void boundServicePublishesFix() throws Exception {
        logInDriver();
        TestSupport.startMain();
        // Starting as a driver turns the requesting-updates flag on and starts MyService, which is
        // checked through the next started-service intent.
        assertTrue(Common.requestingLocationUpdates(app));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());

        Location fix = location(26.25, 50.55);
        // Calls the callback as the fused provider would, with a one-fix result, then expects that
        // fix in the sticky event and later in the database.
        callback().onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        assertEquals(fix, EventBus.getDefault().getStickyEvent(SendLocationToActivity.class).getLocation());
        TestSupport.await(() -> TestSupport.read("drivers/" + DRIVER + "/driverLocation").getValue() != null);
        assertEquals(Map.of("driverLat", "26.25", "driverLon", "50.55"), TestSupport.read("drivers/" + DRIVER + "/driverLocation").getValue());
    }

    /** Unbound while updates are on, MyService goes foreground; its Remove action stops it and clears the flag. */
    @Test
    public void serviceGoesForegroundWhenUnboundAndStopsOnRemove() {
        service.onUnbind(new Intent(app, MyService.class));
        // Unbinding while updates are off must not promote the service to the foreground.
        assertNull(shadowOf(service).getLastForegroundNotification());

        service.requestLocationUpdates();
        service.onUnbind(new Intent(app, MyService.class));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The first action opens MainActivity; the second holds the Remove intent, which is
        // replayed into onStartCommand below.
        Intent launch = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Intent remove = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        service.onStartCommand(remove, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(Common.requestingLocationUpdates(app));
    }

    /** Approximate location alone, granted before the start or in its dialog, starts updates and saves the position. */
    @Test
    public void approximateLocationAloneStartsUpdates() {
        // Fine is denied while coarse stays granted from setUp, so this start should register
        // exactly one location listener.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity granted = TestSupport.startMain();
        assertEquals(1, shadowOf(granted.getSystemService(LocationManager.class)).getLocationUpdateListeners().size());

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both permissions denied, this start has to ask; coarse is granted before the answer
        // arrives, and the answer grants coarse and denies fine under request code 1.
        MainActivity asking = TestSupport.startMain();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = asking.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Gives the granted path a last known network position; its latitude 26.1 is expected back
        // as the stored string "26.1".
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(26.1, 50.5));
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("26.1", SharedPrefsHelper.getInstance().getLatti(app));
    }

    /** A driver's screen binds MyService again on return; after logout it still unbinds, and once destroyed it listens no more. */
    @Test
    public void driverScreenRebindsOnReturnAndReleasesAfterLogout() {
        logInDriver();
        // The controller keeps one activity so lifecycle steps run one at a time: one connection
        // after setup, none after stop, and one again after start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        controller.pause().stop();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        controller.start().resume();
        TestSupport.idle();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // Logging out and then destroying must still leave no bound connection and no listener on
        // the activity's LocationManager.
        controller.get().onUserLogout();
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertTrue(shadowOf(controller.get().getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    private void logInDriver() {
        SharedPrefsHelper.getInstance().setLoginUserId(app, DRIVER);
        SharedPrefsHelper.getInstance().setLoggedIn(app, true);
    }

    /**
     * Reads the private locationCallback by reflection, so fixes can be delivered without a real
     * fused provider.
     */
    private LocationCallback callback() throws Exception {
        Field field = MyService.class.getDeclaredField("locationCallback");
        field.setAccessible(true);
        return (LocationCallback) field.get(service);
    }

    private static Location location(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * A GPS fix to the activity's location manager (its own here, with the network provider
     * off, so MainActivity listens to GPS), 10 s after the last one, past the minimum interval.
     */
    private static void simulate(MainActivity activity, double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Location fix = location(lat, lon);
        fix.setProvider(LocationManager.GPS_PROVIDER);
        // Stamped with the clock after it was advanced, so the fix's age matches the simulated
        // time.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        TestSupport.idle();
    }
}
