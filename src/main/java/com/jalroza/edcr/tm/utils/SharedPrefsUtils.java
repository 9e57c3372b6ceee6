/*
 * Wraps the app's default SharedPreferences with static get and set helpers for string, float,
 * long, int and boolean values, looking the preferences up from the passed Context on every call.
 * Setters write with commit, which stores synchronously on the calling thread and returns whether
 * the write succeeded. Typed getters return the caller's default for a missing key, while the
 * string getter uses an empty string instead.
 */
package com.jalroza.edcr.tm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharedPrefsUtils {

    public static final String ENABLE_AUTO_SYNC = "edcr_enable_auto_sync";

    public static final String FCM_TOKEN = "edcr_fcm_token";

    private SharedPrefsUtils() {
    }

    /**
     * A missing key yields "", so callers cannot tell an absent value from a stored empty one;
     * null comes only from the prefs == null branch.
     */
    public static String getStringPreference(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null)
            return prefs.getString(key, "");
        else {
            return null;
        }
    }

    /**
     * Refuses a null or empty key without writing and returns false; the other setters do not
     * check the key at all.
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * This getter and the long, int and boolean ones fall back to defaultValue both for a missing
     * key and when no preferences object is returned.
     */
    public static float getFloatPreference(Context context, String key, float defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) return prefs.getFloat(key, defaultValue);
        else return defaultValue;
    }

    /**
     * Writes even with an empty key, stored under that key as given; returns false only when no
     * preferences object is returned or the commit fails.
     */
    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) return prefs.getLong(key, defaultValue);
        else return defaultValue;
    }

    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) return prefs.getInt(key, defaultValue);
        else return defaultValue;
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) return prefs.getBoolean(key, defaultValue);
        else return defaultValue;
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }

}
