package com.belvilor.android.vertical_sxb.player;

import android.widget.ListView;

import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseFragment;

/** A page of the play screen; one with a list of videos names the next video to play. */
public abstract class AbstractRelatePlayFragment extends BaseFragment {

	private ListView boundList;
	private int currentIndex;
	private int playPosition;

	/** The video to play when the current one ends; none for a page without a list. */
	public Video getNextVideo() {
		return null;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	/** Loads the page's data again for the video now playing. */
	public void reloadData() {
		if (boundList != null) {
			boundList.invalidateViews();
		}
	}

	/** The item the page is about. */
	public Object getCurrentData() {
		return getPlayVideo();
	}

	/** The list's video at the play position, if it is one. */
	public Video getPlayVideo() {
		if (boundList == null || boundList.getAdapter() == null || playPosition >= boundList.getAdapter().getCount()) {
			return null;
		}
		Object item = boundList.getAdapter().getItem(playPosition);
		return item instanceof Video ? (Video) item : null;
	}

	public int getPlayPosition() {
		return playPosition;
	}

	public void setPlayPosition(int position) {
		playPosition = position;
	}

	/** The page's list of videos, named by refer. */
	public void bindListView(ListView listView, String refer) {
		boundList = listView;
		boundList.setTag(refer);
	}
}
