package com.belvilor.android.framework.utils;

import java.util.UUID;

public class DeviceUtil {

	/** This install's user id, made once and kept. */
	public static String getUid() {
		String uid = PrefsUtil.getStringPrefs("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			PrefsUtil.saveStringPrefs("uid", uid);
		}
		return uid;
	}
}
