/*
 * A playlist with its name, update count, ordered videos and topic. getTopic returns the field as
 * it is.
 */
package com.belvilor.android.framework.store.model;

import java.util.List;

public class PlayList {

	public String id;
	public String name;
	public int update_count;
	public List<Video> videos;
	public Topic topic;

	public Topic getTopic() {
		return topic;
	}
}
