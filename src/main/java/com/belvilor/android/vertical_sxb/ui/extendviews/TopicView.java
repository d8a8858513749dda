/*
 * Shows a topic's name and a follow button. The button's state comes from a boolean preference
 * keyed by "liked_topic_" plus the topic's cid. A tap disables the button and posts to /topic/like
 * with the device uid and the cid. If the answer is a 200 whose parsed content reports success,
 * the preference is stored and the recommended topics go to the feedback listener. Any other
 * answer reports failure to that listener. The button stays disabled after either answer until
 * refreshStatus re-reads the preference. A null topic hides the whole view.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.utils.DeviceUtil;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.vertical_sxb.content.TopicContent;

import unnamed.OnTopicLikedFeedbackRecomTopics;

/** A video's topic with a like button; a like is sent to the server, which recommends topics. */
public class TopicView extends LinearLayout implements View.OnClickListener {

	private final TextView nameView;
	private final Button likeView;
	private Topic topic;
	/**
	 * Both outcomes of a tap call this listener, so it must be set before an answer arrives.
	 */
	private OnTopicLikedFeedbackRecomTopics feedback;

	public TopicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		nameView = new TextView(context);
		likeView = new Button(context);
		likeView.setOnClickListener(this);
		addView(nameView);
		addView(likeView);
	}

	public void setOnTopicLikedFeedbackRecomTopics(OnTopicLikedFeedbackRecomTopics feedback) {
		this.feedback = feedback;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
		nameView.setText(topic == null ? "" : topic.name);
		refreshStatus();
	}

	/** Shows whether the topic is liked. */
	public void refreshStatus() {
		setVisibility(topic == null ? GONE : VISIBLE);
		// Once the preference is saved, the button stays disabled and labelled 已关注.
		boolean liked = topic != null && PrefsUtil.getBooleanPrefs("liked_topic_" + topic.cid);
		likeView.setText(liked ? "已关注" : "关注");
		likeView.setEnabled(!liked);
	}

	@Override
	public void onClick(View v) {
		// Disabled at once so a second tap cannot send another request while one is pending.
		likeView.setEnabled(false);
		new RequestListener() {
			@Override
			public void onComplete(int status, String data) {
				// A non-200 status skips parsing and is treated as failure.
				TopicContent content = status == 200 ? JsonUtil.fromJson(data, TopicContent.class) : null;
				if (content != null && content.success) {
					PrefsUtil.saveBooleanPrefs("liked_topic_" + topic.cid, true);
					feedback.onFeedbackRecomTopics(topic, content.topics);
				} else {
					feedback.onFeedbackFailed();
				}
			}
		}.request("/topic/like", "uid", DeviceUtil.getUid(), "type", "1", "cids", topic.cid);
	}
}
