// Stand-in for the Android Support Library's ActivityCompat (com.android.support:support-v4,
// not served here): hands the request on to the framework Activity.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
