package com.velleren.sat7a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleren.sat7a.ui.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.BackendServer;

/**
 * The start (README: bash start/run.sh), not a test: opens the app as the host does, with App and
 * MainActivity from the manifest. The start plays the device's part (location permissions granted,
 * a position in Manama given to the location manager), runs the backend stand-in and points the
 * settings at it and at the database's start data, then prints the screen's texts and, where
 * Robolectric has native graphics, saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        System.setProperty("sat7a.api.url", backend.url());
        System.setProperty("sat7a.fcm.url", backend.fcmUrl());
        System.setProperty("sat7a.database.file", "stubs/data/database.json");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grantLocation(activity, 26.2235, 50.5876);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.findViewById(R.id.drawer_layout);
        System.out.println("--- screen texts ---");
        printTexts(activity.findViewById(R.id.layout_toolbar));
        printTexts(activity.findViewById(R.id.frame_container));

        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        } else {
            System.out.println("no PNG: Robolectric has no native graphics library for this machine");
        }
        backend.stop();
    }

    /**
     * Plays the device: the user grants the location permissions that activity asked for at start,
     * and the network provider has a fix at latitude, longitude.
     */
    public static void grantLocation(MainActivity activity, double latitude, double longitude) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(asked);
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    private static void printTexts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
