package com.belvilor.android.framework.utils;

public class StringUtil {

	/** True for null and for text that is empty or only spaces. */
	public static boolean isNull(String text) {
		return text == null || text.trim().length() == 0;
	}
}
