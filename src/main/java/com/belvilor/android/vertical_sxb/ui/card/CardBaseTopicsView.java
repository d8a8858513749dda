/*
 * Base for topic channel cards: it inflates the shared topic layout, sends title, more and
 * like-bar clicks to the subclass's onClick, and sends topic item clicks through
 * TopicItemClickListener. setCardContent stores the card, hands the refer key to the topic list,
 * lets the subclass fill content through bindContent, and then records a card event.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.content.CardContent.Card;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;

import unnamed.TopicItemClickListener;

/**频道卡片*/
public abstract class CardBaseTopicsView extends AbstractCard<Card> implements View.OnClickListener{
	
	protected TextView titleView;
	protected TextView moreView;
	
	protected CardIncludeTopicsView topicsView;
	protected RelativeLayout likeBar;
	protected TextView addView;
	
	public CardBaseTopicsView(Context context,String refer) {
		super(context,refer);
		initViews();
	}
	
	public CardBaseTopicsView(Context context,AttributeSet attrs){
		super(context, attrs);
		initViews();
	}
	
	public CardBaseTopicsView(Context context,AttributeSet attrs,int defStyle){
		super(context, attrs,defStyle);
		initViews();
	}
	
	/**
	 * Called from every constructor, so a subclass override runs before that subclass's own field
	 * initializers.
	 */
	protected void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_card_topic, this);
		titleView = (TextView) findViewById(R.id.topic_title);
		addView = (TextView) findViewById(R.id.tv_add_topoic);
		moreView = (TextView) findViewById(R.id.tv_like_topic_more);
		topicsView = (CardIncludeTopicsView) findViewById(R.id.v_like_topic);
		likeBar = (RelativeLayout) findViewById(R.id.ll_like_topic_bar);
		bindListeners();
	}
	
	protected void bindListeners(){
		titleView.setOnClickListener(this);
		moreView.setOnClickListener(this);
		likeBar.setOnClickListener(this);
		topicsView.setOnTopicItemClickListener(new TopicItemClickListener(this));
	}
	
	@Override
	public void setCardContent(Card card, int position, ViewGroup parentView) {
		if(card != null){
			this.card = card;
			// The refer key is set only after card is assigned, so it includes card.ct.
			topicsView.setRefer(getReferKey());
			bindContent();
			// The topic id is the host TopicHomeActivity's topic cid, else the cid of the topic
			// the card resolves from card.topic, else empty.
			saveCardEvent(position, 
					getContext() instanceof TopicHomeActivity ? ((TopicHomeActivity)getContext()).getTopic().cid :
						( card.getCardTopic(card.topic) == null ? "" : card.getCardTopic(card.topic).cid));
		}
	}
	
	/**数据加载*/
	protected abstract void bindContent();
}
