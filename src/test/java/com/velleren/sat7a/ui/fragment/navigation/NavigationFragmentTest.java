/*
 * Drives the side drawer of MainActivity: the rows a guest and a logged-in driver see, the screen
 * each row opens, the language dialog and logout. Positions come from NavigationFragment's
 * constants, and list measures and lays out the drawer's RecyclerView at a fixed size each time so
 * rows have view holders before row looks one up. logInDriver makes a driver by writing the login
 * prefs directly. Restarts are followed by building a new MainActivity from the intent the old one
 * started.
 */
package com.velleren.sat7a.ui.fragment.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.about_us.AboutUsFragment;
import com.velleren.sat7a.ui.fragment.contact_us.ContactUsFragment;
import com.velleren.sat7a.ui.fragment.edit_account.EditAccountFragment;
import com.velleren.sat7a.ui.fragment.main.MainFragment;
import com.velleren.sat7a.ui.fragment.notification.NotificationFragment;
import com.velleren.sat7a.ui.fragment.terms_and_conditions.TermsFragment;
import com.velleren.sat7a.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The side drawer: its rows for guests and drivers, the language switch and logging out. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {
    /**
     * Database key of the first driver in the start data, used both in prefs and in the
     * driverStatus path.
     */
    private static final String DRIVER = "-Nd1aK3pQx7LmR2vT9sA";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
        // Set before each test, since the Robolectric application is created afresh per test.
        app = RuntimeEnvironment.getApplication();
    }

    /** Job 2: English, then Arabic, from the language row; each restarts MainActivity in that language and direction. */
    @Test
    public void languageRowRestartsAppInChosenLanguage() {
        // With no stored language the app starts right to left.
        MainActivity arabic = TestSupport.startMain();
        assertTrue(Util.isRTL(arabic));

        // The positive button picks English and the negative one Arabic.
        MainActivity english = switchLanguage(arabic, DialogInterface.BUTTON_POSITIVE);
        assertEquals("en", SharedPrefsHelper.getInstance().getLanguage(app));
        // The new activity's configuration carries the chosen locale.
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(english.getString(R.string.home), title(english));
        // The title must differ from the Arabic one, which shows the strings were loaded again in
        // the new language.
        assertNotEquals(title(arabic), title(english));
        assertEquals(english.getString(R.string.lang), rowText(english, NavigationFragment.LANG_OUT_POS));
        assertFalse(Util.isRTL(english));
        // The decor view's layout direction follows the language, left to right here and right to
        // left after switching back.
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());

        MainActivity back = switchLanguage(english, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("ar", SharedPrefsHelper.getInstance().getLanguage(app));
        // Back in Arabic, the title matches the one the first activity showed.
        assertEquals(title(arabic), title(back));
        assertTrue(Util.isRTL(back));
        assertEquals(View.LAYOUT_DIRECTION_RTL, back.getWindow().getDecorView().getLayoutDirection());
    }

    /** Rule: a row's position means a different screen for a guest and for a driver. */
    @Test
    public void drawerRowsOpenTheirScreensForGuestAndDriver() {
        MainActivity guest = TestSupport.startMain();
        // A guest's drawer has 7 rows, a driver's 9, so the same position can point at different
        // screens.
        assertEquals(7, list(guest).getAdapter().getItemCount());
        // Each check reads the row's label, taps the row and compares the exact class of the
        // fragment then shown.
        assertRowOpens(guest, NavigationFragment.CONTACT_OUT_POS, R.string.contact, ContactUsFragment.class);
        assertRowOpens(guest, NavigationFragment.ABOUT_OUT_POS, R.string.about, AboutUsFragment.class);
        assertRowOpens(guest, NavigationFragment.TERMS_OUT_POS, R.string.terms, TermsFragment.class);

        // Writing the prefs and starting a new activity gives the driver's drawer without going
        // through the login screen.
        logInDriver();
        MainActivity driver = TestSupport.startMain();
        assertEquals(9, list(driver).getAdapter().getItemCount());
        assertRowOpens(driver, NavigationFragment.CONTACT_POS, R.string.contact, ContactUsFragment.class);
        assertRowOpens(driver, NavigationFragment.NOTIFICATION_POS, R.string.notifications, NotificationFragment.class);
        assertRowOpens(driver, NavigationFragment.ACCOUNT_POS, R.string.edit_accout, EditAccountFragment.class);
    }

    /** Job 13: logout asks first, then sets driverStatus "0", clears the prefs and restarts as a guest. */
    @Test
    public void driverLogsOutFromDrawer() {
        logInDriver();
        MainActivity driver = TestSupport.startMain();
        clickRow(driver, NavigationFragment.LOGOUT_POS);
        // Logout asks first in a dialog titled want_sign_out; only the positive button goes on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(driver.getString(R.string.want_sign_out), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status write is asynchronous, so the test waits until driverStatus reads "0".
        TestSupport.await(() -> "0".equals(TestSupport.read("drivers/" + DRIVER + "/driverStatus").getValue()));
        assertFalse(SharedPrefsHelper.getInstance().getLoggedIn(app));
        // The user id is cleared to an empty string.
        assertEquals("", SharedPrefsHelper.getInstance().getLoginUserId(app));
        Intent next = shadowOf(driver).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so whatever it carries reaches the new activity.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle();
        assertTrue(TestSupport.shown(guest) instanceof MainFragment);
        // The restart is as a guest: the home fragment and the 7-row drawer.
        assertEquals(7, list(guest).getAdapter().getItemCount());
    }

    /** The prefs that LoginPresenter stores for the first driver of the start data. */
    private void logInDriver() {
        // Writes the same seven values the login test finds after a real login, including service
        // types as "[1, 5]" and availability "1"; the logged-in flag is set last.
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        prefs.setLoginUserId(app, DRIVER);
        prefs.setLoginUserName(app, "Ahmed Al-Mannai");
        prefs.setLoginUserPhone(app, "33112233");
        prefs.setWhatsappNumber(app, "33112233");
        prefs.setServiceType(app, "[1, 5]");
        prefs.setAvailable(app, "1");
        prefs.setLoggedIn(app, true);
    }

    /** Picks a language in the dialog of the guest's language row and starts the activity it asks for. */
    private MainActivity switchLanguage(MainActivity activity, int button) {
        clickRow(activity, NavigationFragment.LANG_OUT_POS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title confirms the language dialog opened, not another one.
        assertEquals(activity.getString(R.string.change_language), shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        TestSupport.idle();
        // Picking a language must finish this activity; the new one is built from the intent it
        // started and idled so its first fragment is shown.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity started = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle();
        return started;
    }

    private void assertRowOpens(MainActivity activity, int position, int label, Class<?> screen) {
        assertEquals(activity.getString(label), rowText(activity, position));
        clickRow(activity, position);
        assertEquals(screen, TestSupport.shown(activity).getClass());
    }

    private static RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_sidemenu);
        // Exact measure specs force a layout; the 3000-pixel height gives rows further down view
        // holders, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        return list;
    }

    private static View row(MainActivity activity, int position) {
        // Throws a NullPointerException if the position has no bound holder after the layout.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(MainActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.txtview_item_title)).getText().toString();
    }

    private static void clickRow(MainActivity activity, int position) {
        // Idles so the fragment change from the click is applied before the caller checks it.
        row(activity, position).performClick();
        TestSupport.idle();
    }

    private static String title(MainActivity activity) {
        // Reads the view with id title, which changes with both the shown screen and the language.
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }
}
