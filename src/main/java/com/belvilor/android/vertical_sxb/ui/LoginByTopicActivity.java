/*
 * Builds a sign-in screen. onCreate adds the topic-picking fragment and starts fetching the device
 * user's past topics behind a progress dialog. The static onTopicsLoaded and showTopics take the
 * activity as an argument so code outside the class can update it. A confirm tap joins the cids of
 * selectedTopics with commas and sends them, with the uid, to the login path.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.utils.DeviceUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.fragments.SelectTopicsFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginByTopicListener;
import unnamed.TopicsFetchListener;

/** Sign-in by picking topics among those the user followed before. */
public class LoginByTopicActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Public and filled outside this class. onClick reads it and onTopicsLoaded empties it.
	 */
	public List<Topic> selectedTopics = new ArrayList<Topic>();
	private SelectTopicsFragment fragment;
	private View confirmView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		confirmView = findViewById(R.id.btn_confirm);
		confirmView.setOnClickListener(this);
		// Kept disabled until onTopicsLoaded runs, so no login request can go out before topics
		// have arrived.
		confirmView.setEnabled(false);
		fragment = SelectTopicsFragment.newInstance();
		getSupportFragmentManager().beginTransaction().add(R.id.fl_topics, fragment).commit();
		loadTopics();
	}

	@Override
	public String getRefer() {
		return "plogin";
	}

	/** Asks the server for the topics the user followed before. */
	public void loadTopics() {
		ProgressDialog dialog = ProgressDialog.show(this, null, "正在获取频道…");
		new TopicsFetchListener(this, dialog).request("/user/topics", "uid", DeviceUtil.getUid());
	}

	/** The topics came: they can be picked and sent. */
	public static void onTopicsLoaded(LoginByTopicActivity activity) {
		// Cleared before enabling, so picks from an earlier load do not carry over.
		activity.selectedTopics.clear();
		activity.confirmView.setEnabled(true);
	}

	public static void showTopics(LoginByTopicActivity activity, List<Topic> topics) {
		activity.fragment.setTopics(topics);
	}

	/** Sends the picked topics for sign-in. */
	@Override
	public void onClick(View v) {
		// For example, picked topics with cids 3 and 7 give "3,7". With none picked, the cids
		// parameter is the empty join.
		List<String> cids = new ArrayList<String>();
		for (Topic topic : selectedTopics) {
			cids.add(topic.cid);
		}
		ProgressDialog dialog = ProgressDialog.show(this, null, "正在登录…");
		new LoginByTopicListener(this, dialog).request("/user/login", "uid", DeviceUtil.getUid(), "cids", TextUtils.join(",", cids));
	}
}
