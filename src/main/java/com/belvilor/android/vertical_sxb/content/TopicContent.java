package com.belvilor.android.vertical_sxb.content;

import com.belvilor.android.framework.store.model.Topic;

import java.util.List;

public class TopicContent {

	/** Whether a like was taken. */
	public boolean success;
	public List<Topic> topics;

	/** The list entry of a topic type; "-1" is the entry for all topics. */
	public static Topic getTopicByType(String type) {
		Topic topic = new Topic();
		topic.cid = type;
		topic.name = "-1".equals(type) ? "全部" : type;
		return topic;
	}
}
