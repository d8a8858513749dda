/*
 * Base for single-video cards. setCardContent stores the video, position and list parent, lets the
 * subclass draw into contentLayout through bindView, and then records a video event, but only on
 * the search result screen. contentLayout comes from the common video layout inflated by each
 * constructor.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.SearchResultActivity;

/**通用视频*/
public abstract class CardCommonVideoItemView extends AbstractCard<Video> {
	
	public LinearLayout contentLayout;
	public ViewGroup parentView;
	public Video video;
	public int position;
	
	public CardCommonVideoItemView(Context context,String refer) {
		super(context,refer);
		initView();
	}
	
	public CardCommonVideoItemView(Context context,AttributeSet attrs){
		super(context, attrs);
		initView();
	}

	@Override
	public void setCardContent(Video video, int position, ViewGroup parentView) {
		this.video = video;
		this.position = position;
		this.parentView = parentView;
		bindView();
		reportSearchEvent();
	}
	
	protected void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_common_video, this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_context);
	}
	
	/*搜索结果页记录视频事件*/
	private void reportSearchEvent() {
		// The topic id falls back to empty when the video has no topic, and the refer key includes
		// card.ct only when card is set.
		if(video != null && (
				(activity instanceof SearchResultActivity))){
			Topic topic = video.getTopic();
			saveVideoEvent(video,topic == null ? "" : topic.cid,getReferKey(),position);
		}
	}
	
	/*绑定具体View*/
	protected abstract void bindView();
}
