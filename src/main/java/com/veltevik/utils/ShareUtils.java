/*
 * Reads and writes typed values in one private SharedPreferences file named by NAME, fetched from
 * the application instance on every call. Writers use commit, so each put or delete blocks until
 * the change is written. Readers return the given default when a key is absent.
 */
package com.veltevik.utils;

import android.content.Context;

import com.veltevik.AppDroid;

public class ShareUtils {
	private static final ShareUtils instance = new ShareUtils();
	/**
	 * Instance field, not static; changing its value moves every read and write to a different
	 * preferences file.
	 */
	public final String NAME = "config_xie_yi";
	
	public static ShareUtils getInstance() {
		return instance;
	}
	
	public void putString(String key, String value) {
		AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
	
	public void putLong(String key, long value) {
		AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}
	
	public String getString(String key, String def) {
		return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
	}
	
	/**
	 * Reading a key stored with another type, such as one saved through putInt, throws
	 * ClassCastException.
	 */
	public long getLong(String key, long def) {
		return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, def);
	}
	
	public void putInt(String key, int value) {
		AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
	
	/**
	 * The second argument is the default returned when the key is missing.
	 */
	public int getInt(String key, int value) {
		return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, value);
	}

	public void putBoolean(String key, boolean value) {
		AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
	
	/**
	 * def must not be null: it is unboxed to a primitive boolean for getBoolean, which would throw
	 * a NullPointerException.
	 */
	public boolean getBoolean(String key, Boolean def) {
		return AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, def);
	}
	
	/**
	 * Removes a single key; deleAll below clears every key in this file but leaves other
	 * preferences files alone.
	 */
	public void deleShare(String key) {
		AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
	}
	
	public void deleAll() {
		AppDroid.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
	
}
