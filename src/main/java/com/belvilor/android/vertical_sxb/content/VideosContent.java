package com.belvilor.android.vertical_sxb.content;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Video;

import java.util.List;

/** A page of videos, with the playlist the asked-about video is in, if any. */
public class VideosContent {

	public List<Video> videos;
	public PlayList playlist;
}
