/*
 * Shows a topic's videos in an auto-playing card list, and tapping a video opens PlayActivity. The
 * first build, refresh and error retry start TopicVideosLoadTask with type 2, and paging starts it
 * with type 3. The root view is inflated once and reused. Native ads are cached per list position
 * for the adapter, and buildAdMixedList places ad cards at indices 1 and 7 of the loaded videos.
 * Resume restarts playback and logs a page start, while pause stops playback.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.LogUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.content.VideosContent;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.AutoPlayListView;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CardListAdapter;
import unnamed.NativeAdLoader;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.TopicVideosHandler;
import unnamed.TopicVideosLoadTask;

public class TopicVideosFragment extends BaseAdShowFragment implements AdapterView.OnItemClickListener,OnPullDownListener,OnLoadErrorListener,NativeAdLoader{

	/**
	 * Ad responses keyed by list position, shared with the adapter through putNativeAd and
	 * getNativeAd.
	 */
	public HashMap<Integer, NativeResponse> nativeAds = new HashMap<Integer, NativeResponse>();
	
	private TopicHomeActivity activity;
	public VideosContent videosContent;

	private View rootView;
	public LoadStatusView loadStatusView;

	public Topic topic;
	
	public int position;
	// 上一场景来源
	public String sourceRefer;
	/**
	 * Request sequence from the arguments, used only in the analytics page start.
	 */
	public long rseq;

	@Override
	public void onFragmentResume() {
		if (listView != null) {
			listView.startPlay();
		}
		if(topic != null) {
			// A non-null application-level sourceRefer takes precedence over this fragment's
			// argument. It is cleared afterwards so it applies to a single page start.
			Analytics.getInstance().onPageStart("refer:ptopic_v", "rseq:" + rseq, 
					"source:" + (WaquApplication.getInstance().sourceRefer == null ? sourceRefer : WaquApplication.getInstance().sourceRefer), "info:" + topic.cid, "spos:" + position);

			WaquApplication.getInstance().sourceRefer = null;
		}
	}

	@Override
	public void onFragmentPause() {
		if (listView != null) {
			listView.stopPlay();
		}
	}

	@Override
	public void onFragmentDestroy() {
		super.onFragmentDestroy();
	}

	@Override
	public boolean onFragmentBackPressed() {
		return super.onFragmentBackPressed();
	}

	public static TopicVideosFragment newInstance(Topic topic, String sourceRefer,
			int position, long rseq){
		TopicVideosFragment fragment = new TopicVideosFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("pos", position);
		bundle.putLong("rseq", rseq);
		bundle.putString("sourceRefer", sourceRefer);
		// This fragment stores the topic under "extra_topic", not the "topic" key the playlist
		// fragment uses; onCreate reads the same key.
		bundle.putSerializable("extra_topic", topic);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Attaching to any activity other than TopicHomeActivity fails on this cast.
		this.activity = (TopicHomeActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rseq = getArguments().getLong("rseq");
		position = getArguments().getInt("pos");
		sourceRefer = getArguments().getString("sourceRefer");
		topic  = (Topic) getArguments().getSerializable("extra_topic");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation and initViews run only on the first call; later calls reuse the view after
		// detaching it from its previous parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layer_topic_videos, null);
			initViews();
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initViews() {
		listView = (AutoPlayListView) rootView.findViewById(R.id.video_list);
		loadStatusView = (LoadStatusView) rootView.findViewById(R.id.lsv_context);
		adapter = new CardListAdapter(activity, this, "ptopic_v");
		adapter.setNativeAdLoader(this);
		adapter.setListView(listView);
		listView.setAdapter(adapter);
		listView.setShowHeader();
		// The first load is started before the pull-down, item click and retry listeners are
		// attached.
		loadVideos(2);

		listView.setOnPullDownListener(this);
		listView.setOnItemClickListener(this);
		loadStatusView.setLoadErrorListener(this);
	}

	private void loadVideos(int type){
		new TopicVideosLoadTask(this, type).start();
	}

	@Override
	public void onRefresh() {
		if (listView != null) {
			// Playback is stopped before reloading the first page. Without a list view, nothing
			// happens.
			listView.stopPlay();
			loadVideos(2);
		}
	}

	@Override
	public void onMore() {
		// Paging is skipped while the adapter is empty, so type 3 never runs before a first page
		// has arrived.
		if(adapter != null && adapter.getCount() > 0){
			loadVideos(3);
		}
	}

	@Override
	public void onLoadErrorRetry() {
		loadVideos(2);
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if(adapter == null || adapter.getCount() == 0){
				return;
			}

			// List positions include header views. For example, with one header a tap at position
			// 3 maps to adapter index 2, and that adjusted index is also passed to PlayActivity.
			position -= listView.getHeaderViewsCount();
			// Tapping the header gives index -1 here; the resulting exception is caught and logged
			// below instead of propagating.
			Object obj = adapter.getList().get(position);
			// Only Video items open the player; ad cards and other entries are ignored.
			if(obj instanceof Video){
				PlayActivity.invoke(activity, (Video) obj, position, "ptopic_v", 0L);
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}

	/**
	 * Created during field initialization, so it holds this fragment from construction on.
	 */
	public Handler handler = new TopicVideosHandler(this);

	@Override
	public void onRequestFinished() {
		// The counter is decremented but never drops below zero.
		if(requestCount > 0){
			requestCount--;
		}
	}

	@Override
	public void putNativeAd(int position, NativeResponse nativeResponse) {
		if (rootView == null) {
			return;
		}

		if (nativeAds == null) {
			nativeAds = new HashMap<Integer, NativeResponse>();
		}
		nativeAds.put(position, nativeResponse);
	}

	@Override
	public NativeResponse getNativeAd(int position) {
		if (rootView == null || nativeAds == null
				|| nativeAds.isEmpty() || !nativeAds.containsKey(position)) {
			return null;
		}

		return nativeAds.get(position);
	}

	//广告位分别位于第二个和第八个
	public List buildAdMixedList() {
		List list = null;
		// videosContent must be set before this call. With no videos or no ad ids, the videos list
		// itself is returned without copying.
		if (CommonUtil.isEmpty(videosContent.videos) || CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAdIds(false))) {
			list = videosContent.videos;
		} else {
			list = new ArrayList();
			list.addAll(videosContent.videos);
			// Example with 7 videos: the first ad at index 1 gives 8 items, and the second ad
			// lands at index 7 as the last item. 2 to 6 videos get one ad; a single video gets
			// none.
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
