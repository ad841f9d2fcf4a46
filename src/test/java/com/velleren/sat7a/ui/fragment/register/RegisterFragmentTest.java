/*
 * Drives driver sign-up from the home screen: filling RegisterFragment, phone-code activation on
 * CodeFragment, then checking the new driver's record and the restart into DriverDetailsFragment.
 * openRegister waits until the service-type list has bound its fifth row, because serviceRow
 * dereferences the view holder and would throw for a row not yet bound. Validation is checked as
 * an ordered chain of toasts, and one test drives the activity's lifecycle to show that services
 * chosen before leaving still count.
 */
package com.velleren.sat7a.ui.fragment.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.code.CodeFragment;
import com.velleren.sat7a.ui.fragment.driver_details.DriverDetailsFragment;
import com.google.firebase.database.DataSnapshot;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The start data already holds a driver with +97333112233, which the first sign-up attempt
        // collides with.
        TestSupport.standIns("stubs/data/database.json");
    }

    /** Home's register button opens RegisterFragment once the service types have arrived; its view is returned. */
    private static View openRegister(MainActivity activity) {
        activity.findViewById(R.id.btn_register).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof RegisterFragment);
        RecyclerView services = TestSupport.shown(activity).getView().findViewById(R.id.recycler_service);
        // Needs the adapter set and the fifth row bound, since the service types arrive
        // asynchronously.
        TestSupport.await(() -> services.getAdapter() != null && services.findViewHolderForAdapterPosition(4) != null);
        return TestSupport.shown(activity).getView();
    }

    private static View serviceRow(View screen, int position) {
        // Throws if the row has no view holder yet, so it is only used after openRegister.
        return ((RecyclerView) screen.findViewById(R.id.recycler_service)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void pickBahrain(View screen) {
        // Picks Bahrain in the country dialog; typed numbers are then stored with +973.
        screen.findViewById(R.id.card_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bahrain).performClick();
    }

    @Test
    public void driverRegistersWithPhoneCodeAndIsLoggedIn() {
        MainActivity activity = TestSupport.startMain();
        View screen = openRegister(activity);
        // Row 0 holds the first service name in Arabic, the language a fresh start uses.
        assertEquals("ونش", ((TextView) serviceRow(screen, 0).findViewById(R.id.name)).getText().toString());
        // Rows 0 and 4 give the types "1" and "5" checked in the stored record below.
        serviceRow(screen, 0).performClick();
        serviceRow(screen, 4).performClick();
        type(screen, R.id.edittxt_name, "Jassim");
        type(screen, R.id.edittxt_phone, "33112233");
        type(screen, R.id.edittxt_password, "jassim1");
        type(screen, R.id.edittxt_services, "Winch in Riffa");
        type(screen, R.id.edittxt_whatsapp, "33445566");
        ((CompoundButton) screen.findViewById(R.id.aval_switch)).setChecked(true);
        pickBahrain(screen);

        // Ahmed already has +97333112233.
        screen.findViewById(R.id.btn_signup).performClick();
        TestSupport.idle();
        // A phone already in use gets register_failed, and the form stays open.
        assertEquals(activity.getString(R.string.register_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.shown(activity) instanceof RegisterFragment);

        type(screen, R.id.edittxt_phone, "33445566");
        // A free number passes and moves on to CodeFragment.
        screen.findViewById(R.id.btn_signup).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof CodeFragment);
        View codeScreen = TestSupport.shown(activity).getView();
        // The code sent to the number is read back so a certainly wrong one can be typed first.
        String code = TestSupport.sentCode("+97333445566");

        // Picks a six-digit code that differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(codeScreen, R.id.pinview_code, code.equals("000000") ? "111111" : "000000");
        codeScreen.findViewById(R.id.btn_activate).performClick();
        TestSupport.idle();
        assertEquals(activity.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.shown(activity) instanceof CodeFragment);

        // The real code finishes sign-up: MainActivity is started again and this one finishes.
        type(codeScreen, R.id.pinview_code, code);
        codeScreen.findViewById(R.id.btn_activate).performClick();
        TestSupport.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The new record's key is generated, so it is found by phone; if none matches, driver
        // stays null and the next line throws.
        DataSnapshot driver = null;
        for (DataSnapshot d : TestSupport.read("drivers").getChildren()) {
            if ("+97333445566".equals(d.child("driverPhone").getValue())) driver = d;
        }
        assertEquals("Jassim", driver.child("driverName").getValue());
        assertEquals("+97333445566", driver.child("driverWhatsapp").getValue());
        // The availability switch turned on gives status "1"; mobileType is stored as "android".
        assertEquals("1", driver.child("driverStatus").getValue());
        assertEquals(Arrays.asList("1", "5"), driver.child("driverServiceType").getValue());
        assertEquals("jassim1", driver.child("password").getValue());
        assertEquals("android", driver.child("mobileType").getValue());

        // A new MainActivity opens on the driver screen showing the newly registered name.
        MainActivity restarted = TestSupport.startMain();
        assertTrue(TestSupport.shown(restarted) instanceof DriverDetailsFragment);
        assertEquals("Jassim", ((TextView) restarted.findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void registerRulesInOrder() {
        MainActivity activity = TestSupport.startMain();
        View screen = openRegister(activity);
        // Each step is a field, a valid value for it, and the toast shown while that field is the
        // first empty one.
        Object[][] steps = {
                {R.id.edittxt_name, "Jassim", R.string.validation_error_empty_name},
                {R.id.edittxt_phone, "33445566", R.string.validation_error_empty_phone},
                {R.id.edittxt_password, "jassim1", R.string.validation_error_empty_password},
                {R.id.edittxt_services, "Winch", R.string.validation_error_empty_services},
                {R.id.edittxt_whatsapp, "33445566", R.string.validation_error_empty_whatsapp},
        };
        // Each press shows the current first failure, then fills that field so the next press
        // reaches the next rule.
        for (Object[] step : steps) {
            screen.findViewById(R.id.btn_signup).performClick();
            assertEquals(activity.getString((Integer) step[2]), ShadowToast.getTextOfLatestToast());
            type(screen, (Integer) step[0], (String) step[1]);
        }
        screen.findViewById(R.id.btn_signup).performClick();
        // After the text fields comes the country rule, and after it the service-type rule.
        assertEquals(activity.getString(R.string.please_country), ShadowToast.getTextOfLatestToast());
        pickBahrain(screen);
        screen.findViewById(R.id.btn_signup).performClick();
        assertEquals(activity.getString(R.string.choose_type), ShadowToast.getTextOfLatestToast());
        // Idles so anything the press started would have run; the form must still be showing.
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof RegisterFragment);
    }

    @Test
    public void chosenServicesSurviveLeavingTheAppBeforeSignUp() {
        // Built through a controller so pause, stop, restart and resume can be driven on the same
        // activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        View screen = openRegister(main.get());
        // A single type is chosen before leaving; if it were lost, the press after resume would
        // stop at choose_type instead of reaching CodeFragment.
        serviceRow(screen, 1).performClick();
        type(screen, R.id.edittxt_name, "Jassim");
        type(screen, R.id.edittxt_phone, "33445566");
        type(screen, R.id.edittxt_password, "jassim1");
        type(screen, R.id.edittxt_services, "Heavy loads");
        type(screen, R.id.edittxt_whatsapp, "33445566");
        pickBahrain(screen);
        main.pause().stop().restart().resume();
        screen.findViewById(R.id.btn_signup).performClick();
        TestSupport.idle();
        // Reaching CodeFragment shows that every rule passed, including the service type chosen
        // before the pause.
        assertTrue(TestSupport.shown(main.get()) instanceof CodeFragment);
    }
}
