package com.belvilor.android.vertical_sxb;

import android.app.Application;

import com.baidu.mobad.feeds.NativeAds;
import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The application; keeps the native ad pools of the feeds and of search. */
public class WaquApplication extends Application {

	private static WaquApplication instance;

	/** Where the user came from, reported once by the next page start. */
	public String sourceRefer;
	public String searchSource;

	private final List<NativeResponse> feedAds = new ArrayList<NativeResponse>();
	private final List<NativeResponse> searchAds = new ArrayList<NativeResponse>();
	private int feedAdIndex;
	private int searchAdIndex;

	public static WaquApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Config.context = this;
	}

	/** The ad place ids of a pool. */
	public List<String> getNativeAdIds(boolean isSearch) {
		return Collections.singletonList(getString(R.string.baidu_info_ad_key));
	}

	/** The pool's ads; an empty pool asks the ad SDK again. */
	public List<NativeResponse> getNativeAds(boolean isSearch) {
		final List<NativeResponse> pool = isSearch ? searchAds : feedAds;
		if (pool.isEmpty()) {
			for (String id : getNativeAdIds(isSearch)) {
				NativeAds.request(this, id, new NativeAds.Listener() {
					@Override
					public void onNativeLoad(List<NativeResponse> ads) {
						pool.addAll(ads);
					}

					@Override
					public void onNativeFail(String reason) {
						LogUtil.d("no native ads: " + reason);
					}
				});
			}
		}
		return pool;
	}

	public int getNativeAdIndex(boolean isSearch) {
		return isSearch ? searchAdIndex : feedAdIndex;
	}

	public void setNativeAdIndex(int index, boolean isSearch) {
		if (isSearch) {
			searchAdIndex = index;
		} else {
			feedAdIndex = index;
		}
	}
}
