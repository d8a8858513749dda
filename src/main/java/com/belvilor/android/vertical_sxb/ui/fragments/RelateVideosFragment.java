/*
 * Shows the videos related to the one playing in a PlayActivity and picks which video plays next.
 * The list, adapter and headers are built once and cached in rootView. Loads run through
 * LoadRelateVideosTask, and playlist results reach the header through RelateVideosHandler, which
 * refreshPlaylistData feeds. When the playing video names a playlist, getNextVideo prefers the
 * header's selected video or the playlist manager's current video. Otherwise it takes the first
 * listed video whose wid the activity has not played. Item clicks reset playlist state and start
 * playback either directly or through ForceRecommendManager, depending on the recommend mode.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.LogUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.content.VideosContent;
import com.belvilor.android.vertical_sxb.player.AbstractRelatePlayFragment;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.ForceRecomendAppHeader;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;
import com.belvilor.android.vertical_sxb.ui.extendviews.RelateVideoHeaderView;
import com.belvilor.android.vertical_sxb.ui.widget.ScrollOverListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ForceRecommendManager;
import unnamed.ForceRecommendMode;
import unnamed.LoadRelateVideosTask;
import unnamed.LoadStatus;
import unnamed.NativeAdLoader;
import unnamed.OnHeaderClickListener;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.PlayMode;
import unnamed.RelateOrderByClickListener;
import unnamed.RelatePlaylistMenuClickListener;
import unnamed.RelateVideoAdapter;
import unnamed.RelateVideosHandler;

/**
 * 相关视频页面
 *
 */
public class RelateVideosFragment extends AbstractRelatePlayFragment implements View.OnTouchListener, AdapterView.OnItemClickListener, OnHeaderClickListener, OnLoadErrorListener, OnPullDownListener, NativeAdLoader {

	private View rootView;

	/**
	 * Set in onAttach. Only getNextVideo checks it for null before use.
	 */
	public PlayActivity activity;

	private LoadStatusView loadStatusView;

	private ScrollOverListView listView;

	/**
	 * Its list holds Video objects and may also hold ad cards, so readers test instanceof Video
	 * before casting.
	 */
	public RelateVideoAdapter adapter;

	private Video sourceVideo;

	/**
	 * Read by buildListItems and refreshPlaylistData, neither of which checks it for null.
	 */
	public VideosContent videosContent;

	/**
	 * Sent as "rseq" with the page-start analytics event in onFragmentShow.
	 */
	public long referSeq;

	private ForceRecomendAppHeader forceRecommendHeader;

	public RelateVideoHeaderView relateHeaderView;

	/**
	 * LOAD_FIRST is the message code sent to the handler along with a playlist. LOAD_PLAYLIST is
	 * the type given to LoadRelateVideosTask for the first load, refresh and reload.
	 */
	private static final int LOAD_FIRST = 0;
	private static final int LOAD_NEXT = 1;
	private static final int LOAD_PLAYLIST = 2;

	/**
	 * Receives the LOAD_FIRST messages that refreshPlaylistData sends.
	 */
	private Handler handler = new RelateVideosHandler(this);

	/**
	 * Stores the video and sequence under "extra_video" and "rseq", the keys onCreate reads back.
	 */
	public static RelateVideosFragment newInstance(Video video, long relateVideoSeq) {
		RelateVideosFragment fragment = new RelateVideosFragment();
		Bundle args = new Bundle();
		args.putLong("rseq", relateVideoSeq);
		args.putSerializable("extra_video", video);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The cast throws ClassCastException when the host activity is not a PlayActivity.
	 */
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		this.activity = (PlayActivity) act;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 当前页面刚打开传入的来源视频引用序列号 */
		referSeq = this.getArguments().getLong("rseq");
		sourceVideo = (Video) this.getArguments().getSerializable("extra_video");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are built and the first load started only on the first call. Later calls return
		// the same cached rootView with its list and data intact.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layer_relate_video, null);
			loadStatusView = (LoadStatusView) rootView.findViewById(R.id.lsv_context);
			listView = (ScrollOverListView) rootView.findViewById(R.id.home_list);
			adapter = new RelateVideoAdapter(activity, this, "pplays");
			// Marks the video already playing in the activity before any related data arrives.
			adapter.setPlayingVideo(activity.getCurrentVideo());
			this.bindListView(listView, "pplays");
			forceRecommendHeader = new ForceRecomendAppHeader(activity);
			// The force-recommend header is added only outside NORMAL mode. This changes
			// getHeaderViewsCount and so the offset that onItemClick subtracts.
			if (ForceRecommendManager.getInstance().getRecommendMode(activity) != ForceRecommendMode.NORMAL) {
				listView.addHeaderView(forceRecommendHeader);
			}
			relateHeaderView = new RelateVideoHeaderView(activity);
			listView.addHeaderView(relateHeaderView);
			listView.setAdapter(adapter);
			listView.setShowHeader();
			bindListeners();

			// Starts the first load as LOAD_PLAYLIST, the same type used by refresh and reload.
			new LoadRelateVideosTask(this, LOAD_PLAYLIST).start();
		}
		// A cached rootView may still sit in the container of an earlier view. It is detached so
		// the framework can add it again, because a View that already has a parent cannot be added
		// elsewhere.
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}

		return rootView;
	}

	private void bindListeners() {
		listView.setOnTouchListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnPullDownListener(this);
		loadStatusView.setLoadErrorListener(this);
		forceRecommendHeader.setOnHeaderClickListener(this);
		relateHeaderView.setPlaylistMenuClickListener(new RelatePlaylistMenuClickListener(this));
		relateHeaderView.setOnOrderByClickListener(new RelateOrderByClickListener(this));
	}

	public void setLoadStatus(LoadStatus status, String message) {
		loadStatusView.setStatus(status, message);
	}

	/**
	 * Returns null before attach or view creation, and in any play mode other than RELATE_VIDEO
	 * and PLAYLIST_VIDEO.
	 */
	@Override
	public Video getNextVideo() {
		Video video = null;
		if (activity == null || rootView == null) {
			return video;
		}

		switch (activity.playMode) {
		case RELATE_VIDEO:
		case PLAYLIST_VIDEO:
			video = this.chooseNextVideo();
			break;

		default:
			break;
		}
		return video;
	}

	/**
	 * When the playing video has a non-empty playlist, the header selection or the manager's
	 * current video is tried first. A null result falls back to findRecommendVideo; for example, a
	 * current video with an empty playlist goes straight to the first unplayed list video.
	 */
	private Video chooseNextVideo() {
		Video selectVideo = null;
		if (!StringUtil.isNull(activity.getCurrentVideo().playlist)) {
			selectVideo = obtainSelectedVideo();
		}
		return selectVideo == null ? findRecommendVideo() : selectVideo;
	}

	/** 取列表中第一个尚未播放过的视频 */
	private Video findRecommendVideo() {
		if (adapter == null || adapter.getCount() == 0) {
			return null;
		}
		// Non-Video items such as ad cards are skipped. If every video's wid is already in the
		// played set, the result is null.
		for (Object obj : adapter.getList()) {
			if (obj instanceof Video && !activity.getPlayedWids().contains(((Video) obj).wid)) {
				return (Video) obj;
			}
		}
		return null;
	}

	/**
	 * A header selection is also pushed into the playlist manager so the manager's position
	 * follows it. Without a selection, the manager's current video is returned, which is null when
	 * the activity has no playlist manager.
	 */
	public Video obtainSelectedVideo() {
		Video v = relateHeaderView.getSelectedVideo();
		if(v != null){
			setCurrentVideo(v);
		}else{
			v = loadPlayingVideo();
		}
		return v;
	}

	public Video loadPlayingVideo() {
		Video video = null;
		if (activity.playlistManager != null) {
			video = activity.playlistManager.loadCurrentVideo(null);
		}
		return video;
	}

	public void setCurrentVideo(Video video) {
		if (activity.playlistManager != null) {
			activity.playlistManager.setCurrentVideo(video);
		}
	}

	/**
	 * Always 0, and setCurrentIndex ignores its argument. Next-video choice here goes by played
	 * wids and the playlist manager, not by an index.
	 */
	@Override
	public int getCurrentIndex() {
		return 0;
	}

	@Override
	public void setCurrentIndex(int index) {
	}

	@Override
	public void reloadData() {
		new LoadRelateVideosTask(this, LOAD_PLAYLIST).start();
	}

	/**
	 * Requests load type 3, unlike refresh, reload and reloadData, which request LOAD_PLAYLIST.
	 */
	@Override
	public void onLoadMore() {
		new LoadRelateVideosTask(this, 3).start();
	}

	@Override
	public void onRefresh() {
		new LoadRelateVideosTask(this, LOAD_PLAYLIST).start();
	}

	@Override
	public void onReload() {
		new LoadRelateVideosTask(this, LOAD_PLAYLIST).start();
	}

	@Override
	public void onErrorAction() {

	}

	@Override
	public void onFragmentShow() {
		Analytics.getInstance().onPageStart("refer:pplays", "rseq:" + referSeq);
	}

	/**
	 * Forwards every touch to the activity and returns false, so the list still receives the event
	 * for scrolling and item clicks.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.onListTouch(event);
		return false;
	}

	/**
	 * Positions include the list headers, so these are subtracted. With both headers present,
	 * position 2 is list item 0; taps on headers give a negative index and are ignored, as are ad
	 * cards. Exceptions are logged and swallowed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			int index = position - listView.getHeaderViewsCount();
			if (index < 0 || index >= adapter.getList().size()) {
				return;
			}
			Object object = adapter.getList().get(index);
			if (object instanceof Video) {
				Video video = (Video) object;
				updatePlaylistStatus(video);
				// In NORMAL mode the activity switches to related-video mode, turns off the
				// player's playlist mode and plays the item at its list index. Otherwise playback
				// goes through ForceRecommendManager with the refer "pplaysforce".
				if (ForceRecommendManager.getInstance().getRecommendMode(activity) == ForceRecommendMode.NORMAL) {
					activity.playMode = PlayMode.RELATE_VIDEO;
					activity.player.setPlaylistMode(false);
					activity.playVideo(video, index, "pplays");
				} else {
					ForceRecommendManager.getInstance().playForceVideo(activity, video, true, "pplaysforce");
				}
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}

	/**
	 * Sets the activity's playlistChangeFlag to "1" when the clicked video has no playlist or a
	 * different playlist id from the manager's. For example, with current playlist "A", a click on
	 * a "B" video sets the flag, while a click on an "A" video leaves it as it was. The manager is
	 * reset in both cases; nothing happens when there is no manager.
	 */
	private void updatePlaylistStatus(Video video) {
		if (activity.playlistManager != null) {
			if (!StringUtil.isNull(video.playlist)) {
				String currentPlaylistId = activity.playlistManager.getPlayList() == null ? "" : activity.playlistManager.getPlayList().id;
				if (!video.playlist.equals(currentPlaylistId)) {
					activity.playlistChangeFlag = "1";
				}
			} else {
				activity.playlistChangeFlag = "1";
			}
			activity.playlistManager.reset();
		}
	}

	/**
	 * Ignored until the view exists. A later response for the same position replaces the earlier
	 * one, and the map is recreated if it was set to null.
	 */
	@Override
	public void putNativeResponse(int position, NativeResponse adResponse) {
		if (rootView != null) {
			if (adResponses == null) {
				adResponses = new HashMap<Integer, NativeResponse>();
			}
			adResponses.put(position, adResponse);
		}
	}

	public HashMap<Integer, NativeResponse> adResponses = new HashMap<Integer, NativeResponse>();

	/**
	 * Null before the view exists, or when no response was stored for that position.
	 */
	@Override
	public NativeResponse getNativeResponse(int position) {
		if (rootView == null || adResponses == null || adResponses.isEmpty() || !adResponses.containsKey(position)) {
			return null;
		}
		return adResponses.get(position);
	}

	@Override
	public Object getCurrentData() {
		return activity.getCurrentVideo();
	}

	/** 有广告时在第 0、6 位插入广告卡片 */
	public List buildListItems() {
		// Without videos or without native ads, the content's own list is returned unchanged.
		// Otherwise a copy receives the ad cards, so videosContent.videos is not modified. For
		// example, 10 videos become 11 items after the insert at 0, then 12 after the insert at 6,
		// with videos at 1–5 and 7–11. 5 videos give 6 items and only one ad.
		List items = videosContent.videos;
		if (!CommonUtil.isEmpty(videosContent.videos) && !CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAds(false))) {
			items = new ArrayList();
			items.addAll(videosContent.videos);
			if (items.size() > 0) {
				CardContent.Card imgCard = new CardContent.Card();
				imgCard.ct = "bdad";
				items.add(0, imgCard);
			}

			if (items.size() > 6) {
				CardContent.Card imgCard = new CardContent.Card();
				imgCard.ct = "bdad";
				items.add(6, imgCard);
			}
		}
		return items;
	}
	/** 是否含有播单 */
	private boolean hasPlaylist() {
		return (videosContent != null && videosContent.playlist != null && !CommonUtil
				.isEmpty(videosContent.playlist.videos));
	}

	/**
	 * Only LOAD_PLAYLIST does anything. With playlist videos, the playlist goes to the handler as
	 * LOAD_FIRST; otherwise the playing mark, the header's and the activity's playlist are cleared, and the first
	 * unplayed video is marked as next.
	 */
	public void refreshPlaylistData(int loadType) {
		if (loadType == LOAD_PLAYLIST) {
			if (videosContent.playlist != null && !CommonUtil.isEmpty(videosContent.playlist.videos)) {
				adapter.setPlayingVideo(activity.getCurrentVideo());
				handler.sendMessage(handler.obtainMessage(LOAD_FIRST, videosContent.playlist));
			} else {
				adapter.setPlayingVideo(null);
				// findRecommendVideo reads the adapter's current list, so the next-video mark is
				// null while that list is empty.
				adapter.setNextVideo(findRecommendVideo());
				activity.setPlayList(null, null);
				relateHeaderView.setPlayList(null, null);
			}
		}
	}
}
