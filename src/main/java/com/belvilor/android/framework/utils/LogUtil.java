/*
 * Writes debug and error lines under one tag. e logs the throwable's message, or "null" when it
 * has none, plus its stack trace.
 */
package com.belvilor.android.framework.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "vertical_sxb";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
