package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.Topic;

/** One row per topic cid. */
public class TopicDao extends AbstractDao<Topic> {

	public TopicDao() {
		super(Topic.class, "Topic", "cid");
	}
}
