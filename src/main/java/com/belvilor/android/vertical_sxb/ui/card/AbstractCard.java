/*
 * Base for list cards that keep the host Activity, a refer string and link context (query, linked
 * video id and linked topic id), and fill themselves through setCardContent. Each save*Event
 * method builds one event record from the card's fields and the host BaseActivity's refer
 * sequence, then stores it through DaoManager. getReferKey joins refer with the card's ct, so
 * stored events and child views share one key. The context is cast to Activity in two constructors
 * and to BaseActivity in the save methods, so cards must live in such an activity.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.LPlwEventDao;
import com.belvilor.android.framework.store.dao.LadEventDao;
import com.belvilor.android.framework.store.dao.LcwEventDao;
import com.belvilor.android.framework.store.dao.LdwEventDao;
import com.belvilor.android.framework.store.dao.LpwEventDao;
import com.belvilor.android.framework.store.model.LPlwEvent;
import com.belvilor.android.framework.store.model.LadEvent;
import com.belvilor.android.framework.store.model.LcwEvent;
import com.belvilor.android.framework.store.model.LdwEvent;
import com.belvilor.android.framework.store.model.LpwEvent;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.ui.BaseActivity;

/**抽象卡片*/
public abstract class AbstractCard<T> extends LinearLayout{
	
	/**
	 * Set by subclasses in setCardContent; while it is null, getReferKey returns refer alone and
	 * saveCardEvent and saveAdEvent store nothing.
	 */
	public CardContent.Card card;
	public Activity activity;
	public String refer;
	public String query;
	/**链接的视频Id*/
	public String referWid;
	/**链接的频道Id*/
	public String referCid;

	/**
	 * Casts the context to Activity, so inflating this card from any other context throws
	 * ClassCastException.
	 */
	public AbstractCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = ((Activity) context);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public AbstractCard(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}

	public AbstractCard(Context context,String refer) {
		super(context);
		activity = ((Activity) context);
		this.refer = refer;
	}
	
	/**获取卡片refer*/
	public String getReferKey() {
		// For example, refer "pmypl" with card.ct "x" gives "pmypl_x".
		String r = refer;
		if(card != null){
			r = r + "_" + card.ct;
		}
		return r;
	}
	
	/**数据加载*/
	public abstract void setCardContent(T t,int position,ViewGroup parentView);
	
	/**
	 * Stores a card event keyed by card type and card hash under the refer key; otherinfo is
	 * topicCid alone, or topicCid#card.topic when the card carries a topic, e.g. "12#34".
	 */
	protected void saveCardEvent(int position,String topicCid){	
		if(card != null){
			LcwEvent event = new LcwEvent(card.ct, card.hashCode(), getReferKey(), 
					((BaseActivity)getContext()).getReferSeq());
			event.position = position;
			if(TextUtils.isEmpty(card.topic)){
				event.otherinfo = topicCid;
			} else {
				event.otherinfo = topicCid + "#" + card.topic;
			}
			DaoManager.getDao(LcwEventDao.class).save(event);
		}
	}
	
	/**保存视频事件*/
	protected void saveVideoEvent(Video video , String topicCid,String refer,int position) {
		// referCid, query and referWid are read from this card's fields, so callers set them
		// before the event is saved.
		LdwEvent  event = new LdwEvent(video.wid, topicCid, video.ctag, video.hashCode(), refer);
		event.position = position;
		event.referCid = referCid;
		event.query = query;
		event.referWid = referWid;
		event.rseq = ((BaseActivity)getContext()).getReferSeq();
		DaoManager.getDao(LdwEventDao.class).save(event);
	}
	
	/**保存播放列表事件*/
	protected void savePlayListEvent(PlayList playList, String referInfo, int position){
		LPlwEvent event = new LPlwEvent(playList.id, playList.hashCode(), referInfo);
		event.position = position;
		event.referCid = referCid;
		event.syb = playList.update_count;
		event.query = query;
		event.referWid = referWid;
		// cid is empty when the play list has no topic; wids holds only the first video's wid, or
		// null when the list has no videos.
		event.cid = playList.getTopic() == null ? "" : playList.getTopic().cid;
		event.rseq = ((BaseActivity)getContext()).getReferSeq();
		// 第一个视频Id
		event.wids = CommonUtil.isEmpty(playList.videos) ? null : playList.videos.get(0).wid;
		DaoManager.getDao(LPlwEventDao.class).save(event);
	}
	
	/**保存频道事件*/
	protected void saveTopicEvent(Topic topic,String cardReferInfo){
		LpwEvent event = new LpwEvent(topic.cid, topic.hashCode(), cardReferInfo, 
				((BaseActivity)getContext()).getReferSeq());
		DaoManager.getDao(LpwEventDao.class).save(event);
	}
	
	/**
	 * Stores an ad event under the ad key string resource, but only once card has been set.
	 */
	protected void saveAdEvent(int position){
		if(card != null){
			LadEvent event = new LadEvent(String.valueOf(card.hashCode()), 
					WaquApplication.getInstance().getString(R.string.baidu_info_ad_key), getReferKey(), 
					((BaseActivity)getContext()).getReferSeq());
			event.position = position;
			DaoManager.getDao(LadEventDao.class).save(event);
		}
	}
}
