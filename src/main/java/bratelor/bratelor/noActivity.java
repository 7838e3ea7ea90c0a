/*
 * Runs a cash-drawer count screen. Each denomination count is turned into a dollar amount, and the
 * screen shows their sum, the sum less a float, and a sales variance against the drawer and card
 * totals. TextWatchers recompute these live, sharing num1–num10, tprice, price, ntdt and ntc.
 * Because setText on total and on act fires their own watchers, one keystroke cascades through
 * several watchers. Buttons capture the screen as a JPEG, save all values to a timestamped text
 * file, list saved files to load into SubActivity, or delete them. A Handler refreshes the clock
 * and timestamp fields every second.
 */
package bratelor.bratelor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The listener and watcher fields are built when the activity object is constructed, before
 * onCreate runs. Their bodies only touch views when they fire, and they are attached after
 * onCreate has looked the views up, so the fields are never null when read.
 */
public class noActivity extends AppCompatActivity {

    static final int DATE_DIALOG_ID    = 0;
    static final int TIME_DIALOG_ID    = 0;

    /**
     * Count inputs: d100 through d0_001 each take a whole number of one denomination, and l_f
     * takes the float as a whole number of dollars. Each is parsed with Integer.parseInt by its
     * watcher.
     */
    EditText d100,d10,d50,d20,d5,d1,d0_025,d0_010,d0_005,d0_001,l_f;
    /**
     * Output views: each dd* view shows the dollar amount for its matching d* input, total shows
     * the sum, act shows total minus float, and time shows the ticking clock.
     */
    TextView dd100,dd10,dd50,dd20,dd5,dd1,dd0_025,dd0_010,dd0_005,dd0_001,total,act,time;
    TextView sv;
    /**
     * tdt and tc take decimal amounts, parsed with Double.parseDouble, for the total drawer take
     * and the total card. tdc shows drawer take minus card.
     */
    EditText tdt,tc;
    TextView tdc;
    /**
     * Last raw text read by each count watcher; the save path reads the views directly, and its
     * locals of the same names shadow these fields.
     */
    String sd100,sd50,sd20,sd10,sd5,sd1,sd0_025,sd0_010,sd0_005,sd0_001;
    /**
     * Dollar amount per denomination, num1 for $100 down to num10 for $0.01. Each is written only
     * by its own watcher and summed by every watcher into tprice. They start at 0.0, so a
     * denomination never typed adds nothing.
     */
    double num1,num2,num3,num4,num5,num6,num7,num8,num9,num10;
    String sl_f;
    String stdt,stc;
    /**
     * price is the float from l_f, and ntdt and ntc are the parsed drawer take and card. They are
     * fields so any watcher can recompute sv from values that other watchers last set.
     */
    double price,ntdt,ntc;
    /**
     * Sum of num1–num10, rebuilt in full on each change rather than adjusted, so it cannot drift
     * from its parts.
     */
    double tprice;

    private Button bt1,bt2,bt3;

    /**
     * path is the folder for saved .txt counts and path2 the folder for JPEG captures. Both are
     * assigned in onCreate, before any click handler can read them.
     */
    private String path;
    private String path2;

    /**
     * mHandler posts r on the main thread, and r calls updateDisplay, which reposts r. The result
     * is a once-per-second loop that onDestroy stops.
     */
    private Handler mHandler;
    private Runnable r;

    /**
     * Current time parts, refreshed each second by updateDisplay. Save and capture build their
     * file names from these, so a name carries the time of the last tick rather than the exact
     * moment of the click.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, mSecond;
    /**
     * c_time is the file-name form with underscores (day_month_year HH_mm_ss), and s_time is the
     * displayed form with dashes and colons.
     */
    String c_time,s_time;

    /**
     * container is the ScrollView whose single child is drawn into the capture bitmap; cancel
     * clears every input.
     */
    ScrollView container;
    Button cancel;
    /**
     * 1-based line number while a saved file is read in onTextRead.
     */
    int counter = 0;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    private InterstitialAd interstitial;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the window.
     */
    private long lastTimeBackPressed;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup would return null.
        setContentView(R.layout.noad_main);

        //Controll for marshmallow permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // From Android 6.0, write access is a runtime permission. If it is not yet granted,
            // the system dialog is shown and the answer arrives later in
            // onRequestPermissionsResult, so this code does not wait for it.
            int hasWriteSDPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteSDPermission == PackageManager.PERMISSION_GRANTED)
            {

            }
            else
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                // The media scan broadcast asks the system to index the capture file named from
                // c_time so it appears in gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));

            }

        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Between KitKat and Marshmallow, write access is granted at install time, so only the
            // single-file scan broadcast is sent.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));

        }
        else
        {
            // Below KitKat, the whole external storage is announced as mounted, which makes the
            // scanner rescan all of it instead of one file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

        //Controll for main contents
        container = (ScrollView) findViewById(R.id.main_container);

        // Clearing an input is enough. Each setText("") fires that field's watcher, which zeroes
        // its amount and recomputes total, act, tdc and sv, so no separate recalculation follows.
        cancel = (Button)findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d100.setText("");
                d50.setText("");
                d20.setText("");
                d10.setText("");
                d5.setText("");
                d1.setText("");
                d0_025.setText("");
                d0_010.setText("");
                d0_005.setText("");
                d0_001.setText("");
                l_f.setText("");
                tdt.setText("");
                tc.setText("");
            }
        });

        // Capture button: draws the whole form into a bitmap and writes it as a JPEG under path2,
        // named from the current timestamp.
        Button but1 = (Button)findViewById(R.id.btn1);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ScrollView holds a single child, which is the full scrolled content, so sizing
                // from it captures rows that are off screen too. ARGB_8888 uses 4 bytes per pixel;
                // for example, 1080 × 3000 needs about 13 MB.
                Bitmap bt = Bitmap.createBitmap(container.getChildAt(0).getWidth(),container.getChildAt(0).getHeight(),Bitmap.Config.ARGB_8888);
                Canvas ct = new Canvas(bt);
                // draw renders the view tree into the bitmap through the canvas, regardless of
                // which part is currently scrolled into view.
                container.getChildAt(0).draw(ct);

                // Rebuilt from the fields updateDisplay refreshes. Only the time parts are
                // zero-padded, so day 5 appears as "5" but hour 5 appears as "05".
                c_time = new StringBuffer().append(mDay).append("_").append(mMonth)
                        .append("_").append(mYear).append(" ")
                        .append(pad(mHour)).append("_").append(pad(mMinute))
                        .append("_").append(pad(mSecond)).toString();
                // The folder is created first because FileOutputStream throws an IOException when
                // the parent folder does not exist.
                File file = new File(path2);
                if (!file.exists()) {
                    file.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    // Builds the same folder as path2 by hand and appends c_time. Two captures
                    // within one second share a name, and the second overwrites the first.
                    fos = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + File.separator + "/Cashupforusa/BratelorCapture/" + c_time +".jpeg");

                    // Quality 100 is the highest JPEG setting. The stream is closed straight
                    // after, so the file is complete before the scanner is told about it.
                    bt.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                    // Repeats the per-version broadcast choice from onCreate so the new file is
                    // indexed on each API level. On Android 6.0 and later it also asks for the
                    // permission again when it is not held.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        boolean hasWriteSDPermission = (ContextCompat.checkSelfPermission(noActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                        if(hasWriteSDPermission)
                        {

                        }
                        else
                        {
                            ActivityCompat.requestPermissions(noActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                        }
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));
                    }
                    else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));
                    }
                    else
                    {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }


                    // The toast shows the folder and the base name; the .jpeg extension is not
                    // included.
                    Toast.makeText(getApplicationContext(), "Captured! \r\n"+path2+"/" + c_time, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // Any failure to open or write the file lands here, for example a
                    // FileNotFoundException when storage access is refused, and its message is
                    // shown to the user.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Not captured! \r\n"+e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Shows the mipmap icon at the home position of the support action bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.bratelor);



        // Loads a banner into the layout's AdView with a default request; nothing else in this
        // activity waits on the ad.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both folders sit under the external storage root. Clicks cannot arrive until onCreate
        // returns, so assigning them here is in time for every handler that reads them.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/Cashupforusa/Save";
        path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/Cashupforusa/BratelorCapture";

        // All three buttons share btListener, which dispatches on the clicked view's id.
        bt1 = (Button) findViewById(R.id.bt1);
        bt2 = (Button) findViewById(R.id.bt2);
        bt3 = (Button) findViewById(R.id.bt3);
        bt1.setOnClickListener(btListener);
        bt2.setOnClickListener(btListener);
        bt3.setOnClickListener(btListener);

        // These lookups must come before the watchers are attached below, because every watcher
        // reads its views through these fields.
        d100 = (EditText)this.findViewById(R.id.d100);
        d50 = (EditText)this.findViewById(R.id.d50);
        d20 = (EditText)this.findViewById(R.id.d20);
        d10 = (EditText)this.findViewById(R.id.d10);
        d5 = (EditText)this.findViewById(R.id.d5);
        d1 = (EditText)this.findViewById(R.id.d1);
        d0_025 = (EditText)this.findViewById(R.id.d0_025);
        d0_010 = (EditText)this.findViewById(R.id.d0_010);
        d0_005 = (EditText)this.findViewById(R.id.d0_005);
        d0_001 = (EditText)this.findViewById(R.id.d0_001);
        l_f = (EditText)this.findViewById(R.id.l_f);
        tdt = (EditText)this.findViewById(R.id.tdt);
        tc = (EditText)this.findViewById(R.id.tc);

        //키보드내리기
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard by window token so the screen opens without the keyboard
        // covering the fields.
        imm.hideSoftInputFromWindow(d100.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d50.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d20.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d10.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d5.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d1.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d0_025.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d0_010.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d0_005.getWindowToken(),0);
        imm.hideSoftInputFromWindow(d0_001.getWindowToken(),0);
        imm.hideSoftInputFromWindow(l_f.getWindowToken(),0);


        // Output views that every watcher writes into; they must be assigned before any text
        // change can be delivered.
        dd100 = (TextView)findViewById(R.id.dd100);
        dd50 = (TextView)findViewById(R.id.dd50);
        dd20 = (TextView)findViewById(R.id.dd20);
        dd10 = (TextView)findViewById(R.id.dd10);
        dd5 = (TextView)findViewById(R.id.dd5);
        dd1 = (TextView)findViewById(R.id.dd1);
        dd0_025 = (TextView)findViewById(R.id.dd0_025);
        dd0_010 = (TextView)findViewById(R.id.dd0_010);
        dd0_005 = (TextView)findViewById(R.id.dd0_005);
        dd0_001 = (TextView)findViewById(R.id.dd0_001);
        total = (TextView)findViewById(R.id.total);
        act = (TextView)findViewById(R.id.act);
        time = (TextView) findViewById(R.id.time);
        tdc = (TextView) findViewById(R.id.tdc);
        sv = (TextView)findViewById(R.id.sv);

        //time
        final Calendar c = Calendar.getInstance();
        // Seeds the time fields now so a save or capture in the first second still has a
        // timestamp, since updateDisplay first runs after a one-second delay.
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, so the +1 gives the usual 1–12.
        mMonth = c.get(Calendar.MONTH)+1;        // getTime of clock
        mDay = c.get(Calendar.DAY_OF_MONTH);

        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mSecond = c.get(Calendar.SECOND);


        // The Handler binds to the main thread's looper, so updateDisplay can touch views
        // directly.
        mHandler = new Handler();
        r = new Runnable() {
            public void run() {
                updateDisplay();
            }
        };
        // Starts the loop. updateDisplay reposts r itself, so this is the only post made from
        // outside it.
        mHandler.postDelayed(r, 1000);  // first call delay


        //Number EditText
        d100.addTextChangedListener(tWatcher1);
        // Each count field gets its own watcher, which converts that field's count to dollars for
        // its one denomination.
        d50.addTextChangedListener(tWatcher2);
        d20.addTextChangedListener(tWatcher3);
        d10.addTextChangedListener(tWatcher4);
        d5.addTextChangedListener(tWatcher5);
        d1.addTextChangedListener(tWatcher6);
        d0_025.addTextChangedListener(tWatcher7);
        d0_010.addTextChangedListener(tWatcher8);
        d0_005.addTextChangedListener(tWatcher9);
        d0_001.addTextChangedListener(tWatcher10);
        l_f.addTextChangedListener(tWatcher11);
        // total is a TextView, but TextView also delivers TextWatcher events on setText. Every
        // change the count watchers make to total therefore fires tWatcher12, which refreshes act
        // and sv.
        total.addTextChangedListener(tWatcher12);
        //Decimal EditText
        tdt.addTextChangedListener(tWatcher13);
        tc.addTextChangedListener(tWatcher14);
        // act likewise fires tWatcher15 whenever tWatcher11 or tWatcher12 sets it, refreshing tdc
        // and sv. A single count keystroke can thus run three watchers in turn.
        act.addTextChangedListener(tWatcher15);

    }

    /**
     * Receives the user's answer to the write-permission request made in onCreate or in the
     * capture handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                // An empty grantResults means the request was interrupted. That case and a denial
                // both show the warning; a grant needs no further step here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {
                    Toast.makeText(noActivity.this,"The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    // Exit only when back is pressed twice within 1.5 seconds
    public void onBackPressed() {
        // Example: two presses 1200 ms apart finish the activity. Presses 2000 ms apart show the
        // toast again and restart the window from the second press.
        if (System.currentTimeMillis() - lastTimeBackPressed < 1500) {
            finish();
            return;
        }
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        // Recorded only when the toast is shown, so the window is measured from the most recent
        // press that did not exit.
        lastTimeBackPressed = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // Removing pending posts of r stops the once-a-second loop. The Handler then no longer
        // keeps this destroyed activity reachable through the queued Runnable.
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }

    /**
     * Reads the clock again on each tick, rebuilds both the file-name and display strings, shows
     * the display form, and reschedules itself. The one-second delay is a minimum, so ticks can
     * land slightly later than whole seconds.
     */
    private void updateDisplay() {
        //time
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH)+1;        // getTime of clock
        mDay = c.get(Calendar.DAY_OF_MONTH);

        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mSecond = c.get(Calendar.SECOND);

        // c_time uses underscores and a space instead of colons, which FAT-formatted storage does
        // not allow in file names. s_time keeps the readable separators for display only.
        c_time = new StringBuffer().append(mDay).append("_").append(mMonth)
                .append("_").append(mYear).append(" ")
                .append(pad(mHour)).append("_").append(pad(mMinute))
                .append("_").append(pad(mSecond)).toString();
        s_time = new StringBuffer().append(mDay).append("-").append(mMonth)
                .append("-").append(mYear).append(" ")
                .append(pad(mHour)).append(":").append(pad(mMinute))
                .append(":").append(pad(mSecond)).toString();

        time.setText(s_time);
        mHandler.postDelayed(r, 1000);  // so it gets called every second.
    }

    /**
     * Pads values below 10 with a leading zero: pad(7) gives "07", pad(0) gives "00" and pad(12)
     * gives "12". The Calendar hour, minute and second passed in are never negative.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Dispatches the three file buttons by id: bt1 saves the current values, bt2 opens the load
     * list, and bt3 opens the delete list.
     */
    View.OnClickListener btListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt1:

                    // Rebuilt from the last tick's time fields, so the saved file name matches the
                    // clock currently shown.
                    c_time = new StringBuffer().append(mDay).append("_").append(mMonth)
                            .append("_").append(mYear).append(" ")
                            .append(pad(mHour)).append("_").append(pad(mMinute))
                            .append("_").append(pad(mSecond)).toString();
                    //Get a string to EditText
                    String sd100 = d100.getText().toString();
                    // Reads every input and output view as displayed text, so the file holds
                    // exactly what is on screen, for example "300" or "1.75". These locals shadow
                    // the fields of the same names, leaving the fields untouched.
                    String sdd100 = dd100.getText().toString();
                    String sd50 = d50.getText().toString();
                    String sdd50 = dd50.getText().toString();
                    String sd20 = d20.getText().toString();
                    String sdd20 = dd20.getText().toString();
                    String sd10 = d10.getText().toString();
                    String sdd10 = dd10.getText().toString();
                    String sd5 = d5.getText().toString();
                    String sdd5 = dd5.getText().toString();
                    String sd1 = d1.getText().toString();
                    String sdd1 = dd1.getText().toString();
                    String sd0_025 = d0_025.getText().toString();
                    String sdd0_025 = dd0_025.getText().toString();
                    String sd0_010 = d0_010.getText().toString();
                    String sdd0_010 = dd0_010.getText().toString();
                    String sd0_005 = d0_005.getText().toString();
                    String sdd0_005 = dd0_005.getText().toString();
                    String sd0_001 = d0_001.getText().toString();
                    String sdd0_001 = dd0_001.getText().toString();
                    String sl_f = l_f.getText().toString();
                    String stotal = total.getText().toString();
                    String sact = act.getText().toString();
                    String stdt = tdt.getText().toString();
                    String stc = tc.getText().toString();
                    String stdc = tdc.getText().toString();
                    String ssv = sv.getText().toString();

                    // filename must not have empty.
                    if(c_time.length()>0)
                    {
                        // onTextWriting takes only Strings, so the argument order must match its
                        // parameter list exactly. A swap would still compile and would write
                        // values under the wrong labels.
                        onTextWriting(c_time, sd100, sd50, sd20, sd10, sd5, sd1, sd0_025, sd0_010, sd0_005,sd0_001, sl_f,sdd100,sdd50,sdd20,sdd10,sdd5,sdd1,sdd0_025,sdd0_010,sdd0_005,sdd0_001,
                                stotal,sact,stdt,stc,stdc,ssv);
                    }
                    break;
                // when click load , create dialog box list.
                case R.id.bt2:

                    onTextRead();
                    break;

                case R.id.bt3:

                    deltext();
                    break;
            }
        }
    };

    // Number EditText
    TextWatcher tWatcher1 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Empty text means no count. The amount is zeroed before the sum is rebuilt, so
            // clearing a field removes its share of the total.
            if(d100.getText().length()==0){
                num1=0;
                dd100.setText("0.00");
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd100 = d100.getText().toString();
                // Example: "3" gives 3 × 100.0 = 300.0, which dd100 shows as "300" and total
                // includes with two decimals.
                num1 = Integer.parseInt(sd100)*(100.0);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    // %.0f suffices for whole-dollar notes; the coin watchers below use %.2f
                    // instead.
                    dd100.setText(String.format("%.0f", num1));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d100.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher2 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Same steps as the $100 watcher, applied to $50 notes and num2.
            if(d50.getText().length()==0){
                dd50.setText("0.00");
                num2=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd50 = d50.getText().toString();
                // The count times 50 is an int product widened to double on assignment; for
                // example, 4 notes give 200.0.
                num2 = Integer.parseInt(sd50)*(50);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd50.setText(String.format("%.0f", num2));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d50.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher3 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d20.getText().length()==0){
                num3=0;
                dd20.setText("0.00");
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd20 = d20.getText().toString();
                // Example: 7 twenty-dollar notes give 140.0, shown as "140".
                num3 = Integer.parseInt(sd20)*(20);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd20.setText(String.format("%.0f", num3));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d20.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher4 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d10.getText().length()==0){
                dd10.setText("0.00");
                num4=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd10 = d10.getText().toString();
                // Example: 12 ten-dollar notes give 120.0, shown as "120".
                num4 = Integer.parseInt(sd10)*(10);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd10.setText(String.format("%.0f", num4));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d10.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher5 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d5.getText().length()==0){
                dd5.setText("0.00");
                num5=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd5 = d5.getText().toString();
                // Example: 9 five-dollar notes give 45.0, shown as "45".
                num5 = Integer.parseInt(sd5)*(5);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd5.setText(String.format("%.0f", num5));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d5.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher6 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d1.getText().length()==0){
                dd1.setText("0.00");
                num6=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd1 = d1.getText().toString();
                // Multiplying by 1 keeps the count as the dollar amount; for example, 23 gives
                // 23.0.
                num6 = Integer.parseInt(sd1)*(1);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd1.setText(String.format("%.0f", num6));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d1.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher7 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d0_025.getText().length()==0){
                dd0_025.setText("0.00");
                num7=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd0_025 = d0_025.getText().toString();
                // Quarters: 7 coins give 7 × 0.25 = 1.75, shown as "1.75". 0.25 is exact in
                // binary, so these amounts carry no rounding error.
                num7 = Integer.parseInt(sd0_025)*(0.25);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd0_025.setText(String.format("%.2f", num7));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d0_025.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher8 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d0_010.getText().length()==0){
                dd0_010.setText("0.00");
                num8=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd0_010 = d0_010.getText().toString();
                // Dimes: 0.1 has no exact binary form, so 3 coins give 0.30000000000000004. The
                // %.2f format shows "0.30" and hides the tail.
                num8 = Integer.parseInt(sd0_010)*(0.1);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd0_010.setText(String.format("%.2f", num8));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d0_010.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher9 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d0_005.getText().length()==0){
                dd0_005.setText("0.00");
                num9=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd0_005 = d0_005.getText().toString();
                // Nickels: for example, 5 coins give 0.25 once formatted with %.2f.
                num9 = Integer.parseInt(sd0_005)*(0.05);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd0_005.setText(String.format("%.2f", num9));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d0_005.getText().length()==0){

            }


        }
    };
    TextWatcher tWatcher10 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(d0_001.getText().length()==0){
                dd0_001.setText("0.00");
                num10=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                // Zeroing first matters here too; without it num10 would keep the last penny
                // amount after the field is cleared.
                total.setText(String.format("%.2f",tprice));
            }
            else
            {
                sd0_001 = d0_001.getText().toString();
                // Pennies: for example, 37 coins give about 0.37, shown as "0.37".
                num10 = Integer.parseInt(sd0_001)*(0.01);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    dd0_001.setText(String.format("%.2f", num10));
                    total.setText(String.format("%.2f",tprice));
                }catch(Exception e){

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(d0_001.getText().length()==0){

            }


        }
    };
    //Operation EditText
    TextWatcher tWatcher11 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // With no float entered, act shows the plain cash total. price is zeroed so the
            // variance watchers stop subtracting the old float.
            if(l_f.getText().length()==0){
                price=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                act.setText(String.format("%.2f",tprice));
            }
            else
            {
                sl_f = l_f.getText().toString();
                // The float is parsed as whole dollars. For example, "200" gives 200.0, and with a
                // cash total of 412.35, act shows "212.35".
                price = Integer.parseInt(sl_f);
                try {
                    // tprice is recomputed from the shared parts rather than read back from
                    // total's text, so this result does not depend on how total was formatted.
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    act.setText(String.format("%.2f", tprice - price));
                } catch (Exception e) {

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(l_f.getText().length()==0){

            }


        }
    };
    //Operation EditText
    TextWatcher tWatcher12 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Runs after each count change, because the count watchers set total. It re-reads the
            // float and refreshes both act and sv, so the variance follows the new cash total.
            if(l_f.getText().length()==0){
                price=0;
                tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                act.setText(String.format("%.2f",tprice));
                // Example: tprice 412.35, price 200, ntdt 900 and ntc 700 give (412.35 − 200) −
                // |900 − 700| = 12.35, shown as "12.35".
                sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
            }
            else
            {
                sl_f = l_f.getText().toString();
                price = Integer.parseInt(sl_f);
                try {
                    tprice = num1+num2+num3+num4+num5+num6+num7+num8+num9+num10;
                    // Setting act here also fires tWatcher15, which recomputes tdc and sv from the
                    // card field.
                    act.setText(String.format("%.2f", tprice - price));
                    sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
                } catch (Exception e) {

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(l_f.getText().length()==0){

            }


        }
    };
    //Get total Drawer Take. For Sales Variance(Sv)
    TextWatcher tWatcher13 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Clearing the drawer take zeroes ntdt, so tdc becomes minus the card total; for
            // example, ntc 700 shows "-700.00".
            if(tdt.getText().length()==0){
                ntdt=0;
                tdc.setText(String.format("%.2f", ntdt - ntc));
                sv.setText(String.format("%.2f", (tprice - price) - (ntdt - ntc)));
            }
            else
            {
                stdt = tdt.getText().toString();
                try {
                    // Takes decimal input such as "900.50". A partial entry such as "." fails to
                    // parse, and the catch leaves ntdt, tdc and sv at their previous values until
                    // the text becomes a number.
                    ntdt = Double.parseDouble(stdt);
                    // tdc is drawer take minus card, that is, the cash part of the take; for
                    // example, 900 − 700 shows "200.00".
                    tdc.setText(String.format("%.2f", ntdt - ntc ));
                    sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
                } catch (Exception e) {

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(tdt.getText().length()==0){

            }


        }
    };
    //Get total Card. For Sales Variance(Sv)
    TextWatcher tWatcher14 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Clearing the card total zeroes ntc, so tdc shows the whole drawer take as cash.
            if(tc.getText().length()==0){
                ntc=0;
                tdc.setText(String.format("%.2f", ntdt - ntc));
                sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
            }
            else
            {
                stc = tc.getText().toString();
                try {
                    // Text such as "-" or "1e" fails to parse and leaves the previously shown ntc,
                    // tdc and sv in place.
                    ntc = Double.parseDouble(stc);
                    tdc.setText(String.format("%.2f", ntdt - ntc ));
                    sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
                } catch (Exception e) {

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(tc.getText().length()==0){

            }


        }
    };
    //Recompute from total Card when the actual cash take changes. For Sales Variance(Sv)
    TextWatcher tWatcher15 = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            // Fires whenever tWatcher11 or tWatcher12 writes act, and reads tc to recompute ntc,
            // tdc and sv so the variance tracks the new actual take.
            if(tc.getText().length()==0){
                ntc=0;
                tdc.setText(String.format("%.2f", ntdt - ntc));
                sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
            }
            else
            {
                stc = tc.getText().toString();
                try {
                    // Re-parsing the card text here keeps ntc in step even though tc itself did
                    // not change.
                    ntc = Double.parseDouble(stc);
                    tdc.setText(String.format("%.2f", ntdt - ntc));
                    sv.setText(String.format("%.2f", (Math.abs(tprice) - Math.abs(price)) - Math.abs(ntdt - Math.abs(ntc))));
                } catch (Exception e) {

                }
            }

        }
        @Override
        public void afterTextChanged(Editable s){
            if(tc.getText().length()==0){

            }


        }
    };

    private void onTextWriting(String title, String sd100, String sd50, String sd20, String sd10, String sd5, String sd1, String sd0_025, String sd0_010, String sd0_005, String sd0_001, String sl_f,
                               String sdd100, String sdd50, String sdd20, String sdd10, String sdd5, String sdd1, String sdd0_025, String sdd0_010, String sdd0_005, String sdd0_001,
                               String stotal, String sact, String stdt, String stc, String stdc, String ssv) {

        File file = new File(path); //not found, directory is made.
        if(!file.exists()){
            file.mkdirs();
        }

        // FileOutputStream truncates an existing file, so saving twice within one second replaces
        // the earlier save.
        File f = new File(path + File.separator + title + ".txt");
        // try-with-resources closes both streams on every exit. An IOException part way through
        // can therefore leave a partly written file behind.
        try (FileOutputStream fos = new FileOutputStream(f);
             BufferedWriter buw = new BufferedWriter(new OutputStreamWriter(fos,"UTF8"))) {

            // A count left empty still writes an empty line, so the line positions that onTextRead
            // relies on stay fixed.
            buw.write("$100 : ");
            buw.newLine();
            buw.write(sd100);
            buw.newLine();
            buw.write(sdd100);
            buw.newLine();

            buw.write("$50 : ");
            buw.newLine();
            buw.write(sd50);
            buw.newLine();
            buw.write(sdd50);
            buw.newLine();

            buw.write("$20 : ");
            buw.newLine();
            buw.write(sd20);
            buw.newLine();
            buw.write(sdd20);
            buw.newLine();

            buw.write("$10 : ");
            buw.newLine();
            buw.write(sd10);
            buw.newLine();
            buw.write(sdd10);
            buw.newLine();

            buw.write("$5 : ");
            buw.newLine();
            buw.write(sd5);
            buw.newLine();
            buw.write(sdd5);
            buw.newLine();

            buw.write("$1 : ");
            buw.newLine();
            buw.write(sd1);
            buw.newLine();
            buw.write(sdd1);
            buw.newLine();

            buw.write("$0.25 : ");
            buw.newLine();
            buw.write(sd0_025);
            buw.newLine();
            buw.write(sdd0_025);
            buw.newLine();

            buw.write("$0.10 : ");
            buw.newLine();
            buw.write(sd0_010);
            buw.newLine();
            buw.write(sdd0_010);
            buw.newLine();

            buw.write("$0.05 : ");
            buw.newLine();
            buw.write(sd0_005);
            buw.newLine();
            buw.write(sdd0_005);
            buw.newLine();

            buw.write("$0.01 : ");
            buw.newLine();
            buw.write(sd0_001);
            buw.newLine();
            buw.write(sdd0_001);
            buw.newLine();

            // From here on, each item has two lines, label then value, with no separate count
            // line.
            buw.write("Total Cash : ");
            buw.newLine();
            buw.write(stotal);
            buw.newLine();

            buw.write("Less Float : ");
            buw.newLine();
            buw.write(sl_f);
            buw.newLine();

            buw.write("Actual Cash Take : ");
            buw.newLine();
            buw.write(sact);
            buw.newLine();

            buw.write("Total Drawer Take(Cash and Card) : ");
            buw.newLine();
            buw.write(stdt);
            buw.newLine();

            buw.write("Total Card : ");
            buw.newLine();
            buw.write(stc);
            buw.newLine();

            buw.write("Total Drawer Cash");
            buw.newLine();
            buw.write(stdc);
            buw.newLine();

            buw.write("Sales Variance");
            buw.newLine();
            buw.write(ssv);
            buw.newLine();

            buw.close();
            fos.close();
            // The toast shows the field c_time, which holds the same value as title when called
            // from bt1.
            Toast.makeText(this, "Saved! \r\n"+path+"/" + c_time, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // An IOException, for example from refused permission or unmounted storage, is shown
            // with its message instead of ending the activity.
            Toast.makeText(this, "Not saved! \r\n"+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists the .txt files in path in a dialog. Choosing one reads it line by line into Intent
     * extras keyed by field name, then finishes this activity and opens SubActivity with those
     * extras and the file name.
     */
    private void onTextRead(){
        ArrayList<File> filelist = new ArrayList<File>();
        File files = new File(path);
        // Creating the folder means the listing below sees an empty directory rather than a
        // missing path on first use.
        if(!files.exists()){
            files.mkdirs();
        }


        // listFiles returns null when the path is not a readable directory, so the filtered
        // listing below runs only when one exists.
        if(files.listFiles()!=null)
        {
            for(File temp: files.listFiles(new TextFileFilter())){  //returns only files with end with '.txt'.
                filelist.add(temp);
            }
        }

        // Dialog labels are built in the same order as filelist, so the index which passed back on
        // click selects the matching File. listFiles guarantees no ordering, so entries are not
        // sorted by time.
        CharSequence[] filename = new CharSequence[filelist.size()];
        for(int i=0; i<filelist.size(); i++)
        {
            filename[i] = filelist.get(i).getName();
        }

        // With no saved files the item list is empty, and only the cancel button is shown.
        new AlertDialog.Builder(this)
                .setTitle("TEXT FILE LIST")
                .setItems(filename, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            d100 = (EditText) findViewById(R.id.d100);
                            d50 = (EditText) findViewById(R.id.d50);
                            d20 = (EditText) findViewById(R.id.d20);
                            d10 = (EditText) findViewById(R.id.d10);
                            d5 = (EditText) findViewById(R.id.d5);
                            d1 = (EditText) findViewById(R.id.d1);
                            d0_025 = (EditText) findViewById(R.id.d0_025);
                            d0_010 = (EditText) findViewById(R.id.d0_010);
                            d0_005 = (EditText) findViewById(R.id.d0_005);
                            d0_001 = (EditText) findViewById(R.id.d0_001);
                            l_f = (EditText)findViewById(R.id.l_f);
                            tdt = (EditText)findViewById(R.id.tdt);
                            tc = (EditText)findViewById(R.id.tc);

                            dd100 = (TextView)findViewById(R.id.dd100);
                            dd50 = (TextView)findViewById(R.id.dd50);
                            dd20 = (TextView)findViewById(R.id.dd20);
                            dd10 = (TextView)findViewById(R.id.dd10);
                            dd5 = (TextView)findViewById(R.id.dd5);
                            dd1 = (TextView)findViewById(R.id.dd1);
                            dd0_025 = (TextView)findViewById(R.id.dd0_025);
                            dd0_010 = (TextView)findViewById(R.id.dd0_010);
                            dd0_005 = (TextView)findViewById(R.id.dd0_005);
                            dd0_001 = (TextView)findViewById(R.id.dd0_001);
                            total = (TextView)findViewById(R.id.total);
                            act = (TextView)findViewById(R.id.act);
                            time = (TextView)findViewById(R.id.time);
                            tdc = (TextView)findViewById(R.id.tdc);
                            sv = (TextView)findViewById(R.id.sv);

                            // Extras are collected on this Intent while the file is read; each
                            // uses the same key name as the matching field here.
                            Intent t = new Intent(noActivity.this, SubActivity.class);

                            BufferedReader bufferReader;
                            FileInputStream fis;
                            File selecttext;

                            selecttext = filelist.get(which);

                            // Read as UTF-8, matching the encoding onTextWriting uses.
                            fis = new FileInputStream(selecttext);
                            bufferReader = new BufferedReader(new InputStreamReader(fis,"UTF-8"));

                            // counter is reset so line numbering starts again at 1 for each file.
                            counter=0;
                            for(;;){
                                String sd;
                                sd = bufferReader.readLine();
                                // readLine returns null only at end of file. An empty value line
                                // comes back as "" and is still counted, which keeps the numbering
                                // aligned.
                                if(sd==null) break;
                                counter++;
                                switch(counter){
                                    case 2 :
                                        t.putExtra("sd100", sd);
                                        break;
                                    case 3 :
                                        t.putExtra("sdd100", sd);
                                        break;
                                    case 5 :
                                        t.putExtra("sd50", sd);
                                    case 6 :
                                        t.putExtra("sdd50", sd);
                                        break;
                                    case 8 :
                                        t.putExtra("sd20", sd);
                                    case 9 :
                                        t.putExtra("sdd20", sd);
                                        break;
                                    case 11 :
                                        t.putExtra("sd10", sd);//.txt파일에서 가져온 값 넘겨주기.
                                    case 12 :
                                        t.putExtra("sdd10", sd);
                                        break;
                                    case 14 :
                                        t.putExtra("sd5", sd);
                                    case 15:
                                        t.putExtra("sdd5", sd);
                                        break;
                                    case 17 :
                                        t.putExtra("sd1", sd);
                                    case 18 :
                                        t.putExtra("sdd1", sd);
                                        break;
                                    case 20 :
                                        t.putExtra("sd0_025", sd);
                                    case 21 :
                                        t.putExtra("sdd0_025", sd);
                                        break;
                                    case 23 :
                                        t.putExtra("sd0_010", sd);
                                    case 24 :
                                        t.putExtra("sdd0_010", sd);
                                        break;
                                    case 26 :
                                        t.putExtra("sd0_005", sd);
                                    case 27 :
                                        t.putExtra("sdd0_005", sd);
                                    case 29 :
                                        t.putExtra("sd0_001", sd);
                                    case 30 :
                                        t.putExtra("sdd0_001", sd);
                                    case 32:
                                        t.putExtra("stotal", sd);
                                    case 34:
                                        t.putExtra("sl_f", sd);
                                    case 36:
                                        t.putExtra("sact", sd);
                                    case 38:
                                        t.putExtra("stdt", sd);
                                    case 40:
                                        t.putExtra("stc", sd);
                                    case 42:
                                        t.putExtra("stdc", sd);
                                    case 44:
                                        t.putExtra("ssv", sd);
                                        break;
                                }
                            }
                            // Closing the BufferedReader also closes the InputStreamReader and fis
                            // beneath it.
                            bufferReader.close();

                            // The selected file's name is passed under the "name" extra.
                            t.putExtra("name",selecttext.getName());
                            // Passing 0 for both animations, together with
                            // FLAG_ACTIVITY_NO_ANIMATION on the Intent, makes the switch to
                            // SubActivity happen without a transition.
                            overridePendingTransition(0,0);
                            t.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            // finish only marks the activity to close once the current callback
                            // returns, so startActivity on this activity still works afterwards.
                            finish();
                            overridePendingTransition(0,0);

                            noActivity.this.startActivity(t);

                        } catch (IOException e) {
                            // A file that was removed or became unreadable between listing and
                            // clicking ends here, and its message is shown.
                            Toast.makeText(noActivity.this,"Not loaded! \r\n"+e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("Cancle", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }


    /**
     * Matches by name alone and is case-sensitive. "a.txt" is accepted and "a.TXT" is not, and a
     * directory whose name ends in ".txt" would also be accepted.
     */
    class TextFileFilter implements FileFilter{
        @Override
        public boolean accept(File file) {
            if(file.getName().endsWith(".txt")) // check only text file.
                return true;
            return false;
        }
    }

    /**
     * Shows the same .txt listing as onTextRead. Picking an entry deletes that file and calls
     * deltext again, so the dialog reopens with the refreshed list until the user cancels.
     */
    private void deltext(){
        ArrayList<File> filelist = new ArrayList<File>();
        File files = new File(path);
        if(!files.exists()){
            files.mkdirs();
        }

        if(files.listFiles()!=null)
        {
            for(File temp: files.listFiles(new TextFileFilter())){  //returns only files with end with '.txt'.
                filelist.add(temp);
            }
        }

        CharSequence[] filename = new CharSequence[filelist.size()];
        for(int i=0; i<filelist.size(); i++)
        {
            filename[i] = filelist.get(i).getName();
        }

        new AlertDialog.Builder(this)
                .setTitle("TEXT FILE LIST")
                .setItems(filename, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // filelist is the list captured when this dialog was built, so which
                        // indexes the file shown in that dialog.
                        File ff = filelist.get(which);
                        // delete returns false instead of throwing when the file cannot be
                        // removed. The list is rebuilt from disk either way, so a file that was
                        // not deleted shows up again.
                        ff.delete();
                        // A list item click dismisses the current dialog, so each pick replaces it
                        // with a new one rather than stacking dialogs.
                        deltext();
                    }

                })
                .setNegativeButton("Cancle", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * The public method with a single View parameter is the form a layout's android:onClick
     * attribute binds to. It hides the soft keyboard using the window tokens of the listed fields.
     */
    public void sOnClick(View v) {

        InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(d100.getWindowToken(),0);
        im.hideSoftInputFromWindow(d50.getWindowToken(),0);
        im.hideSoftInputFromWindow(d20.getWindowToken(),0);
        im.hideSoftInputFromWindow(d10.getWindowToken(),0);
        im.hideSoftInputFromWindow(d5.getWindowToken(),0);
        im.hideSoftInputFromWindow(d1 .getWindowToken(),0);
        im.hideSoftInputFromWindow(d0_025.getWindowToken(),0);
        im.hideSoftInputFromWindow(d0_010.getWindowToken(),0);
        im.hideSoftInputFromWindow(d0_005.getWindowToken(),0);
        im.hideSoftInputFromWindow(d0_001.getWindowToken(),0);
        im.hideSoftInputFromWindow(l_f.getWindowToken(), 0);
        im.hideSoftInputFromWindow(tdc.getWindowToken(), 0);
        im.hideSoftInputFromWindow(tc.getWindowToken(), 0);

    }

}
