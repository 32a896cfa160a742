package com.lannonia.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.score.NBALiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database: a cache of server replies by key. Opened on first use.
 */
@Singleton
public class DbHelper {

	private static final String DATABASE_NAME = "lannonia.db";

	@Inject
	Context context;

	private SQLiteDatabase database;

	synchronized SQLiteDatabase database() {
		if (database == null) {
			database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
			database.execSQL("CREATE TABLE IF NOT EXISTS cache (cache_key TEXT PRIMARY KEY, content TEXT)");
			database.execSQL("CREATE TABLE IF NOT EXISTS message (msg_id TEXT, title TEXT, content TEXT, type TEXT, date TEXT)");
			database.execSQL("CREATE TABLE IF NOT EXISTS live (live_id TEXT PRIMARY KEY, quarter TEXT, time TEXT, content TEXT)");
		}
		return database;
	}

	/**
	 * The cached text under key, or null.
	 */
	public String getCache(String key) {
		Cursor cursor = database().rawQuery("SELECT content FROM cache WHERE cache_key = ?", new String[] {key});
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Stores text under key, replacing what was there.
	 */
	public void saveCache(String key, String content) {
		ContentValues values = new ContentValues();
		values.put("cache_key", key);
		values.put("content", content);
		database().insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Opens the database now instead of on first use.
	 */
	public void open() {
		database();
	}

	/**
	 * Stores a received push message; date is the receive time in milliseconds.
	 */
	public void saveMessage(String title, String content, String msgId, String type, String date) {
		ContentValues values = new ContentValues();
		values.put("msg_id", msgId);
		values.put("title", title);
		values.put("content", content);
		values.put("type", type);
		values.put("date", date);
		database().insert("message", null, values);
	}

	/** Empties the text commentary kept for the match page shown. */
	public void clearLives() {
		database().delete("live", null, null);
	}

	/** Keeps commentary lines; a line sent again replaces the one kept. */
	public void insertLives(List<NBALiveBean> lives) {
		for (NBALiveBean live : lives) {
			ContentValues values = new ContentValues();
			values.put("live_id", live.getLiveId());
			values.put("quarter", live.getQuarter());
			values.put("time", live.getTime());
			values.put("content", live.getContent());
			database().insertWithOnConflict("live", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	public void deleteLives(List<NBALiveBean> lives) {
		for (NBALiveBean live : lives) {
			database().delete("live", "live_id = ?", new String[] {live.getLiveId()});
		}
	}

	/** The kept lines in the order they arrived. */
	public List<NBALiveBean> queryLives() {
		List<NBALiveBean> lives = new ArrayList<NBALiveBean>();
		Cursor cursor = database().rawQuery("SELECT live_id, quarter, time, content FROM live ORDER BY rowid", null);
		try {
			while (cursor.moveToNext()) {
				NBALiveBean live = new NBALiveBean();
				live.setLiveId(cursor.getString(0));
				live.setQuarter(cursor.getString(1));
				live.setTime(cursor.getString(2));
				live.setContent(cursor.getString(3));
				lives.add(live);
			}
		} finally {
			cursor.close();
		}
		return lives;
	}
}
