package com.velleren.sat7a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.velleren.sat7a.ui.fragment.main.MainFragment;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.standIns(null);
    }

    @Test
    public void guestStartsOnHomeWithToolbarTitle() {
        MainActivity activity = TestSupport.startMain();
        assertTrue(TestSupport.shown(activity) instanceof MainFragment);
        assertEquals(activity.getString(R.string.home), ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
