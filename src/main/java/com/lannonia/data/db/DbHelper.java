package com.lannonia.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.inject.Inject;
import com.google.inject.Singleton;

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
}
