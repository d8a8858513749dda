/*
 * Shows the current playlist above the related list: its name and one row per video, with the
 * playing one selected. The playlist section is hidden while its video list is empty. A row tap
 * stores that video and calls PlayActivity.playNext, so the host context must be a PlayActivity;
 * getSelectedVideo hands the stored video out once. reverseOrder and togglePlaylist change the
 * rows' order and visibility, and the menu and order-by views take listeners from outside.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The playlist of the playing video above its related videos; a tap on one of them plays it next. */
public class RelateVideoHeaderView extends LinearLayout implements View.OnClickListener {

	private final View content;
	private final TextView nameView;
	private final LinearLayout videosLayout;
	/**
	 * Its own list of the playlist's videos, so reversing it leaves the playlist's list in its
	 * original order.
	 */
	private final List<Video> videos = new ArrayList<Video>();
	private Video playingVideo;
	/**
	 * Set by a row tap and cleared by getSelectedVideo.
	 */
	private Video selectedVideo;

	public RelateVideoHeaderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.include_relate_header, this);
		content = findViewById(R.id.ll_playlist);
		nameView = (TextView) findViewById(R.id.tv_playlist_name);
		videosLayout = (LinearLayout) findViewById(R.id.ll_playlist_videos);
		// Hidden until a playlist with videos arrives.
		content.setVisibility(GONE);
	}

	public void setPlaylistMenuClickListener(View.OnClickListener listener) {
		findViewById(R.id.tv_playlist_menu).setOnClickListener(listener);
	}

	public void setOnOrderByClickListener(View.OnClickListener listener) {
		findViewById(R.id.tv_order_by).setOnClickListener(listener);
	}

	/** Shows the playlist, or nothing for none. */
	public void setPlayList(PlayList playList, Video playing) {
		videos.clear();
		// A null playlist, or one with a null video list, leaves the list empty and the section
		// hidden.
		if (playList != null && playList.videos != null) {
			videos.addAll(playList.videos);
		}
		content.setVisibility(videos.isEmpty() ? GONE : VISIBLE);
		nameView.setText(playList == null ? "" : playList.name);
		setPlayingVideo(playing);
	}

	public void setPlayingVideo(Video playing) {
		playingVideo = playing;
		// All rows are rebuilt on each call, so a new order or a new playing video shows at once.
		videosLayout.removeAllViews();
		for (Video video : videos) {
			TextView view = new TextView(getContext());
			view.setText(video.title);
			view.setTag(video);
			view.setPadding(16, 8, 16, 8);
			// Matched by wid rather than by identity, so a separate copy of the same video still
			// shows as selected. A null playing video selects none.
			view.setSelected(playing != null && video.wid.equals(playing.wid));
			view.setTextColor(getResources().getColorStateList(R.color.tab_text));
			view.setOnClickListener(this);
			videosLayout.addView(view);
		}
	}

	/** Turns the playlist's order round. */
	public void reverseOrder() {
		Collections.reverse(videos);
		setPlayingVideo(playingVideo);
	}

	/** Shows or hides the playlist's videos. */
	public void togglePlaylist() {
		videosLayout.setVisibility(videosLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
	}

	/** The video picked in the playlist, once. */
	public Video getSelectedVideo() {
		// Read and clear: a second call returns null until the next tap.
		Video video = selectedVideo;
		selectedVideo = null;
		return video;
	}

	@Override
	public void onClick(View v) {
		// Stored before playNext runs, so anything it calls can already read the video through
		// getSelectedVideo.
		selectedVideo = (Video) v.getTag();
		((PlayActivity) getContext()).playNext();
	}
}
