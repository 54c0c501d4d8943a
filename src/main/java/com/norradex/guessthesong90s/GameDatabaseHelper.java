package com.norradex.guessthesong90s;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Opens gs.db at schema version 1; raising that number runs onUpgrade on existing installs.
 */
public class GameDatabaseHelper extends SQLiteOpenHelper {
	Context context;
	private int dataResId = 0;
	
	public GameDatabaseHelper(Context context) {
		// Passing null uses the default cursor factory.
		super(context, "gs.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// create profile table
		String createProfile = "CREATE TABLE IF NOT EXISTS gs_profile (p_id TEXT PRIMARY KEY," + 
							   "p_name TEXT," + 
							   "p_province INTEGER DEFAULT 0,"		+
							   "p_max INTEGER DEFAULT 0," + 
							   "p_lang TEXT);";
		db.execSQL(createProfile);
		
		// create song table 
		String createSong = "CREATE TABLE IF NOT EXISTS gs_song (" +
							"s_id INTEGER PRIMARY KEY," + 
							"s_level INTEGER," +							
							"s_word_num INTEGER," +
							"s_ch1 TEXT,"+
							"s_ch2 TEXT,"+
							"s_ch3 TEXT,"+
							"s_ch4 TEXT,"+
							"s_ch5 TEXT,"+
							"s_ch6 TEXT,"+
							"s_ch7 TEXT,"+
							"s_ch8 TEXT,"+
							"s_ch9 TEXT,"+
							"s_ch10 TEXT,"+
							"s_ch11 TEXT,"+
							"s_ch12 TEXT,"+
							"s_ch13 TEXT,"+
							"s_ch14 TEXT,"+
							"s_ch15 TEXT,"+
							"s_ch16 TEXT,"+
							"s_ch17 TEXT,"+
							"s_ch18 TEXT,"+
							"s_hint1 TEXT,"+
							"s_hint2 TEXT,"+
							"s_show TEXT DEFAULT \"Y\"," +
							"s_answer_url TEXT," +
							"s_lyric TEXT," +
							"s_youtube_url TEXT," +
							"s_lang TEXT," +
							"s_title TEXT" +
							")";
		db.execSQL(createSong);
		
		// create load table 
		String createLoad = "CREATE TABLE IF NOT EXISTS gs_load (" +
							"lo_lang TEXT," +
							"lo_id INTEGER," +					
							"lo_s_id INTEGER, " +
							"PRIMARY KEY (lo_lang,lo_id)" +
							");";
		db.execSQL(createLoad); 
		
		// create info table 
		String createInfo = "CREATE TABLE IF NOT EXISTS tb_info (" + 
							"in_id INTEGER PRIMARY KEY AUTOINCREMENT," + 
							"in_version TEXT," + 
							"in_lang TEXT" +
							");";
		db.execSQL(createInfo);
		
		
		// read SQL statements line by line from the raw resource and run them on the database.
		dataResId = (int) R.raw.guessthesong90_ver1_4;

		InputStream is	= context.getResources().openRawResource(dataResId);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader reader = new BufferedReader(isr);
		try {
			// All seed inserts run in one transaction, so they commit together or not at all.
			db.beginTransaction();
			String sql = null;
			while((sql=reader.readLine())!=null){
				
				db.execSQL(sql);
			}
			// Only reached when every line executed; otherwise endTransaction rolls the whole seed
			// back.
			db.setTransactionSuccessful();
			
		} catch (IOException e) {
			e.toString();
		} finally{
			// Runs even after an exception so the transaction is always closed.
			db.endTransaction();
		}
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the song and info tables are dropped; profile and load rows survive an upgrade
		// because onCreate uses IF NOT EXISTS.
		String dropSongTable = "DROP TABLE IF EXISTS gs_song";
		db.execSQL(dropSongTable);
		String dropInfoTable = "DROP TABLE IF EXISTS tb_info";
		db.execSQL(dropInfoTable);
		
		// Recreates the dropped tables and reseeds them from the raw resource.
		onCreate(db);
	}

}
