/*
 * Drives the driver's edit-account screen through Robolectric on top of the JSON start data, and
 * checks what the screen shows and what reaches the database and SharedPrefsHelper. Each test logs
 * in with TestSupport.logIn and reaches the screen either by the view with id login or by the
 * drawer's account row. editScreen then waits until the service-type list has bound its fifth row,
 * because those rows arrive asynchronously and serviceRow returns null until then. Saved values
 * are read back by appending a field name to AHMED.
 */
package com.velleren.sat7a.ui.fragment.edit_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.R;
import com.velleren.sat7a.TestSupport;
import com.velleren.sat7a.local.SharedPrefsHelper;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.navigation.NavigationFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditAccountFragmentTest {
    /**
     * Database path of the first driver in the start data; the trailing slash lets a test append a
     * field name such as "password" directly.
     */
    private static final String AHMED = "drivers/-Nd1aK3pQx7LmR2vT9sA/";

    @Before
    public void setUp() throws Exception {
        // Reloads the start data before every test, so a save in one test does not carry into the
        // next.
        TestSupport.standIns("stubs/data/database.json");
    }

    /** The shown EditAccountFragment's view, once the service types have arrived. */
    private static View editScreen(MainActivity activity) {
        // Runs pending main-thread work so the fragment change started by the caller's click is
        // applied before the shown fragment is checked.
        TestSupport.idle();
        assertTrue(TestSupport.shown(activity) instanceof EditAccountFragment);
        View screen = TestSupport.shown(activity).getView();
        // Position 4 is the fifth row; once it is bound, rows 0, 1 and 4, the ones these tests
        // tap, all exist.
        TestSupport.await(() -> serviceRow(screen, 4) != null);
        return screen;
    }

    private static View serviceRow(View screen, int position) {
        // findViewHolderForAdapterPosition gives null for a position not yet laid out, so this
        // helper returns null instead of throwing, which the wait in editScreen depends on.
        RecyclerView.ViewHolder row = ((RecyclerView) screen.findViewById(R.id.recycler_service)).findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void driverEditsAccountFromDrawerHeader() {
        MainActivity activity = TestSupport.logIn("33112233", "123456");
        activity.findViewById(R.id.login).performClick();
        View screen = editScreen(activity);
        // The fields open filled from the stored record: phone and WhatsApp without the calling
        // code, and the stored password in plain text.
        assertEquals("Ahmed Al-Mannai", text(screen, R.id.edittxt_name));
        assertEquals("33112233", text(screen, R.id.edittxt_phone));
        assertEquals("33112233", text(screen, R.id.edittxt_whatsapp));
        assertEquals("123456", text(screen, R.id.edittxt_password));

        type(screen, R.id.edittxt_name, "Ahmed Mannai");
        type(screen, R.id.edittxt_whatsapp, "33112234");
        type(screen, R.id.edittxt_services, "Winch and heavy loads");
        type(screen, R.id.edittxt_password, "ahmed999");
        // Row p stands for type p+1 (rows 0 and 4 give "1" and "5" in the register test), and rows
        // toggle. Starting from the stored "[1, 5]", the tap on row 1 adds "2" and the tap on row
        // 4 removes "5", which leaves the ["1", "2"] checked below.
        serviceRow(screen, 1).performClick();
        serviceRow(screen, 4).performClick();
        ((CompoundButton) screen.findViewById(R.id.aval_switch)).setChecked(false);
        screen.findViewById(R.id.btn_signup).performClick();

        // The save is asynchronous, so this waits for the new password to land before reading the
        // other fields.
        TestSupport.await(() -> "ahmed999".equals(TestSupport.read(AHMED + "password").getValue()));
        assertEquals("Ahmed Mannai", TestSupport.read(AHMED + "driverName").getValue());
        // Numbers typed without a prefix are stored with +973; the phone was not edited, so it
        // keeps its value.
        assertEquals("+97333112233", TestSupport.read(AHMED + "driverPhone").getValue());
        assertEquals("+97333112234", TestSupport.read(AHMED + "driverWhatsapp").getValue());
        assertEquals(Arrays.asList("1", "2"), TestSupport.read(AHMED + "driverServiceType").getValue());
        assertEquals("0", TestSupport.read(AHMED + "driverStatus").getValue());

        Context app = RuntimeEnvironment.getApplication();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        assertEquals("Ahmed Mannai", prefs.getLoginUserName(app));
        // Prefs keep the service types as the text of a list, "[1, 5]" style, while the database
        // holds a list of strings.
        assertEquals("[1, 2]", prefs.getServiceType(app));
        assertEquals("0", prefs.isAvailable(app));
        // After saving, the activity asks to start MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editAccountRulesInOrder() {
        MainActivity activity = TestSupport.logIn("33112233", "123456");
        RecyclerView menu = activity.findViewById(R.id.recycler_sidemenu);
        menu.findViewHolderForAdapterPosition(NavigationFragment.ACCOUNT_POS).itemView.performClick();
        View screen = editScreen(activity);
        // Each pair is a field and the message expected while that field is the first empty one,
        // in the order the screen checks them.
        int[][] steps = {
                {R.id.edittxt_name, R.string.validation_error_empty_name},
                {R.id.edittxt_phone, R.string.validation_error_empty_phone},
                {R.id.edittxt_password, R.string.validation_error_empty_password},
                {R.id.edittxt_services, R.string.validation_error_empty_services},
                {R.id.edittxt_whatsapp, R.string.validation_error_empty_whatsapp},
        };
        for (int[] step : steps) {
            type(screen, step[0], "");
        }
        // Tapping rows 0 and 4 clears the preselected types "1" and "5", so the type rule still
        // fails once every text rule passes.
        serviceRow(screen, 0).performClick();
        serviceRow(screen, 4).performClick();
        for (int[] step : steps) {
            screen.findViewById(R.id.btn_signup).performClick();
            assertEquals(activity.getString(step[1]), text(screen, R.id.txtview_validation_error));
            // Filling the field with "x1" clears this rule, so the next press reaches the next
            // one.
            type(screen, step[0], "x1");
        }
        screen.findViewById(R.id.btn_signup).performClick();
        // With all text filled and no type chosen, choose_type is the last rule in the chain.
        assertEquals(activity.getString(R.string.choose_type), text(screen, R.id.txtview_validation_error));
        // Idling first lets any queued write run, so an unchanged name shows that nothing was
        // saved.
        TestSupport.idle();
        assertEquals("Ahmed Al-Mannai", TestSupport.read(AHMED + "driverName").getValue());
    }

    @Test
    public void editScreenOpensWithoutStoredServiceType() {
        MainActivity activity = TestSupport.logIn("33112233", "123456");
        // Replaces the "[1, 5]" stored at login with an empty string before the screen reads it;
        // the screen must still open and show the name.
        SharedPrefsHelper.getInstance().setServiceType(RuntimeEnvironment.getApplication(), "");
        activity.findViewById(R.id.login).performClick();
        assertEquals("Ahmed Al-Mannai", text(editScreen(activity), R.id.edittxt_name));
    }

    @Test
    public void typeAndStoredServicesAreSavedAfterResume() {
        TestSupport.logIn("33112233", "123456");
        // A separate activity is built through a controller so its lifecycle can be driven by
        // hand; the activity returned by logIn is not used here.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.login).performClick();
        View screen = editScreen(main.get());
        // The view captured before the pause and restart is still used afterwards, so the taps
        // land on the same views.
        main.pause().stop().restart().resume();
        screen.findViewById(R.id.lin_heavy).performClick();
        screen.findViewById(R.id.lin_local).performClick();
        screen.findViewById(R.id.btn_signup).performClick();

        // The two Arabic names are appended after the stored "1" and "5", in the order they were
        // tapped, both in prefs and in the database list.
        assertEquals("[1, 5, حمولة ثقيلة, محلي]", SharedPrefsHelper.getInstance().getServiceType(RuntimeEnvironment.getApplication()));
        TestSupport.await(() -> Arrays.asList("1", "5", "حمولة ثقيلة", "محلي").equals(TestSupport.read(AHMED + "driverServiceType").getValue()));
    }
}
