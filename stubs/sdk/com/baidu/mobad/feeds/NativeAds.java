// Stand-in for the Baidu ad SDK's native ad request (the SDK is not served): it serves no ads
// unless a test's own call gave it some with give().
package com.baidu.mobad.feeds;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAds {

	public interface Listener {
		void onNativeLoad(List<NativeResponse> ads);

		void onNativeFail(String reason);
	}

	private static final List<NativeResponse> given = new ArrayList<NativeResponse>();

	/** For tests: the ads the next requests are answered with; none fails them. */
	public static void give(List<NativeResponse> ads) {
		given.clear();
		given.addAll(ads);
	}

	public static void request(Context context, String adPlaceId, Listener listener) {
		if (given.isEmpty()) {
			listener.onNativeFail("no ad for " + adPlaceId);
		} else {
			listener.onNativeLoad(new ArrayList<NativeResponse>(given));
		}
	}
}
