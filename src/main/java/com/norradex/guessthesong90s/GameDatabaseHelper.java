package com.norradex.guessthesong90s;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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
		dataResId = R.raw.guessthesong90_ver1_4;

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
			// Runs even after an exception so the transaction and the resource are always closed.
			db.endTransaction();
			try {
				reader.close();
			} catch (IOException e) {
				e.toString();
			}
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

	public void openDatabase() {
		getWritableDatabase();
	}

	public void closeDatabase() {
		close();
	}

	private int intQuery(String sql, String lang) {
		Cursor c = getWritableDatabase().rawQuery(sql, new String[] { lang });
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/**
	 * The database version recorded for the language, or 0 when none is recorded; onUpgrade drops
	 * tb_info, so every new version starts at 0.
	 */
	public int getAppVersion(String lang) {
		return intQuery("SELECT in_version FROM tb_info WHERE in_lang = ?", lang);
	}

	/** Records this database version for the language. */
	public void saveAppVersion(String lang) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("INSERT INTO tb_info (in_version, in_lang) VALUES (?, ?)", new Object[] { db.getVersion(), lang });
	}

	/** The number of playable songs of the language. */
	public int getMaxRunning(String lang) {
		return intQuery("SELECT COUNT(*) FROM gs_song WHERE s_lang = ? AND s_show = 'Y'", lang);
	}

	/** The number of levels loaded into the language's run. */
	public int getRunningCount(String lang) {
		return intQuery("SELECT COUNT(*) FROM gs_load WHERE lo_lang = ?", lang);
	}

	/** The number of loaded levels whose song is still playable. */
	public int getPendingRunning(String lang) {
		return intQuery("SELECT COUNT(*) FROM gs_load, gs_song WHERE lo_lang = ? AND lo_s_id = s_id AND s_show = 'Y'", lang);
	}

	/**
	 * Keeps the first runningNo loaded levels of the language, no more than a positive maxRunning,
	 * and drops the rest; (0, lang, 0) clears the run.
	 */
	public void updateRunning(int runningNo, String lang, int maxRunning) {
		int keep = maxRunning > 0 ? Math.min(runningNo, maxRunning) : runningNo;
		getWritableDatabase().execSQL("DELETE FROM gs_load WHERE lo_lang = ? AND lo_id > ?", new Object[] { lang, keep });
	}

	public boolean hasRunning(String lang) {
		return getRunningCount(lang) > 0;
	}

	public boolean hasProfile(String lang) {
		return intQuery("SELECT COUNT(*) FROM gs_profile WHERE p_lang = ?", lang) > 0;
	}

	public void addProfile(String token, String name, int province, String lang) {
		getWritableDatabase().execSQL("INSERT INTO gs_profile (p_id, p_name, p_province, p_lang) VALUES (?, ?, ?, ?)",
				new Object[] { token, name, province, lang });
	}

	/** The language's newest profile as token, name and province, or null when there is none. */
	public String[] getProfile(String lang) {
		Cursor c = getWritableDatabase().rawQuery("SELECT p_id, p_name, p_province FROM gs_profile WHERE p_lang = ? ORDER BY rowid DESC LIMIT 1",
				new String[] { lang });
		try {
			return c.moveToFirst() ? new String[] { c.getString(0), c.getString(1), c.getString(2) } : null;
		} finally {
			c.close();
		}
	}

	/** The flag image of a province (drawable province_N), or the blank image for an unknown one. */
	public int getProvinceDrawable(int province) {
		int id = context.getResources().getIdentifier("province_" + province, "drawable", context.getPackageName());
		return id != 0 ? id : R.drawable.iv_blank;
	}

	/**
	 * The song of a level, positioned on its row. A level played for the first time is given the
	 * next song, by s_level, that the run has not had yet.
	 */
	public Cursor getSong(String lang, int level) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("INSERT OR IGNORE INTO gs_load (lo_lang, lo_id, lo_s_id) SELECT ?, ?, s_id FROM gs_song WHERE s_lang = ? AND s_show = 'Y'"
				+ " AND s_id NOT IN (SELECT lo_s_id FROM gs_load WHERE lo_lang = ?) ORDER BY s_level LIMIT 1", new Object[] { lang, level, lang, lang });
		Cursor c = db.rawQuery("SELECT * FROM gs_load, gs_song WHERE lo_lang = ? AND lo_id = ? AND lo_s_id = s_id", new String[] { lang, "" + level });
		c.moveToFirst();
		return c;
	}

	/** The solved songs of the run, levels 1 to runningNo, in order. */
	public List getItems(String lang, int runningNo) {
		List items = new ArrayList();
		Cursor c = getWritableDatabase().rawQuery("SELECT lo_id, s_title, s_hint2, s_youtube_url FROM gs_load, gs_song"
				+ " WHERE lo_lang = ? AND lo_id <= ? AND lo_s_id = s_id ORDER BY lo_id", new String[] { lang, "" + runningNo });
		while (c.moveToNext()) {
			items.add(new ScoreSummary(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
		}
		c.close();
		return items;
	}
}
