// Stand-in for the Android Support Library's ContextCompat (com.android.support:support-v4,
// not served here): hands the check on to the framework Context.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
