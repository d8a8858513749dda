/*
 * Fills the title and the inner topics view from the bound card. A click looks up the card's topic
 * and opens that topic's screen with this card's refer key.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;

/** A card of recommended topics: its title and topics; the title bar opens the card's topic. */
public class CardRecommTopicsView extends CardBaseTopicsView {

	public CardRecommTopicsView(Context context, String refer) {
		super(context, refer);
	}

	public CardRecommTopicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardRecommTopicsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void bindContent() {
		titleView.setText(card.title);
		// The inner view gets position 0 and this card as its parent.
		topicsView.setCardContent(card.topics, 0, this);
	}

	@Override
	public void onClick(View v) {
		// With no card bound, or no topic found for it, the click does nothing.
		Topic topic = card == null ? null : card.getCardTopic(card.topic);
		if (topic != null) {
			TopicHomeActivity.start(activity, topic, getReferKey());
		}
	}
}
