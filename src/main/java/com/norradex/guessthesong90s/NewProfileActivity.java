/*
 * Creates a player profile. onCreate opens the database, builds a random token, and wires two add
 * buttons and a province spinner to listeners. saveProfile strips and checks the typed name, then
 * stores the profile with the token and selected province. After a save it resets the language's
 * running counter to 0, sets coins to 400 with a matching code, and replaces itself with
 * LogoActivity without animation. The database is opened in onCreate and onResume and closed in
 * onPause and onDestroy.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.b.a.a.p;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class NewProfileActivity extends Activity {
    GameDatabaseHelper helper;
    EditText nameEdit;
	Spinner provinceSpinner;
	TextView nameLabel;
	TextView provinceLabel;
	Button addButton;
	Button addButton2;
	private int runningNo;
	private int appCoin;
	int province = 1;
	private SharedPreferences prefs;
	String token;
	boolean soundEnabled;
	private SoundPool soundPool;
	private int clickSoundId;
	private float volume;
	int shadowRadius = 3;
	boolean soundReady = false;
	private AdView adView;
	String appCode = "";
	String pendingCode = "";
	
	/**
	 * Must stay identical to MainActivity.computeAppCode: MainActivity checks the code stored here
	 * against the coin count and resets coins to 0 when they differ.
	 */
	public String computeAppCode(String str){
		String text = md5Hex(str);
		String ss9 = md5Hex(text.substring(text.length()-9,text.length()));
		String ss6 = md5Hex(ss9.substring(ss9.length()-6,ss9.length()));
		return ss6.substring(ss6.length()-4,ss6.length());
	}
	public void saveProfile(){
		// The click only plays once soundReady is true.
		if(soundReady)
    		soundPool.play(clickSoundId, volume, volume, 1, 0, 1f);
		// Quotes, apostrophes and the characters ?*()+-=/&%$ are removed before any check, and the
		// stripped text is what gets saved.
		String name = nameEdit.getText().toString().replace("\"", "").
				replace("'", "").replace("?", "").
				replace("*", "").replace(")", "").
				replace("(", "").replace("+", "").
				replace("-", "").replace("=", "").
				replace("/", "").replace("&", "").replace("%", "").replace("$", "");
		// Trimmed, a name made only of spaces ends up empty and fails the check below.
		String trimmedName = name.trim();
		
		// The length check uses the untrimmed name, so three spaces pass it but then fail the
		// trimmed check with msg_input_name; two characters or fewer get msg_input_name2. For
		// example "a-b" strips to "ab", length 2, and is rejected.
		if(name.length() > 2){
			if((name != null) && (!name.equals("")) && !trimmedName.equals("")){
				// Province 0 means no province has been selected; the field starts at 1.
				if(province == 0){
					Toast.makeText(this, getResources().getString(R.string.msg_country2), Toast.LENGTH_SHORT).show();
				}else{
					// Disabling the button before the database write keeps a second tap on it from
					// adding the profile again.
					addButton.setEnabled(false);
					helper.addProfile(token, name, province, getString(R.string.app_lang));
					// Only when a running row already exists for this language is it reset, with
					// zeros for both values.
					if(helper.hasRunning(getString(R.string.app_lang))){
						helper.updateRunning(0, getString(R.string.app_lang), 0);
					}
					// A new profile starts with 400 coins and the code derived from "400", written
					// with a running counter of 0 under the language's keys.
					appCoin = 400;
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
					
					// finish is called before startActivity, and together with the no-animation
					// flag, overridePendingTransition(0,0) removes transition effects.
					Intent intent = new Intent(this, LogoActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					finish();
					overridePendingTransition(0,0);
					startActivity(intent);
				}
			}else{
				Toast.makeText(this, getResources().getString(R.string.msg_input_name), Toast.LENGTH_SHORT).show();
				nameEdit.setText(name);
			}
		}else{
			Toast.makeText(this, getResources().getString(R.string.msg_input_name2), Toast.LENGTH_SHORT).show();
			nameEdit.setText(name);
		}
	}
	/**
	 * Gives the same 32-character lowercase hex output as MainActivity.md5Hex; both computeAppCode
	 * and the profile token depend on it.
	 */
	public String md5Hex (String message) {
        try {
            MessageDigest md =
                MessageDigest.getInstance("MD5");
            md.update(message.getBytes());

            byte[] digest = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i=0;i<digest.length;i++) {
                hexString.append(
                    Integer.toString( ( digest[i] & 0xff ) + 0x100, 16).substring( 1 )
                );
            }

            hexString = new StringBuffer();
            for (int i=0;i<digest.length;i++) {
                String h = Integer.toHexString(0xFF & digest[i]);
                if (h.length() == 1) hexString.append('0');
                hexString.append(h);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_profile);
		
		adView = (AdView)this.findViewById(R.id.adView);
		adView.a(new d_2().a());
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if(getString(R.string.app_lang).equals("th")){
			runningNo = prefs.getInt("RunningNoTH", 0);
			appCoin = prefs.getInt("AppCoinTH", 0);
			appCode = prefs.getString("AppCodeTH", "09c6");
		}else{
			runningNo = prefs.getInt("RunningNoEN", 0);
			appCoin = prefs.getInt("AppCoinEN", 0);
			appCode = prefs.getString("AppCodeEN", "09c6");
		}
		// True is written when the key is absent, so the read just after never uses its false
		// default.
		prefs.edit().putBoolean("enableSound", prefs.getBoolean("enableSound", true)).commit();
		soundEnabled = prefs.getBoolean("enableSound", false);
		
		AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		float actualVolume = (float) audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
	    float maxVolume = (float) audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
	    volume = actualVolume / maxVolume;
	    setVolumeControlStream( AudioManager.STREAM_MUSIC );
	    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new NewProfileSoundLoadListener(this));
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		
		addButton = (Button) findViewById(R.id.bt_addprofile);
		addButton2 = (Button) findViewById(R.id.bt_addprofile2);
		nameEdit = (EditText) findViewById(R.id.et_name);
		provinceSpinner = (Spinner) findViewById(R.id.spinner1);
		nameLabel = (TextView) findViewById(R.id.tv_name);
		provinceLabel = (TextView) findViewById(R.id.tv_province);
		
		nameLabel.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		provinceLabel.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		helper = new GameDatabaseHelper(this);
		helper.openDatabase();
		// The token is the MD5 hex of the current time followed by two SecureRandom longs, all
		// joined as decimal text, giving 32 hex characters for the profile.
		long ts = System.currentTimeMillis();
		SecureRandom ran = new SecureRandom();
		long ranNo = ran.nextLong();
		long ranNo2 = ran.nextLong();
		token = md5Hex(""+ts+ranNo+ranNo2);
		
		addButton.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		
		addButton.setSoundEffectsEnabled(false);
		addButton.setOnClickListener(new NewProfileClickListener(this));
		addButton2.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		
		addButton2.setSoundEffectsEnabled(false);
		addButton2.setOnClickListener(new NewProfileClickListener(this));
		
		provinceSpinner.setOnItemSelectedListener(new NewProfileItemSelectedListener(this));
	}
	@Override
	protected void onDestroy() {
		// The database is closed here as well as in onPause, and the sound pool created in
		// onCreate is released.
		helper.closeDatabase();
		if (adView != null) {
			 adView.a();
		}
		soundPool.release();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		helper.closeDatabase();
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}
	@Override
	protected void onResume() {
		helper.openDatabase();
		if (adView != null) {
			adView.c();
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
}
