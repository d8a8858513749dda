package com.belvilor.android.vertical_sxb.content;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Video;

import java.util.List;

/** A page of search results: videos or playlists. */
public class SearchContent {

	public List<Video> videos;
	public List<PlayList> playlists;
}
