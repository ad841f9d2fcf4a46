/*
 * Drives the app's password-reset screens under Robolectric, calling TestSupport.standIns with the
 * start data file before each test. Small helpers wait for the main looper, check which fragment
 * is shown and return its view, type into fields, and choose Bahrain in the language dialog. One
 * test resets a password through the phone code and then logs in; the other checks an empty and an
 * unknown phone.
 */
package com.velleren.sat7a.ui.fragment.update_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.check_phone.CheckPhoneFragment;
import com.velleren.sat7a.ui.fragment.code.CodeFragment;
import com.velleren.sat7a.ui.fragment.login.LoginFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Job 10: Login -> CheckPhoneFragment -> CodeFragment (flag "1") -> UpdatePasswordFragment -> Login. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.standIns("stubs/data/database.json");
    }

    /**
     * Idles first so that posted fragment transactions have run. The assertion message is the
     * shown fragment's string, so a failure names what was on screen instead.
     */
    private static View screen(MainActivity activity, Class<?> expected) {
        TestSupport.idle();
        assertTrue(String.valueOf(TestSupport.shown(activity)), expected.isInstance(TestSupport.shown(activity)));
        return TestSupport.shown(activity).getView();
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void pickBahrain(View screen) {
        screen.findViewById(R.id.card_language).performClick();
        // Reads the latest dialog, so this must follow the card click directly, before any other
        // dialog opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.bahrain).performClick();
    }

    /**
     * Uses the same phone as the reset, so only the password decides the outcome. The final idle
     * lets posted work finish before the caller checks the toast.
     */
    private static void logIn(View login, String password) {
        pickBahrain(login);
        type(login, R.id.edittxt_phone, "33112233");
        type(login, R.id.edittxt_password, password);
        login.findViewById(R.id.btn_signup).performClick();
        TestSupport.idle();
    }

    @Test
    public void driverResetsPasswordWithPhoneCodeThenLogsInWithIt() {
        MainActivity activity = TestSupport.startMain();
        activity.findViewById(R.id.btn_login).performClick();
        screen(activity, LoginFragment.class).findViewById(R.id.txtview_update_password).performClick();

        View check = screen(activity, CheckPhoneFragment.class);
        pickBahrain(check);
        type(check, R.id.edittxt_phone, "33112233");
        check.findViewById(R.id.btn_signup).performClick();

        View code = screen(activity, CodeFragment.class);
        // The code screen must be opened with flag "1", the value this reset path passes.
        assertEquals("1", TestSupport.shown(activity).getArguments().getString("flag"));
        type(code, R.id.pinview_code, TestSupport.sentCode("+97333112233"));
        code.findViewById(R.id.btn_activate).performClick();

        View update = screen(activity, UpdatePasswordFragment.class);
        type(update, R.id.edittxt_password, "ahmed777");
        update.findViewById(R.id.btn_signup).performClick();
        TestSupport.idle();
        assertEquals(activity.getString(R.string.password_updated), ShadowToast.getTextOfLatestToast());

        View login = screen(activity, LoginFragment.class);
        // Any password other than the new one must now be refused, and the activity stays open.
        logIn(login, "123456");
        assertEquals(activity.getString(R.string.password_incorrect), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        logIn(login, "ahmed777");
        assertEquals(activity.getString(R.string.logged_id), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing()); // the new password is the one in the database
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        MainActivity activity = TestSupport.startMain();
        activity.findViewById(R.id.btn_login).performClick();
        screen(activity, LoginFragment.class).findViewById(R.id.txtview_update_password).performClick();
        View check = screen(activity, CheckPhoneFragment.class);
        pickBahrain(check);
        // With no phone typed, the validation toast appears before any lookup.
        check.findViewById(R.id.btn_signup).performClick();
        assertEquals(activity.getString(R.string.validation_error_empty_phone), ShadowToast.getTextOfLatestToast());

        type(check, R.id.edittxt_phone, "33000000");
        check.findViewById(R.id.btn_signup).performClick();
        TestSupport.idle();
        assertEquals(activity.getString(R.string.logged_failed), ShadowToast.getTextOfLatestToast());
        // A failed lookup leaves the phone check on screen.
        assertTrue(TestSupport.shown(activity) instanceof CheckPhoneFragment);
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").isEmpty());
    }
}
