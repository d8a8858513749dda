/*
 * Fills the common video card with one CommonVideoCardView built from the video, position and
 * refer key, and copies the card's query and linked ids onto it.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.CommonVideoCardView;

/**通用视频*/
public class CardCommonVideoView extends CardCommonVideoItemView {
	
	public CardCommonVideoView(Context context,String refer) {
		super(context,refer);
	}
	
	public CardCommonVideoView(Context context,AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	protected void bindView() {
		// Nothing is drawn without a video; clearing first makes a reused card show only the
		// current video.
		if(video != null && contentLayout != null){
			contentLayout.removeAllViews();
			CommonVideoCardView commonVideoCardView = new CommonVideoCardView(activity, video, position, 0, getReferKey());
			commonVideoCardView.query = query;
			commonVideoCardView.referWid = referWid;
			commonVideoCardView.referCid = referCid;
			contentLayout.addView(commonVideoCardView.getView());
		}
	}
}
