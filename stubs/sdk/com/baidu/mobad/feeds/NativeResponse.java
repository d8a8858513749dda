// Stand-in for the Baidu ad SDK's native ad (the SDK is not served): one ad's texts and image,
// counting the impressions and clicks the app reports.
package com.baidu.mobad.feeds;

import android.view.View;

public class NativeResponse {

	private final String title;
	private final String desc;
	private final String imageUrl;
	public int impressions;
	public int clicks;

	public NativeResponse(String title, String desc, String imageUrl) {
		this.title = title;
		this.desc = desc;
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void recordImpression(View view) {
		impressions++;
	}

	public void handleClick(View view) {
		clicks++;
	}
}
