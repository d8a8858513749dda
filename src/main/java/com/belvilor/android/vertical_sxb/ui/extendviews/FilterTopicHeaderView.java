/*
 * Rebuilds its row of topic names on each setTopics call, replacing any earlier ones. The names
 * are only shown; they get no click handling.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Topic;

import java.util.List;

/** The topics that search results belong to. */
public class FilterTopicHeaderView extends LinearLayout {

	public FilterTopicHeaderView(Context context) {
		super(context);
	}

	public FilterTopicHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Passing an empty list clears the row.
	 */
	public void setTopics(List<Topic> topics) {
		removeAllViews();
		for (Topic topic : topics) {
			TextView view = new TextView(getContext());
			view.setText(topic.name);
			view.setPadding(16, 8, 16, 8);
			addView(view);
		}
	}
}
