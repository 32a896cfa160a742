/*
 * Wraps Android SharedPreferences so that every read and write names its file. Every one-file
 * overload goes through getPreferences(fileName), which uses the stored context field. The
 * two-argument getPreferences takes its Context directly and ignores the field. Each put and
 * remove calls commit(), so the write finishes before the method returns.
 */
package com.lannonia.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * 本地存储：每个方法的第一个参数是SharedPreferences的文件名，第二个是key。
 * 注入时得到Context；直接new出来的实例要先调用init(Context)。
 */
@Singleton
public class RWSharedPreferences {

	/**
	 * On a plain new instance this stays null until init is called, so any one-file call made
	 * before that throws NullPointerException in getPreferences.
	 */
	@Inject
	private Context context;

	public RWSharedPreferences() {
	}

	/**
	 * 绑定Context，返回自身
	 */
	public RWSharedPreferences init(Context context) {
		this.context = context;
		// Returning this lets a caller chain new RWSharedPreferences().init(ctx).getString(...).
		return this;
	}

	public SharedPreferences getPreferences(String fileName) {
		return getPreferences(context, fileName);
	}

	public SharedPreferences getPreferences(Context context, String fileName) {
		// MODE_PRIVATE keeps the file readable only by this app.
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public String getString(String fileName, String key, String defValue) {
		return getPreferences(fileName).getString(key, defValue);
	}

	public void putString(String fileName, String key, String value) {
		getPreferences(fileName).edit().putString(key, value).commit();
	}

	public boolean getBoolean(String fileName, String key, boolean defValue) {
		return getPreferences(fileName).getBoolean(key, defValue);
	}

	public void putBoolean(String fileName, String key, boolean value) {
		getPreferences(fileName).edit().putBoolean(key, value).commit();
	}

	public int getInt(String fileName, String key, int defValue) {
		return getPreferences(fileName).getInt(key, defValue);
	}

	public void putInt(String fileName, String key, int value) {
		getPreferences(fileName).edit().putInt(key, value).commit();
	}

	public boolean contains(String fileName, String key) {
		return getPreferences(fileName).contains(key);
	}

	public void remove(String fileName, String key) {
		// Removing a key that is absent changes nothing, and contains then returns false.
		getPreferences(fileName).edit().remove(key).commit();
	}
}
