/*
 * Shows a topic's playlists in an auto-playing card list hosted by TopicHomeActivity. The first
 * load, pull-down refresh and error retry start TopicPlaylistLoadTask with type 2, and paging via
 * onMore starts it with type 3. The root view is built once per fragment instance and reused on
 * later onCreateView calls. The fragment also acts as the adapter's native ad store, keyed by list
 * position, and buildAdMixedList inserts ad placeholder cards into the loaded playlists. Each
 * resume logs a page start and consumes the application-wide sourceRefer override.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.content.PlaylistsContent;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.AutoPlayListView;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CardListAdapter;
import unnamed.LoadStatus;
import unnamed.NativeAdLoader;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.TopicPlaylistLoadTask;

public class TopicPlaylistFragment extends BaseAdShowFragment implements OnPullDownListener,OnLoadErrorListener,NativeAdLoader{

	/**
	 * Ad responses keyed by list position; filled by putNativeAd and read back by getNativeAd for
	 * the adapter.
	 */
	public HashMap<Integer, NativeResponse> nativeAds = new HashMap<Integer, NativeResponse>();
	
	private View rootView;
	private LoadStatusView loadStatusView;

	private TopicHomeActivity activity;
	public PlaylistsContent playlistsContent;
	public Topic topic;
	// 进入的位置
	public int position;
	// 上一场景来源
	public String sourceRefer;
	/**
	 * Request sequence from the arguments; it is only passed on to the analytics page start.
	 */
	private long rseq;

	/**
	 * The bundle keys "pos", "rseq", "topic" and "sourceRefer" must match the ones onCreate reads
	 * back.
	 */
	public static TopicPlaylistFragment newInstance(Topic topic, String sourceRefer, int position, long rseq) {
		TopicPlaylistFragment fragment = new TopicPlaylistFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("pos", position);
		bundle.putLong("rseq", rseq);
		bundle.putSerializable("topic", topic);
		bundle.putString("sourceRefer", sourceRefer);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast makes attaching to any activity other than TopicHomeActivity fail with a
		// ClassCastException.
		this.activity = (TopicHomeActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rseq = getArguments().getLong("rseq");
		position = getArguments().getInt("pos");
		sourceRefer = getArguments().getString("sourceRefer");
		topic = (Topic) getArguments().getSerializable("topic");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is non-null after the first call, so view setup, listener binding and the first
		// load happen once per instance even when the view is requested again.
		if (rootView == null) {
			initViews();
			bindListeners();
			loadPlaylists(2);
		}

		// A View can have only one parent, so the cached view is detached from its old container;
		// otherwise adding it to the new container would throw IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		return rootView;
	}

	private void initViews() {
		rootView = LayoutInflater.from(activity).inflate(R.layout.layer_home, null);
		loadStatusView = (LoadStatusView) rootView.findViewById(R.id.lsv_context);
		listView = (AutoPlayListView) rootView.findViewById(R.id.home_list);
		// The "ptopic_pl" tag matches the refer value logged in onFragmentResume.
		adapter = new CardListAdapter(activity, this, "ptopic_pl");
		listView.setAdapter(adapter);
		listView.setShowHeader();
	}

	private void bindListeners() {
		// Must run after initViews, which assigns adapter, listView and loadStatusView.
		adapter.setNativeAdLoader(this);
		listView.setOnPullDownListener(this);
		loadStatusView.setLoadErrorListener(this);
	}

	@Override
	public void onFragmentResume() {
		if (topic != null) {
			playHandler.sendEmptyMessageDelayed(1, 100L);
			// When the application-level sourceRefer is set it overrides this fragment's own
			// argument. Clearing it afterwards means only this one page start uses it.
			Analytics.getInstance().onPageStart("refer:ptopic_pl", "rseq:" + rseq,
					"source:" + (WaquApplication.getInstance().sourceRefer == null ? sourceRefer : WaquApplication.getInstance().sourceRefer),
					"info:" + topic.cid,
					"spos:" + position);

			WaquApplication.getInstance().sourceRefer = null;
		}
	}

	@Override
	public void onFragmentDestroy() {
		if (listView != null) {
			listView.stopPlay();
		}
	}

	@Override
	public void onFragmentPause() {
		if (listView != null) {
			listView.stopPlay();
		}
	}

	public void applyLoadStatus(LoadStatus status, String message) {
		loadStatusView.setStatus(status, message);
	}

	private void loadPlaylists(int type) {
		new TopicPlaylistLoadTask(this, type, null).start();
	}

	@Override
	public void onRefresh() {
		loadPlaylists(2);
	}

	@Override
	public void onMore() {
		loadPlaylists(3);
	}

	@Override
	public void onLoadErrorRetry() {
		// A retry loads the first page (type 2), like the first load and a refresh.
		loadPlaylists(2);
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void putNativeAd(int position, NativeResponse nativeResponse) {
		// Ads that arrive before the view exists are dropped.
		if (rootView == null) {
			return;
		}

		// The field is public and could be set to null elsewhere, so the map is recreated before
		// storing.
		if (nativeAds == null) {
			nativeAds = new HashMap<Integer, NativeResponse>();
		}
		nativeAds.put(position, nativeResponse);
	}

	@Override
	public NativeResponse getNativeAd(int position) {
		// Any position without a stored ad yields null.
		if (rootView == null || nativeAds == null
				|| nativeAds.isEmpty() || !nativeAds.containsKey(position)) {
			return null;
		}

		return nativeAds.get(position);
	}

	//广告位分别位于第二个和第八个
	public List buildAdMixedList() {
		// playlistsContent must already be set, or this throws NullPointerException. With no
		// playlists or no ad ids, the returned list is the playlists list itself rather than a
		// copy.
		List list = null;
		if (CommonUtil.isEmpty(playlistsContent.playlists) || CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAdIds(false))) {
			list = playlistsContent.playlists;
		} else {
			list = new ArrayList();
			list.addAll(playlistsContent.playlists);
			// Example with 7 playlists: the first ad goes to index 1, making 8 items; 8 > 7, so
			// the second ad goes to index 7 as the last item. With 2 to 6 playlists only one ad is
			// added, and with 1 playlist none.
			if (list.size() > 1) {
				CardContent.Card mCard = new CardContent.Card();
				mCard.ct = "bdad";
				list.add(1, mCard);
			}

			if (list.size() > 7) {
				CardContent.Card mCard = new CardContent.Card();
				mCard.ct = "bdad";
				list.add(7, mCard);
			}
		}

		return list;
	}
}
