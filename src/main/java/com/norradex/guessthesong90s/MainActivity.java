/*
 * Runs the main menu. onCreate reads the per-language running counter, coin count and coin code
 * from the default shared preferences. When the stored code differs from one recomputed from the
 * coin count, it resets coins and counter; it then wires each menu button to its own click and
 * touch listeners. A GameDatabaseHelper is opened in onCreate and onResume and closed in onPause
 * and onDestroy, and it supplies the app version, the maximum running value and pending running
 * data. The activity also receives Supersonic interstitial events: back shows a ready
 * interstitial, and closing that interstitial finishes the activity.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.b.a.a.p;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends Activity implements InterstitialListener{ 

	GameDatabaseHelper helper;
	Button newButton;
	Button resumeButton;
	Button scoreButton;
	Button soundButton;
	Button youtubeListButton;
	Button aboutButton;
	Button shareButton;
	SharedPreferences prefs;
	int runningNo;
	int appCoin;
	boolean soundEnabled;
	Activity activity;
	private boolean musicEnabled;
	SoundPool soundPool;
	int clickSoundId;
	float volume;
	boolean soundReady = false;
	int shadowRadius = 3;
	private AdView adView;
	int maxRunning = 0;
	int pendingRunning = 0;
	String appCode = "";
	String pendingCode = null;
	Supersonic supersonic;
	
	/**
	 * Here it only decides whether onCreate shows a toast warning that online scores need a
	 * network.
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
	/**
	 * Builds a 4-character code by chained MD5: it hashes the input, then hashes the last 9 hex
	 * characters of that digest, then hashes the last 6 of that result, and keeps the last 4 hex
	 * characters. Callers pass the coin count as decimal text, so a stored code only matches the
	 * coin value it was made from.
	 */
	public static String computeAppCode(String str){
		String text = md5Hex(str);
		String ss9 = md5Hex(text.substring(text.length()-9,text.length()));
		String ss6 = md5Hex(ss9.substring(ss9.length()-6,ss9.length()));
		return ss6.substring(ss6.length()-4,ss6.length());
	}
	/**
	 * Returns the lowercase hex form of the MD5 digest of the message's bytes in the platform
	 * default charset, 32 characters for the 16 digest bytes; on NoSuchAlgorithmException it
	 * prints the trace and returns an empty string.
	 */
	public static String md5Hex (String message) {
        try {
            MessageDigest md =
                MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte[] digest = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i=0;i<digest.length;i++) {
                hexString.append(
                    Integer.toString(
                        (digest[i] & 0xff) + 0x100,
                         16).substring(1)
                );
            }

            hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF maps each signed byte to 0..255, so -1 becomes ff; values
                // below 16 give one digit and get a leading zero, so 10 becomes 0a.
                String h = Integer.toHexString(0xFF &digest[i]);
                if (h.length() == 1) hexString.append('0');
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
	/**
	 * When an interstitial is ready, back shows it instead of leaving, and onInterstitialClose
	 * later finishes the activity; otherwise back behaves normally.
	 */
	public void onBackPressed() {
		if(supersonic.isInterstitialReady()){
			supersonic.showInterstitial();
		}else{
			super.onBackPressed();
		}
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity = this;
		AdvertisingIdTask task = new AdvertisingIdTask(activity);
		task.execute();
		
		adView = (AdView)this.findViewById(R.id.adView);
		adView.a(new d_2().a());
		
		// The listener is set before anything loads; loading starts only from
		// onInterstitialInitSuccess.
		supersonic = SupersonicFactory.getInstance();
		supersonic.setInterstitialListener(this);
		if (!isOnline()){
			Toast.makeText(this, getString(R.string.msg_online_score), Toast.LENGTH_LONG).show();
		}
		
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Each flag is written back as its stored value, or true when absent, so sound and music
		// default to on. The reads below, which use a false default, therefore always find a
		// stored value.
		prefs.edit().putBoolean("enableSound", prefs.getBoolean("enableSound", true)).commit();
		prefs.edit().putBoolean("enableMusic", prefs.getBoolean("enableMusic", true)).commit();
		
		
		// A missing code falls back to a fixed literal, and it is checked against the coin count
		// just below.
		if(getString(R.string.app_lang).equals("th")){
			runningNo = prefs.getInt("RunningNoTH", 0);
			appCoin = prefs.getInt("AppCoinTH", 0);
			appCode = prefs.getString("AppCodeTH", "09c6");
		}else{
			runningNo = prefs.getInt("RunningNoEN", 0);
			appCoin = prefs.getInt("AppCoinEN", 0);
			appCode = prefs.getString("AppCodeEN", "09c6");
		}
		soundEnabled = prefs.getBoolean("enableSound", false);
		musicEnabled = prefs.getBoolean("enableMusic", false);
		newButton = (Button) findViewById(R.id.bt_new);
		resumeButton = (Button) findViewById(R.id.bt_resume);
		youtubeListButton = (Button) findViewById(R.id.bt_youtube_list);
		scoreButton = (Button) findViewById(R.id.bt_score);
		soundButton = (Button) findViewById(R.id.bt_sound);
		aboutButton = (Button) findViewById(R.id.bt_about);
		shareButton = (Button) findViewById(R.id.bt_share);
		newButton.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		resumeButton.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		youtubeListButton.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		
		helper = new GameDatabaseHelper(this);
		helper.openDatabase();
		// reset the coins when the stored code does not match the coin count
		if(!appCode.equalsIgnoreCase(computeAppCode(""+appCoin))){
			// On a mismatch, both coins and the running counter drop to 0 and the code for 0 is
			// stored, so the next start passes the check. The comparison ignores case.
			appCoin = 0;
			appCode = computeAppCode(""+appCoin);
			Editor edit = prefs.edit();
			if(getString(R.string.app_lang).equals("th")){
				edit.putInt("RunningNoTH",0);
				edit.putInt("AppCoinTH", appCoin);
				edit.putString("AppCodeTH", appCode);
			}else{
				edit.putInt("RunningNoEN",0);
				edit.putInt("AppCoinEN", appCoin);
				edit.putString("AppCodeEN", appCode);
			}
			edit.commit();
		}
		// A version of 0 opens the update dialog at the end of onCreate.
		int appVersion =  helper.getAppVersion(getString(R.string.app_lang));
		maxRunning = helper.getMaxRunning(getString(R.string.app_lang));
		// Runs only when the database counts more runs than a positive maximum; it then passes the
		// pending running value and that maximum to updateRunning, and a maximum of 0 skips it.
		if(helper.getRunningCount(getString(R.string.app_lang)) > maxRunning && maxRunning > 0){
			pendingRunning = helper.getPendingRunning(getString(R.string.app_lang));
			helper.updateRunning(pendingRunning, getString(R.string.app_lang), maxRunning);
		}
		AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
	    float maxVolume = (float) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
	    volume = actualVolume / maxVolume;
	    setVolumeControlStream( AudioManager.STREAM_MUSIC );
	    
	    // Up to 10 streams; the click sound's id is kept in clickSoundId.
	    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		
		
		// Three icon-and-label entries feed the adapter that the about button's list dialog shows.
		SpinnerItem si[] = {new SpinnerItem(getString(R.string.msg_last_version),R.drawable.ic_launcher),
							new SpinnerItem(getString(R.string.msg_app_norradex),R.drawable.icon_play72x72),
							new SpinnerItem(getString(R.string.msg_about_menu),android.R.drawable.ic_menu_info_details)};
		IconArrayAdapter adapter = new IconArrayAdapter(this, this, android.R.layout.select_dialog_item, android.R.id.text1,si,si);
		// Resume is hidden once the saved counter equals the maximum, and the list button stays
		// hidden until at least one run exists. onResume first makes both visible, then repeats
		// these checks.
		if(runningNo == maxRunning){
			resumeButton.setVisibility(Button.INVISIBLE);
		}
		if(runningNo < 1){
			youtubeListButton.setVisibility(Button.INVISIBLE);
		}
		
		newButton.setOnClickListener(new StartGameListener(this));
		newButton.setSoundEffectsEnabled(false);
		newButton.setOnTouchListener(new TouchSoundListener(this));
		resumeButton.setOnClickListener(new MainSaveCodeClickListener(this));
		resumeButton.setSoundEffectsEnabled(false);
		resumeButton.setOnTouchListener(new ButtonTouchSoundListener(this));
		youtubeListButton.setOnClickListener(new MainYoutubeListClickListener(this));
		youtubeListButton.setSoundEffectsEnabled(false);
		youtubeListButton.setOnTouchListener(new ViewTouchSoundListener(this));
		
		scoreButton.setOnClickListener(new MainScoreDailyClickListener(this));
		scoreButton.setSoundEffectsEnabled(false);
		scoreButton.setOnTouchListener(new TouchSoundListener(this));
		soundButton.setOnClickListener(new SoundToggleListener(this));
		soundButton.setSoundEffectsEnabled(false);
		aboutButton.setOnClickListener(new ShowListDialogListener(this, adapter));
		aboutButton.setSoundEffectsEnabled(false);
		aboutButton.setOnTouchListener(new ButtonTouchSoundListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		shareButton.setSoundEffectsEnabled(false);
		shareButton.setOnTouchListener(new ViewTouchSoundListener(this));
		
		// setCancelable(false) stops back or an outside touch from dismissing the dialog; both its
		// click listeners receive the dialog.
		if(appVersion == 0){
			Dialog dialog = new Dialog(MainActivity.this,R.style.styleDialog);
			dialog.setContentView(R.layout.dialog_update_version);
			dialog.setCancelable(false);
			Button dialogOKButton = (Button) dialog.findViewById(R.id.bt_update_version_ok);
			LinearLayout dialogUpdateVersion = (LinearLayout) dialog.findViewById(R.id.ll_update_version);
			dialogOKButton.setOnClickListener(new LanguageConfirmListener(this, dialog));
			dialogUpdateVersion.setOnClickListener(new UpdateMarketListener(this, dialog));
			
			dialog.show();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// The database helper, ad view and sound pool are torn down before the superclass call.
		helper.closeDatabase();
		if (adView != null) {
			 adView.a();
		}
		soundPool.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The database is closed on every pause and reopened in onResume, so helper calls made
		// from listeners rely on that reopen.
		helper.closeDatabase();
		if (adView != null) {
			adView.b();
		}
		if (supersonic != null) {
			supersonic.onPause(this);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Progress is read again on each resume, because other screens such as profile creation
		// rewrite these preference keys. The maximum is also fetched again before the button
		// visibility rules are reapplied.
		helper.openDatabase();
		newButton.setEnabled(true);
		resumeButton.setVisibility(View.VISIBLE);
		youtubeListButton.setVisibility(View.VISIBLE);
		if(getString(R.string.app_lang).equals("th")){
			runningNo = prefs.getInt("RunningNoTH", 0);
			appCoin = prefs.getInt("AppCoinTH", 0);
			appCode = prefs.getString("AppCodeTH", "09c6");
		}else{
			runningNo = prefs.getInt("RunningNoEN", 0);
			appCoin = prefs.getInt("AppCoinEN", 0);
			appCode = prefs.getString("AppCodeEN", "09c6");
		}
		maxRunning = helper.getMaxRunning(getString(R.string.app_lang));
		if(runningNo == maxRunning){
			resumeButton.setVisibility(Button.INVISIBLE);
		}
		if(runningNo < 1){
			youtubeListButton.setVisibility(Button.INVISIBLE);
		}
		if (adView != null) {
			adView.c();
		}
		if (supersonic != null) {
			supersonic.onResume(this);
		}
		super.onResume();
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
	@Override
	public void onInterstitialClick() {
	}
	@Override
	public void onInterstitialClose() {
		this.finish();
	}
	@Override
	public void onInterstitialInitFailed(SupersonicError error) {
	}
	@Override
	public void onInterstitialInitSuccess() {
		if(supersonic != null)
			supersonic.loadInterstitial();
	}
	@Override
	public void onInterstitialLoadFailed(SupersonicError error) {
	}
	@Override
	public void onInterstitialOpen() {
	}
	@Override
	public void onInterstitialReady() {
		Toast.makeText(activity, getString(R.string.supersonic_msg_text), Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onInterstitialShowFailed(SupersonicError error) {
		// Finishes only when an interstitial still reports ready; otherwise the activity stays
		// open.
		if(supersonic.isInterstitialReady()){
			this.finish();
		}
	}
	@Override
	public void onInterstitialShowSuccess() {
	}
}
