package com.belvilor.android.framework;

import android.content.Context;

import com.belvilor.android.framework.utils.PrefsUtil;

/** App-wide settings. */
public class Config {

	/** Topics liked for a new user at first launch. */
	public static final String DEFAULT_TOPICIDS = "1,2,3";

	/** The application, set when it starts; the store, prefs and files use it. */
	public static Context context;

	/** Key of the setting that holds the content server's address. */
	public static final String PREFS_SERVER = "server_url";

	/** The content server's address, as the settings screen stores it. */
	public static String getServer() {
		return PrefsUtil.getStringPrefs(PREFS_SERVER, "http://localhost:8080");
	}
}
