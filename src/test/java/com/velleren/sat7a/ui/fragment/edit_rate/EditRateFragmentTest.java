/*
 * Covers reviews on the driver screen: rating a driver from the drivers list, then editing and
 * deleting only the review written on this device, with each change checked on screen and under
 * the driver's reviews path. rateAhmedAndOpenHim is the shared way in. It submits a four-star
 * review with a fixed name and comment "Fast", waits until the database holds the expected number
 * of reviews, then opens the driver's screen and waits until that many rows are drawn. row finds a
 * review row by its name text, and the two text overloads read a TextView from an activity or from
 * one view.
 */
package com.velleren.sat7a.ui.fragment.edit_rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.adapters.ReviewsAdapter;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.client_driver.ClientDriverFragment;
import com.velleren.sat7a.ui.fragment.drivers.DriversFragment;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class EditRateFragmentTest {
    /**
     * Path to the first driver's reviews map; the count of its children is how the tests know a
     * write has landed.
     */
    private static final String AHMED = "drivers/-Nd1aK3pQx7LmR2vT9sA/reviews";

    /** Job 6: a review rated from this device can be edited and deleted on the driver screen; the others cannot. */
    @Test
    public void clientEditsAndDeletesOnlyItsOwnReview() throws Exception {
        // The start data holds two reviews for this driver, so the count is 3 once this test's
        // review is added.
        TestSupport.standIns("stubs/data/database.json");
        Application app = RuntimeEnvironment.getApplication();
        // English is stored before the activity starts; the English service names awaited near the
        // end depend on it.
        SharedPrefsHelper.getInstance().putLanguage(app, "en");
        MainActivity activity = TestSupport.startMain();
        // Only the review rated here has visible edit and delete icons; the two reviews from the
        // start data must have both set to GONE, not merely invisible.
        RecyclerView reviews = rateAhmedAndOpenHim(activity, 3);
        for (String name : new String[] {"Yousif", "Fatima", "Nora"}) {
            int expected = name.equals("Nora") ? View.VISIBLE : View.GONE;
            assertEquals(name, expected, row(reviews, name).findViewById(R.id.img_edit).getVisibility());
            assertEquals(name, expected, row(reviews, name).findViewById(R.id.img_delete).getVisibility());
        }

        // The edit screen opens prefilled with the driver's name, the reviewer's name, the comment
        // and the four stars given in rateAhmedAndOpenHim.
        row(reviews, "Nora").findViewById(R.id.img_edit).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof EditRateFragment);
        assertEquals("Ahmed Al-Mannai", text(activity, R.id.txt_name));
        assertEquals("Nora", text(activity, R.id.edittxt_name));
        assertEquals("Fast", text(activity, R.id.edittxt_comment));
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.ratingBar)).getRating(), 0f);
        ((EditText) activity.findViewById(R.id.edittxt_comment)).setText("Fast, careful");
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(2);
        // Saves the longer comment and the rating lowered from 4 to 2.
        activity.findViewById(R.id.btn_signup).performClick();

        // Waits for both the return to ClientDriverFragment and the stored map's text showing the
        // new comment; the map's toString gives the key=value form matched here.
        TestSupport.await(() -> TestSupport.shown(activity) instanceof ClientDriverFragment
                && TestSupport.read(AHMED).getValue().toString().contains("clientComment=Fast, careful"));
        // The rating of 2 is stored as a number that prints as 2.0.
        assertTrue(TestSupport.read(AHMED).getValue().toString().contains("clientRate=2.0"));
        assertEquals(activity.getString(R.string.review_edited), ShadowToast.getTextOfLatestToast());
        RecyclerView shown = activity.findViewById(R.id.recycler_reviews);
        // The list must still hold three rows, the edited one showing the new comment and rating.
        TestSupport.await(() -> shown.getChildCount() == 3 && text(row(shown, "Nora"), R.id.txt_comment).equals("Fast, careful"));
        assertEquals(2f, ((RatingBar) row(shown, "Nora").findViewById(R.id.ratingBar)).getRating(), 0f);
        // The driver screen comes back with its service names listed once.
        TestSupport.await(() -> text(activity, R.id.edittxt_services).equals("Winch, Local"));

        // Delete first asks in an AlertDialog; only the positive button removes the review.
        row(shown, "Nora").findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two reviews must remain, both in the database and on screen.
        TestSupport.await(() -> ((Map<?, ?>) TestSupport.read(AHMED).getValue()).size() == 2 && shown.getChildCount() == 2);
        assertEquals(activity.getString(R.string.review_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.read(AHMED).getValue().toString().contains("clientName=Nora"));
    }

    /** Deleting the driver's only review empties the list on screen. */
    @Test
    public void deletingTheOnlyReviewEmptiesTheList() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        // Removing every review first makes the one rated in this test the only one, so
        // rateAhmedAndOpenHim waits for a count of 1.
        FirebaseDatabase.getInstance().getReference(AHMED).removeValue();
        MainActivity activity = TestSupport.startMain();
        RecyclerView reviews = rateAhmedAndOpenHim(activity, 1);
        row(reviews, "Nora").findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the last review gone the path holds no value, so getValue is null rather than an
        // empty map, and the list must drop to zero rows.
        TestSupport.await(() -> TestSupport.read(AHMED).getValue() == null && reviews.getChildCount() == 0);
    }

    /** While the database has not yet taken the edit, the edit screen stays; it closes once the edit is stored. */
    @Test
    public void editIsConfirmedOnlyOnceStored() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        MainActivity activity = TestSupport.startMain();
        RecyclerView reviews = rateAhmedAndOpenHim(activity, 3);
        row(reviews, "Nora").findViewById(R.id.img_edit).performClick();
        TestSupport.idle();
        ((EditText) activity.findViewById(R.id.edittxt_comment)).setText("Fast, careful");
        // Holding the database stand-in's lock plays a slow database: writes wait until it is let go.
        synchronized (FirebaseDatabase.getInstance()) {
            activity.findViewById(R.id.btn_signup).performClick();
            // The sleep gives the save time to reach the held write; idling then runs whatever the
            // click queued, and the edit screen must still be showing.
            Thread.sleep(300);
            TestSupport.idle();
            assertTrue(TestSupport.shown(activity) instanceof EditRateFragment);
        }
        // Leaving the synchronized block lets the write finish, after which the screen must close.
        TestSupport.await(() -> TestSupport.shown(activity) instanceof ClientDriverFragment);
        assertTrue(TestSupport.read(AHMED).getValue().toString().contains("clientComment=Fast, careful"));
    }

    /** A row bound again to another client's review without a comment keeps neither this device's buttons nor the comment before. */
    @Test
    public void reboundRowKeepsNothingOfTheReviewBefore() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        // A review with a name and a rate but no clientComment key, so binding it must clear
        // whatever comment the row held.
        Map<String, Object> silent = new HashMap<>();
        silent.put("clientName", "Sami");
        silent.put("clientRate", "3.0");
        // push stores it under a new generated key; with the two from the start data and this
        // test's review the count becomes 4.
        FirebaseDatabase.getInstance().getReference(AHMED).push().setValue(silent);
        MainActivity activity = TestSupport.startMain();
        RecyclerView reviews = rateAhmedAndOpenHim(activity, 4);
        ReviewsAdapter adapter = (ReviewsAdapter) reviews.getAdapter();
        // A holder made by hand can be bound twice in a row, as recycling would do.
        ReviewsAdapter.MyViewHolder row = adapter.onCreateViewHolder(reviews, 0);
        // The first bind, to this device's review, shows edit and delete and sets a comment; the
        // second bind, to the review without a comment, must undo both.
        adapter.onBindViewHolder(row, reviews.getChildAdapterPosition(row(reviews, "Nora")));
        adapter.onBindViewHolder(row, reviews.getChildAdapterPosition(row(reviews, "Sami")));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.img_edit).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.img_delete).getVisibility());
        assertEquals("", text(row.itemView, R.id.txt_comment));
    }

    /** From the drivers list, rates Ahmed as Nora, then opens his screen once it lists count reviews. */
    private static RecyclerView rateAhmedAndOpenHim(MainActivity activity, int count) {
        // No stored position: distances are from 0,0, so Ahmed is the second row.
        RecyclerView list = TestSupport.openDrivers(activity);
        // Row 1 is the driver, per the comment above; its rate icon opens the rating screen.
        list.getChildAt(1).findViewById(R.id.img_rate).performClick();
        TestSupport.idle();
        ((EditText) activity.findViewById(R.id.edittxt_name)).setText("Nora");
        ((EditText) activity.findViewById(R.id.edittxt_comment)).setText("Fast");
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        // Submits the review, which returns to the drivers list once stored.
        activity.findViewById(R.id.btn_signup).performClick();

        // Waits for the return to DriversFragment and for the review count to reach count, the
        // sign that the write has landed.
        TestSupport.await(() -> TestSupport.shown(activity) instanceof DriversFragment && ((Map<?, ?>) TestSupport.read(AHMED).getValue()).size() == count);
        // The list is looked up afresh after the return, and the wait ensures all three driver
        // rows are drawn before the second is tapped.
        RecyclerView again = activity.findViewById(R.id.recycler_drivers);
        TestSupport.await(() -> again.getChildCount() == 3);
        // Tapping the row itself, not its rate icon, opens ClientDriverFragment for the driver.
        again.getChildAt(1).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof ClientDriverFragment);
        RecyclerView reviews = activity.findViewById(R.id.recycler_reviews);
        // Waits until every stored review has a row drawn, so row can find any of them.
        TestSupport.await(() -> reviews.getChildCount() == count);
        return reviews;
    }

    /**
     * Scans only children currently laid out, in order, returning the first whose name text
     * matches exactly.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.txt_name).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Putting the name in the error makes a missing row clear in the test report.
        throw new AssertionError("no row " + name);
    }

    /**
     * Searches the activity's whole view tree, so the first view found with that id is read.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the given view's subtree, which keeps lookups inside one list row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
