package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.content.SearchContent;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;
import com.belvilor.android.vertical_sxb.ui.SearchResultActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.FilterTopicHeaderView;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;
import com.belvilor.android.vertical_sxb.ui.widget.ScrollOverListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LoadStatus;
import unnamed.NativeAdLoader;
import unnamed.OnLoadErrorListener;
import unnamed.OnPullDownListener;
import unnamed.SearchResultAdapter;

/** A tab of search results for the search screen's keyword. */
public abstract class BaseSearchfragment extends BaseFragment implements OnPullDownListener, OnLoadErrorListener, NativeAdLoader, AdapterView.OnItemClickListener {

	public View rootView;
	public LoadStatusView loadStatusView;
	public ScrollOverListView listView;
	public SearchResultAdapter adapter;
	public FilterTopicHeaderView headerView;
	public FilterTopicHeaderView coverHeaderView;
	public SearchResultActivity activity;
	/** The last page of results. */
	public SearchContent searchContent;
	/** The keyword of the results listed. */
	private String shownKeyword;
	/** The keyword of the last request sent; a further page is of the keyword shown. */
	private String askedKeyword;
	private final HashMap<Integer, NativeResponse> nativeAds = new HashMap<Integer, NativeResponse>();

	protected abstract void initViews(LayoutInflater inflater);

	/** Loads results: type 2 the first page, 3 the next. */
	protected abstract void requestData(int loadType);

	public abstract String getRefer();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (SearchResultActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			initViews(inflater);
			listView.setOnPullDownListener(this);
			listView.setOnItemClickListener(this);
			loadStatusView.setLoadErrorListener(this);
			loadStatusView.setStatus(LoadStatus.STATUS_NO_DATA, null);
		}
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	/** Searches again when the keyword changed since the results listed. */
	public void refreshResult() {
		String keyword = activity.getKeyword();
		if (rootView != null && !StringUtil.isNull(keyword) && !keyword.equals(shownKeyword)) {
			requestData(2);
		}
	}

	/** Sends the search for the keyword; a further page starts after the items of that type listed. */
	public void search(RequestListener task, String path, int loadType, Class<?> itemType) {
		if (loadType == 2) {
			loadStatusView.setStatus(LoadStatus.STATUS_LOADING, null);
		}
		askedKeyword = loadType == 2 ? activity.getKeyword() : shownKeyword;
		task.request(path, "q", askedKeyword, "start", String.valueOf(loadType == 2 ? 0 : adapter.countOf(itemType)));
	}

	/** Takes an answer into searchContent; false when there is none, with the error shown unless a further page failed. */
	public boolean takeAnswer(int status, String data) {
		SearchContent content = status == 200 ? JsonUtil.fromJson(data, SearchContent.class) : null;
		if (content == null) {
			if (loadStatusView.getVisibility() == View.VISIBLE) {
				loadStatusView.setStatus(status == 0 ? LoadStatus.STATUS_NET_ERROR : LoadStatus.STATUS_DATA_ERROR, null);
			}
			return false;
		}
		shownKeyword = askedKeyword;
		searchContent = content;
		return true;
	}

	/** Lists a page of results and shows the topics of all results listed. */
	public void showResults(List items, int loadType) {
		adapter.addList(items, loadType == 2);
		List<Topic> topics = new ArrayList<Topic>();
		for (Object item : adapter.getList()) {
			Topic topic = item instanceof Video ? ((Video) item).getTopic() : item instanceof PlayList ? ((PlayList) item).getTopic() : null;
			if (topic != null && !topics.contains(topic)) {
				topics.add(topic);
			}
		}
		headerView.setTopics(topics);
		coverHeaderView.setTopics(topics);
		loadStatusView.setStatus(adapter.getCount() == 0 ? LoadStatus.STATUS_NO_DATA : LoadStatus.STATUS_COMPLETION, null);
	}

	/** A tap on a video plays it. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Video) {
			PlayActivity.invoke(activity, (Video) item, position - listView.getHeaderViewsCount(), getRefer(), activity.getReferSeq());
		}
	}

	@Override
	public void onRefresh() {
		requestData(2);
	}

	@Override
	public void onLoadMore() {
		if (searchContent != null && askedKeyword.equals(shownKeyword)) {
			requestData(3);
		}
	}

	@Override
	public void onReload() {
		requestData(2);
	}

	@Override
	public NativeResponse getNativeResponse(int position) {
		return nativeAds.get(position);
	}

	@Override
	public void putNativeResponse(int position, NativeResponse nativeResponse) {
		nativeAds.put(position, nativeResponse);
	}
}
