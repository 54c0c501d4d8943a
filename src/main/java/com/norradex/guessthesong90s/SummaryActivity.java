/*
 * Shows the end-of-game summary screen. onCreate sets up the ad view and reads the per-language
 * running number from shared preferences. It starts a looping summary track only when the
 * enableSound preference is true, then styles and wires the OK and rate buttons and the summary
 * text. Each lifecycle override calls into the ad view or the com.google.b.a.a.p instance next to
 * its super call.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

public class SummaryActivity extends Activity {
	
	private AdView adView;
	int shadowRadius = 3;
	private SharedPreferences prefs;
	private int runningNo;
	private boolean soundEnabled = false;
	private int soundResId = 0;
	Button okButton;
	Button rateButton;
	TextView summaryView;
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        
        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.a(new d_2().a());
               
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Any app_lang value other than "th" reads the EN key, and a missing key gives 0.
        if (getString(R.string.app_lang).equals("th")) {
        	runningNo = prefs.getInt("RunningNoTH", 0);
        }
        else {
        	runningNo = prefs.getInt("RunningNoEN", 0);
        }
        
        soundEnabled = prefs.getBoolean("enableSound", false);
        if (soundEnabled)  {
        	soundResId = R.raw.s_summary;  
        	// player is created only on this path; otherwise it stays null, which is why onDestroy
        	// checks it before releasing.
        	player = MediaPlayer.create(this, soundResId);
    		// Looping keeps the track going until onDestroy releases the player; onPause and
    		// onStop leave it running.
    		player.setLooping(true);
    		player.setVolume(100,100);
    		player.start();
        }
        
        okButton = (Button) findViewById(R.id.bt_ok);
		okButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
		// Platform click sounds are off on both buttons; each listener receives this activity to
		// act on.
		okButton.setSoundEffectsEnabled(false);
		okButton.setOnClickListener(new SummaryBackClickListener(this));
        
        rateButton = (Button) findViewById(R.id.bt_rate_this_app);
		rateButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
		rateButton.setSoundEffectsEnabled(false);
		rateButton.setOnClickListener(new RateClickListener(this));
        
        summaryView = (TextView) findViewById(R.id.tv_summary);
        summaryView.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.a();
        }
		if (player != null) player.release();	
        super.onDestroy();
         
    }
    
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.c();
        }
        super.onResume();
    }

	@Override
	protected void onStart() {
	    super.onStart();
	    com.google.b.a.a.p.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    com.google.b.a.a.p.a((Context) this).b(this);
	}
    
	/**
	 * Stays null unless sound was enabled when onCreate ran.
	 */
	MediaPlayer player;

}
