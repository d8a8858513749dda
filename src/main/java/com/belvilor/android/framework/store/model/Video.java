package com.belvilor.android.framework.store.model;

import java.io.Serializable;

public class Video implements Serializable {

	public String wid;
	public String ctag;
	/** Id of the playlist the video is in, if any. */
	public String playlist;
	public String title;
	public int watchCount;
	public int favCount;
	public long createTime;
	public String url;
	public String imgUrl;
	public Topic topic;

	public Topic getTopic() {
		return topic;
	}
}
