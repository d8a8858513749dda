/*
 * Base class for a list tab that mixes ads into a CardListAdapter. It forwards load-more and
 * error-retry callbacks to the abstract onMore and onLoadErrorRetry. Storing native ads by list
 * position is left to subclasses. When an ad is closed, it is removed from the presenter and from
 * the adapter's list.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.os.Handler;
import android.os.Message;

import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.store.model.Advertisement;
import com.belvilor.android.vertical_sxb.ui.extendviews.AutoPlayListView;

import unnamed.AdEventListener;
import unnamed.AdPresenter;
import unnamed.CardListAdapter;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;

/** A topic's list tab with native ads and the app's own ads. */
public abstract class BaseAdShowFragment extends BaseFragment implements OnPullDownListener, OnLoadErrorListener, AdEventListener {

	public AutoPlayListView listView;
	public CardListAdapter adapter;
	/**
	 * Built with this fragment so that ad answers can reach its adapter.
	 */
	public AdPresenter adPresenter = new AdPresenter(this);
	/** Requests sent and not yet answered. */
	public int requestCount;

	/** Any message plays the first visible video. */
	public Handler playHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (listView != null) {
				listView.startPlay();
			}
		}
	};

	public abstract void onMore();

	public abstract void onLoadErrorRetry();

	/** All requests sent were answered. */
	public abstract void onLoadComplete();

	public abstract NativeResponse getNativeAd(int position);

	public abstract void putNativeAd(int position, NativeResponse nativeResponse);

	public void onRequestFinished() {
		// The guard keeps the count at zero or above. For example, with 2 requests pending, the
		// first answer leaves 1 and the second triggers onLoadComplete once.
		if (requestCount > 0 && --requestCount == 0) {
			onLoadComplete();
		}
	}

	public NativeResponse getNativeResponse(int position) {
		return getNativeAd(position);
	}

	public void putNativeResponse(int position, NativeResponse nativeResponse) {
		putNativeAd(position, nativeResponse);
	}

	@Override
	public void onLoadMore() {
		onMore();
	}

	@Override
	public void onReload() {
		onLoadErrorRetry();
	}

	@Override
	public void onAdClosed(Advertisement advertisement) {
		// Removing from the presenter first records the ad as closed, so a later insertAds does
		// not place it back.
		adPresenter.remove(advertisement);
		adapter.getList().remove(advertisement);
		adapter.notifyDataSetChanged();
	}
}
