/*
 * Topic card for a topic home page: after the parent binds the card, it records a card event
 * against the host activity's topic id.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.belvilor.android.vertical_sxb.content.CardContent.Card;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;

public class CardChildTopicView extends CardRecommTopicsView {
	
	public CardChildTopicView(Context context,String refer) {
		super(context,refer);
	}

	public CardChildTopicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CardChildTopicView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}

	@Override
	public void setCardContent(Card card, int position, ViewGroup parentView) {
		super.setCardContent(card, position, parentView);
		// The cast throws ClassCastException unless the host is a TopicHomeActivity.
		saveCardEvent(position, 
				((TopicHomeActivity)getContext()).getTopic().cid);
	}
}
