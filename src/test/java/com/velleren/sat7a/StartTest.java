package com.velleren.sat7a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.about_us.AboutUsFragment;
import com.velleren.sat7a.ui.fragment.driver_details.DriverDetailsFragment;
import com.velleren.sat7a.ui.fragment.main.MainFragment;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Robolectric runner gives a simulated Android environment, so activities and dialogs run on
 * the JVM's main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.standIns(null);
    }

    /** Job 1: a guest starts on Home. */
    @Test
    public void guestStartsOnHomeWithToolbarTitle() {
        MainActivity activity = TestSupport.startMain();
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
        assertEquals(activity.getString(R.string.home), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    /** Job 1: a logged-in driver starts on the driver's screen. */
    @Test
    public void loggedInDriverStartsOnDriverDetails() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().setLoggedIn(app, true);
        // The logged-in flag plus a user id and name make up a driver session; the name is then
        // checked on the driver screen.
        SharedPrefsHelper.getInstance().setLoginUserId(app, "-Nd1aK3pQx7LmR2vT9sA");
        SharedPrefsHelper.getInstance().setLoginUserName(app, "Ahmed Al-Mannai");
        MainActivity activity = TestSupport.startMain();
        assertTrue(TestSupport.shown(activity) instanceof DriverDetailsFragment);
        assertEquals("Ahmed Al-Mannai", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
    }

    /** Job 1: back from a pushed screen returns to the root; back on the root asks, and Yes closes. */
    @Test
    public void backOnRootAsksToCloseApp() {
        MainActivity activity = TestSupport.startMain();
        activity.replaceFragment(AboutUsFragment.newInstance(), activity.getString(R.string.about));
        TestSupport.idle();
        activity.onBackPressed();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
        // The first back only pops the pushed screen, so no dialog should exist yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.want_close_app), shadowOf(dialog).getTitle().toString());
        // The negative button leaves the activity running, so a new back press is needed to raise
        // the dialog again for the positive case.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    /** Job 15: the start posts the device token with the stored language and type android. */
    @Test
    public void startPostsDeviceToken() {
        SharedPrefsHelper.getInstance().putLanguage(RuntimeEnvironment.getApplication(), "en");
        List<String> tokens = TestSupport.backend.tokens();
        // The backend keeps recording across tests, so only bodies added after this start are
        // checked, polled with await because the post is made off the main thread.
        int before = tokens.size();
        TestSupport.startMain();
        TestSupport.await(() -> tokens.subList(before, tokens.size()).stream()
                .anyMatch(body -> body.contains("\"lang\":\"en\"") && body.contains("\"type\":\"android\"")));
    }
}
