/*
 * Shows a leaderboard that starts on the monthly period, with daily, weekly and monthly tab
 * buttons that each start a new score load and play a click sample on touch. onCreate writes a
 * default for the sound setting, opens the province database, loads the sample and wires the tabs.
 * When a network is available it sends a request to the link_get_mmyyyy URL, handled by
 * MonthlyBestPlayerHandler, and starts the monthly load; offline it only shows a centered toast.
 * parseScores converts a JSON response into PlayerListItem rows for the list view. The database is
 * closed while paused and reopened on resume.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreMonthlyActivity extends Activity {
	boolean isLoaded = false;
	
	int shadowRadius = 3;
	
	GameDatabaseHelper provinceHelper;
    /**
     * Raw list of PlayerListItem, replaced on every successful parse.
     */
    ArrayList scoreList;
    PlayerListAdapter scoreAdapter = null;
    
    int pageIndex = 0;
    int bestRank = 9999;
    TextView titleView;
    Button dailyButton;
    Button weeklyButton;
    Button monthlyButton;

	SoundPool soundPool;
	float volume;
	boolean soundEnabled;
	int clickSoundId;
	
	private SharedPreferences prefs;
	private AdView adView;
    
	/**
	 * Rebuilds the list from "player_new". JSON errors are logged and empty the list
	 * on screen; absent fields become empty strings or 0.
	 */
	final void parseScores(String response) {
		try {
			PlayerListItem tempListItem;
			JSONObject serverResponse = new JSONObject(response);
			JSONArray players = serverResponse.getJSONArray("player_new");

			// Created before the loop, so each response fully replaces the previous rows rather
			// than adding to them.
			scoreList = new ArrayList();

			for (int i = 0; i < players.length(); i++) {
				tempListItem = new PlayerListItem();
				// A missing key gives "" or 0 without throwing. An element that is not a JSON
				// object makes getJSONObject(i) throw, and the catch then clears the list view
				// even if earlier rows parsed.
				tempListItem.setNumber(players.getJSONObject(i).optString(
						"sc_number"));
				tempListItem.setName(players.getJSONObject(i).optString(
						"sc_name"));
				tempListItem.setProvince(players.getJSONObject(i).optInt(
						"sc_province"));
				tempListItem.setSumScore(players.getJSONObject(i).optInt(
						"sc_sum_score"));
				// Only builds whose app_lang is not "th" query the database for a province
				// drawable, so provinceHelper must be open when their responses are parsed; "th"
				// builds use iv_blank for every row.
				if (getString(R.string.app_lang).equals("th")){
					tempListItem.setProvinceImage(R.drawable.iv_blank);
				}else{
					tempListItem.setProvinceImage(provinceHelper.getProvinceDrawable(players
							.getJSONObject(i).optInt("sc_province")));
				}
				scoreList.add(tempListItem);
			}
			// The list view gets a new adapter each time instead of having the old one refreshed.
			scoreAdapter = new PlayerListAdapter(this,
					this, R.layout.player_new_item_adapter,
					scoreList);
			ListView listView = (ListView) findViewById(R.id.listView1);
			listView.setAdapter(scoreAdapter);
			listView.setTextFilterEnabled(true);

		} catch (JSONException e) {
			e.printStackTrace();
			((ListView) findViewById(R.id.listView1)).setAdapter(null);
		}

	}

	/**
	 * Starts a fresh MonthlyScoreTask with this activity and the relative URL on every call;
	 * earlier loads are not cancelled or checked.
	 */
	public void loadScores(String relativeUrl) {
		new MonthlyScoreTask(this).execute(relativeUrl);
	}

    /**
     * Loads weekly scores, then leaves weekly as the only hover-styled, unclickable tab, with
     * daily and monthly clickable in their _rs drawables.
     */
    public class MonthlyToWeeklyClickListener implements View.OnClickListener {
    	
        @Override
        public void onClick(View view) {
        	loadScores(getString(R.string.link_url_weekly));
            
	        dailyButton.setClickable(true);
	        dailyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_days_rs));
	        weeklyButton.setClickable(false);
	        weeklyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_weeks_hover));
	        monthlyButton.setClickable(true);
	        monthlyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_months_rs));
           	
        }
    }
    
    /**
     * Loads daily scores, then makes daily the unclickable, hover-styled tab and the other two
     * clickable.
     */
    public class MonthlyToDailyClickListener implements View.OnClickListener {
    	
        @Override
        public void onClick(View view) {
            loadScores(getString(R.string.link_url_daily));
        	            
	        dailyButton.setClickable(false);	        
	        dailyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_days_hover));
	        weeklyButton.setClickable(true);
	        weeklyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_weeks_rs));
	        monthlyButton.setClickable(true);
	        monthlyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_months_rs));
           	         
        }
    }
    
    /**
     * Reloads monthly scores and resets the tabs to monthly selected.
     */
    public class MonthlyRestartClickListener implements View.OnClickListener {
    	
		/**
		 * Clicking monthly, this screen's own tab, loads the monthly list again and restores
		 * monthly as the selected tab.
		 */
		@Override
		public void onClick(View view) {
			loadScores(getString(R.string.link_url_monthly));

	        dailyButton.setClickable(true);
	        dailyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_days_rs));
	        weeklyButton.setClickable(true);
	        weeklyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_weeks_rs));
	        monthlyButton.setClickable(false);
	        monthlyButton.setBackgroundDrawable(ScoreMonthlyActivity.this.getResources().getDrawable(R.drawable.bt_months_hover));
		}
	}
    
    /**
     * Plays the click on ACTION_DOWN when sound is on and the sample is loaded. Returning false
     * leaves the event unconsumed, so the click listener still fires; the weekly and monthly
     * versions below do the same.
     */
    public class DailyTabTouchSoundListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(soundEnabled && isLoaded){
	        		soundPool.play(clickSoundId, volume, volume, 1, 0, 1f);
	            }				
			}
			return false;
		}
	}
    
    public class WeeklyTabTouchSoundListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(soundEnabled && isLoaded){
	        		soundPool.play(clickSoundId, volume, volume, 1, 0, 1f);
	            }
			}
			return false;
		}
	}
    
    public class MonthlyTabTouchSoundListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(soundEnabled && isLoaded){
	        		soundPool.play(clickSoundId, volume, volume, 1, 0, 1f);
	            }
			}
			return false;
		}
	}
    
    
    /**
     * Treats connected or connecting as online. A null result from getActiveNetworkInfo, when
     * there is no active network, means offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
            (ConnectivityManager) ScoreMonthlyActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) { 
            return true;
        }
        return false;
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_monthly);
		
		adView = (AdView) this.findViewById(R.id.adView);
		adView.a(new d_2().a());
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Stores true only when the key is absent, since a stored value is written back as is; the
		// read below then never falls back to false.
		prefs.edit()
				.putBoolean("enableSound",
						prefs.getBoolean("enableSound", true)).commit();
		soundEnabled = prefs.getBoolean("enableSound", false);
		
		provinceHelper = new GameDatabaseHelper(this);
		// onResume opens the database again right after onCreate; onPause is where it closes.
		provinceHelper.openDatabase();
		
		AudioManager audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// e.g. level 3 of 15 gives 0.2, used for both channels.
		volume = actualVolume / maxVolume;
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// SoundPool(maxStreams, Stream_Type, Quality)
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// Completion is reported to a listener built with this activity; the touch listeners skip
		// play until isLoaded is true.
		soundPool.setOnLoadCompleteListener(new MonthlySoundLoadListener(this));
		// Sound Reference
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		
		titleView = (TextView) findViewById(R.id.tv_player_title);
        
        dailyButton   = (Button) findViewById(R.id.bt_player_new_daily);
	    dailyButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
        // Default click sounds are disabled on each tab so that only the pool's sample plays from
        // the touch listeners.
        dailyButton.setOnClickListener(new MonthlyToDailyClickListener());
        dailyButton.setSoundEffectsEnabled(false); //Disable default sound
        dailyButton.setOnTouchListener(new DailyTabTouchSoundListener());
        
        weeklyButton = (Button) findViewById(R.id.bt_player_new_weekly);
        weeklyButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
        weeklyButton.setOnClickListener(new MonthlyToWeeklyClickListener());
        weeklyButton.setSoundEffectsEnabled(false); //Disable default sound
        weeklyButton.setOnTouchListener(new WeeklyTabTouchSoundListener());
        
        monthlyButton = (Button) findViewById(R.id.bt_player_new_monthly);
        monthlyButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
        monthlyButton.setOnClickListener(new MonthlyRestartClickListener());
        monthlyButton.setSoundEffectsEnabled(false); //Disable default sound
        monthlyButton.setOnTouchListener(new MonthlyTabTouchSoundListener());
        
		// Nothing is fetched when offline. When online, the best-player request and the monthly
		// list load are started one after the other.
		if (isOnline()) {	
			com.loopj.android.http.RequestParams rp = new com.loopj.android.http.RequestParams("", "");
	        RemoteApiClient.get(getString(R.string.link_get_mmyyyy), rp , new MonthlyBestPlayerHandler(ScoreMonthlyActivity.this));
			loadScores(getString(R.string.link_url_monthly));
		} else {
			 // The toast is the only offline handling; the tabs remain active and start loads when
			 // clicked.
			 Toast toast = android.widget.Toast.makeText(this,
			 getString(R.string.msg_please_online), Toast.LENGTH_LONG);
			 toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0,  0);
			 toast.show();
		}
		
	}


	@Override
	protected void onDestroy() {
		provinceHelper.closeDatabase();
		if (adView != null) {
			adView.a();
		}

		// After release the pool must not be played; the touch listeners still reference it.
		soundPool.release();
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		// Closed on every pause; onResume reopens it before lookups resume.
		provinceHelper.closeDatabase();
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		provinceHelper.openDatabase();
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

}
