/*
 * Resolves the activity named by the launcher entry, starts it under Robolectric and lets one
 * second of main-looper time pass. It then prints the window title, the activity class and every
 * field that has an id. The print walk goes depth-first over the content view, so fields appear in
 * layout order.
 */
package bratelor.bratelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host, as a user's tap on its icon does, and prints
 * the screen. Not run by the test command: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is looked up by name from the intent, so the printout follows whatever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work posted to the main looper, such as the clock's first tick and an interstitial's
        // load, runs here before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println(activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Only views with ids are printed, because the id's entry name labels each line; text
        // views without an id are skipped.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            TextView field = (TextView) view;
            // An empty field shows its hint in brackets; for example, d100 prints as "d100: [$100
            // count]".
            CharSequence shown = field.getText().length() > 0 ? field.getText() : "[" + field.getHint() + "]";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
