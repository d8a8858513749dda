/*
 * Sets up the main screen: three paged tabs (topics, mine, local) over a tab view. It fetches the
 * topic list and redraws the topic fragment when the fetch completes, and it counts unscanned
 * local videos on a background thread. A broadcast receiver listens for the downloader's
 * local-reduce and download-finished actions; it is registered in onCreate and unregistered in
 * onDestroy. The tip-dot count is changed by sending the new value as a message code to the tip
 * handler. Static accessors hand the pager, fragments, tip handler and tab view to helper classes.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.belvilor.android.framework.download.VideoDownloader;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.ui.extendviews.TabView;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.LocalFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.MineFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicListFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalVideoReceiver;
import unnamed.MainClickListener;
import unnamed.MainTipHandler;
import unnamed.SettingsClickListener;
import unnamed.TopicListListener;
import unnamed.UnscannedCountTask;

/** The main screen: topics, the user's own page, and the downloaded videos with a tip dot. */
public class MainActivity extends BaseActivity {

	/**
	 * Static, so it is shared by every instance and outlives the activity. Nothing in this class
	 * fills it.
	 */
	public static List<Topic> topics = new ArrayList<Topic>();

	private ViewPager viewPager;
	private TabView tabView;
	private BaseFragment[] fragments;
	private MainTipHandler tipHandler;
	private LocalVideoReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.tv_header).setOnClickListener(new MainClickListener(this));
		findViewById(R.id.tv_settings).setOnClickListener(new SettingsClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		tabView = (TabView) findViewById(R.id.tab_view);
		final TopicListFragment topicList = new TopicListFragment();
		fragments = new BaseFragment[] { topicList, new MineFragment(), new LocalFragment() };
		setupPages(viewPager, tabView, new String[] { "频道", "我的", "本地" }, fragments);
		tipHandler = new MainTipHandler(this);

		// Anonymous subclass: after the base listener handles the response, the topic fragment
		// redraws. The same listener is also handed to the receiver below.
		TopicListListener topicListListener = new TopicListListener(this) {
			@Override
			public void onComplete(int status, String data) {
				super.onComplete(status, data);
				topicList.refresh();
			}
		};
		topicListListener.request("/topics");
		receiver = new LocalVideoReceiver(this, topicListListener);
		IntentFilter filter = new IntentFilter(VideoDownloader.ACTION_LOCAL_TO_REDUCE);
		filter.addAction(VideoDownloader.ACTION_DOWNLOAD_FINISHED);
		// From API 33 a receiver registered by a context must state whether it is exported; this
		// one takes no broadcasts from other apps. Older versions use the overload without the
		// flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		new Thread(new UnscannedCountTask(this)).start();
	}

	@Override
	protected void onDestroy() {
		// Paired with the registration in onCreate. Without it, the receiver would stay registered
		// after the activity is gone.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public String getRefer() {
		return "pmain";
	}

	/** One downloaded video fewer waits unseen. */
	public void reduceLocalTip() {
		// The new count travels as the message's what. Math.max keeps it from dropping below zero:
		// 3 becomes 2, and 0 stays 0.
		tipHandler.sendEmptyMessage(Math.max(0, tabView.getTipDotCount() - 1));
	}

	public static ViewPager getViewPager(MainActivity activity) {
		return activity.viewPager;
	}

	public static BaseFragment[] getFragments(MainActivity activity) {
		return activity.fragments;
	}

	public static Handler getTipHandler(MainActivity activity) {
		return activity.tipHandler;
	}

	public static TabView getTabView(MainActivity activity) {
		return activity.tabView;
	}

	public static void onHeaderClick(MainActivity activity) {
		// Records this page's refer as the search source before search opens.
		WaquApplication.getInstance().searchSource = activity.getRefer();
		activity.startActivity(new Intent(activity, SearchResultActivity.class));
	}
}
