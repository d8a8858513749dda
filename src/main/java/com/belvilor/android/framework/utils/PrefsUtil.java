/*
 * Reads and writes typed values in the app's private "vertical_sxb" preferences file through
 * Config.context, which must be set before any call. Each save uses commit, so the value is
 * written before the method returns.
 */
package com.belvilor.android.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvilor.android.framework.Config;

public class PrefsUtil {

	private static SharedPreferences prefs() {
		return Config.context.getSharedPreferences("vertical_sxb", Context.MODE_PRIVATE);
	}

	public static void saveIntPrefs(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static int getIntPrefs(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static void saveBooleanPrefs(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	/**
	 * A key that was never saved reads as false.
	 */
	public static boolean getBooleanPrefs(String key) {
		return prefs().getBoolean(key, false);
	}

	public static void saveStringPrefs(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static String getStringPrefs(String key, String defValue) {
		return prefs().getString(key, defValue);
	}
}
