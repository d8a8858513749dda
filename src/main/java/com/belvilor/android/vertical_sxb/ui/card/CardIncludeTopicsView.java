/*
 * Draws one padded TextView per topic, each tagged with its topic, and records an event per drawn
 * topic under the current refer through saveTopicEvent. A tap reads the topic back from the view's
 * tag and hands it to the listener, if one is set.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Topic;

import java.util.List;

/** The topics a card lists; each shown topic is recorded, and a tap goes to the listener. */
public class CardIncludeTopicsView extends AbstractCard<List<Topic>> implements View.OnClickListener {

	public interface OnTopicItemClickListener {
		void onTopicItemClick(Topic topic);
	}

	private OnTopicItemClickListener listener;

	public CardIncludeTopicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTopicItemClickListener(OnTopicItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Must be set before setCardContent, since each drawn topic is recorded with this refer.
	 */
	public void setRefer(String refer) {
		this.refer = refer;
	}

	@Override
	public void setCardContent(List<Topic> topics, int position, ViewGroup parentView) {
		// Cleared first, so rebinding replaces the rows instead of adding to them. A null list
		// leaves the view empty.
		removeAllViews();
		if (topics == null) {
			return;
		}
		for (Topic topic : topics) {
			TextView view = new TextView(getContext());
			view.setText(topic.name);
			view.setTag(topic);
			view.setPadding(16, 16, 16, 16);
			view.setOnClickListener(this);
			addView(view);
			// Recorded at bind time, so every rebind records the same topics again.
			saveTopicEvent(topic, refer);
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onTopicItemClick((Topic) v.getTag());
		}
	}
}
