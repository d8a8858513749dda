package com.belvilor.android.vertical_sxb.player;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Video;

/** The playlist being played and where in it the play screen is. */
public class PlaylistManager {

	private PlayList playList;
	private int current = -1;

	public void setPlayList(PlayList playList) {
		this.playList = playList;
		current = -1;
	}

	public PlayList getPlayList() {
		return playList;
	}

	/** Marks the video as the playlist's current one. */
	public void setCurrentVideo(Video video) {
		current = -1;
		for (int i = 0; playList != null && i < playList.videos.size(); i++) {
			if (playList.videos.get(i).wid.equals(video.wid)) {
				current = i;
			}
		}
	}

	/** Moves on to the playlist's video after the current one and returns it; fallback at the end. */
	public Video loadCurrentVideo(Video fallback) {
		if (playList == null || current + 1 >= playList.videos.size()) {
			return fallback;
		}
		return playList.videos.get(++current);
	}

	public void reset() {
		setPlayList(null);
	}
}
