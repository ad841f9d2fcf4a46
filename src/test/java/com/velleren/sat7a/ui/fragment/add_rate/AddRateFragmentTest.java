/*
 * Robolectric tests for the review form reached from a driver. One test fills in the form from a
 * DriversFragment row and checks what is stored under the driver, the toast, the return to the
 * list and the push sent to the driver's token. The other submits three incomplete forms and
 * checks that each one is refused. Each test counts the pushes already recorded first, so only
 * pushes sent during that test are checked.
 */
package com.velleren.sat7a.ui.fragment.add_rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.network.models.Driver;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.drivers.DriversFragment;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddRateFragmentTest {
    /**
     * Database path of the reviews under the driver the first test rates; the key comes from the
     * data file given to standIns.
     */
    private static final String AHMED = "drivers/-Nd1aK3pQx7LmR2vT9sA/reviews";

    /** Job 5: a row's rate button -> name, comment, stars -> review stored under the driver, push to its token, back to the list. */
    @Test
    public void ratingStoresReviewAndPushesToDriver() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        // The count so far becomes the index of the first push this test sends, which is read at
        // the end.
        int pushes = TestSupport.backend.pushes().size();
        MainActivity activity = TestSupport.startMain();
        RecyclerView list = TestSupport.openDrivers(activity);
        // No stored position: every distance is from 0,0 and Saad is nearest, then Ahmed.
        list.getChildAt(1).findViewById(R.id.img_rate).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof AddRateFragment);
        assertEquals("Ahmed Al-Mannai", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.edittxt_name)).setText(" Nora ");
        ((EditText) activity.findViewById(R.id.edittxt_comment)).setText("Fast and kind");
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        // btn_signup submits the form.
        activity.findViewById(R.id.btn_signup).performClick();

        // The wait ends only once the list is shown again and a new push has been recorded.
        TestSupport.await(() -> TestSupport.shown(activity) instanceof DriversFragment
                && TestSupport.backend.pushes().size() > pushes);
        assertEquals(activity.getString(R.string.review_added), ShadowToast.getTextOfLatestToast());
        Map<?, ?> reviews = (Map<?, ?>) TestSupport.read(AHMED).getValue();
        // Three entries means the one review added joins the two already stored for this driver.
        assertEquals(3, reviews.size());
        // The name was typed with a space on each side, so finding it by the bare name shows it
        // was trimmed before it was stored.
        Map<?, ?> added = (Map<?, ?>) reviews.values().stream().filter(r -> ((Map<?, ?>) r).get("clientName").equals("Nora")).findFirst().get();
        assertEquals("Fast and kind", added.get("clientComment"));
        // setRating(4) is stored as the string "4.0", the text form of the float.
        assertEquals("4.0", added.get("clientRate"));
        assertTrue(added.containsKey("clientDeviceId"));
        String push = TestSupport.backend.pushes().get(pushes);
        // Passing push as the message prints the whole body if the token is not found.
        assertTrue(push, push.contains("\"to\":\"fcm-token-ahmed-7f3a9c21\""));
    }

    /** A blank name, an empty comment or no stars each refuse the review: a toast, nothing stored, nothing pushed. */
    @Test
    public void emptyFieldsAreRefused() throws Exception {
        TestSupport.standIns(null);
        int pushes = TestSupport.backend.pushes().size();
        // The driver exists only in memory; its id x gives the database path checked at the end.
        Driver driver = new Driver("X", "+1", "", "1", "t", "android", "+1", new ArrayList<>(), "p");
        driver.setDriverId("x");
        MainActivity activity = TestSupport.startMain();
        TestSupport.showForDriver(activity, AddRateFragment.newInstance(), driver);

        // Each case is name, comment and stars: a name of spaces only, an empty comment, and zero
        // stars.
        String[][] cases = {{"  ", "good", "3"}, {"Nora", "", "3"}, {"Nora", "good", "0"}};
        for (String[] c : cases) {
            // Clearing the toasts makes the toast read after each click come from that click
            // alone.
            ShadowToast.reset();
            ((EditText) activity.findViewById(R.id.edittxt_name)).setText(c[0]);
            ((EditText) activity.findViewById(R.id.edittxt_comment)).setText(c[1]);
            ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(Float.parseFloat(c[2]));
            activity.findViewById(R.id.btn_signup).performClick();
            // The message joins the case's fields, so a failure shows which case was not refused.
            assertEquals(c[0] + "|" + c[1] + "|" + c[2], activity.getString(R.string.add_comment), ShadowToast.getTextOfLatestToast());
        }
        // Sleeping and then idling gives any write a click started time to reach the database
        // before the check that none did.
        Thread.sleep(300);
        TestSupport.idle();
        assertNull(TestSupport.read("drivers/x").getValue());
        assertTrue(TestSupport.shown(activity) instanceof AddRateFragment);
        assertEquals(pushes, TestSupport.backend.pushes().size());
    }
}
