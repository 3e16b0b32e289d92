/*
 * A thin wrapper over the shared preferences file named by Constants.FILE_NAME, opened in private
 * mode through the application instance when the helper is created.
 */
package com.veltevik.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltevik.AppDroid;

/**
 * Settings of the old screens, kept in the app's shared preferences file.
 */
public class SPDBHelper {
    /**
     * Read when the helper is constructed, so AppDroid's instance must exist before any SPDBHelper
     * is made.
     */
    private final SharedPreferences preferences =
            AppDroid.getInstance().getSharedPreferences(Constants.FILE_NAME, Context.MODE_PRIVATE);

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but a later read from this preferences object
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
