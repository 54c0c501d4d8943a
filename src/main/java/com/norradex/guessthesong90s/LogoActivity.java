/*
 * Runs one level of the song quiz. onCreate loads the saved level, coins and check code for the
 * app's language, reads the song row for level runningNo + 1 and deals its letters plus random
 * fillers onto 18 choice buttons. Taps move letters between choices and slots through chooseLetter
 * and returnLetter, each ending in refreshSlots, which calls solved once every slot matches.
 * solved and the consume listener share appCoin, appCode and prefs, and each coin save writes the
 * count and its code together under the language's keys. The billing helper is set up last, and
 * onDestroy nulls it so the consume listener can tell the screen is gone.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.d_2;
import com.google.b.a.a.p;
import com.loopj.android.http.RequestParams;
import com.norradex.guessthesong90s.billing.BillingHelper;
import com.norradex.guessthesong90s.billing.BillingPurchase;
import com.norradex.guessthesong90s.billing.ConsumeFinishedListener;
import com.norradex.guessthesong90s.billing.InventoryQueryListener;
import com.norradex.guessthesong90s.billing.PurchaseFinishedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The game screen: level runningNo + 1, whose song title is spelled from 18 letter choices into
 * the answer slots. Hints, helpers and the coin shop take or give coins, which are always saved
 * together with their check code.
 */
public class LogoActivity extends Activity {
	/**
	 * Opened in onCreate and onResume, closed in onPause and onDestroy.
	 */
	GameDatabaseHelper helper;
	SharedPreferences prefs;
	/**
	 * Count of levels already done, so the level on screen is runningNo + 1; once it reaches
	 * maxRunning, onCreate hands over to the summary.
	 */
	int runningNo;
	int appCoin;
	/**
	 * Check code of the coin count, rebuilt by computeAppCode each time appCoin changes and saved
	 * beside it.
	 */
	String appCode = "";
	int maxRunning;
	// the level just solved; the coffee break and interstitials come at set game times
	int gameTime;
	int shadowRadius = 3;
	boolean soundEnabled;
	/**
	 * Every sound play in this screen and its listeners checks this first; the sound toggle sets
	 * it equal to soundEnabled.
	 */
	boolean soundReady = false;
	SoundPool soundPool;
	/**
	 * Media stream level as a fraction from 0 to 1, used for both channels of every play.
	 */
	float volume;
	int clickSoundId;
	int buttonSoundId;
	int hintSoundId;
	int passSoundId;
	int animationSoundId;
	int purchaseSoundId;
	private AdView adView;
	InterstitialAd interstitialAd;
	BillingHelper billingHelper;
	boolean purchasing = false;
	InventoryQueryListener inventoryListener;
	// consume-finished listener, handed to consumeAsync after a verified purchase
	ConsumeFinishedListener consumeFinishedListener;
	PurchaseFinishedListener purchaseFinishedListener;
	/**
	 * Taken from the saved profile and null when there is none; it is also the developer payload
	 * of every purchase.
	 */
	String token;
	String playerName;
	String province;
	String songTitle;
	String artist;
	String videoId;
	String hint1Text;
	String hint2Text;
	int hintStage = 0;
	String shareLink = "";
	/**
	 * Number of letters in the answer, read from s_word_num; only slots below it are shown, filled
	 * or checked.
	 */
	int slotCount;
	// the number of filled answer slots
	int revealedCount = 0;
	/**
	 * Letter currently in each slot, "" when empty.
	 */
	String[] slots = new String[18];
	/**
	 * Correct letter per slot; "" past slotCount.
	 */
	String[] answers = new String[18];
	String[] choiceTexts = new String[18];
	/**
	 * False while that choice's letter sits in a slot, which hides the choice button.
	 */
	boolean[] choiceVisible = new boolean[18];
	/**
	 * When true, solved adds no coins and posts no score.
	 */
	boolean passed = false;
	TextView coinText;
	TextView levelText;
	TextView passedLabel;
	TextView answerText;
	Button helperButton;
	Button restartButton;
	View solvedLayout;
	// the slot and choice views above, by index
	Button[] slotButtons;
	Button[] choiceButtons;
	Button slot0;
	Button slot1;
	Button slot2;
	Button slot3;
	Button slot4;
	Button slot5;
	Button slot6;
	Button slot7;
	Button slot8;
	Button slot9;
	Button slot10;
	Button slot11;
	Button slot12;
	Button slot13;
	Button slot14;
	Button slot15;
	Button slot16;
	Button slot17;
	Button choice0;
	Button choice1;
	Button choice2;
	Button choice3;
	Button choice4;
	Button choice5;
	Button choice6;
	Button choice7;
	Button choice8;
	Button choice9;
	Button choice10;
	Button choice11;
	Button choice12;
	Button choice13;
	Button choice14;
	Button choice15;
	Button choice16;
	Button choice17;

	/**
	 * getActiveNetworkInfo returns null with no active network, giving false; a network still
	 * connecting counts as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	/**
	 * Delegates to MainActivity's static version, so both screens compute the same code for the
	 * same coin text.
	 */
	public String computeAppCode(String str) {
		return MainActivity.computeAppCode(str);
	}

	/**
	 * Every fifth game time: 10 gives true, 7 gives false, and 0 also gives true.
	 */
	boolean isItTimeForInterstitial(int gameTime) {
		return gameTime % 5 == 0;
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the YouTube app is not installed, which
	 * becomes false.
	 */
	boolean isYoutubeAvailable() {
		try {
			getPackageManager().getPackageInfo("com.google.android.youtube", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** A purchase is genuine when it carries the developer payload it was launched with. */
	boolean verifyPurchase(BillingPurchase purchase) {
		// The purchase flows are launched with "" + token as payload, so string concatenation
		// makes a null token the text "null" on both sides of this comparison.
		return ("" + token).equals(purchase.getDeveloperPayload());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);

		adView = (AdView) this.findViewById(R.id.adView);
		adView.a(new d_2().a());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.a(new LogoAdListener(this));
		interstitialAd.a(new d_2().a());

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The app_lang resource selects the TH or EN set of preference keys; any value other than
		// "th" uses the EN keys.
		String lang = getString(R.string.app_lang);
		if (lang.equals("th")) {
			runningNo = prefs.getInt("RunningNoTH", 0);
			appCoin = prefs.getInt("AppCoinTH", 0);
			appCode = prefs.getString("AppCodeTH", "09c6");
		} else {
			runningNo = prefs.getInt("RunningNoEN", 0);
			appCoin = prefs.getInt("AppCoinEN", 0);
			appCode = prefs.getString("AppCodeEN", "09c6");
		}
		// Sound stays off until the player turns it on.
		soundEnabled = prefs.getBoolean("enableSound", false);

		helper = new GameDatabaseHelper(this);
		helper.openDatabase();
		maxRunning = helper.getMaxRunning(lang);
		// After the last song the summary takes this screen's place.
		if (runningNo >= maxRunning) {
			finish();
			startActivity(new Intent(this, SummaryActivity.class));
			return;
		}
		String[] profile = helper.getProfile(lang);
		// With no profile, token, playerName and province stay null, and solved then posts no
		// score.
		if (profile != null) {
			token = profile[0];
			playerName = profile[1];
			province = profile[2];
		}

		AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		// The float cast avoids integer division: stream volume 6 of a maximum 15 gives 0.4 rather
		// than 0.
		volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to 10 sounds may play at once on the music stream, the one the volume keys now
		// control.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The listener is set before any load starts, so no completion can be missed.
		soundPool.setOnLoadCompleteListener(new LogoSoundLoadListener(this));
		clickSoundId = soundPool.load(this, R.raw.s_click, 1);
		buttonSoundId = soundPool.load(this, R.raw.s_button, 1);
		hintSoundId = soundPool.load(this, R.raw.s_hint, 1);
		passSoundId = soundPool.load(this, R.raw.s_pass, 1);
		animationSoundId = soundPool.load(this, R.raw.s_animation, 1);
		purchaseSoundId = soundPool.load(this, R.raw.s_purchase, 1);

		// Song rows are numbered from 1 while runningNo counts from 0, hence the + 1.
		Cursor song = helper.getSong(lang, runningNo + 1);
		slotCount = song.getInt(song.getColumnIndex("s_word_num"));
		for (int i = 0; i < 18; i++) {
			slots[i] = "";
			// Columns s_ch1 to s_chN hold one letter each; slots past slotCount get "" so they
			// never match a letter.
			answers[i] = i < slotCount ? song.getString(song.getColumnIndex("s_ch" + (i + 1))) : "";
		}
		hint1Text = song.getString(song.getColumnIndex("s_hint1"));
		hint2Text = song.getString(song.getColumnIndex("s_hint2"));
		// The second hint doubles as the artist shown and saved after solving.
		artist = hint2Text;
		songTitle = song.getString(song.getColumnIndex("s_title"));
		videoId = song.getString(song.getColumnIndex("s_youtube_url"));
		shareLink = song.getString(song.getColumnIndex("s_lyric"));
		song.close();

		// The choices are the answer's letters and random ones, shuffled.
		Random random = new Random();
		List<String> letters = new ArrayList<String>();
		for (int i = 0; i < 18; i++) {
			letters.add(i < slotCount ? answers[i] : "" + (char) ('A' + random.nextInt(26)));
		}
		Collections.shuffle(letters, random);

		slot0 = (Button) findViewById(R.id.bt_slot0);
		slot1 = (Button) findViewById(R.id.bt_slot1);
		slot2 = (Button) findViewById(R.id.bt_slot2);
		slot3 = (Button) findViewById(R.id.bt_slot3);
		slot4 = (Button) findViewById(R.id.bt_slot4);
		slot5 = (Button) findViewById(R.id.bt_slot5);
		slot6 = (Button) findViewById(R.id.bt_slot6);
		slot7 = (Button) findViewById(R.id.bt_slot7);
		slot8 = (Button) findViewById(R.id.bt_slot8);
		slot9 = (Button) findViewById(R.id.bt_slot9);
		slot10 = (Button) findViewById(R.id.bt_slot10);
		slot11 = (Button) findViewById(R.id.bt_slot11);
		slot12 = (Button) findViewById(R.id.bt_slot12);
		slot13 = (Button) findViewById(R.id.bt_slot13);
		slot14 = (Button) findViewById(R.id.bt_slot14);
		slot15 = (Button) findViewById(R.id.bt_slot15);
		slot16 = (Button) findViewById(R.id.bt_slot16);
		slot17 = (Button) findViewById(R.id.bt_slot17);
		choice0 = (Button) findViewById(R.id.bt_choice0);
		choice1 = (Button) findViewById(R.id.bt_choice1);
		choice2 = (Button) findViewById(R.id.bt_choice2);
		choice3 = (Button) findViewById(R.id.bt_choice3);
		choice4 = (Button) findViewById(R.id.bt_choice4);
		choice5 = (Button) findViewById(R.id.bt_choice5);
		choice6 = (Button) findViewById(R.id.bt_choice6);
		choice7 = (Button) findViewById(R.id.bt_choice7);
		choice8 = (Button) findViewById(R.id.bt_choice8);
		choice9 = (Button) findViewById(R.id.bt_choice9);
		choice10 = (Button) findViewById(R.id.bt_choice10);
		choice11 = (Button) findViewById(R.id.bt_choice11);
		choice12 = (Button) findViewById(R.id.bt_choice12);
		choice13 = (Button) findViewById(R.id.bt_choice13);
		choice14 = (Button) findViewById(R.id.bt_choice14);
		choice15 = (Button) findViewById(R.id.bt_choice15);
		choice16 = (Button) findViewById(R.id.bt_choice16);
		choice17 = (Button) findViewById(R.id.bt_choice17);
		slotButtons = new Button[] { slot0, slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10, slot11, slot12, slot13, slot14, slot15, slot16, slot17 };
		choiceButtons = new Button[] { choice0, choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8, choice9, choice10, choice11, choice12, choice13, choice14, choice15, choice16, choice17 };
		// Slots past slotCount are GONE so they take no space; all slots start disabled because
		// they are empty, which keeps returnLetter from running on an empty slot.
		for (int i = 0; i < 18; i++) {
			slotButtons[i].setVisibility(i < slotCount ? View.VISIBLE : View.GONE);
			slotButtons[i].setEnabled(false);
			slotButtons[i].setSoundEffectsEnabled(false);
			slotButtons[i].setOnClickListener(new LogoSlotClickListener(this, i));
			slotButtons[i].setOnTouchListener(new LogoTouchSoundListener(this));
			choiceTexts[i] = letters.get(i);
			choiceVisible[i] = true;
			choiceButtons[i].setText(choiceTexts[i]);
			// System click sounds are off on these buttons so that only the pool's sounds play.
			choiceButtons[i].setSoundEffectsEnabled(false);
			choiceButtons[i].setOnClickListener(new LogoChoiceClickListener(this, i));
			choiceButtons[i].setOnTouchListener(new LogoTouchSoundListener(this));
		}

		coinText = (TextView) findViewById(R.id.tv_coin);
		coinText.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		// Zero or a negative balance both show as "0".
		coinText.setText(appCoin <= 0 ? "0" : "" + appCoin);
		levelText = (TextView) findViewById(R.id.tv_level);
		levelText.setShadowLayer(shadowRadius, 0f, 0f, Color.BLACK);
		levelText.setText("Level " + (runningNo + 1));
		((TextView) findViewById(R.id.tv_clue)).setText(shareLink);
		passedLabel = (TextView) findViewById(R.id.tv_passed);
		passedLabel.setOnClickListener(new LogoPassedClickListener(this));
		answerText = (TextView) findViewById(R.id.tv_answer);
		solvedLayout = findViewById(R.id.ll_solved);

		findViewById(R.id.bt_hint).setOnClickListener(new LogoHintClickListener(this));
		helperButton = (Button) findViewById(R.id.bt_helper);
		helperButton.setOnClickListener(new LogoHelperClickListener(this));
		findViewById(R.id.bt_share).setOnClickListener(new ShareAppListener(this));
		findViewById(R.id.bt_score).setOnClickListener(new LogoScoreClickListener(this));
		findViewById(R.id.bt_shop).setOnClickListener(new LogoShopClickListener(this));
		findViewById(R.id.bt_play).setOnClickListener(new LogoPlayerClickListener(this));
		findViewById(R.id.bt_sound).setBackgroundResource(soundEnabled ? R.drawable.bt_main_sound1 : R.drawable.bt_main_sound2);
		findViewById(R.id.bt_sound).setOnClickListener(new LogoSoundToggleListener(this));
		restartButton = (Button) findViewById(R.id.bt_restart);
		restartButton.setOnClickListener(new LogoRestartClickListener(this));

		// The billing listeners exist before setup starts, since setup's callback and later
		// purchases use them.
		inventoryListener = new LogoInventoryListener(this);
		consumeFinishedListener = new LogoConsumeFinishedListener(this);
		purchaseFinishedListener = new LogoPurchaseFinishedListener(this);
		billingHelper = new BillingHelper(this);
		billingHelper.startSetup(new LogoSetupListener(this));
	}

	/** Puts the chosen letter into the first empty slot. */
	void chooseLetter(int x) {
		// Fills the lowest empty slot: with slots "A", "", "B" the letter goes to slot 1. When
		// every slot is full the loop finds none, and the choice stays visible and unchanged.
		for (int z = 0; z < slotCount; z++) {
			if (slots[z].equals("")) {
				slots[z] = choiceTexts[x];
				slotButtons[z].setText(slots[z]);
				slotButtons[z].setEnabled(true);
				choiceVisible[x] = false;
				choiceButtons[x].setVisibility(View.INVISIBLE);
				revealedCount++;
				refreshSlots();
				return;
			}
		}
	}

	/** Gives a slot's letter back to a hidden choice that carries it. */
	void returnLetter(int z) {
		// Letters can repeat, so any hidden choice with the same letter will do; the first one
		// found is shown again.
		for (int x = 0; x < 18; x++) {
			if (!choiceVisible[x] && choiceTexts[x].equals(slots[z])) {
				choiceVisible[x] = true;
				choiceButtons[x].setVisibility(View.VISIBLE);
				break;
			}
		}
		slots[z] = "";
		slotButtons[z].setText("");
		slotButtons[z].setEnabled(false);
		// Kept in step with chooseLetter's increment, so it stays the number of filled slots.
		revealedCount--;
		refreshSlots();
	}

	/** Colours the slots: white while filling, red for a wrong full answer; the right one solves the level. */
	void refreshSlots() {
		// With answer C-A-T: C-A-empty is not full, so white; C-A-R is full but wrong, so red;
		// C-A-T is green and calls solved.
		boolean full = true;
		boolean right = true;
		for (int z = 0; z < slotCount; z++) {
			if (slots[z].equals("")) full = false;
			if (!slots[z].equals(answers[z])) right = false;
		}
		for (int z = 0; z < slotCount; z++) {
			slotButtons[z].setTextColor(!full ? Color.WHITE : right ? Color.GREEN : Color.RED);
		}
		if (full && right) solved();
	}

	/**
	 * Saves the solved (or passed) level with the coins and their code, keeps the song for the
	 * player, posts the score of a solved level and shows the way on.
	 */
	void solved() {
		// Disabling every slot, choice and the helper stops further taps from changing a level
		// already counted as done.
		for (int i = 0; i < 18; i++) {
			slotButtons[i].setEnabled(false);
			choiceButtons[i].setEnabled(false);
		}
		helperButton.setEnabled(false);
		passedLabel.setVisibility(View.INVISIBLE);
		// The counter is raised before saving, so reopening the screen starts the next level.
		runningNo++;
		gameTime = runningNo;
		// A solved level earns 10 coins; a passed one earns none.
		if (!passed) appCoin = appCoin + 10;
		// The code is rebuilt from the new coin text before both are saved together.
		appCode = computeAppCode("" + appCoin);
		String lang = getString(R.string.app_lang);
		Editor edit = prefs.edit();
		if (lang.equals("th")) {
			edit.putInt("RunningNoTH", runningNo);
			edit.putInt("AppCoinTH", appCoin);
			edit.putString("AppCodeTH", appCode);
		} else {
			edit.putInt("RunningNoEN", runningNo);
			edit.putInt("AppCoinEN", appCoin);
			edit.putString("AppCodeEN", appCode);
		}
		// These keys hold only the latest finished song, overwritten on each finish and shared by
		// both languages.
		edit.putString("YouTube", videoId);
		edit.putString("SongTitle", songTitle);
		edit.putString("Artist", artist);
		// commit writes synchronously, so the progress is stored before the animations and the
		// score post start.
		edit.commit();
		coinText.setText(appCoin <= 0 ? "0" : "" + appCoin);

		// Only a solved level by a player with a profile posts a score, always of 10.
		if (!passed && token != null) {
			RequestParams params = new RequestParams();
			params.put("token", token);
			params.put("name", playerName);
			params.put("province", province);
			params.put("score", "10");
			params.put("lang", lang);
			RemoteApiClient.post(getString(R.string.link_post_score), params, new LogoHttpResponseHandler(this));
		}

		answerText.setText(songTitle + " - " + artist);
		solvedLayout.setVisibility(View.VISIBLE);
		AlphaAnimation solvedAnimation = new AlphaAnimation(0.0f, 1.0f);
		solvedAnimation.setDuration(1000);
		solvedAnimation.setAnimationListener(new LogoAnimationListener(this));
		solvedLayout.startAnimation(solvedAnimation);
		// A second fade from 0.2 on the first slot drives the score colour listener.
		AlphaAnimation scoreAnimation = new AlphaAnimation(0.2f, 1.0f);
		scoreAnimation.setDuration(1000);
		scoreAnimation.setAnimationListener(new LogoScoreColorAnimationListener(this));
		slot0.startAnimation(scoreAnimation);
	}

	/** A message dialog; type "E" marks an error, shown in red. */
	void showMessage(String message, String type) {
		Dialog dialog = new Dialog(this, R.style.styleDialog);
		dialog.setContentView(R.layout.dialog_message);
		dialog.setCancelable(true);
		TextView messageView = (TextView) dialog.findViewById(R.id.tv_message);
		messageView.setText(message);
		// 0xFFFF6666 is an opaque light red; other types keep the layout's text colour.
		if (type.equals("E")) messageView.setTextColor(0xFFFF6666);
		Button okButton = (Button) dialog.findViewById(R.id.bt_message_ok);
		okButton.setSoundEffectsEnabled(false);
		okButton.setOnClickListener(new LogoSoundClickListener(this, dialog));
		dialog.setOnCancelListener(new LogoCancelListener(this));
		dialog.show();
	}

	/** The coin shop: six coin packs. */
	void showShop(String title) {
		// The dialog is cancelable, and each of the six buy buttons gets its own listener.
		Dialog dialog = new Dialog(this, R.style.styleDialog);
		dialog.setContentView(R.layout.dialog_shop);
		dialog.setCancelable(true);
		((TextView) dialog.findViewById(R.id.tv_shop_title)).setText(title);
		dialog.findViewById(R.id.bt_buy_sku1).setOnClickListener(new LogoBuySku1ClickListener(this));
		dialog.findViewById(R.id.bt_buy_sku2).setOnClickListener(new LogoBuySku2ClickListener(this));
		dialog.findViewById(R.id.bt_buy_sku3).setOnClickListener(new LogoBuySku3ClickListener(this));
		dialog.findViewById(R.id.bt_buy_sku4).setOnClickListener(new LogoBuySku4ClickListener(this));
		dialog.findViewById(R.id.bt_buy_sku5).setOnClickListener(new LogoBuySku5ClickListener(this));
		dialog.findViewById(R.id.bt_buy_sku6).setOnClickListener(new LogoBuySku6ClickListener(this));
		dialog.findViewById(R.id.bt_shop_close).setOnClickListener(new LogoDismissDialogClickListener(this, dialog));
		dialog.setOnCancelListener(new LogoDialogCancelListener(this));
		dialog.show();
	}

	void showInsufficientCoins() {
		// Opens the same shop, titled with the not-enough-coins message.
		showShop(getString(R.string.msg_not_enough_coins));
	}

	public void onBuy_SKU1_CoinsClicked(View v) {
		// Each pack uses request code 10001 and "" + token as payload, which verifyPurchase later
		// compares.
		billingHelper.launchPurchaseFlow(this, "sku2_1_32000", 10001, purchaseFinishedListener, "" + token);
	}

	public void onBuy_SKU2_CoinsClicked(View v) {
		billingHelper.launchPurchaseFlow(this, "sku2_2_12000", 10001, purchaseFinishedListener, "" + token);
	}

	public void onBuy_SKU3_CoinsClicked(View v) {
		billingHelper.launchPurchaseFlow(this, "sku2_3_8500", 10001, purchaseFinishedListener, "" + token);
	}

	public void onBuy_SKU4_CoinsClicked(View v) {
		billingHelper.launchPurchaseFlow(this, "sku2_4_5400", 10001, purchaseFinishedListener, "" + token);
	}

	public void onBuy_SKU5_CoinsClicked(View v) {
		billingHelper.launchPurchaseFlow(this, "sku2_5_2600", 10001, purchaseFinishedListener, "" + token);
	}

	public void onBuy_SKU6_CoinsClicked(View v) {
		billingHelper.launchPurchaseFlow(this, "sku2_6_500", 10001, purchaseFinishedListener, "" + token);
	}

	@Override
	protected void onDestroy() {
		helper.closeDatabase();
		if (adView != null) {
			adView.a();
		}
		if (billingHelper != null) {
			// Nulling the helper lets the consume listener see that the screen was destroyed and
			// stop.
			billingHelper.dispose();
			billingHelper = null;
		}
		// Releasing the pool frees the loaded sounds; no play may follow.
		soundPool.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The database is closed while paused and reopened in onResume.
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
