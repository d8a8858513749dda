/*
 * Play list card that picks its inner view by refer: the "pmypl" refer gets a PlayListCardView and
 * any other refer gets a PlayListSimpleView. Each receives the refer key, position, query, linked
 * video id and linked topic id, and its view replaces whatever contentLayout held.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import unnamed.PlayListCardView;
import unnamed.PlayListSimpleView;

public class CardCommonPlView extends CardPlayListItemView{
	
	private BaseAdapter adapter;
	
	public CardCommonPlView(Context context,String refer) {
		super(context,refer);
	}
	
	public CardCommonPlView(Context context,String refer,BaseAdapter adapter) {
		super(context,refer);
		this.adapter = adapter;
	}
	
	public CardCommonPlView(Context context,AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	protected void bindView() {
		// Nothing is bound without a play list or content layout; clearing first keeps a rebind
		// from stacking views.
		if(playList != null && contentLayout != null){
			contentLayout.removeAllViews();
			if("pmypl".equals(refer)){
				addPlayListView();
			}else{
				addCommonPlayListView();
			}
		}
	}
	
	/**添加我的播放列表view*/
	private void addPlayListView() {
		// The link fields are copied at bind time, so later reassignments on this card do not
		// reach the inner view.
		PlayListCardView playListCardView = new PlayListCardView(getContext(), playList, getReferKey(), position);
		playListCardView.query = query;
		playListCardView.referWid = referWid;
		playListCardView.referCid = referCid;
		contentLayout.addView(playListCardView.getView());
	}
	
	/**添加公共播放列表view*/
	private void addCommonPlayListView() {
		PlayListSimpleView playListSimpleView = new PlayListSimpleView(activity, playList, getReferKey(), position);
		playListSimpleView.query = query;
		playListSimpleView.referWid = referWid;
		playListSimpleView.referCid = referCid;
		contentLayout.addView(playListSimpleView.getView());
	}
}
