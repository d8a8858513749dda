/*
 * Plays the video of the first visible row that holds both a Video item and a container tagged
 * "vd_container_tag" plus its position, in a newly made VideoView. At most one view plays:
 * startPlay first stops and removes the previous one.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.ui.widget.ScrollOverListView;

import io.vov.vitamio.widget.VideoView;

/** A list that plays the first visible row's video in that row's video container. */
public class AutoPlayListView extends ScrollOverListView {

	private VideoView playingView;

	public AutoPlayListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startPlay() {
		stopPlay();
		for (int i = 0; i < getChildCount(); i++) {
			Object item = getItemAtPosition(getFirstVisiblePosition() + i);
			// The tag uses the position without headers. For example, with one header and first
			// visible position 4, child 0 is position 3 and its tag is "vd_container_tag3".
			int position = getFirstVisiblePosition() + i - getHeaderViewsCount();
			View container = getChildAt(i).findViewWithTag("vd_container_tag" + position);
			if (item instanceof Video && container instanceof ViewGroup) {
				playingView = new VideoView(getContext());
				playingView.setVideoURI(Uri.parse(((Video) item).url));
				((ViewGroup) container).addView(playingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				playingView.start();
				// Stops at the first match, so later rows are never started.
				return;
			}
		}
	}

	public void stopPlay() {
		if (playingView != null) {
			playingView.stopPlayback();
			((ViewGroup) playingView.getParent()).removeView(playingView);
			playingView = null;
		}
	}
}
