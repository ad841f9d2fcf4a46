/*
 * Robolectric tests for the guest's view of one driver, reached from a DriversFragment row or
 * shown directly through TestSupport.showForDriver. The main test stores English and a latitude
 * and longitude in SharedPrefsHelper and registers a dialer. It then checks the intents started by
 * a row's call and WhatsApp buttons and by the driver screen's call and location buttons, and the
 * distance, services, rating and reviews that screen shows. The other two tests build a Driver in
 * memory to check the average rating and a null service list. assertStarted and assertLocationSent
 * each take the next started intent, so each must follow the click it checks.
 */
package com.velleren.sat7a.ui.fragment.client_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.ui.activity.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets more rows be laid out, and rows are read here with getChildAt and
 * getChildCount, which see only laid-out views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ClientDriverFragmentTest {

    /** Job 4: the rows call and WhatsApp; a row opens the driver with distance, services, rating and reviews, which calls and sends the client's location. */
    @Test
    public void driverScreenShowsDetailsAndCallsOrSendsLocation() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().putLanguage(app, "en");
        // This stored position is the point distances are measured from and the one the location
        // message carries.
        SharedPrefsHelper.getInstance().setLatti(app, "26.2090");
        SharedPrefsHelper.getInstance().setLongi(app, "50.6120");
        // The host has a dialer.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        // An activity with an ACTION_DIAL filter in the default category for the tel scheme lets
        // the dial intents resolve.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        // The component is added before an intent filter is attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        MainActivity activity = TestSupport.startMain();
        RecyclerView list = TestSupport.openDrivers(activity);

        // Hassan's row is first (nearest); his WhatsApp number differs from his phone.
        list.getChildAt(0).findViewById(R.id.img_call).performClick();
        // The row's call button starts ACTION_DIAL with a tel: URI of the driver's phone number.
        assertStarted(activity, Intent.ACTION_DIAL, "tel:+97336554477");
        list.getChildAt(0).findViewById(R.id.img_whatsapp).performClick();
        // The WhatsApp button sends to a number that differs from the one dialled, so the two
        // fields are checked separately.
        assertLocationSent(activity, "+97336554478");

        // Clicking the row itself, not one of its buttons, opens ClientDriverFragment for that
        // driver.
        list.getChildAt(1).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof ClientDriverFragment);
        assertEquals("Ahmed Al-Mannai", text(activity, R.id.txt_name));
        assertEquals("It's 3.36 km away", text(activity, R.id.txt_distance));
        assertEquals("Winch and towing for cars and small vans, 24 hours", text(activity, R.id.txt_service));
        RecyclerView reviews = activity.findViewById(R.id.recycler_reviews);
        // Reviews and service names load after the screen opens, so both are awaited together
        // before the rating is read.
        TestSupport.await(() -> reviews.getChildCount() == 2 && text(activity, R.id.edittxt_services).equals("Winch, Local"));
        // 4.5 is the average of this driver's two stored reviews.
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("Yousif|Came quickly and was careful with my car.", review(reviews.getChildAt(0)));
        assertEquals("Fatima|Good service, fair price.", review(reviews.getChildAt(1)));

        activity.findViewById(R.id.btn_call).performClick();
        // On this screen both the dial and the location message use the driver's phone number.
        assertStarted(activity, Intent.ACTION_DIAL, "tel:+97333112233");
        activity.findViewById(R.id.btn_location).performClick();
        assertLocationSent(activity, "+97333112233");
    }

    /** The average counts only reviews that carry a rate; all reviews are listed. */
    @Test
    public void averageRatingSkipsUnratedReviews() throws Exception {
        TestSupport.standIns(null);
        DatabaseReference reviews = FirebaseDatabase.getInstance().getReference("drivers/x/reviews");
        // Five reviews: three with a rate, one with an empty rate and one with null.
        for (String rate : new String[] {"5.0", "4.0", "3", "", null}) {
            // push() gives each review its own key, so all five are kept.
            reviews.push().setValue(new DriverReviews("ok", "c", rate, "other"));
        }
        Driver driver = new Driver("X", "+1", "", "1", "t", "android", "+1", Arrays.asList("1"), "p");
        driver.setDriverId("x");
        MainActivity activity = TestSupport.startMain();
        TestSupport.showForDriver(activity, ClientDriverFragment.newInstance(), driver);

        // All five reviews are listed, including the two without a rate.
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.recycler_reviews)).getChildCount() == 5);
        // The average uses rated reviews only: (5.0 + 4.0 + 3) / 3 = 4.0, while counting the other
        // two as zero would give 12 / 5 = 2.4.
        assertEquals(4.0f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0f);
    }

    /** A driver stored without a service list opens. */
    @Test
    public void driverWithoutServiceListOpens() throws Exception {
        TestSupport.standIns(null);
        // The service list passed here is null.
        Driver driver = new Driver("X", "+1", "", "1", "t", "android", "+1", null, "p");
        driver.setDriverId("x");
        MainActivity activity = TestSupport.startMain();
        TestSupport.showForDriver(activity, ClientDriverFragment.newInstance(), driver);
        // Reaching the name check shows the screen opened and bound its fields despite the null
        // list.
        assertEquals("X", text(activity, R.id.txt_name));
    }

    private static void assertStarted(MainActivity activity, String action, String data) {
        // Takes the oldest started intent not yet read, so each call sees the next activity
        // started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(data, started.getDataString());
    }

    /** A wa.me link to the number whose message ends with a maps link to the stored position. */
    private static void assertLocationSent(MainActivity activity, String whatsapp) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        String url = started.getDataString();
        assertTrue(url, url.startsWith("https://wa.me/" + whatsapp + "?text="));
        // The coordinates must appear as the exact strings stored with setLatti and setLongi,
        // latitude first.
        assertTrue(url, url.endsWith("\nhttps://maps.google.com/?q=26.2090,50.6120"));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String review(View row) {
        // Joins the reviewer's name and comment with | so each row compares as one string.
        return ((TextView) row.findViewById(R.id.txt_name)).getText() + "|" + ((TextView) row.findViewById(R.id.txt_comment)).getText();
    }
}
