/*
 * Plays a song's video in an embedded YouTube player and shows the song title, artist and coin
 * count read from default shared preferences, with an ad banner and a back button. onCreate reads
 * the stored values, picks a background from the stored running number, wires the views and hands
 * the player view this activity. The player callback then keeps the player and gives it the stored
 * video id. updateLayoutForOrientation runs at creation and on each configuration change: the
 * player fills the screen in landscape, and the other views return in portrait. A SoundPool holds
 * one click sample for the back button.
 */
package com.norradex.guessthesong90s;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayerActivity extends BaseYouTubeActivity implements
		android.widget.CompoundButton.OnCheckedChangeListener, com.google.android.youtube.player.h,
		View.OnClickListener {
	/**
	 * SCREEN_ORIENTATION_SENSOR_PORTRAIT exists only from API level 9, so older devices fall back
	 * to fixed portrait when the toggle locks orientation.
	 */
	private static final int lockOrientation = Build.VERSION.SDK_INT < 9 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
	private AdView adView;
	private View viewsScrollView;
	private SharedPreferences prefs;
	private YouTubePlayerView youTubePlayerView;
	private com.google.android.youtube.player.g youTubePlayer;
	private RelativeLayout rootLayout;
	private RelativeLayout topLayout;
	private LinearLayout backLayout;
	private Button backButton;
	private String videoId;
	private boolean playing=true;
	/**
	 * Music-stream level over its maximum, e.g. level 9 of 15 gives 0.6; used for both channels of
	 * the click.
	 */
	float volume;
	boolean soundEnabled;
	SoundPool soundPool;
	boolean isLoaded = false;
	int clickSoundId;
	private int appCoin;
	private int runningNo;
	private String songTitle;
	private String artistName;
	TextView songTitleView;
	TextView artistView;
	TextView playerTitleView;
	TextView coinView;
	TextView desc1View;
	TextView desc2View;
	TextView desc3View;
	
	int shadowRadius = 3;

	/**
	 * Edits the existing layout params in place. In landscape the player matches the parent on
	 * both axes with no margins, and the top bar, scroll view, ad and back bar are gone. In
	 * portrait the player is full width and wraps its height inside 5-pixel margins, the scroll
	 * view is full width with zero height, and all four views are visible again.
	 */
	private void updateLayoutForOrientation() {
		RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) youTubePlayerView
				.getLayoutParams();
		LayoutParams viewsParams = viewsScrollView.getLayoutParams();
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			playerParams.width = LayoutParams.MATCH_PARENT;
			playerParams.height = LayoutParams.MATCH_PARENT;

			playerParams.setMargins(0, 0, 0, 0);
			topLayout.setVisibility(View.GONE);
			viewsScrollView.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
			backLayout.setVisibility(View.GONE);
		} else {
			viewsParams.width = LayoutParams.MATCH_PARENT;
			playerParams.width = LayoutParams.MATCH_PARENT;
			playerParams.height = LayoutParams.WRAP_CONTENT;

			playerParams.setMargins(5, 5, 5, 5);
			viewsParams.height = 0;
			topLayout.setVisibility(View.VISIBLE);
			viewsScrollView.setVisibility(View.VISIBLE);
			adView.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected com.google.android.youtube.player.j getPlayerProvider() {
		return youTubePlayerView;
	}

	/**
	 * Keeps the player for the toggle below and re-reads the stored video id, using the fixed
	 * fallback id when none is stored. It then sets flag 8 and passes this activity to the player.
	 * The id is passed only when wasRestored is false, so a restored player is not handed it
	 * again.
	 */
	@Override
	public void a(com.google.android.youtube.player.j provider, com.google.android.youtube.player.g player, boolean wasRestored) {

		youTubePlayer = player;

		// จัดรูปแบบของ Player
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		videoId = prefs.getString("YouTube", "y6Sxv-sUYtM");

		// fullscreen control flag 8
		player.b(8);
		player.a(this);

		if (!wasRestored) {
			// ใช้ videoId อ้างอิง

			
			player.a(videoId);
		}

	}

	@Override
	public void a(boolean fullscreen) {
	}

	/**
	 * Reads the player's current flags and writes them back with only bit 4 changed, so flag 8 set
	 * in the player callback survives. The player callback must have stored youTubePlayer first.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// toggle fullscreen control flag 4 together with the orientation lock
		int i = youTubePlayer.a();
		if (isChecked) {
			setRequestedOrientation(lockOrientation);
			i = 4 | i;
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			// ~(~i | 4) equals i & ~4: for i = 12, ~i | 4 has bit 4 set, so negating it yields 8;
			// for i = 8 the result stays 8.
			i = ~(~i | 4);
		}
		youTubePlayer.a(i);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateLayoutForOrientation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		
		adView = (AdView) this.findViewById(R.id.adView);
		adView.a(new d_2().a());

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		songTitle = prefs.getString("SongTitle", "");
		artistName = prefs.getString("Artist", "");
		// Progress and coins are kept per language: app_lang picks the TH or EN keys, and a
		// missing key reads as 0.
		if (getString(R.string.app_lang).equals("th")){
			runningNo = prefs.getInt("RunningNoTH", 0);
			appCoin = prefs.getInt("AppCoinTH", 0);
		}else{
			runningNo = prefs.getInt("RunningNoEN", 0);
			appCoin = prefs.getInt("AppCoinEN", 0);
		}
		// This screen only reads the setting, so with no stored value the click stays silent.
		soundEnabled = prefs.getBoolean("enableSound", false);
		
		AudioManager audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volume = actualVolume / maxVolume;
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// SoundPool(maxStreams, Stream_Type, Quality)
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		// The back button checks isLoaded, so play is never requested for a sample that is still
		// loading.
		soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						isLoaded = true;
					}
				});
		// Sound Reference
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		
		rootLayout = (RelativeLayout) findViewById(R.id.layout);
		topLayout = (RelativeLayout) findViewById(R.id.ll_top);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		youTubePlayerView = (YouTubePlayerView) findViewById(R.id.player);
		backButton = (Button) findViewById(R.id.bt_back);
		viewsScrollView = findViewById(R.id.sv_views);

		// Backgrounds repeat every 200 running numbers. 51–100 and 251–300 give bg_main2, 101–150
		// and 301–350 give bg_main3, 151–200 and 351–400 give bg_main4, and 201–250 gives
		// bg_main1. For example, 275 gets bg_main2; values up to 50 or above 400 keep the layout's
		// own background.
		if (51 <= runningNo && runningNo <= 100) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main2);
	} else if (101 <= runningNo && runningNo <= 150) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main3);
	} else if (151 <= runningNo && runningNo <= 200) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main4);
	} else if (201 <= runningNo && runningNo <= 250) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main1);
	}else if (251 <= runningNo && runningNo <= 300) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main2);
	} else if (301 <= runningNo && runningNo <= 350) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main3);
	} else if (351 <= runningNo && runningNo <= 400) {
			rootLayout
			.setBackgroundResource(R.drawable.bg_main4);
	}   
		
		songTitleView = (TextView) findViewById(R.id.tv_song_title);
		songTitleView.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		songTitleView.setText(songTitle);
		artistView = (TextView) findViewById(R.id.tv_artist);
		artistView.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		artistView.setText(artistName);
    	playerTitleView = (TextView) findViewById(R.id.tv_player_title);
		playerTitleView.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
    	coinView = (TextView) findViewById(R.id.tv_coin);
		coinView.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		// Concatenating with "" turns the int into text; TextView.setText(int) would read the
		// number as a string resource id.
		coinView.setText(""+appCoin);
		desc1View = (TextView) findViewById(R.id.tv_desc1);
		desc2View = (TextView) findViewById(R.id.tv_desc2);
		desc3View = (TextView) findViewById(R.id.tv_desc3);
		desc1View.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		desc2View.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		desc3View.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		
		
		youTubePlayerView.a(getString(R.string.app_m), this);
		backButton.setShadowLayer(shadowRadius, 0.0f, 0.0f, Color.BLACK);
		backButton.setOnClickListener(new View.OnClickListener() {

			// The pool is still alive here because it is only released in onDestroy.
			public void onClick(View v) {
				if (soundEnabled && isLoaded) {
					soundPool.play(clickSoundId, volume, volume, 1, 0, 1f);
				}
				playing=false;
				PlayerActivity.this.finish();
			}
		});
		backButton.setSoundEffectsEnabled(false); // Disable default sound
		// Only DOWN and UP swap the drawable; other actions, such as cancel, leave the current
		// one. Returning false lets the click listener still get the tap.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					backButton.setBackgroundDrawable(PlayerActivity.this
							.getResources().getDrawable(
									R.drawable.bt_backplayer_hover));
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					backButton.setBackgroundDrawable(PlayerActivity.this
							.getResources().getDrawable(
									R.drawable.bt_backplayer));
				}
				return false;
			}
		});

		// Applies the starting orientation; onConfigurationChanged handles only later changes.
		updateLayoutForOrientation();

	}

	@Override
	public void onClick(View v) {
	
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		// Views are dropped and the sound pool released on destroy; handlers that run later must
		// not use them.
		rootLayout=null;
		topLayout=null;
		backLayout=null;
		youTubePlayerView=null;
		youTubePlayer=null;
		viewsScrollView=null;
		soundPool.release();
		soundPool=null;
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
		super.onResume();
		if (adView != null) {
			adView.c();
		}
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
