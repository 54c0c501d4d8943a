/*
 * Shows a break screen: it reads the per-language running counter and coin count from the default
 * shared preferences, then uses the counter to pick a web page and a background. The counter is
 * read and used to pick the page, then incremented before the background is chosen, so the two
 * choices see values one apart. A click sound is loaded, break music plays only when sound is
 * enabled, and the next button fades in. The web view loads the chosen page when a network is
 * present and a small local HTML notice otherwise, and the audio players are released in
 * onDestroy.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.b.a.a.p;

public class CoffeeBreakActivity extends Activity {
	private AdView adView;
	MediaPlayer breakMusic;
	SoundPool soundPool;
	int clickSoundId;
	float volume;
    private TextView levelText;
    private Button rateButton;
    private TextView coinText;
    private SharedPreferences prefs;
    private int runningNo;
    private int appCoin;
	int shadowRadius = 3;
	Button nextButton;
	RelativeLayout backgroundLayout;
	boolean soundEnabled;
	boolean soundReady = false;
	private String linkUrl = "";
	/**
	 * Decides in onCreate whether the remote page or the local offline notice is loaded.
	 */
	public boolean isOnline() {
	    ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	    // if no network is available networkInfo will be null, otherwise check if we are connected
	    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
	        return true;
	    } 
	    return false;
	} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coffee_break);
		
		adView = (AdView)this.findViewById(R.id.adView);
		adView.a(new d_2().a());
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Counter and coins sit under separate keys for each app language, so each language keeps
		// its own progress; both read as 0 when absent.
		if(getString(R.string.app_lang).equals("th")){
			runningNo = prefs.getInt("RunningNoTH", 0);
			appCoin = prefs.getInt("AppCoinTH", 0);
		}else{
			runningNo = prefs.getInt("RunningNoEN", 0);
			appCoin = prefs.getInt("AppCoinEN", 0);
		}
		soundEnabled = prefs.getBoolean("enableSound", false);
		
		// Only the exact values 30, 60, and so on up to 270 select their own page; every other
		// value, including 0 and anything above 270, falls back to the first page. For example 60
		// picks url2, while 61 picks url1.
		if(runningNo == 30){
			linkUrl = this.getString(R.string.link_coffee_break_url1);
		}else if(runningNo == 60){
			linkUrl = this.getString(R.string.link_coffee_break_url2);
		}else if(runningNo == 90){
			linkUrl = this.getString(R.string.link_coffee_break_url3);
		}else if(runningNo == 120){
			linkUrl = this.getString(R.string.link_coffee_break_url4);
		}else if(runningNo == 150){
			linkUrl = this.getString(R.string.link_coffee_break_url5);
		}else if(runningNo == 180){
			linkUrl = this.getString(R.string.link_coffee_break_url6);
		}else if(runningNo == 210){
			linkUrl = this.getString(R.string.link_coffee_break_url7);
		}else if(runningNo == 240){
			linkUrl = this.getString(R.string.link_coffee_break_url8);
		}else if(runningNo == 270){
			linkUrl = this.getString(R.string.link_coffee_break_url9);
		}else{
			linkUrl = this.getString(R.string.link_coffee_break_url1);
		}
		
		// The increment is not written back to preferences here, so it only shifts the background
		// choice below.
		runningNo++;
		
		backgroundLayout = (RelativeLayout)findViewById(R.id.rl_activity_coffee_break);
		// Backgrounds change in bands of 50 on the incremented value: 50 or less keeps the
		// layout's own background, 51 to 100 uses bg_main2, 101 to 150 bg_main3, and so on up to
		// 400, above which nothing is set. For example a stored 150 becomes 151 and selects
		// bg_main4.
		if(50 < runningNo && runningNo <= 100){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main2);
		}else if(100 < runningNo && runningNo <= 150){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main3);
		}else if(150 < runningNo && runningNo <= 200){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main4);
		}else if(200 < runningNo && runningNo <= 250){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main1);
		}else if(250 < runningNo && runningNo <= 300){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main2);
		}else if(300 < runningNo && runningNo <= 350){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main3);
		}else if(350 < runningNo && runningNo <= 400){
			backgroundLayout.setBackgroundResource(R.drawable.bg_main4);
		}
		
		AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
	    float maxVolume = (float) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
	    // Current music-stream level as a fraction of its maximum, for example level 6 of 15 gives
	    // 0.4.
	    volume = actualVolume / maxVolume;
	    setVolumeControlStream( AudioManager.STREAM_MUSIC );
	    // The pool holds up to 7 streams; the id returned by load is kept in clickSoundId for
	    // later playback.
	    soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new CoffeeBreakSoundLoadListener(this));
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		
		// breakMusic is created only in this branch and stays null otherwise, which is why
		// onDestroy checks it before releasing.
		if(soundEnabled){
			breakMusic = MediaPlayer.create(this, R.raw.s_coffee_break);
			breakMusic.setLooping(false);
			breakMusic.setVolume(100, 100);
			breakMusic.start();
		}
		
		levelText = (TextView)findViewById(R.id.tv_level);
		levelText.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		
		coinText = (TextView) findViewById(R.id.tv_coin);
		coinText.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		
		// Zero and negative coin counts both display as 0.
		if(appCoin <= 0){
			coinText.setText("0");
		}else{
			coinText.setText(""+appCoin);
		}
		
		rateButton = (Button) findViewById(R.id.bt_rate_this_app);
		rateButton.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		rateButton.setSoundEffectsEnabled(false);
		rateButton.setOnClickListener(new RateClickListener(this));
		rateButton.setOnTouchListener(new CoffeeBreakTouchListener(this));
		
		nextButton = (Button) findViewById(R.id.bt_next);
		nextButton.setSoundEffectsEnabled(false);
		nextButton.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		
		// The button fades from fully transparent to opaque over 5 seconds, and setFillAfter keeps
		// it opaque once the fade ends.
		AlphaAnimation anim = new AlphaAnimation(0.0f,1.0f);
		nextButton.setVisibility(View.INVISIBLE);
		nextButton.startAnimation(anim);
		anim.setDuration(5000);
		anim.setFillAfter(true);
		nextButton.setVisibility(View.VISIBLE);
		
		nextButton.setOnClickListener(new CoffeeBreakToLogoClickListener(this));
		nextButton.setOnTouchListener(new CoffeeBreakTouchListener(this));
		
		WebView webview = (WebView) findViewById(R.id.wv_info);
		webview.setWebViewClient(new CoffeeBreakWebViewClient(this));
		
		// Online, a long centred toast is shown and the chosen page loads; offline, a minimal page
		// built from two string resources is loaded with no base URL.
		if(isOnline()){
			String msg = getString(R.string.msg_coffee_break);
			Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			
			webview.loadUrl(linkUrl);
		}else{
			String data = "<!DOCTYPE HTML><html><head><title>"+getString(R.string.msg_coffee_break)+"</title> </head> <body><br><br><br><br><center>"+
					getString(R.string.msg_coffee_break_online)+"</center></body></html>";
			webview.loadDataWithBaseURL(null,data, "text/html", "UTF-8",null);
		}
		
			
	}

	@Override
	protected void onDestroy() {
		// The music player exists only when sound was enabled; the sound pool always exists
		// because onCreate creates it.
		if(breakMusic != null)
			breakMusic.release();
		if (adView != null) {
			 adView.a();
		}
		soundPool.release();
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
	    p.a((Context) this).a(this);
	  }
	@Override
	  protected void onStop() {
	    super.onStop();
	    p.a((Context) this).b(this);
	}
}
