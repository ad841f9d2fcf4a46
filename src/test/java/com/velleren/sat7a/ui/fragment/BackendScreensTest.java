/*
 * Robolectric tests that act as a guest in MainActivity, open screens by clicking rows of the side
 * menu's RecyclerView, and check the text each screen fills in once its data arrives. setUp
 * prepares the backend before every test, with null in place of a data file. The helpers are
 * shared steps: open clicks a row and returns the shown fragment's view, assertShows waits for one
 * TextView and then compares it, and handlerFor makes an intent resolvable before the activity
 * starts. Only the contact test checks started intents, in the order the views are tapped.
 */
package com.velleren.sat7a.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.navigation.NavigationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: About, Contact, Terms, Technical support and Notifications, opened from the guest's drawer, load from the backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts with the backend prepared afresh.
        TestSupport.standIns(null);
    }

    /** Taps the guest drawer row at position and returns the screen it opens. */
    private static View open(MainActivity activity, int position) {
        RecyclerView menu = activity.findViewById(R.id.recycler_sidemenu);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be a row the drawer is showing.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work started by the click run, so shown() returns the screen the click opened.
        TestSupport.idle();
        return TestSupport.shown(activity).getView();
    }

    /** Waits for the backend's text in the view, then compares. */
    private static void assertShows(String expected, View screen, int id) {
        TextView view = screen.findViewById(id);
        try {
            // Screens fill their text after loading, so this polls until the text matches instead
            // of reading it once.
            TestSupport.await(() -> expected.equals(view.getText().toString()));
        } catch (AssertionError e) {
            // When the wait fails, comparing again with assertEquals makes the failure report the
            // expected text and the last actual text.
            assertEquals(expected, view.getText().toString());
        }
    }

    /** Plays the device: an app that handles intent is installed. */
    private static void handlerFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "com.example.handler.Main";
        // Registers info as a match for this exact intent in Robolectric's package manager, so
        // queries for the intent find an app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void screensLoadInEnglish() {
        // The language is stored before the activity starts, so the screens load the English texts
        // asserted below.
        SharedPrefsHelper.getInstance().putLanguage(RuntimeEnvironment.getApplication(), "en");
        MainActivity activity = TestSupport.startMain();

        assertShows("We send tow trucks and load carriers to you, day and night. Pick a driver near you, call him and rate him after the trip.",
                open(activity, NavigationFragment.ABOUT_OUT_POS), R.id.txt_content);

        // All four contact fields are read from a single opening of the screen.
        View contact = open(activity, NavigationFragment.CONTACT_OUT_POS);
        assertShows("17000000", contact, R.id.txt_phone);
        assertShows("info@example.com", contact, R.id.txt_email);
        assertShows("https://example.com", contact, R.id.txt_website);
        assertShows("Manama, Bahrain", contact, R.id.txt_address);

        assertShows("The app puts clients in touch with drivers. Prices and times are agreed between the client and the driver.",
                open(activity, NavigationFragment.TERMS_OUT_POS), R.id.txt_content);

        View support = open(activity, NavigationFragment.TECHNICAL_OUT_POS);
        assertShows("Technical support", support, R.id.txt1);
        assertShows("17000002", support, R.id.txt2);

        RecyclerView notifications = open(activity, NavigationFragment.NOTIFICATION_OUT_POS).findViewById(R.id.recycler_notifications);
        // Waiting until the second row has a holder means both items are bound before the count
        // and the first row are read.
        TestSupport.await(() -> notifications.findViewHolderForAdapterPosition(1) != null);
        View first = notifications.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(2, notifications.getAdapter().getItemCount());
        assertShows("A new review was added", first, R.id.txtview_order_status);
        assertShows("2024-05-02 10:15", first, R.id.txtview_date);
    }

    @Test
    public void aboutLoadsInArabic() {
        MainActivity activity = TestSupport.startMain();
        // This test stores no language, so the screen is expected to load the Arabic text.
        assertShows("نرسل إليك الونش وسيارات النقل ليلاً ونهاراً. اختر سائقاً قريباً منك، واتصل به، وقيّمه بعد الرحلة.",
                open(activity, NavigationFragment.ABOUT_OUT_POS), R.id.txt_content);
    }

    @Test
    public void contactTapsOpenDialerMailWebAndSocial() {
        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:17000000"));
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@example.com"));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/facebook"));
        Intent twitter = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/twitter"));
        // Every intent is registered before startMain, so the package manager already resolves
        // each one when the contact screen opens.
        for (Intent intent : new Intent[]{dial, mail, web, facebook, twitter}) {
            handlerFor(intent);
        }
        MainActivity activity = TestSupport.startMain();
        View contact = open(activity, NavigationFragment.CONTACT_OUT_POS);
        // Waiting for the phone text makes sure the contact data has loaded before any view is
        // tapped.
        assertShows("17000000", contact, R.id.txt_phone);

        // taps[i] is paired with expected[i], and for each started intent only the action and the
        // data are compared.
        int[] taps = {R.id.layout_phone, R.id.layout_email, R.id.layout_website, R.id.img_facebook, R.id.img_linked};
        Intent[] expected = {dial, mail, web, facebook, twitter};
        for (int i = 0; i < taps.length; i++) {
            contact.findViewById(taps[i]).performClick();
            // getNextStartedActivity takes the oldest intent not yet read, so each tap is checked
            // against the intent that tap started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i].getAction(), started.getAction());
            assertEquals(expected[i].getData(), started.getData());
        }
        // The loop already consumed the email intent, so the email row is tapped again to read its
        // EXTRA_EMAIL array, which must hold exactly the one address.
        contact.findViewById(R.id.layout_email).performClick();
        assertArrayEquals(new String[]{"info@example.com"}, shadowOf(activity).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
