/*
 * Topic picker shown inside LoginByTopicActivity. The activity loads the topics and hands them in
 * through setTopics, which fills the grid or shows a data error. Grid taps toggle each topic in
 * the activity's selectedTopics collection, so the selection lives in the activity, not here. The
 * status view shows loading when the view is created, and its reload action asks the activity to
 * load the topics again.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.LoginByTopicActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.LoadStatusView;

import java.util.List;

import unnamed.LoadStatus;
import unnamed.OnLoadErrorListener;
import unnamed.SelectTopicAdapter;

/**
 * 选择话题
 * 
 */
public class SelectTopicsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, OnLoadErrorListener {
	private GridView topicGrid;
	private SelectTopicAdapter topicAdapter;

	private LoadStatusView loadStatusView;
	private LoginByTopicActivity loginActivity;

	public static SelectTopicsFragment newInstance() {
		return new SelectTopicsFragment();
	}

	/**
	 * The cast throws ClassCastException when the host activity is not a LoginByTopicActivity.
	 */
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		this.loginActivity = (LoginByTopicActivity) act;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	
	}

	@Override
	public void onDetach() {
		super.onDetach();
	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.include_select_topics, null);
		loadStatusView = (LoadStatusView) view.findViewById(R.id.lsv_status);
		topicGrid = (GridView) view.findViewById(R.id.gv_select_topics);
		// The adapter gets the activity, from which it can read selectedTopics when drawing.
		topicAdapter = new SelectTopicAdapter(this, loginActivity);
		topicGrid.setAdapter(topicAdapter);

		setupViews();
		// Called directly, so the status shows loading as soon as the view exists and until
		// setTopics runs.
		onFragmentShow();
		return view;
	}

	private void setupViews() {
		topicGrid.setOnItemClickListener(this);
		loadStatusView.setLoadErrorListener(this);
	}

	/**
	 * A null or empty list shows a data error and leaves the adapter's previous list in place.
	 * Otherwise the new list replaces the adapter's and the loading state ends.
	 */
	public void setTopics(List<Topic> topics) {
		if (!CommonUtil.isEmpty(topics)) {
			topicAdapter.setList(topics);
			topicAdapter.notifyDataSetChanged();
			setLoadStatus(LoadStatus.STATUS_COMPLETION, "");
		} else {
			setLoadStatus(LoadStatus.STATUS_DATA_ERROR, "");
		}
	}

	/** 点击切换话题的选中状态 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		// The grid has no headers, so the position indexes the adapter list directly. contains and
		// remove match topics through their equals method.
		Topic topic = (Topic) topicAdapter.getList().get(position);

		if (loginActivity.selectedTopics.contains(topic)) {
			loginActivity.selectedTopics.remove(topic);
		} else {
			loginActivity.selectedTopics.add(topic);
		}

		// Redraws the grid so each cell can show its new selected state.
		topicAdapter.notifyDataSetChanged();
	}

	/**
	 * The retry action on an error status asks the activity to load the topics again.
	 */
	@Override
	public void onReload() {
		loginActivity.loadTopics();
	}

	@Override
	public void onErrorAction() {

	}

	private void setLoadStatus(LoadStatus status, String message) {
		loadStatusView.setStatus(status, message);
	}

	@Override
	public void onFragmentShow() {
		super.onFragmentShow();
		setLoadStatus(LoadStatus.STATUS_LOADING, "");
	}
}
