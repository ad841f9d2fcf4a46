/*
 * Robolectric tests for the guest's list of available drivers. They cover filtering, nearest-first
 * order, distance text, service names, search, the empty state, rebinding a view holder, removal
 * of the database listener, and the distance formula. Each test either loads the data file or
 * writes drivers with addDriver, then stores a reference position or grants a fix through
 * StartApp. DriversFragment is reached through the guest flow from Home or shown with
 * MainActivity.replaceFragment. rows() turns the laid-out rows into name|services|distance
 * strings, so order and text are compared in one assertion. One degree of latitude is about 111.19
 * km, so drivers 0.1 and 0.2 degrees north read 11.12 and 22.24 km.
 */
package com.velleren.sat7a.ui.fragment.drivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.velleren.sat7a.R;
import com.velleren.sat7a.StartApp;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.network.models.DriverLocation;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.adapters.DriverAdapter;
import com.velleren.sat7a.ui.fragment.main.MainFragment;
import com.velleren.sat7a.ui.fragments.map.MapFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets all three rows be laid out, which matters because rows() reads only
 * laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class DriversFragmentTest {

    /** Job 3: Home -> request -> map -> request lists the available drivers nearest first, with km and service names; search narrows it. */
    @Test
    public void guestRequestListsAvailableDriversNearestFirstAndSearches() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().putLanguage(app, "en");
        // The device's fix is near Hassan, while key order in the data would put Ahmed first.
        MainActivity activity = TestSupport.startMain();
        // The fix is granted after startMain, and distances below are measured from it.
        StartApp.grantLocation(activity, 26.2090, 50.6120);

        // On Home, the request button opens MapFragment for choosing the location.
        activity.findViewById(R.id.btn_request).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof MapFragment);
        assertEquals(activity.getString(R.string.choose_your_location), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The same id, now the map screen's button, opens the drivers list.
        activity.findViewById(R.id.btn_request).performClick();
        TestSupport.idle();
        RecyclerView list = activity.findViewById(R.id.recycler_drivers);
        // Drivers load asynchronously, so the test waits for at least one row.
        TestSupport.await(() -> list.getChildCount() > 0);

        assertTrue(TestSupport.shown(activity) instanceof DriversFragment);
        // The rows are ordered by distance, not by key order in the data; each row shows the name,
        // the service names and the km text.
        assertEquals(Arrays.asList("Hassan Jaffar|Heavy Load, Light Load|It's 0.49 km away",
                "Ahmed Al-Mannai|Winch, Local|It's 3.36 km away",
                "Saad Al-Qahtani|Winch, Heavy Load, International|It's 41.01 km away"), rows(list));

        EditText search = activity.findViewById(R.id.edittxt_search);
        // Text that appears in two of the names keeps just those two rows, in the same order.
        search.setText("Al-");
        TestSupport.idle();
        assertEquals(Arrays.asList("Ahmed Al-Mannai|Winch, Local|It's 3.36 km away",
                "Saad Al-Qahtani|Winch, Heavy Load, International|It's 41.01 km away"), rows(list));
        // A name no driver has leaves no rows: the empty text is shown and the list is hidden.
        search.setText("Khalid");
        TestSupport.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Only drivers with a name, status "1" and both coordinates are listed, nearest first; none left shows the empty state. */
    @Test
    public void onlyAvailableDriversWithLocationAreListedOrElseEmpty() throws Exception {
        TestSupport.standIns(null);
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().setLatti(app, "26.0");
        SharedPrefsHelper.getInstance().setLongi(app, "50.0");
        // Status "0" fails the availability rule.
        addDriver("a", "Off", "0", new DriverLocation("26.0", "50.0"));
        // No location at all.
        addDriver("b", "Nowhere", "1", null);
        // The longitude is missing.
        addDriver("c", "Half", "1", new DriverLocation("26.0", null));
        // The name is missing.
        addDriver("d", null, "1", new DriverLocation("26.0", "50.0"));
        MainActivity activity = TestSupport.startMain();

        // A new fragment reads the drivers written above.
        activity.replaceFragment(DriversFragment.newInstance(), "");
        TestSupport.await(() -> activity.findViewById(R.id.txt_empty) != null
                && activity.findViewById(R.id.txt_empty).getVisibility() == View.VISIBLE);
        // With all four drivers excluded, the list is hidden as well as the empty text being
        // shown.
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_drivers).getVisibility());

        addDriver("e", "Far", "1", new DriverLocation("26.5", "50.0"));
        addDriver("f", "Near", "1", new DriverLocation("26.1", "50.0"));
        // A new fragment instance is shown, so the list is read again and includes the two new
        // drivers.
        activity.replaceFragment(DriversFragment.newInstance(), "");
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.recycler_drivers)).getChildCount() > 0);
        List<String> rows = rows(activity.findViewById(R.id.recycler_drivers));
        // Only the two new drivers pass; the four earlier ones are still excluded.
        assertEquals(2, rows.size());
        // Near is 0.1 degree north of the stored point (about 11.12 km) and Far is 0.5 degree
        // north (about 55.6 km), so Near comes first.
        assertTrue(rows.get(0), rows.get(0).startsWith("Near|"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Far|"));
    }

    /** A driver without service types, read after one with them, shows no service names. */
    @Test
    public void driverWithoutServiceTypesShowsNone() throws Exception {
        TestSupport.standIns(null);
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().putLanguage(app, "en");
        SharedPrefsHelper.getInstance().setLatti(app, "26.0");
        SharedPrefsHelper.getInstance().setLongi(app, "50.0");
        addDriver("a", "Towing", "1", new DriverLocation("26.1", "50.0"));
        // Service type "1" is written for the first driver only; in English it shows as Winch.
        FirebaseDatabase.getInstance().getReference().child("drivers").child("a").child("driverServiceType").setValue(Arrays.asList("1"));
        addDriver("b", "Plain", "1", new DriverLocation("26.2", "50.0"));
        MainActivity activity = TestSupport.startMain();

        activity.replaceFragment(DriversFragment.newInstance(), "");
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.recycler_drivers)).getChildCount() > 1);
        // From the stored 26.0, the two drivers are 0.1 and 0.2 degree north, giving 11.12 and
        // 22.24 km. The empty middle field shows that nothing from the first driver's service list
        // carried over.
        assertEquals(Arrays.asList("Towing|Winch|It's 11.12 km away", "Plain||It's 22.24 km away"),
                rows(activity.findViewById(R.id.recycler_drivers)));
    }

    /** A row bound again to a driver without a location keeps no distance from the driver before. */
    @Test
    public void reboundRowWithoutLocationShowsNoDistance() throws Exception {
        TestSupport.standIns(null);
        SharedPrefsHelper.getInstance().putLanguage(RuntimeEnvironment.getApplication(), "en");
        MainActivity activity = TestSupport.startMain();
        Driver near = new Driver("Near", "+1", "", "1", "t", "android", "+1", null, "p");
        near.setDriverLocation(new DriverLocation("26.1", "50.0"));
        // The distance is set by hand, so the first binding has a value to show.
        near.setDistance(11.12);
        // The third argument is null; the adapter is driven by direct calls, without a
        // RecyclerView.
        DriverAdapter adapter = new DriverAdapter(new ArrayList<>(Arrays.asList(near,
                new Driver("Nowhere", "+1", "", "1", "t", "android", "+1", null, "p"))), activity, null);

        // Binding one holder twice is what a recycled row does: first the driver with a distance,
        // then the driver with no location.
        DriverAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Empty text means the second binding cleared the distance instead of keeping 11.12 km
        // from the first.
        assertEquals("", text(row.itemView, R.id.txt_distance));
    }

    /** Leaving the drivers list removes its database listener, so listeners do not pile up. */
    @Test
    public void leavingTheListRemovesItsDatabaseListener() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        SharedPrefsHelper.getInstance().putLanguage(RuntimeEnvironment.getApplication(), "en");
        MainActivity activity = TestSupport.startMain();
        activity.replaceFragment(DriversFragment.newInstance(), "");
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.recycler_drivers)).getChildCount() > 0);
        // The count is taken while the list is shown, so it includes the list's listener.
        int open = listeners();

        // Replacing the list with MainFragment ends the list screen.
        activity.replaceFragment(MainFragment.newInstance(), "");
        TestSupport.idle();
        // Exactly one fewer: the list's listener is removed and no other listener is added.
        assertEquals(open - 1, listeners());
    }

    /** Kilometres for "K", nautical miles for "N", statute miles otherwise; the same point is 0, not NaN. */
    @Test
    public void distanceByUnitAndZeroForSamePoint() {
        // One degree of latitude at the equator is 111.19 km.
        assertEquals(111.19, DriverPresenter.distance(0, 0, 1, 0, "K"), 0.01);
        // The same arc is 60 nautical miles.
        assertEquals(60.00, DriverPresenter.distance(0, 0, 1, 0, "N"), 0.01);
        // Any other unit code, here "M", gives statute miles: 69.09.
        assertEquals(69.09, DriverPresenter.distance(0, 0, 1, 0, "M"), 0.01);
        // Zero tolerance means the result must be exactly 0.0; a NaN result would fail this
        // assertEquals.
        assertEquals(0.0, DriverPresenter.distance(26.2235, 50.5876, 26.2235, 50.5876, "K"), 0.0);
    }

    /**
     * Writes a Driver under drivers/<id> with status as the string "0" or "1". A null name or
     * location is stored as given, for the list to filter out.
     */
    private static void addDriver(String id, String name, String status, DriverLocation location) {
        Driver driver = new Driver(name, "+1", "", status, "t", "android", "+1", new ArrayList<>(), "p");
        driver.setDriverLocation(location);
        FirebaseDatabase.getInstance().getReference().child("drivers").child(id).setValue(driver);
    }

    /** How many listeners the database stand-in keeps. */
    private static int listeners() throws Exception {
        // getDeclaredField finds a field of any access, and setAccessible lets it be read even
        // though it is not public.
        Field field = FirebaseDatabase.class.getDeclaredField("listeners");
        field.setAccessible(true);
        return ((List<?>) field.get(FirebaseDatabase.getInstance())).size();
    }

    /** Each shown row as name|services|distance. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so rows that are not laid out are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.txt_name) + "|" + text(row, R.id.txt_service) + "|" + text(row, R.id.txt_distance));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
