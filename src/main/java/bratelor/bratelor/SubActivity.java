/*
 * Shows a read-only summary of values passed in through the launching Intent. onCreate binds every
 * view, starts a banner ad load, copies each string extra into its matching EditText or TextView,
 * then turns focus off on the EditTexts. The back handler keeps a timestamp field between presses.
 * A first press shows a toast and records the time. A second press inside the window finishes this
 * screen and opens noActivity with its transitions suppressed.
 */
package bratelor.bratelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SubActivity extends Activity {

	/**
	 * These TextViews receive the name, sdd*, stotal, sact, stdc and ssv extras, while the
	 * EditTexts declared below receive the sd*, sl_f, stdt and stc extras.
	 */
	TextView name,dd50,dd100,dd20, dd10, dd5, dd1,dd0_010,dd0_025,dd0_005,dd0_001,total,act,tdc,sv;
	EditText  d50,  d20, d10, d5, d1,d0_010,d0_025,d0_005,d0_001,l_f,tdt,tc;
	EditText d100;
	/**
	 * The strings hold raw extras. getStringExtra returns null for any key missing from the
	 * Intent, and setText shows null as empty text.
	 */
	String sname,stdc,ssv,sd100,sd50,sd20,sd10,sd5,sd1,sd0_010,sd0_025,sd0_005,sd0_001,sl_f,stdt,stc;
	String  sdd50,sdd20,sdd10,sdd5,sdd1,sdd0_005,sdd0_001,sdd0_025,sdd0_010;
	String  sdd100;
	 String stotal,sact;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_main);
        
        // The lookups must come after setContentView, because before it findViewById returns null
        // and the later setText calls would throw.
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
        

		// The ad request is built with default options and loaded into the adView declared in the
		// sub_main layout.
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		AdView mAdView = (AdView)findViewById(R.id.adView);
		mAdView.loadAd(adRequest);
        
        name=(TextView)findViewById(R.id.name);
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
        tdc=(TextView)findViewById(R.id.tdc);
        sv=(TextView)findViewById(R.id.sv);
        
        // Each extra key matches its field name except sname, which reads the key "name". Renaming
        // a key where the Intent is built must be mirrored here.
        Intent intent = getIntent();
     	sname = intent.getStringExtra("name");

        sd100 = intent.getStringExtra("sd100");
        sd50 = intent.getStringExtra("sd50");
        sd20= intent.getStringExtra("sd20");
        sd10 = intent.getStringExtra("sd10");
        sd5 = intent.getStringExtra("sd5");
        sd1 = intent.getStringExtra("sd1");
        sd0_025= intent.getStringExtra("sd0_025");
        sd0_010= intent.getStringExtra("sd0_010");
        sd0_005 = intent.getStringExtra("sd0_005");
        sd0_001 = intent.getStringExtra("sd0_001");
        sl_f = intent.getStringExtra("sl_f");
       
        sdd100 = intent.getStringExtra("sdd100");
        sdd50 = intent.getStringExtra("sdd50");
        sdd20= intent.getStringExtra("sdd20");
        sdd10 = intent.getStringExtra("sdd10");
        sdd5 = intent.getStringExtra("sdd5");
        sdd1 = intent.getStringExtra("sdd1");
        sdd0_025= intent.getStringExtra("sdd0_025");
        sdd0_010= intent.getStringExtra("sdd0_010");
        sdd0_005 = intent.getStringExtra("sdd0_005");
        sdd0_001 = intent.getStringExtra("sdd0_001");
        
        
        stotal= intent.getStringExtra("stotal");
        sact = intent.getStringExtra("sact");
        stdt = intent.getStringExtra("stdt");
        stc= intent.getStringExtra("stc");
        stdc = intent.getStringExtra("stdc");
 
        ssv= intent.getStringExtra("ssv");
  
     	name.setText(sname);
        // Each sd* value goes into the EditText whose id carries the same suffix, so d0_025 gets
        // sd0_025.
        d100.setText(sd100);
        d50.setText(sd50);
        d20.setText(sd20);
        d10.setText(sd10);
        d5.setText(sd5);
        d1.setText(sd1);
        d0_025.setText(sd0_025);
        d0_010.setText(sd0_010);
        d0_005.setText(sd0_005);
        d0_001.setText(sd0_001);
        
        l_f.setText(sl_f);
        tdt.setText(stdt);
        tc.setText(stc);

        // This screen only shows the values, so the inputs are locked
        d100.setFocusable(false);
        d50.setFocusable(false);
        d20.setFocusable(false);
        d10.setFocusable(false);
        d5.setFocusable(false);
        d1.setFocusable(false);
        d0_025.setFocusable(false);
        d0_010.setFocusable(false);
        d0_005.setFocusable(false);
        d0_001.setFocusable(false);
        l_f.setFocusable(false);
        tdt.setFocusable(false);
        tc.setFocusable(false);
        
        // The sdd* values go into plain TextViews, which need no locking.
        dd100.setText(sdd100);
        dd50.setText(sdd50);
        dd20.setText(sdd20);
        dd10.setText(sdd10);
        dd5.setText(sdd5);
        dd1.setText(sdd1);
        dd0_025.setText(sdd0_025);
        dd0_010.setText(sdd0_010);
        dd0_005.setText(sdd0_005);
        dd0_001.setText(sdd0_001);
        
        
        total.setText(stotal);
        act.setText(sact);
        tdc.setText(stdc);
        sv.setText(ssv);


    }
	/**
	 * This starts at 0, so the first press compares the current epoch millis against 0. That gap
	 * is far above 1500, so the first press always shows the toast.
	 */
	private long lastTimeBackPressed;
	@Override
	public void onBackPressed() {
		// A second back press within 1.5 seconds leaves this screen
		if(System.currentTimeMillis()-lastTimeBackPressed < 1500 ){
			Intent intent =new Intent(this,noActivity.class);
			// The transition is overridden both before finish and before startActivity, and the
			// intent also carries FLAG_ACTIVITY_NO_ANIMATION, so neither the close nor the open
			// animates.
			overridePendingTransition(0, 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			finish();
			overridePendingTransition(0, 0);
			startActivity(intent);
			return;
		}
		Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
		// The time is stored after the toast. For example, a press at t=10000 followed by one at
		// t=11200 gives 1200 < 1500, so the screen is left. A second press at t=11600 instead
		// gives 1600, so the toast shows again and the stored time becomes 11600.
		lastTimeBackPressed=System.currentTimeMillis();



	}
   
    
}
