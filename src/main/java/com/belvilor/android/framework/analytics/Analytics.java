/*
 * Keeps one shared instance whose event and onPageStart only write a debug log line, with their
 * parameters joined by commas; no event is stored or sent anywhere.
 */
package com.belvilor.android.framework.analytics;

import android.text.TextUtils;

import com.belvilor.android.framework.utils.LogUtil;

/** Records events and page starts, one log line each. */
public class Analytics {

	private static final Analytics instance = new Analytics();

	public static Analytics getInstance() {
		return instance;
	}

	public void event(String name, String... params) {
		LogUtil.d("analytics event " + name + " " + TextUtils.join(",", params));
	}

	public void onPageStart(String... params) {
		LogUtil.d("analytics page " + TextUtils.join(",", params));
	}
}
