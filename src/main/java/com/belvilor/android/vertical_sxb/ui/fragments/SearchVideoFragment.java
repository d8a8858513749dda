/*
 * Video search-results page built on BaseSearchfragment. It mirrors the playlist search page but
 * loads through LoadSearchVideoTask and uses the refer "psresult_v". initViews sets up a list with
 * a scrolling FilterTopicHeaderView and a cover header from the layout. buildVideoItems merges ad
 * cards into searchContent.videos when native ads exist.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.ui.extendviews.FilterTopicHeaderView;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;
import com.belvilor.android.vertical_sxb.ui.widget.ScrollOverListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadSearchVideoTask;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.SearchResultAdapter;

public class SearchVideoFragment extends BaseSearchfragment implements OnLoadErrorListener, OnPullDownListener {

	/**
	 * Read from the "rseq" argument in onCreate and logged with each page start.
	 */
	public long referSeq;

	public static SearchVideoFragment newInstance(long referSeq) {
		SearchVideoFragment fragment = new SearchVideoFragment();
		Bundle args = new Bundle();
		args.putLong("rseq", referSeq);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		referSeq = getArguments().getLong("rseq");
	}

	/**
	 * Every showing refreshes the results and logs a page start. Unlike the playlist page, no
	 * search source is logged or cleared here.
	 */
	@Override
	public void onFragmentShow() {
		super.onFragmentShow();
		refreshResult();
		Analytics.getInstance().onPageStart("refer:"+getRefer(), "rseq:" + referSeq);
	}

	@Override
	protected void initViews(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.layer_search_result_fragment, null);
		loadStatusView = (LoadStatusView) rootView.findViewById(R.id.lsv_context);
		listView = (ScrollOverListView) rootView.findViewById(R.id.v_search_list);
		adapter = new SearchResultAdapter(activity, this, getRefer());
		headerView = new FilterTopicHeaderView(activity);
		listView.addHeaderView(headerView);
		listView.setShowHeader();
		coverHeaderView = (FilterTopicHeaderView) rootView.findViewById(R.id.fth_view);
		listView.setAdapter(adapter);
		listView.setCoverLayView(coverHeaderView);
	}

	@Override
	protected void requestData(int loadType) {
		// The load type passed by the caller goes unchanged to the task.
		new LoadSearchVideoTask(this, loadType).start();
	}
	@Override
	public String getRefer() {
		return "psresult_v";
	}
	/** 有广告时在第 1、7 位插入广告卡片 */
	public List buildVideoItems() {

		// The cards are inserted into a copy, leaving searchContent.videos as it was. Exactly one
		// video gets no ad. 10 videos become 11 after the insert at 1 and 12 after the insert at
		// 7, so videos sit at 0, 2–6 and 8–11.
		List items = searchContent.videos;
		if (!CommonUtil.isEmpty(searchContent.videos)&&!CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAds(true))) {
			items = new ArrayList();
			items.addAll(searchContent.videos);

			if (items.size()>1 ) {
				CardContent.Card imgCard = new CardContent.Card();
				imgCard.ct = "bdad";
				items.add(1,imgCard);
			}

			if (items.size()>7 ) {
				CardContent.Card imgCard = new CardContent.Card();
				imgCard.ct = "bdad";
				items.add(7,imgCard);
			}

		}
		return items;
	}
}
