/*
 * Drives the login screen opened from the home screen: a country picked in a dialog, phone and
 * password typed, then login pressed. Outcomes are read from toasts, SharedPrefsHelper and the
 * next activity started. A successful login fills prefs with the driver's record and restarts
 * MainActivity, which then opens on DriverDetailsFragment; a failed one leaves the login screen
 * showing and stores no login. Validation is checked in the order country, phone, password.
 */
package com.velleren.sat7a.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.driver_details.DriverDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * Instance fields are created again for each test, since JUnit builds a new test object per
     * test method.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();

    @Before
    public void setUp() throws Exception {
        // Loads the start data in which the Bahrain phone "33112233" with password "123456"
        // belongs to a driver.
        TestSupport.standIns("stubs/data/database.json");
    }

    /** Home's login button opens LoginFragment; its login view is returned. */
    private static View openLogin(MainActivity activity) {
        activity.findViewById(R.id.btn_login).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof LoginFragment);
        return TestSupport.shown(activity).getView();
    }

    /** Picks the country (R.id.bahrain or R.id.saudi) in the select_country dialog, types phone and password, taps login. */
    private static void logIn(View login, int country, String phone, String password) {
        // The view with id card_language opens the country dialog; the caller's id then picks a
        // country in it.
        login.findViewById(R.id.card_language).performClick();
        // getLatestDialog is the country dialog just opened by the click above.
        ShadowDialog.getLatestDialog().findViewById(country).performClick();
        ((TextView) login.findViewById(R.id.edittxt_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edittxt_password)).setText(password);
        login.findViewById(R.id.btn_signup).performClick();
        // Runs queued main-thread work so the caller can check toasts, prefs and started
        // activities.
        TestSupport.idle();
    }

    @Test
    public void driverLogsInAndAppRestartsOnDriverScreen() {
        MainActivity activity = TestSupport.startMain();
        logIn(openLogin(activity), R.id.bahrain, "33112233", "123456");

        // On success the activity starts MainActivity again and finishes itself.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.logged_id), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getLoggedIn(app));
        // The stored user id is the driver's database key; phone and WhatsApp are kept without the
        // calling code, service types as the list text "[1, 5]" and availability as "1".
        assertEquals("-Nd1aK3pQx7LmR2vT9sA", prefs.getLoginUserId(app));
        assertEquals("Ahmed Al-Mannai", prefs.getLoginUserName(app));
        assertEquals("33112233", prefs.getLoginUserPhone(app));
        assertEquals("33112233", prefs.getWhatsappNumber(app));
        assertEquals("[1, 5]", prefs.getServiceType(app));
        assertEquals("1", prefs.isAvailable(app));

        // A new MainActivity started with these prefs opens straight on the driver's screen.
        assertTrue(TestSupport.shown(TestSupport.startMain()) instanceof DriverDetailsFragment);
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefused() {
        MainActivity activity = TestSupport.startMain();
        View login = openLogin(activity);

        // A known phone with the wrong password gets password_incorrect.
        logIn(login, R.id.bahrain, "33112233", "654321");
        assertEquals(activity.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast());

        // The number exists in Bahrain, not in Saudi Arabia.
        logIn(login, R.id.saudi, "33112233", "123456");
        // The same number fails under the other country with a different message, so the country
        // is part of the lookup.
        assertEquals(activity.getString(R.string.logged_failed), ShadowToast.getTextOfLatestToast());

        // Neither failure stored a login or closed the activity.
        assertFalse(prefs.getLoggedIn(app));
        assertFalse(activity.isFinishing());
        assertTrue(TestSupport.shown(activity) instanceof LoginFragment);
    }

    @Test
    public void loginRulesCountryThenPhoneThenPassword() {
        MainActivity activity = TestSupport.startMain();
        View login = openLogin(activity);
        View button = login.findViewById(R.id.btn_signup);

        // Nothing is picked yet, so the country rule fires before any field is checked.
        button.performClick();
        assertEquals(activity.getString(R.string.please_country), ShadowToast.getTextOfLatestToast());

        // With the country picked but both fields blank, the phone rule comes next.
        logIn(login, R.id.bahrain, "", "");
        assertEquals(activity.getString(R.string.validation_error_empty_phone), ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.edittxt_phone)).setText("33112233");
        // With the phone filled and the password blank, the password rule is last.
        button.performClick();
        assertEquals(activity.getString(R.string.validation_error_empty_password), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getLoggedIn(app));
    }
}
