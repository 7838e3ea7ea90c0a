/*
 * Checks that the app's launch intent resolves to MainActivity, and that each of the three
 * activities can be built, started and laid out under Robolectric by finding one known view in
 * each.
 */
package bratelor.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theThreeScreensOpen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent comes from the manifest's launcher entry, so pointing that entry at
        // another activity fails here.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("$100 count", ((TextView) main.findViewById(R.id.d100)).getHint().toString());
        assertEquals("Save", ((TextView) main.findViewById(R.id.bt1)).getText().toString());

        assertNotNull(Robolectric.buildActivity(noActivity.class).setup().get().findViewById(R.id.sv));
        // SubActivity gets an empty Intent here, so it must lay out even when no saved cash-up is
        // handed to it.
        assertNotNull(Robolectric.buildActivity(SubActivity.class, new Intent()).setup().get().findViewById(R.id.name));
    }
}
