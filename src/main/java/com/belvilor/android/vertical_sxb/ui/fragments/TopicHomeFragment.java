/*
 * Card list for one topic inside TopicHomeActivity. The topic, source refer and position come in
 * through arguments, and onCreateView builds the list once and caches rootView. It starts
 * LoadTopicHomeTask with type 2, which refresh and reload also use. Load more uses type 3 until
 * the content's last_pos is "2-0". buildCards adds ad cards when native ads exist, and adResponses
 * keeps ad responses per list position.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;
import com.belvilor.android.vertical_sxb.ui.widget.ScrollOverListView;

import java.util.HashMap;
import java.util.List;

import unnamed.LoadStatus;
import unnamed.LoadTopicHomeTask;
import unnamed.NativeAdLoader;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.TopicHomeCardAdapter;

public class TopicHomeFragment extends BaseFragment implements OnLoadErrorListener, OnPullDownListener, NativeAdLoader{

	/** 来源页面 */
	public String sourceRefer;

	/**
	 * Sent as "spos" only with the first page-start event.
	 */
	public int position;

	public CardContent cardContent;

	public Topic topic;

	private TopicHomeActivity activity;

	private View rootView;

	private LoadStatusView loadStatusView;

	private ScrollOverListView listView;

	public TopicHomeCardAdapter adapter;

	/**
	 * The first showing logs the source and spos; later showings log only the topic id.
	 */
	private boolean statsSent;

	public static TopicHomeFragment newInstance(Topic topic, String sourceRefer, int position) {
		TopicHomeFragment fragment = new TopicHomeFragment();
		Bundle args = new Bundle();
		args.putInt("pos", position);
		args.putSerializable("topic", topic);
		args.putString("sourceRefer", sourceRefer);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The cast throws ClassCastException when the host activity is not a TopicHomeActivity.
	 */
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		this.activity = (TopicHomeActivity) act;
	}

	/**
	 * Nothing is logged when the arguments carried no topic.
	 */
	@Override
	public void onFragmentShow() {
		if (topic != null) {
			if(!statsSent){
				statsSent = true;
				Analytics.getInstance().onPageStart("refer:ptopic_h", "source:" + sourceRefer, "info:" + topic.cid, "spos:" + position);
			}else{
				Analytics.getInstance().onPageStart("refer:ptopic_h", "info:" + topic.cid);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = this.getArguments().getInt("pos");
		sourceRefer = this.getArguments().getString("sourceRefer");
		topic = (Topic) this.getArguments().getSerializable("topic");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are built and the first load started only once. Later calls reuse the cached
		// rootView.
		if (rootView == null) {
			initViews(inflater);
			bindListeners();
			requestData(2);
		}

		// Detaches a cached rootView from an earlier container, because a View with a parent
		// cannot be added again.
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		return rootView;
	}

	private void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.layer_home, null);
		loadStatusView = (LoadStatusView) rootView.findViewById(R.id.lsv_context);
		listView = (ScrollOverListView) rootView.findViewById(R.id.home_list);
		adapter = new TopicHomeCardAdapter(activity, this, "ptopic_h");
		listView.setShowHeader();
		listView.setAdapter(adapter);
	}

	private void bindListeners() {
		listView.setOnPullDownListener(this);
		loadStatusView.setLoadErrorListener(this);
	}

	public void setLoadStatus(LoadStatus status,String message) {
		loadStatusView.setStatus(status,message);
	}

	private void requestData(int loadType) {
		new LoadTopicHomeTask(this, loadType).start();
	}

	public HashMap<Integer, NativeResponse> adResponses = new HashMap<Integer, NativeResponse>();

	/**
	 * Ignored until the view exists. A later response for the same position replaces the earlier
	 * one.
	 */
	@Override
	public void putNativeResponse(int position, NativeResponse adResponse) {
		if (rootView != null) {
			if (adResponses == null) {
				adResponses = new HashMap<Integer, NativeResponse>();
			}
			adResponses.put(position, adResponse);
		}
	}

	/**
	 * Null before the view exists, or when nothing was stored for that position.
	 */
	@Override
	public NativeResponse getNativeResponse(int position) {
		if (rootView == null || adResponses == null || adResponses.isEmpty() || !adResponses.containsKey(position)) {
			return null;
		}
		return adResponses.get(position);
	}

	/** 有广告时在第 1、7 位插入广告卡片 */
	public List<CardContent.Card> buildCards() {
		// Without native ads, the content's list is returned unchanged.
		if (CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAds(false))){
			return cardContent.cards;
		}

		// The ads are inserted into cardContent.cards itself, not into a copy, so any further call
		// inserts into the same list again. For example, 6 cards become 7 after the insert at 1,
		// and 7 meets the second test, so an ad is appended at 7. 5 cards become 6 and get one ad.
		if(cardContent.cards.size()>=1){
			CardContent.Card imgCard = new CardContent.Card();
			imgCard.ct = "bdad";
			cardContent.cards.add(1,imgCard);
		}
		if(cardContent.cards.size()>=7){
			CardContent.Card imgCard = new CardContent.Card();
			imgCard.ct = "bdad";
			cardContent.cards.add(7,imgCard);
		}

		return cardContent.cards;
	}
	@Override
	public void onRefresh() {
		requestData(2);
	}

	@Override
	public void onLoadMore() {
		// Nothing is requested before content has arrived, or once last_pos equals "2-0".
		if(cardContent != null  && !"2-0".equals(cardContent.last_pos)){
			requestData(3);
		}
	}

	@Override
	public void onReload() {
		requestData(2);
	}

	@Override
	public void onErrorAction() {

	}
}
