/*
 * Checks that SubActivity, built with an empty Intent, needs two back presses to leave. Leaving
 * starts noActivity, whose counting form with its Save button lays out from the forwarded Intent.
 */
package bratelor.bratelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    @Test
    public void backTwiceOpensTheCountingScreenWithoutTheInterstitial() {
        Activity sub = Robolectric.buildActivity(SubActivity.class, new Intent()).setup().get();
        // The first press only shows the warning toast and keeps the screen open.
        sub.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(sub.isFinishing());

        sub.onBackPressed();
        assertTrue(sub.isFinishing());
        // The next activity is noActivity, not MainActivity; it is then built from that intent to
        // show that it starts.
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(noActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(noActivity.class, next).setup().get().findViewById(R.id.bt1));
    }
}
