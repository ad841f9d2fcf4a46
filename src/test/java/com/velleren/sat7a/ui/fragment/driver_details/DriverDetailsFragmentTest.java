/*
 * Robolectric tests for the screen a driver sees after logging in: profile, service names, rating,
 * reviews and the availability switch, and how the rating and review list follow reviews added to
 * the database. setUp loads the data file before each test. logIn goes through TestSupport.logIn,
 * which returns a restarted MainActivity, and checks that DriverDetailsFragment is shown. The
 * rating checks rely on the driver's two stored reviews averaging 4.5, so one new 3.0 review moves
 * the average to 4.0.
 */
package com.velleren.sat7a.ui.fragment.driver_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverDetailsFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Every test logs in as a driver from this file, so the file is loaded before each one.
        TestSupport.standIns("stubs/data/database.json");
    }

    /** Logs in and returns the driver's screen that the restarted MainActivity shows. */
    private static View logIn(String phone, String password) {
        MainActivity restarted = TestSupport.logIn(phone, password);
        // Fails early if the login did not land on the driver's screen.
        assertTrue(TestSupport.shown(restarted) instanceof DriverDetailsFragment);
        return TestSupport.shown(restarted).getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void driverSeesProfileServicesRatingReviewsAndSwitchesAvailability() {
        View screen = logIn("33112233", "123456");
        assertEquals("Ahmed Al-Mannai", text(screen, R.id.txt_name));
        assertEquals("33112233", text(screen, R.id.txt_phone));
        assertEquals("Winch and towing for cars and small vans, 24 hours", text(screen, R.id.txt_service));
        // Service names load after the screen opens, so the field is awaited until it is
        // non-empty.
        TestSupport.await(() -> text(screen, R.id.edittxt_services).length() > 0);
        // The service names are in Arabic here because this test stores no English language.
        assertEquals("ونش, محلي", text(screen, R.id.edittxt_services));
        // 4.5 is the average of the driver's two stored reviews.
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin2).getVisibility());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_reviews)).getAdapter().getItemCount());

        // Path of the status field that the switch writes, under the logged-in driver's key.
        String status = "drivers/-Nd1aK3pQx7LmR2vT9sA/driverStatus";
        CompoundButton available = screen.findViewById(R.id.aval_switch);
        // The switch starts checked, matching the available status stored for this driver.
        assertTrue(available.isChecked());
        // Turning the switch off must write "0" both to the database and to SharedPrefsHelper's
        // availability.
        available.setChecked(false);
        TestSupport.await(() -> "0".equals(TestSupport.read(status).getValue()));
        assertEquals("0", SharedPrefsHelper.getInstance().isAvailable(RuntimeEnvironment.getApplication()));
        // Turning it back on must write "1" to the database.
        available.setChecked(true);
        TestSupport.await(() -> "1".equals(TestSupport.read(status).getValue()));
    }

    @Test
    public void reviewAddedWhileShownUpdatesRatingAndList() {
        View screen = logIn("33112233", "123456");
        RatingBar rating = screen.findViewById(R.id.ratingBar);
        RecyclerView reviews = screen.findViewById(R.id.recycler_reviews);
        // Waiting for the adapter means the reviews have loaded once before another review is
        // added.
        TestSupport.await(() -> reviews.getAdapter() != null);

        Map<String, Object> review = new HashMap<>();
        review.put("clientName", "Huda");
        review.put("clientComment", "Late but careful.");
        review.put("clientRate", "3.0");
        review.put("clientDeviceId", "device-0f1e2d");
        // push() adds the review under a new key, next to the two stored reviews.
        FirebaseDatabase.getInstance().getReference("drivers/-Nd1aK3pQx7LmR2vT9sA/reviews").push().setValue(review);
        // The new average is (4.5 × 2 + 3.0) / 3 = 12 / 3 = 4.0.
        TestSupport.await(() -> rating.getRating() == 4.0f);
        assertEquals(3, reviews.getAdapter().getItemCount());
    }

    /** Away on another screen, the driver's screen stops following the reviews; back, it lists one added meanwhile. */
    @Test
    public void reviewAddedWhileAwayShowsOnReturn() {
        MainActivity activity = TestSupport.logIn("33112233", "123456");
        // This RatingBar belongs to the view shown before leaving; it is kept so the test can show
        // it is not updated while the driver is away.
        RatingBar rating = TestSupport.shown(activity).getView().findViewById(R.id.ratingBar);
        // Waiting for the first load means that a later unchanged 4.5 shows the new review was
        // ignored, not still pending.
        TestSupport.await(() -> rating.getRating() == 4.5f);
        // Clicking the login view moves to another screen.
        activity.findViewById(R.id.login).performClick();
        TestSupport.idle();

        Map<String, Object> review = new HashMap<>();
        review.put("clientName", "Huda");
        review.put("clientComment", "Late but careful.");
        review.put("clientRate", "3.0");
        FirebaseDatabase.getInstance().getReference("drivers/-Nd1aK3pQx7LmR2vT9sA/reviews").push().setValue(review);
        TestSupport.idle();
        // The kept bar still shows 4.5, so no update reached the screen while it was away.
        assertEquals(4.5f, rating.getRating(), 0f);

        // Back returns to the driver's screen, whose view is then looked up afresh.
        activity.onBackPressed();
        TestSupport.idle();
        View screen = TestSupport.shown(activity).getView();
        RecyclerView reviews = screen.findViewById(R.id.recycler_reviews);
        // On return, the rating and the list both include the review added while away: 4.0 over
        // three reviews.
        TestSupport.await(() -> ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating() == 4.0f
                && reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 3);
    }
}
