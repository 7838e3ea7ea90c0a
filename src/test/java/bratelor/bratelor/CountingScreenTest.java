/*
 * Drives the counting form through typed input and button clicks, once for MainActivity and once
 * for noActivity, since both lay out the same form. Each test builds a fresh activity, sets
 * EditText contents directly, and reads the derived TextViews straight after. The screen must
 * therefore recompute on every text change without waiting for the looper. Further tests cover the
 * clear button, the clock and the save-file name it feeds, hiding the keyboard, the double back
 * press and the storage permission request.
 */
package bratelor.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The counting screen, in each of the two activities that hold its code. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CountingScreenTest {

    /**
     * The name pattern puts the activity class into each test's report name, so a failure shows
     * which of the two screens broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {{MainActivity.class}, {noActivity.class}});
    }

    private final Class<? extends Activity> screen;
    /**
     * Kept so a test can destroy the activity and check that work it scheduled stops.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public CountingScreenTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Before
    public void start() {
        // setup() runs create, start, resume and the first layout, so listeners and the permission
        // request are in place before any test step.
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
    }

    /**
     * Setting the text fires the screen's text watchers at once; nothing is typed key by key.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCountShowsItsValueAndTheTotal() {
        // The ten count fields and their value fields, paired by index from $100 down to $0.01.
        int[] counts = {R.id.d100, R.id.d50, R.id.d20, R.id.d10, R.id.d5, R.id.d1, R.id.d0_025, R.id.d0_010, R.id.d0_005, R.id.d0_001};
        int[] values = {R.id.dd100, R.id.dd50, R.id.dd20, R.id.dd10, R.id.dd5, R.id.dd1, R.id.dd0_025, R.id.dd0_010, R.id.dd0_005, R.id.dd0_001};
        // Whole-dollar values show without decimals, coin values with two places.
        String[] expected = {"200", "150", "80", "50", "30", "7", "2.00", "0.90", "0.50", "0.11"};
        for (int i = 0; i < counts.length; i++) {
            // Count is i+2, so $100 gets 2 and $0.01 gets 11; for example $0.05 × 10 = 0.50 and
            // $0.25 × 8 = 2.00.
            type(counts[i], String.valueOf(i + 2));
        }
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], shown(values[i]));
        }
        // 517 in the dollar amounts plus 3.51 in coins gives 520.51.
        assertEquals("520.51", shown(R.id.total));

        // An emptied count counts as zero: its value reads 0.00 and the total drops by 200.
        type(R.id.d100, "");
        assertEquals("0.00", shown(R.id.dd100));
        assertEquals("320.51", shown(R.id.total));
    }

    @Test
    public void lessFloatGivesTheActualCashTake() {
        // Actual cash take is total cash less float, 200 − 50 = 150.00; with the float emptied it
        // is the full 200.00.
        type(R.id.l_f, "50");
        type(R.id.d100, "2");
        assertEquals("150.00", shown(R.id.act));

        type(R.id.l_f, "");
        assertEquals("200.00", shown(R.id.act));
    }

    @Test
    public void drawerCashAndSalesVarianceFollowEveryChange() {
        type(R.id.d100, "2");
        type(R.id.l_f, "50");
        type(R.id.tdt, "160.50");
        type(R.id.tc, "5.25");
        // Drawer cash is drawer take less card, 160.50 − 5.25 = 155.25, and the variance is actual
        // take less drawer cash, 150 − 155.25 = −5.25.
        assertEquals("155.25", shown(R.id.tdc));
        assertEquals("-5.25", shown(R.id.sv));

        // Adding $5 lifts actual take to 155, so the variance becomes −0.25 without any drawer
        // field changing.
        type(R.id.d1, "5");
        assertEquals("-0.25", shown(R.id.sv));

        // With no float, actual take is 205, giving 205 − 155.25 = 49.75.
        type(R.id.l_f, "");
        assertEquals("49.75", shown(R.id.sv));

        // With no card, drawer cash is the whole drawer take, and 205 − 160.50 = 44.50.
        type(R.id.tc, "");
        assertEquals("160.50", shown(R.id.tdc));
        assertEquals("44.50", shown(R.id.sv));
    }

    @Test
    public void aDecimalPointTypedFirstWaitsForItsDigits() {
        // A lone point must neither throw nor change the results; it counts as no value yet.
        type(R.id.tdt, ".");
        type(R.id.tc, ".");
        type(R.id.d100, "2");
        // ".5" reads as 0.50, so the variance is 200 − 0.50 = 199.50.
        type(R.id.tdt, ".5");
        assertEquals("0.50", shown(R.id.tdc));
        assertEquals("199.50", shown(R.id.sv));
    }

    @Test
    public void clearEmptiesEveryInput() {
        int[] inputs = {R.id.d100, R.id.d50, R.id.d20, R.id.d10, R.id.d5, R.id.d1, R.id.d0_025, R.id.d0_010, R.id.d0_005, R.id.d0_001, R.id.l_f, R.id.tdt, R.id.tc};
        for (int id : inputs) {
            type(id, "3");
        }
        // The card field gets a decimal value too, so clearing is checked on more than whole
        // numbers.
        type(R.id.tc, "5.25");

        activity.findViewById(R.id.btn_cancel).performClick();

        for (int id : inputs) {
            assertEquals("", shown(id));
        }
        // Derived fields go back to 0.00, not to empty.
        assertEquals("0.00", shown(R.id.dd100));
        assertEquals("0.00", shown(R.id.total));
        assertEquals("0.00", shown(R.id.act));
        assertEquals("0.00", shown(R.id.tdc));
        assertEquals("0.00", shown(R.id.sv));
    }

    @Test
    public void theClockShowsTodayAndTicksEverySecond() {
        Calendar now = Calendar.getInstance();
        // Day and month carry no leading zero, the form the app uses both in file names and on the
        // clock.
        String today = now.get(Calendar.DAY_OF_MONTH) + "_" + (now.get(Calendar.MONTH) + 1) + "_" + now.get(Calendar.YEAR) + " ";

        // Save before the first tick names the file from the clock read at start
        activity.findViewById(R.id.bt1).performClick();
        String[] saved = new File(Environment.getExternalStorageDirectory(), "Cashupforusa/Save").list();
        assertTrue(saved[0], saved[0].startsWith(today));

        // After one second of looper time, the first tick has filled the clock with the date
        // (dashes in place of underscores) and a two-digit time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(R.id.time), shown(R.id.time).matches(today.replace('_', '-') + "\\d\\d:\\d\\d:\\d\\d"));

        ((TextView) activity.findViewById(R.id.time)).setText("");
        // Blanking the field and idling again shows that the clock keeps rescheduling itself and
        // does not run only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(R.id.time).startsWith(today.replace('_', '-')));

        // Once destroyed, the activity must stop its ticks: two more seconds pass and the blanked
        // field stays empty.
        controller.destroy();
        ((TextView) activity.findViewById(R.id.time)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", shown(R.id.time));
    }

    @Test
    public void aTapOnTheFormHidesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.findViewById(R.id.d100), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        ((ScrollView) activity.findViewById(R.id.main_container)).getChildAt(0).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void backTwiceLeaves() {
        // The first press only warns with a toast; the second finishes the activity.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedForAndARefusalIsShown() {
        // The activity built in start() has already asked for storage access, because a fresh
        // Robolectric app holds no permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant shows no toast; Robolectric resets toasts between tests, so null means none was
        // shown in this one.
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When the permission is already held, a newly built screen asks for nothing.
        assertNull(shadowOf(Robolectric.buildActivity(screen).setup().get()).getLastRequestedPermission());
    }
}
