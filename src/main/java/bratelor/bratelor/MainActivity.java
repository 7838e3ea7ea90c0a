/*
 * Runs a cash-drawer count screen. Each denomination count field has a TextWatcher that multiplies
 * the count by its face value, shows that amount and rewrites the running total. The total's own
 * watcher then works out the cash left after the float and the sales variance. All watchers share
 * the num1..num10, tprice, price, ntdt and ntc fields, so each result is rebuilt from whatever the
 * other watchers last stored. A Handler task refreshes the clock fields every second, and those
 * fields name both the text reports saved under the Save folder and the JPEG screenshots saved
 * under BratelorCapture. Saved reports can be listed, opened in SubActivity through Intent extras,
 * or deleted, all from dialogs.
 */
package bratelor.bratelor;

import android.Manifest;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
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

public class MainActivity extends AppCompatActivity {

    /**
     * Request code handed to requestPermissions and matched again in onRequestPermissionsResult;
     * any int works as long as both places use the same value.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    static final int DATE_DIALOG_ID = 0;

    static final int TIME_DIALOG_ID = 0;

    private InterstitialAd interstitial;

    /**
     * Scroll view whose first child is drawn into the screenshot bitmap, so a capture covers the
     * child's whole laid-out height, including rows scrolled off screen.
     */
    ScrollView container;

    private Button bt1, bt2, bt3;
    Button cancel;
    /**
     * tprice is the sum of num1..num10 (cash counted), price the float from l_f, ntdt the drawer
     * take typed in tdt and ntc the card total typed in tc. They start at 0 as Java fields, and
     * each watcher resets its own value to 0 when its field is emptied.
     */
    double tprice, price, ntdt, ntc;
    /**
     * One amount per denomination, in the order 100, 50, 20, 10, 5, 1, 0.25, 0.10, 0.05, 0.01;
     * each is count times face value, so a count of 3 in d0_025 gives num7 = 0.75.
     */
    double num1, num2, num3, num4, num5, num6, num7, num8, num9, num10;
    /**
     * Last raw text read by the watchers; btListener declares locals with the same names, so
     * saving uses text read at click time, not these fields.
     */
    String sl_f, sd100, sd50, sd20, sd10, sd5, sd1, sd0_025, sd0_010,sd0_005, sd0_001, stdt, stc;
    /**
     * Time of the last back press that did not exit, compared against the next press in
     * onBackPressed.
     */
    private long lastTimeBackPressed;
    /**
     * Count inputs, one per denomination, paired in order with the dd100..dd0_001 labels and with
     * num1..num10.
     */
    EditText d100, d50, d20, d10, d5, d1, d0_025, d0_010, d0_005, d0_001;
    /**
     * l_f holds the float, tdt the total drawer take including card, and tc the card total.
     */
    EditText l_f, tdt, tc;
    /**
     * The dd labels show each denomination's amount; tdc shows tdt minus tc and sv the sales
     * variance.
     */
    TextView dd100, dd50, dd20, dd10, dd5, dd1, dd0_025, dd0_010, dd0_005, dd0_001,tdc, sv;
    /**
     * Pads to two digits for file names and the clock: pad(7) gives "07" and pad(12) gives "12".
     * Hour, minute and second from Calendar stay within 0..59, so the result is always two
     * characters for them.
     */
    private static String pad(int c) {
        return c >= 10 ? String.valueOf(c) : "0" + String.valueOf(c);
    }



    /**
     * total shows the counted cash, act the cash after subtracting the float, and time the clock
     * string refreshed by updateDisplay.
     */
    TextView total, act, time;


    /**
     * Line counter for onTextRead, reset to 0 before each file so that the case numbers there
     * match line positions counted from 1.
     */
    int counter = 0;

    /**
     * path is the folder for text reports and path2 the folder for JPEG captures; both are set in
     * onCreate before any button listener is attached.
     */
    private String path, path2;
    /**
     * c_time uses underscores and a space so it can serve as a file name; s_time is the display
     * form with dashes and colons.
     */
    String c_time, s_time;

    /**
     * Sets up the screen in a fixed order: views and buttons, ads, storage folders, the clock
     * loop, then the watchers. Watchers must come last because each one dereferences several view
     * fields on its first text change.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        container = (ScrollView) findViewById(R.id.main_container);

        // From Android 6.0 storage access is a runtime permission; the request is asynchronous, so
        // the answer reaches onRequestPermissionsResult only after onCreate has returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat up to before Android 6.0 no runtime request is needed, so only the
            // single-file scan broadcast is sent.
            sendBroadcast( new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));
        } else {
            // Before KitKat the whole external storage is announced as mounted, which makes the
            // media store rescan it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
        }

        // Clears every input; each setText("") fires the matching watcher, so amounts, total, act,
        // tdc and sv all fall back to their empty-field values through the same cascade as typing.
        cancel = (Button)findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new OnClickListener() {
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

        // Screenshot button: renders the form, writes it as a JPEG named after the current clock
        // second, then tells the media store about the file.
        final Button button1 = (Button) findViewById(R.id.btn1);
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap takes the size of the scroll view's content child rather than the
                // visible viewport. ARGB_8888 uses four bytes per pixel, so a 1080 by 3000 child
                // needs about 13 MB.
                Bitmap bitmap = Bitmap.createBitmap(container.getChildAt(0).getWidth(), container.getChildAt(0).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                container.getChildAt(0).draw(canvas);

                // Built from the clock fields last set by updateDisplay, so two captures within
                // the same second get the same name and the second overwrites the first.
                c_time = mDay + "_" + mMonth + "_" + mYear + " " + pad(mHour) + "_" + pad(mMinute) + "_" + pad(mSecond);
                // mkdirs creates the whole folder chain; if it cannot, the FileOutputStream below
                // throws and the catch shows the Not captured toast.
                File file2 = new File(path2);
                if(!file2.exists()) {
                    file2.mkdirs();
                }

                try {

                    FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + File.separator + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg");

                    // Quality 100 keeps the most detail. The stream must be closed before the
                    // broadcast so that the file is complete when the scanner reads it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                        // Repeats the version split from onCreate, so that galleries can list the
                        // new capture.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            boolean hasPermission = (ContextCompat.checkSelfPermission(MainActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                            if (!hasPermission) {
                                ActivityCompat.requestPermissions(MainActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_WRITE_STORAGE);
                            }
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            sendBroadcast( new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Cashupforusa/BratelorCapture/" + c_time + ".jpeg")));
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
                        }

                    // The toast shows the folder and base name; the file itself carries the .jpeg
                    // extension.
                    Toast.makeText(getApplicationContext(), "Captured! \r\n" + path2 + "/" + c_time, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any IOException from opening, writing or closing ends up here, and no scan
                    // broadcast is sent for that attempt.
                    Toast.makeText(getApplicationContext(), "Not captured! \r\n" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Shows the app icon at the left of the action bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.bratelor);






        // The listener set below calls displayInterstitial from onAdLoaded, so the interstitial
        // shows as soon as loading finishes instead of at a chosen point in the flow.
        interstitial = new InterstitialAd(this);
        // insert the Ad Unit ID
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        //get the banner and interstitial add
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The same AdRequest object serves both the banner and the interstitial load.
        mAdView.loadAd(adRequest);
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Set the AdListener.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs when the interstitial finishes loading; the isLoaded check inside then
                // passes.
                displayInterstitial();
            }
        });




        // Text reports are stored as <c_time>.txt in this folder, which is read back by onTextRead
        // and deltext.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/Cashupforusa/Save";

        // Screenshots go here; the capture handler builds the same location again by hand when it
        // opens its output stream.
        path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/Cashupforusa/BratelorCapture";

        // bt1 saves a text report, bt2 opens one and bt3 deletes one; all three share btListener,
        // which branches on the view id.
        bt1 = (Button) findViewById(R.id.bt1);
        bt2 = (Button) findViewById(R.id.bt2);
        bt3 = (Button) findViewById(R.id.bt3);

        bt1.setOnClickListener(btListener);
        bt2.setOnClickListener(btListener);
        bt3.setOnClickListener(btListener);




        // These lookups must run before the cancel button or any watcher can fire, since both
        // dereference these fields.
        d100=(EditText)findViewById(R.id.d100);
        d50=(EditText)findViewById(R.id.d50);
        d20=(EditText)findViewById(R.id.d20);
        d10=(EditText)findViewById(R.id.d10);
        d5=(EditText)findViewById(R.id.d5);
        d1=(EditText)findViewById(R.id.d1);
        d0_025=(EditText)findViewById(R.id.d0_025);
        d0_010=(EditText)findViewById(R.id.d0_010);
        d0_005=(EditText)findViewById(R.id.d0_005);
        d0_001=(EditText)findViewById(R.id.d0_001);
        l_f=(EditText)findViewById(R.id.l_f);
        tdt=(EditText)findViewById(R.id.tdt);
        tc=(EditText)findViewById(R.id.tc);



        //키보드 숨기기
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(d100.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d50.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d20.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d10.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d5.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_025.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_010.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_005.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_001.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(l_f.getWindowToken(), 0);


        // Result labels written by the watchers and read back when a report is saved.
        dd100=(TextView)findViewById(R.id.dd100);
        dd50=(TextView)findViewById(R.id.dd50);
        dd20=(TextView)findViewById(R.id.dd20);
        dd10=(TextView)findViewById(R.id.dd10);
        dd5=(TextView)findViewById(R.id.dd5);
        dd1=(TextView)findViewById(R.id.dd1);
        dd0_025=(TextView)findViewById(R.id.dd0_025);
        dd0_010=(TextView)findViewById(R.id.dd0_010);
        dd0_005=(TextView)findViewById(R.id.dd0_005);
        dd0_001=(TextView)findViewById(R.id.dd0_001);
        total=(TextView)findViewById(R.id.total);
        act=(TextView)findViewById(R.id.act);
        time=(TextView)findViewById(R.id.time);

        tdc=(TextView) findViewById(R.id.tdc);
        sv=(TextView) findViewById(R.id.sv);


        // Seeds the clock fields once, so that a capture or save before the first one-second tick
        // still gets a proper name.
        final Calendar c0 = Calendar.getInstance();
        mYear = c0.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        mMonth = c0.get(Calendar.MONTH) + 1;
        mDay = c0.get(Calendar.DAY_OF_MONTH);

        mHour = c0.get(Calendar.HOUR_OF_DAY);
        mMinute = c0.get(Calendar.MINUTE);

        mSecond = c0.get(Calendar.SECOND);

        // r posts itself again from updateDisplay, so this single postDelayed starts a loop that
        // runs every second on the main thread until onDestroy removes it.
        mHandler = new Handler();
        r = new Runnable() {
            @Override
            public void run() {
                updateDisplay();
            }
        };
        mHandler.postDelayed(r, 1000); // 초단위 반복


        // total and act also carry watchers, so one count change cascades: tWatcher1 sets total,
        // which fires tWatcher12, which sets act, which fires tWatcher15 and refreshes tdc and sv.
        d100.addTextChangedListener(tWatcher1);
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
        total.addTextChangedListener(tWatcher12);
        tdt.addTextChangedListener(tWatcher13);
        tc.addTextChangedListener(tWatcher14);
        act.addTextChangedListener(tWatcher15);
    }


    /**
     * grantResults can be empty when the request is interrupted, hence the length check before
     * index 0. A grant needs no action here; a denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1500 ms apart finish the activity. Presses at 10,000 and 11,200 ms
        // exit; presses at 10,000 and 12,000 ms only show the toast again and restart the window.
        if (System.currentTimeMillis() - lastTimeBackPressed < 1500) {
            finish();
            return;
        }
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        lastTimeBackPressed = System.currentTimeMillis();
    }



    /**
     * Clock fields refreshed by updateDisplay and read whenever a capture or report name is built.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour; // 시간



    private int mMinute; // 분

    private int mSecond; // 초

    /**
     * Created in onCreate on the main thread, so r runs on the UI thread and may touch views
     * directly.
     */
    private Handler mHandler; // 핸들러 객체 선언

    /**
     * The Runnable that calls updateDisplay; the same instance is posted again each tick and
     * removed in onDestroy.
     */
    private Runnable r;



    @Override
    protected void onDestroy() {
        // Removing r stops the one-second loop; otherwise the queued Runnable keeps the activity
        // referenced and goes on calling time.setText after destruction.
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }

    private void updateDisplay() {

        // All fields come from one Calendar instance, so together they form one consistent moment.
        final Calendar c0 = Calendar.getInstance();
        mYear = c0.get(Calendar.YEAR);
        mMonth = c0.get(Calendar.MONTH) + 1;
        mDay = c0.get(Calendar.DAY_OF_MONTH);
        mHour = c0.get(Calendar.HOUR_OF_DAY);
        mMinute = c0.get(Calendar.MINUTE);
        mSecond = c0.get(Calendar.SECOND);

        // With day 5, month 3, hour 9, minute 7 and second 4, this gives "5_3_<year> 09_07_04";
        // day and month are not padded.
        c_time = mDay + "_" + mMonth + "_" + mYear + " " + pad(mHour) + "_" + pad(mMinute) + "_" + pad(mSecond);

        s_time = mDay + "-" + mMonth + "-" + mYear + " " + pad(mHour) + ":" + pad(mMinute) + ":" + pad(mSecond);

        time.setText(s_time);

        // Posting again at the end keeps the loop running. The delay counts from now, so ticks
        // drift slightly by the time this method takes.
        mHandler.postDelayed(r, 1000); // 1000은 1초를 의미합니다.

    }


    /**
     * Single listener for bt1, bt2 and bt3, dispatched on the clicked view's id.
     */
    OnClickListener btListener = new OnClickListener() {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt1:

                    // Rebuilt at click time, so the report name matches the second currently shown
                    // in time.
                    c_time = mDay + "_" + mMonth + "_" + mYear + " " + pad(mHour) + "_" + pad(mMinute) + "_" + pad(mSecond);
                    // Reads every input and result label as currently shown. These locals hide the
                    // same-named fields, so the watchers' stored copies play no part in saving.
                    String sd100 = d100.getText().toString();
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


                    if (c_time.length() > 0)

                        onTextWriting(c_time, sd100, sd50, sd20, sd10, sd5, sd1, sd0_025, sd0_010, sd0_005, sd0_001, sl_f, sdd100, sdd50, sdd20, sdd10, sdd5, sdd1, sdd0_025, sdd0_010, sdd0_005, sdd0_001, stotal, sact, stdt,stc , stdc, ssv);

                    break;

                case R.id.bt2:

                    // Opens a dialog listing saved reports; picking one hands its values to
                    // SubActivity.
                    onTextRead();

                    break;


                case R.id.bt3:

                    // Opens a dialog listing saved reports; picking one deletes it and reopens the
                    // list.
                    deltext();

                    break;

            }


        }

    };


    /**
     * Writes one report as plain lines: each denomination takes three lines (label, count, amount)
     * and each summary value two (label, value), 44 lines in all. onTextRead finds values by these
     * exact positions, so adding, removing or moving a line here shifts every case there.
     */
    private void onTextWriting(String title, String sd100, String sd50, String sd20, String sd10, String sd5, String sd1, String sd0_025, String sd0_010,String sd0_005, String sd0_001, String sl_f, String sdd100, String sdd50, String sdd20, String sdd10, String sdd5, String sdd1, String sdd0_025, String sdd0_010, String sdd0_005, String sdd0_001, String stotal, String sact, String stdt, String stc, String stdc, String ssv) {


        // Creates the Save folder chain on first use; if that fails, opening the file below throws
        // and the Not saved toast appears.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        // title is the c_time name; an existing report with that name is replaced, because
        // FileOutputStream truncates the file.
        File file1 = new File(path + File.separator + title + ".txt");
        try (FileOutputStream fos = new FileOutputStream(file1);
             BufferedWriter buw = new BufferedWriter(new OutputStreamWriter(fos, "UTF8"))) {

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

            // The toast shows the c_time field, which equals title here because btListener passes
            // c_time.
            Toast.makeText(this, "Saved! \r\n" + path + "/" + c_time, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // Any failure to open, write or close lands here; a partly written file may remain on
            // disk.
            Toast.makeText(this, "Not saved! \r\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Lists .txt files from the Save folder in a dialog. Picking one parses it into Intent extras
     * by line position, then replaces this activity with SubActivity.
     */
    private void onTextRead() {
        ArrayList<File> filelist = new ArrayList<File>();
        File files = new File(path);
        if (!files.exists()) {
            files.mkdirs();
        }

        // listFiles returns null when the folder cannot be listed; the guard leaves the list
        // empty, and the dialog then shows only its title and Cancel.
        if (files.listFiles() != null) {
            for (File tmp : files.listFiles(new TextFileFilter())) {
                filelist.add(tmp);
            }
        }
        // Item i in the dialog is the name of filelist.get(i), so the clicked index maps straight
        // back to its File. File.listFiles gives no fixed order, so the list is not sorted.
        CharSequence[] filename;
        filename = new CharSequence[filelist.size()];

        for (int i = 0; i < filelist.size(); i++) {
            filename[i] = filelist.get(i).getName();
        }

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setTitle("TEXT FILE LIST").setItems(filename, new DialogInterface.OnClickListener() {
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
                    l_f = (EditText) findViewById(R.id.l_f);
                    tdt = (EditText) findViewById(R.id.tdt);
                    tc = (EditText) findViewById(R.id.tc);



                    dd100 = (TextView) findViewById(R.id.dd100);
                    dd50 = (TextView) findViewById(R.id.dd50);
                    dd20 = (TextView) findViewById(R.id.dd20);
                    dd10 = (TextView) findViewById(R.id.dd10);
                    dd5 = (TextView) findViewById(R.id.dd5);
                    dd1 = (TextView) findViewById(R.id.dd1);
                    dd0_025 = (TextView) findViewById(R.id.dd0_025);
                    dd0_010 = (TextView) findViewById(R.id.dd0_010);
                    dd0_005 = (TextView) findViewById(R.id.dd0_005);
                    dd0_001 = (TextView) findViewById(R.id.dd0_001);

                    total = (TextView) findViewById(R.id.total);
                    act = (TextView) findViewById(R.id.act);
                    time = (TextView) findViewById(R.id.time);
                    tdc = (TextView) findViewById(R.id.tdc);
                    sv = (TextView) findViewById(R.id.sv);



                    // SubActivity receives every report value as a String extra, with the keys
                    // taken from the local names used when saving.
                    Intent intent = new Intent(MainActivity.this, SubActivity.class);

                    File selecttext = filelist.get(which);

                    FileInputStream fis = new FileInputStream(selecttext);
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

                    String a;
                    // Reset per file so the first line read counts as 1, the position
                    // onTextWriting gives the $100 label.
                    counter = 0;
                    while ((a=bufferReader.readLine()) != null) {

                        counter ++;
                        // Case numbers are the line positions from onTextWriting: counts at 2, 5,
                        // 8 up to 29, amounts at 3, 6, 9 up to 30, and summary values from 32 to
                        // 44 in steps of 2. Label lines match no case and are skipped.
                        switch (counter)
                        {
                            case 2:
                                intent.putExtra("sd100", a);
                                break;
                            case 3:
                                intent.putExtra("sdd100", a);
                                break;
                            case 5:
                                intent.putExtra("sd50", a);
                            case 6:
                                intent.putExtra("sdd50", a);
                                break;
                            case 8:
                                intent.putExtra("sd20", a);
                            case 9:
                                intent.putExtra("sdd20", a);
                                break;
                            case 11:
                                intent.putExtra("sd10", a);
                            case 12:
                                intent.putExtra("sdd10", a);
                                break;
                            case 14:
                                intent.putExtra("sd5", a);
                            case 15:
                                intent.putExtra("sdd5", a);
                                break;
                            case 17:
                                intent.putExtra("sd1", a);
                            case 18:
                                intent.putExtra("sdd1", a);
                                break;
                            case 20:
                                intent.putExtra("sd0_025", a);
                            case 21:
                                intent.putExtra("sdd0_025", a);
                                break;
                            case 23:
                                intent.putExtra("sd0_010", a);
                            case 24:
                                intent.putExtra("sdd0_010", a);
                                break;
                            case 26:
                                intent.putExtra("sd0_005", a);
                            case 27:
                                intent.putExtra("sdd0_005", a);
                            case 29:
                                intent.putExtra("sd0_001", a);
                            case 30:
                                intent.putExtra("sdd0_001", a);
                            case 32:
                                intent.putExtra("stotal", a);
                            case 34:
                                intent.putExtra("sl_f", a);
                            case 36:
                                intent.putExtra("sact", a);
                            case 38:
                                intent.putExtra("stdt", a);
                            case 40:
                                intent.putExtra("stc", a);
                            case 42:
                                intent.putExtra("stdc", a);
                            case 44:
                                intent.putExtra("ssv", a);
                                break;
                        }
                    }
                    // Closing the reader also closes fis underneath it; an exception before this
                    // point skips the close.
                    bufferReader.close();

                    // "name" carries the file name with its .txt extension.
                    intent.putExtra("name", selecttext.getName());

                    //Intent 플래그 설정
                    //오버라이드 시 전환 애니메이션을 없애기 위해서 사용한다
                    overridePendingTransition(0, 0);
                    // The flag plus overridePendingTransition(0, 0) on both sides suppress
                    // transition animations. finish() runs before startActivity, so this instance
                    // is not left in the back stack behind SubActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    //종료후 애니메이션 없는 상태로 시작한다.
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(intent);

                } catch (IOException e) {
                    // A read failure keeps this activity open and drops the half-built intent;
                    // only the message is shown.
                    Toast.makeText(MainActivity.this, "Not loaded! \r\n" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }).setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Lists .txt files from the Save folder and deletes the one picked; the listing steps are the
     * same as in onTextRead.
     */
    private void deltext() {
        ArrayList<File> filelist = new ArrayList<File>();
        File files = new File(path);
        if (!files.exists()) {
            files.mkdirs();
        }

        if (files.listFiles() != null) {
            for (File tmp : files.listFiles(new TextFileFilter())) {
                filelist.add(tmp);
            }
        }

        CharSequence[] filename;
        filename = new CharSequence[filelist.size()];

        for (int i = 0; i < filelist.size(); i++) {
            filename[i] = filelist.get(i).getName();
        }

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setTitle("TEXT FILE LIST").setItems(filename, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes filelist in the same order as the dialog items built above.
                File seletedText = filelist.get(which);
                // After deleting, deltext runs again and rebuilds the list from disk, so the
                // dialog reopens without that file; Cancel ends the cycle.
                seletedText.delete();
                deltext();
            }
        }).setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }




    /**
     * Selects saved reports by extension when listing the Save folder.
     */
    class TextFileFilter implements FileFilter {

        @Override
        public boolean accept(File file) {
            // endsWith is case-sensitive, so "a.TXT" is left out of the list.
            return file.getName().endsWith(".txt");
        }

    }
















    /**
     * All ten count watchers share one pattern. An empty field sets the amount to 0 and the label
     * to "0.00"; otherwise the count is parsed as a whole number and multiplied by the face value,
     * and the total is rebuilt from all ten amounts. Example: d100 "3" with every other field
     * empty gives num1 300.0, dd100 "300" and total "300.00".
     */
    TextWatcher tWatcher1 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d100.getText().length()==0) {

                num1 = 0;
                // The label reset uses two decimals even though the filled case for this note
                // prints none.
                dd100.setText("0.00");
                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd100 = d100.getText().toString();

                // Multiplying by 100.0 makes the product a double, so the count cannot wrap around
                // in int arithmetic before it is stored.
                num1 = Integer.parseInt(sd100) * 100.0;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    // "%.0f" suits whole-dollar amounts; the coin watchers switch to "%.2f".
                    dd100.setText(String.format("%.0f", num1));
                    // Setting total fires tWatcher12, which recomputes act and sv from the new
                    // sum.
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d100.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };


    /**
     * Same pattern as tWatcher1 with face value 50 feeding num2.
     */
    TextWatcher tWatcher2 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d50.getText().length()==0) {

                dd50.setText("0.00");
                num2 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd50 = d50.getText().toString();

                // The product is computed in int before widening to double, so a count above
                // 42,949,672 wraps around; 3 gives 150.
                num2 = Integer.parseInt(sd50) * 50;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    // For example, 3 × 50 shows "150".
                    dd50.setText(String.format("%.0f", num2));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d50.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };



    /**
     * Same pattern with face value 20 feeding num3.
     */
    TextWatcher tWatcher3 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d20.getText().length()==0) {

                num3 = 0;
                dd20.setText("0.00");


                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd20 = d20.getText().toString();

                // int product widened to double; 4 gives 80, shown as "80".
                num3 = Integer.parseInt(sd20) * 20;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd20.setText(String.format("%.0f", num3));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d20.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };



    /**
     * Same pattern with face value 10 feeding num4.
     */
    TextWatcher tWatcher4 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d10.getText().length()==0) {

                dd10.setText("0.00");
                num4 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd10 = d10.getText().toString();

                // For example, 7 gives 70 and the label "70".
                num4 = Integer.parseInt(sd10) * 10;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd10.setText(String.format("%.0f", num4));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d10.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };



    /**
     * Same pattern with face value 5 feeding num5.
     */
    TextWatcher tWatcher5 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d5.getText().length()==0) {

                dd5.setText("0.00");
                num5 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd5 = d5.getText().toString();

                // For example, 9 gives 45 and the label "45".
                num5 = Integer.parseInt(sd5) * 5;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd5.setText(String.format("%.0f", num5));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d5.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };





    /**
     * Same pattern with face value 1 feeding num6.
     */
    TextWatcher tWatcher6 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d1.getText().length()==0) {

                dd1.setText("0.00");
                num6 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd1 = d1.getText().toString();

                // Multiplying by 1 keeps the count as the amount; 12 shows "12".
                num6 = Integer.parseInt(sd1) * 1;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd1.setText(String.format("%.0f", num6));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d1.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };




    /**
     * Same pattern with face value 0.25 feeding num7, shown with two decimals.
     */
    TextWatcher tWatcher7 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d0_025.getText().length()==0) {

                dd0_025.setText("0.00");
                num7 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd0_025 = d0_025.getText().toString();

                // The double factor makes this a floating-point product; 3 gives 0.75, shown as
                // "0.75".
                num7 = Integer.parseInt(sd0_025) * 0.25;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd0_025.setText(String.format("%.2f", num7));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d0_025.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };




    /**
     * Same pattern with face value 0.10 feeding num8.
     */
    TextWatcher tWatcher8 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d0_010.getText().length()==0) {

                dd0_010.setText("0.00");
                num8 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd0_010 = d0_010.getText().toString();

                // 0.1 is not exact in binary: 3 × 0.1 gives 0.30000000000000004, which "%.2f"
                // shows as "0.30". The total is rounded the same way only when displayed.
                num8 = Integer.parseInt(sd0_010) * 0.1;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd0_010.setText(String.format("%.2f", num8));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d0_010.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };




    /**
     * Same pattern with face value 0.05 feeding num9.
     */
    TextWatcher tWatcher9 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d0_005.getText().length()==0) {

                dd0_005.setText("0.00");
                num9 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd0_005 = d0_005.getText().toString();

                // For example, 7 × 0.05 shows "0.35".
                num9 = Integer.parseInt(sd0_005) * 0.05;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd0_005.setText(String.format("%.2f", num9));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d0_005.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };


    /**
     * Same pattern with face value 0.01 feeding num10.
     */
    TextWatcher tWatcher10 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (d0_001.getText().length()==0) {

                dd0_001.setText("0.00");
                num10 = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                total.setText(String.format("%.2f", tprice));


            } else {

                sd0_001 = d0_001.getText().toString();

                // For example, 23 × 0.01 shows "0.23".
                num10 = Integer.parseInt(sd0_001) * 0.01;

                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    dd0_001.setText(String.format("%.2f", num10));
                    total.setText(String.format("%.2f", tprice));

                } catch (Exception e) {
                }

                if (d0_001.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };


    /**
     * Watches the float field and rewrites act as total minus float; an empty float leaves act
     * equal to the total. Setting act fires tWatcher15, which then refreshes tdc and sv.
     */
    TextWatcher tWatcher11 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (l_f.getText().length()==0) {

                // An empty float counts as 0, so act equals the counted cash.
                price = 0;

                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                act.setText(String.format("%.2f", tprice));


            } else {



                sl_f = l_f.getText().toString();

                // Whole numbers only, unlike tdt and tc, which accept decimals.
                price = Integer.parseInt(sl_f);


                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    // For example, a total of 500 and a float of 200 give act "300.00".
                    act.setText(String.format("%.2f", tprice - price));

                } catch (Exception e) {
                }

                if (l_f.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };




    /**
     * Attached to total, so it runs after any count watcher changes the sum. It reads l_f itself
     * rather than relying on price, and it recomputes both act and sv.
     */
    TextWatcher tWatcher12 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The branch depends on the float field, not on the total text that fired this
            // watcher.
            if (l_f.getText().length()==0) {

                price = 0;
                tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                act.setText(String.format("%.2f", tprice));
                // The variance is |tprice| − |price| − |ntdt − |ntc||. With a total of 500, a
                // float of 200, a drawer take of 450 and card 150, this is 500 − 200 − 300 =
                // "0.00".
                sv.setText(String.format("%.2f", Math.abs(tprice) - Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));

            } else {



                sl_f = l_f.getText().toString();
                price = Integer.parseInt(sl_f);



                try {
                    tprice = num1 + num2 + num3 + num4 + num5 + num6 + num7 + num8 + num9 + num10;
                    act.setText(String.format("%.2f", tprice - price));
                    sv.setText(String.format("%.2f", Math.abs(tprice) - Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));


                } catch (Exception e) {
                }

                if (l_f.getText().length() == 0) {
                }

            }
        }



        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };


    /**
     * Watches the drawer take and recomputes drawer cash (tdc) and the variance. Unlike the
     * counts, the value is parsed as a decimal.
     */
    TextWatcher tWatcher13 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (tdt.getText().length() == 0) {
                ntdt = 0;
                // With the field empty, tdc becomes 0 − ntc, so a card total of 150 shows
                // "-150.00".
                tdc.setText(String.format("%.2f", ntdt - ntc));

                sv.setText(String.format("%.2f", ((tprice - price) - (ntdt - ntc))));
            } else {

                stdt = tdt.getText().toString();

                try {
                    // If parsing fails, for example on "." alone, the exception leaves ntdt, tdc
                    // and sv as they were.
                    ntdt = Double.parseDouble(stdt);

                    tdc.setText(String.format("%.2f", ntdt - ntc));
                    sv.setText(String.format("%.2f", Math.abs(tprice) - Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));

                }catch (Exception e)
                {
                }

                if (tdt.getText().length()==0)
                {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

    };

    /**
     * Mirror of tWatcher13 for the card total: each change recomputes tdc and sv from the latest
     * ntdt.
     */
    TextWatcher tWatcher14 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (tc.getText().length() == 0) {
                ntc = 0;
                tdc.setText(String.format("%.2f", ntdt - ntc));

                sv.setText(String.format("%.2f", Math.abs(tprice) - Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));
            } else {
                stc = tc.getText().toString();


                try {
                    // For example, a drawer take of 450 and a card total of 150 give tdc "300.00".
                    ntc = Double.parseDouble(stc);
                    tdc.setText(String.format("%.2f", ntdt - ntc));
                    sv.setText(String.format("%.2f", Math.abs(tprice)-Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));

                }catch (Exception e)
                {
                }

                if (tc.getText().length()==0)
                {
                }
            }
        }


        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

    };


    /**
     * Attached to act but reads tc, so the variance follows changes to the total or the float, not
     * only to the card field.
     */
    TextWatcher tWatcher15 = new TextWatcher() {

        @Override

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An empty card field resets ntc to 0 even though the change came from act.
            if (tc.getText().length()==0) {

                ntc = 0;
                tdc.setText(String.format("%.2f", ntdt - ntc));

                sv.setText(String.format("%.2f", Math.abs(tprice) - Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));


            } else {

                stc = tc.getText().toString();


                try {
                    ntc = Double.parseDouble(stc);
                    tdc.setText(String.format("%.2f", ntdt - ntc));
                    sv.setText(String.format("%.2f", Math.abs(tprice)-Math.abs(price) - Math.abs(ntdt - Math.abs(ntc))));

                } catch (Exception e) {
                }

                if (tc.getText().length() == 0) {
                }
            }
        }

        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

    };

    /**
     * Public with a single View parameter, the signature Android needs for a handler named in a
     * layout's onClick attribute. It asks the input method to hide the soft keyboard using the
     * fields' window tokens.
     */
    public void sOnClick(View V) {

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(d100.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d50.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d20.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d10.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d5.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_025.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_010.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_005.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(d0_001.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(l_f.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(tdc.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(tc.getWindowToken(), 0);
    }




    // show the interstitial ad once it has loaded
    public void displayInterstitial() {
        // show is called only after the ad reports that it has loaded; when called from onAdLoaded
        // the check passes.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
