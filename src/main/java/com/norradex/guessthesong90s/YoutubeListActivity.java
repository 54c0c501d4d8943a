/*
 * Lists items for the current language and running number from the game database, with the coin
 * balance shown in the header. onCreate reads the per-language running number, coins and appCode
 * from shared preferences. It then opens the database through GameDatabaseHelper, fetches the
 * items with getItems, hands them to YoutubeListAdapter and attaches YoutubeListItemClickListener
 * to the list. The database is opened in onCreate and onResume and closed in onPause and
 * onDestroy, so the helper holds it open from resume to pause.
 */
package com.norradex.guessthesong90s;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.util.List;

public class YoutubeListActivity extends ListActivity 
{
    /**
     * Raw List exactly as returned by getItems; the adapter is given this same reference.
     */
    List items;
    private AdView adView;
    TextView titleView;
    TextView coinView;
    SharedPreferences prefs;
    private int runningNo;
    private int coins;
    GameDatabaseHelper listHelper;
    private String appCode = "";
	int shadowRadius = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_list);
        
        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        adView.a(new d_2().a());
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The app_lang resource picks the key set, and any value other than "th" uses the EN keys.
        // Missing keys give 0 for the running number and coins and a fixed default string for
        // appCode.
        if (getString(R.string.app_lang).equals("th")) {
        	runningNo = prefs.getInt("RunningNoTH", 0);
        	coins = prefs.getInt("AppCoinTH", 0);
        	appCode = prefs.getString("AppCodeTH", "09c6");
        }
        else {
        	runningNo = prefs.getInt("RunningNoEN", 0);
        	coins = prefs.getInt("AppCoinEN", 0);
        	appCode = prefs.getString("AppCodeEN", "09c6");
        }

        titleView = (TextView) findViewById(R.id.tv_player_title);
        coinView = (TextView) findViewById(R.id.tv_coin);
        titleView.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
        coinView.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
        // The balance is shown exactly as stored, with no clamping at zero, unlike the hint
        // dialog's label.
        coinView.setText(coins + "");
        
        listHelper = new GameDatabaseHelper(this);
        // The database has to be open before getItems runs; onResume opens it again right after
        // onCreate returns.
        listHelper.openDatabase();
        items = listHelper.getItems(getString(R.string.app_lang), runningNo);
        
        setListAdapter(new YoutubeListAdapter(this, this, android.R.layout.simple_list_item_1, R.id.tv_coin, items));
        
        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setOnItemClickListener(new YoutubeListItemClickListener(this));
        
    }
    
    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
        // This close follows the one in onPause, which runs first whenever a resumed activity is
        // destroyed.
        listHelper.close();
        
    }
    
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
        // The database is closed on every pause so it is not held while the screen is in the
        // background; onResume reopens it.
        listHelper.close();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.c();
        }
        super.onResume();
        // This only reopens what onPause closed; getItems ran only in onCreate, so the list is not
        // fetched again here.
        listHelper.openDatabase();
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
