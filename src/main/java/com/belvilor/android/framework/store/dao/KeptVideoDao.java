package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.Video;

/** Videos the user kept, one row per wid. */
public class KeptVideoDao extends AbstractDao<Video> {

	public KeptVideoDao() {
		super(Video.class, "KeptVideo", "wid");
	}
}
