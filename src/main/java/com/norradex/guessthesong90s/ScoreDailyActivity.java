/*
 * Shows a leaderboard for one period at a time, with three tab buttons that reload the daily,
 * weekly or monthly list and play a click on touch. onCreate stores a default for the sound
 * setting, opens the province database, loads the click sample and wires the tabs. When a network
 * is available it sends a request to the link_get_ddmmyyyy URL, handled by
 * BestPlayerResponseHandler, and starts a daily score load; otherwise it shows a centered toast.
 * parseScores turns a JSON response into PlayerListItem rows and binds them to the list view. The
 * database is closed on pause and reopened on resume.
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

public class ScoreDailyActivity extends Activity {
	boolean isLoaded = false;
	
	int shadowRadius = 3;
	
	GameDatabaseHelper provinceHelper;
    /**
     * Raw list of PlayerListItem; rebuilt on each successful parse and handed to a new adapter.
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
	 * Replaces the whole list with the "player_new" array. A missing array or malformed JSON is
	 * logged and empties the list; missing fields in an entry become empty strings or 0.
	 */
	final void parseScores(String response) {
		try {
			PlayerListItem tempListItem;
			JSONObject serverResponse = new JSONObject(response);
			JSONArray players = serverResponse.getJSONArray("player_new");

			// A new list on each call, so a reload never appends to earlier rows.
			scoreList = new ArrayList();

			for (int i = 0; i < players.length(); i++) {
				tempListItem = new PlayerListItem();
				// optString and optInt never throw for a missing key. getJSONObject(i) does throw
				// when an element is not an object, which drops to the catch and blanks the whole
				// list, including rows already parsed.
				tempListItem.setNumber(players.getJSONObject(i).optString(
						"sc_number"));
				tempListItem.setName(players.getJSONObject(i).optString(
						"sc_name"));
				tempListItem.setProvince(players.getJSONObject(i).optInt(
						"sc_province"));
				tempListItem.setSumScore(players.getJSONObject(i).optInt(
						"sc_sum_score"));
				// Province images come from the database only when app_lang is not "th", so
				// provinceHelper must be open whenever such a response is parsed; the "th" build
				// shows iv_blank on every row.
				if (getString(R.string.app_lang).equals("th")){
					tempListItem.setProvinceImage(R.drawable.iv_blank);
				}else{
					tempListItem.setProvinceImage(provinceHelper.getProvinceDrawable(players
							.getJSONObject(i).optInt("sc_province")));
				}
				scoreList.add(tempListItem);
			}
			// A fresh adapter replaces the old one instead of updating it.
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
	 * Each call starts a new ScoreLoadTask with this activity and the relative URL; no check is
	 * made for a load already running.
	 */
	public void loadScores(String relativeUrl) {
		new ScoreLoadTask(this).execute(relativeUrl);
	}
    
    /**
     * The daily tab, this screen's own: it reloads daily scores and makes daily the only
     * unclickable, highlighted tab.
     */
    public class ScoreRestartClickListener implements View.OnClickListener {
    	
        @Override
        public void onClick(View view) {
            loadScores(getString(R.string.link_url_daily));
            dailyButton.setClickable(false);
            dailyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_days_hover));
            weeklyButton.setClickable(true);
            weeklyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_weeks_rs));
            monthlyButton.setClickable(true);
            monthlyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_months_rs));

        }
    }

    /**
     * Loads weekly scores and makes weekly the selected tab. All three click listeners follow one
     * pattern: the chosen tab gets its hover drawable and becomes unclickable, and the other two
     * get their _rs drawables and become clickable.
     */
    public class ScoreWeeklyClickListener implements View.OnClickListener {
    	
        @Override
        public void onClick(View view) {
            loadScores(getString(R.string.link_url_weekly));
            
	        dailyButton.setClickable(true);
	        dailyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_days_rs));
	        weeklyButton.setClickable(false);
	        weeklyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_weeks_hover));
	        monthlyButton.setClickable(true);
	        monthlyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_months_rs));
           	            
        }
    }
    
    /**
     * The three touch listeners play the click on finger down and return false so the click
     * listener still fires.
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
     * This listener restyles the tabs before starting the monthly load, while the other two load
     * first; the end state is the same.
     */
    public class ScoreMonthlyClickListener implements View.OnClickListener {
    	
		@Override
		public void onClick(View view) {
	        dailyButton.setClickable(true);
	        dailyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_days_rs));
	        weeklyButton.setClickable(true);
	        weeklyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_weeks_rs));
	        monthlyButton.setClickable(false);
	        monthlyButton.setBackgroundDrawable(ScoreDailyActivity.this.getResources().getDrawable(R.drawable.bt_months_hover));

			loadScores(getString(R.string.link_url_monthly));

		}
	}
    
    /**
     * A network that is still connecting counts as online, so a request may start before the link
     * is up. With no active network, getActiveNetworkInfo returns null, which reads as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
            (ConnectivityManager) ScoreDailyActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) { 
            return true;
        }
        return false;
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_daily);
		
		adView = (AdView) this.findViewById(R.id.adView);
		adView.a(new d_2().a());
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Writes true only when nothing is stored yet, since a stored value is written back
		// unchanged; the false default in the next read therefore never applies.
		prefs.edit()
				.putBoolean("enableSound",
						prefs.getBoolean("enableSound", true)).commit();
		soundEnabled = prefs.getBoolean("enableSound", false);
		
		provinceHelper = new GameDatabaseHelper(this);
		// Opened here and again in onResume, which runs after onCreate; onPause closes it.
		provinceHelper.openDatabase();
		
		AudioManager audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// e.g. level 6 of 15 gives 0.4, used for left and right.
		volume = actualVolume / maxVolume;
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// SoundPool(maxStreams, Stream_Type, Quality)
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// Load completion goes to a listener built with this activity; the touch listeners play
		// only while isLoaded is true.
		soundPool.setOnLoadCompleteListener(new ScoreDailySoundLoadListener(this));
		// Sound Reference
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		
		titleView = (TextView) findViewById(R.id.tv_player_title);
        
        dailyButton   = (Button) findViewById(R.id.bt_player_new_daily);
        dailyButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
        // Each tab gets a click listener that loads a period and a touch listener that plays the
        // click. The system click sound is switched off so only the pool's sample is heard.
        dailyButton.setOnClickListener(new ScoreRestartClickListener());
        dailyButton.setSoundEffectsEnabled(false); //Disable default sound
        dailyButton.setOnTouchListener(new DailyTabTouchSoundListener());
        
        weeklyButton = (Button) findViewById(R.id.bt_player_new_weekly);
        weeklyButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
        weeklyButton.setOnClickListener(new ScoreWeeklyClickListener());
        weeklyButton.setSoundEffectsEnabled(false); //Disable default sound
        weeklyButton.setOnTouchListener(new WeeklyTabTouchSoundListener());
        
        monthlyButton = (Button) findViewById(R.id.bt_player_new_monthly);
        monthlyButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
        monthlyButton.setOnClickListener(new ScoreMonthlyClickListener());
        monthlyButton.setSoundEffectsEnabled(false); //Disable default sound
        monthlyButton.setOnTouchListener(new MonthlyTabTouchSoundListener());
        
		// Both requests start only when online; the daily list is loaded at once because daily is
		// this screen's own tab.
		if (isOnline()) {	
			com.loopj.android.http.RequestParams rp = new com.loopj.android.http.RequestParams("", "");
	        RemoteApiClient.get(getString(R.string.link_get_ddmmyyyy), rp , new BestPlayerResponseHandler(ScoreDailyActivity.this));
			loadScores(getString(R.string.link_url_daily));
		} else {
			 // Offline, nothing is requested, but the tabs stay wired, so a later click still
			 // starts a load.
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

		// Released last among this activity's resources; a touch handled after this would call
		// play on a released pool.
		soundPool.release();
		super.onDestroy();

	}

	@Override
	protected void onPause() {
		// Closed on every pause and reopened on resume, so province lookups are meant for the
		// resumed state.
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
