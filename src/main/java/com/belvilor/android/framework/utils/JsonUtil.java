package com.belvilor.android.framework.utils;

import com.google.gson.Gson;

public class JsonUtil {

	private static final Gson gson = new Gson();

	/** The object the JSON text describes, or null when it is not valid JSON of that shape. */
	public static <T> T fromJson(String json, Class<T> type) {
		try {
			return gson.fromJson(json, type);
		} catch (RuntimeException e) {
			LogUtil.e(e);
			return null;
		}
	}
}
