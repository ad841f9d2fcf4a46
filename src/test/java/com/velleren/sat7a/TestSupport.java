package com.velleren.sat7a;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.BackendServer;

/**
 * Shared by the tests: the backend stand-in (one per test JVM, the app's settings pointed at it),
 * a fresh database stand-in per test and reading it, MainActivity started as the host starts it, and waiting for
 * work that the app does on other threads.
 */
public final class TestSupport {
    public static BackendServer backend;

    /** Points the settings at the stand-ins; the database starts from databaseFile, or empty when null. */
    public static void standIns(String databaseFile) throws IOException {
        if (backend == null) {
            backend = BackendServer.start();
        }
        System.setProperty("sat7a.api.url", backend.url());
        System.setProperty("sat7a.fcm.url", backend.fcmUrl());
        if (databaseFile == null) {
            System.clearProperty("sat7a.database.file");
        } else {
            System.setProperty("sat7a.database.file", databaseFile);
        }
        FirebaseDatabase.reset();
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, failing after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The fragment in MainActivity's content container. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The database stand-in's snapshot at path, as the app would read it. */
    public static DataSnapshot read(String path) {
        DataSnapshot[] got = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        await(() -> got[0] != null);
        return got[0];
    }

    /** Home -> request -> map -> request, as a guest does: the drivers list once it has rows. */
    public static RecyclerView openDrivers(MainActivity activity) {
        activity.findViewById(R.id.btn_request).performClick();
        idle();
        activity.findViewById(R.id.btn_request).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_drivers);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /** Logs in from Home's login screen (Bahrain) and starts MainActivity again, as LoginFragment asks. */
    public static MainActivity logIn(String phone, String password) {
        MainActivity activity = startMain();
        activity.findViewById(R.id.btn_login).performClick();
        idle();
        View login = shown(activity).getView();
        login.findViewById(R.id.card_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bahrain).performClick();
        ((TextView) login.findViewById(R.id.edittxt_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edittxt_password)).setText(password);
        login.findViewById(R.id.btn_signup).performClick();
        idle();
        Assert.assertTrue(activity.isFinishing());
        return startMain();
    }

    /** The code last "sent" by SMS to phone, as a keypad types it: digits 0-9. */
    public static String sentCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = logs.get(logs.size() - 1).msg;
        Assert.assertTrue(message, message.startsWith("SMS to " + phone + ": code "));
        StringBuilder keypad = new StringBuilder();
        for (char c : message.substring(message.length() - 6).toCharArray()) {
            keypad.append(Character.forDigit(Character.digit(c, 10), 10));
        }
        return keypad.toString();
    }

    /** Shows fragment in activity with driver as its "driver" argument, as the drivers list hands it on. */
    public static void showForDriver(MainActivity activity, Fragment fragment, Driver driver) {
        Bundle args = new Bundle();
        args.putSerializable("driver", driver);
        fragment.setArguments(args);
        activity.replaceFragment(fragment, "");
        idle();
    }
}
