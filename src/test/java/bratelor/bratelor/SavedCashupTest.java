/*
 * Checks saving, loading, deleting and capturing cash-ups against files under Cashupforusa on
 * external storage, for both MainActivity and noActivity. save() fills a known form, clicks Save
 * and returns the file written. Load and delete then work through the AlertDialog list that their
 * buttons open, choosing items through Robolectric's dialog shadow. One test blocks the folders
 * with plain files to check that each action reports failure, and another decodes the captured
 * picture.
 */
package bratelor.bratelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Saved cash-ups, from each of the two activities that hold the code. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SavedCashupTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {{MainActivity.class}, {noActivity.class}});
    }

    private final Class<? extends Activity> screen;
    private Activity activity;
    private File saveDir;

    public SavedCashupTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(screen).setup().get();
        // The folder the app writes saved cash-ups to; tests read it directly to find what was
        // written.
        saveDir = new File(Environment.getExternalStorageDirectory(), "Cashupforusa/Save");
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Known input: 2 × $100 and 3 × $0.25 give 200.75; less 50 float that is 150.75; drawer cash
     * is 160.50 − 5.25 = 155.25; the variance is 150.75 − 155.25 = −4.50.
     */
    private File save() {
        type(R.id.d100, "2");
        type(R.id.d0_025, "3");
        type(R.id.l_f, "50");
        type(R.id.tdt, "160.50");
        type(R.id.tc, "5.25");
        activity.findViewById(R.id.bt1).performClick();
        // Takes the first listed entry, which is the new file only while the folder held nothing
        // else before the click.
        return saveDir.listFiles()[0];
    }

    /**
     * The latest dialog is the one the button just opened.
     */
    private AlertDialog press(int button) {
        activity.findViewById(button).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void saveWritesEveryLineOfTheCashUp() throws Exception {
        File saved = save();

        // The name is the save time, day_month_year hour_minute_second; in the date part, only the
        // year has a fixed width.
        assertTrue(saved.getName(), saved.getName().matches("\\d+_\\d+_\\d{4} \\d\\d_\\d\\d_\\d\\d\\.txt"));
        List<String> lines = Files.readAllLines(saved.toPath());
        assertEquals(44, lines.size());
        assertEquals(Arrays.asList("$100 : ", "2", "200"), lines.subList(0, 3));
        // $0.25 is the seventh denomination, so its block starts at 6 × 3 = 18.
        assertEquals(Arrays.asList("$0.25 : ", "3", "0.75"), lines.subList(18, 21));
        assertEquals(Arrays.asList("Total Cash : ", "200.75", "Less Float : ", "50", "Actual Cash Take : ", "150.75",
                "Total Drawer Take(Cash and Card) : ", "160.50", "Total Card : ", "5.25",
                "Total Drawer Cash", "155.25", "Sales Variance", "-4.50"), lines.subList(30, 44));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved!"));
    }

    @Test
    public void loadOpensTheSavedCashUpInSubActivity() throws Exception {
        File saved = save();
        // A non-.txt file is placed beside the save to check that the list leaves it out.
        assertTrue(new File(saveDir, "photo.jpeg").createNewFile());

        AlertDialog list = press(R.id.bt2);
        assertEquals("TEXT FILE LIST", shadowOf(list).getTitle().toString());
        assertArrayEquals(new CharSequence[] {saved.getName()}, shadowOf(list).getItems());
        shadowOf(list).clickOnItem(0);

        // Choosing a file closes the counting screen and hands over to SubActivity.
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is replayed into a new SubActivity, the way the system would start
        // it.
        Activity sub = Robolectric.buildActivity(SubActivity.class, opened).setup().get();
        int[] ids = {R.id.name, R.id.d100, R.id.dd100, R.id.d0_025, R.id.dd0_025, R.id.total, R.id.l_f, R.id.act, R.id.tdt, R.id.tc, R.id.tdc, R.id.sv};
        String[] expected = {saved.getName(), "2", "200", "3", "0.75", "200.75", "50", "150.75", "160.50", "5.25", "155.25", "-4.50"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) sub.findViewById(ids[i])).getText().toString());
        }
        // Loaded values are read-only, because the input fields lose focusability.
        assertFalse(sub.findViewById(R.id.d100).isFocusable());
        assertFalse(sub.findViewById(R.id.tc).isFocusable());
    }

    @Test
    public void withNoSavedFileTheListIsEmptyAndCancelCloses() {
        AlertDialog list = press(R.id.bt2);
        assertEquals(0, shadowOf(list).getItems().length);

        list.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses through a message on the main looper, so idle() runs it
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isShowing());
        // Cancelling only closes the list; the counting screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteRemovesTheChosenFileAndListsTheRest() throws Exception {
        File saved = save();
        File other = new File(saveDir, "other.txt");
        File photo = new File(saveDir, "photo.jpeg");
        // other.txt joins the saved file, and photo.jpeg is the non-text file that the delete list
        // must leave alone.
        assertTrue(other.createNewFile() && photo.createNewFile());

        AlertDialog list = press(R.id.bt3);
        List<CharSequence> names = Arrays.asList(shadowOf(list).getItems());
        assertEquals(2, names.size());
        // The folder's listing order is not fixed, hence the lookup by name.
        shadowOf(list).clickOnItem(names.indexOf("other.txt"));

        assertFalse(other.exists());
        assertTrue(photo.exists());
        // After a delete, the app opens the list again with what remains.
        assertArrayEquals(new CharSequence[] {saved.getName()}, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    @Test
    public void whenTheFoldersCannotBeWrittenNothingClaimsSuccess() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Cashupforusa");
        // Plain files named Save and BratelorCapture sit where the two folders would go, so
        // neither folder can be created.
        assertTrue(folder.mkdirs() && saveDir.createNewFile() && new File(folder, "BratelorCapture").createNewFile());

        activity.findViewById(R.id.bt1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Not saved!"));
        activity.findViewById(R.id.btn1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Not captured!"));

        // Listing a path that is a file gives no entries, not an error.
        assertEquals(0, shadowOf(press(R.id.bt2)).getItems().length);
        assertEquals(0, shadowOf(press(R.id.bt3)).getItems().length);
    }

    @Test
    public void captureWritesAPictureOfTheForm() {
        // Lets the first clock tick and other posted work run before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn1).performClick();

        File[] captured = new File(Environment.getExternalStorageDirectory(), "Cashupforusa/BratelorCapture").listFiles();
        assertEquals(1, captured.length);
        // The same time-based name as a save, with a .jpeg ending, in its own folder.
        assertTrue(captured[0].getName(), captured[0].getName().matches("\\d+_\\d+_\\d{4} \\d\\d_\\d\\d_\\d\\d\\.jpeg"));
        Bitmap picture = BitmapFactory.decodeFile(captured[0].getPath());
        // The pixel near the bottom centre must be white, so the picture holds drawn content down
        // to its lower edge.
        assertEquals(Color.WHITE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() - 2));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Captured!"));
    }
}
