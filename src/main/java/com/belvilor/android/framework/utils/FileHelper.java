package com.belvilor.android.framework.utils;

import com.belvilor.android.framework.Config;

import java.io.File;

public class FileHelper {

	/** Where a downloaded APK of that name is kept. */
	public static File getApkFile(String name) {
		return new File(Config.context.getExternalFilesDir("apk"), name);
	}

	/** Whether the APK of that name has already been downloaded. */
	public static boolean isApkDownloaded(String name) {
		return getApkFile(name).isFile();
	}
}
