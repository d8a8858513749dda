/*
 * Playlist search-results page that fills in the views and hooks declared by BaseSearchfragment.
 * initViews builds a list with a FilterTopicHeaderView header and sets a second header instance
 * from the layout as the list's cover view. requestData runs LoadSearchPlayListTask with the given
 * load type. buildPlaylistItems merges ad cards into the playlist results.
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

import unnamed.LoadSearchPlayListTask;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.SearchResultAdapter;

/**
 * 搜索播单
 *
 */
public class SearchPlayListFragment extends BaseSearchfragment implements OnLoadErrorListener, OnPullDownListener {

	/**
	 * Sent as "rseq" with each page-start event.
	 */
	private long referSeq;

	public static SearchPlayListFragment newInstance(long referSeq) {
		SearchPlayListFragment fragment = new SearchPlayListFragment();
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
	 * Each showing refreshes the results and logs a page start with the pending searchSource, or
	 * an empty string if there is none. The source is then cleared, so later showings log it
	 * empty.
	 */
	@Override
	public void onFragmentShow() {
		super.onFragmentShow();
		refreshResult();
		Analytics.getInstance().onPageStart("refer:"+getRefer(), "rseq:" + referSeq, "source:" + (WaquApplication.getInstance().searchSource == null ? "" : WaquApplication.getInstance().searchSource));
		WaquApplication.getInstance().searchSource = null;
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
		// This header comes from the layout, not the list. The list receives it as its cover view,
		// separate from the header that scrolls inside the list.
		coverHeaderView = (FilterTopicHeaderView) rootView.findViewById(R.id.fth_view);
		listView.setAdapter(adapter);
		listView.setCoverLayView(coverHeaderView);
	}

	@Override
	protected void requestData(int loadType) {
		new LoadSearchPlayListTask(this, loadType).start();
	}
	/**
	 * Used both as the adapter's refer and in the analytics refer.
	 */
	@Override
	public String getRefer() {
		return "psresult_pl";
	}
	/** 有广告时在第 1、7 位插入广告卡片 */
	public List buildPlaylistItems() {


		// Ad cards go into a copy, so searchContent.playlists stays unchanged. A single playlist
		// gets no ad, because the first insert needs more than one item. For example, 7 playlists
		// become 8 after the insert at 1, so a second ad goes at 7; 6 playlists become 7 and get
		// only one ad.
		List items = searchContent.playlists;
		if (!CommonUtil.isEmpty(searchContent.playlists)&&!CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAds(true))) {
			items = new ArrayList();
			items.addAll(searchContent.playlists);

			if(items.size()>1) {
				CardContent.Card imgCard = new CardContent.Card();
				imgCard.ct = "bdad";
				items.add(1,imgCard);
			}

			if(items.size()>7) {
				CardContent.Card imgCard = new CardContent.Card();
				imgCard.ct = "bdad";
				items.add(7,imgCard);
			}

		}
		return items;
	}
}
