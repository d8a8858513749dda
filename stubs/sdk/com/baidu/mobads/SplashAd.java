// Stand-in for the Baidu ad SDK's splash ad (the SDK is not served): it fails unless a test's own
// call told it to show.
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {

	private static boolean show;

	/** For tests: whether the next splash ads show. */
	public static void setShow(boolean shows) {
		show = shows;
	}

	public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId) {
		if (show) {
			listener.onAdPresent();
		} else {
			listener.onAdFailed("no splash ad for " + adPlaceId);
		}
	}
}
