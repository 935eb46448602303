/*
 * Wraps the default SharedPreferences of a context in static get and put calls for integers,
 * booleans and strings, looking the preferences up again on each call so no state is held here.
 * Getters return the caller's default when a key is absent. Setters save through apply(), which
 * changes the in-memory values at once and writes to disk later.
 */
package com.jalbeza.app.bomb_explosion.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads and saves the app's settings in its default SharedPreferences. */
public class Preferences {

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * SharedPreferences' getInt throws ClassCastException when the key holds another type, so each
     * key must keep one type across its get and put calls.
     */
    public static int getInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInteger(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
