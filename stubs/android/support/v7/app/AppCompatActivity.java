// Stand-in for the Android Support Library's AppCompatActivity (com.android.support:appcompat-v7,
// not served here): the framework Activity, with the framework's action bar as the support one.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
