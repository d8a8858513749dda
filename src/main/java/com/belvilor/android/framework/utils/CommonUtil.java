/*
 * Small shared helpers for null-or-empty collections, MD5 text, toasts and counts shortened for
 * display.
 */
package com.belvilor.android.framework.utils;

import android.content.Context;
import android.widget.Toast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collection;

public class CommonUtil {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/**
	 * BigInteger(1, …) reads the digest as a positive number, and %032x pads it with leading
	 * zeros, so the result is always 32 lowercase hex characters.
	 */
	public static String getMd5String(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void showToast(Context context, int textRes, int duration) {
		Toast.makeText(context, textRes, duration).show();
	}

	/** A count as shown to users: 12345 reads "1.2万". */
	public static String getFilterCount(int count) {
		// The cut falls at 10000: 9999 stays "9999", while 10000 becomes 1.0 and reads "1.0万".
		return count < 10000 ? String.valueOf(count) : String.format("%.1f万", count / 10000f);
	}
}
