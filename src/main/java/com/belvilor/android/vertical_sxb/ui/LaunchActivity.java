/*
 * Runs the first screen. One background thread runs the media-library init task and then posts
 * onLoadFinished back through the handler, while a splash ad is placed in the splash frame. A
 * second thread runs the default topic-like task while the has_topic_liked preference is false.
 * The static accessors let outside classes read and change the private state (skip view,
 * countdown, load and ad flags) and reach the handler. Every route to the main screen goes through
 * proceed, whose flag allows a single start.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.SplashAd;
import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.vertical_sxb.R;

import unnamed.LaunchHandler;
import unnamed.LaunchSplashAdListener;
import unnamed.TopicLikeTask;
import unnamed.VitamioInitTask;

/** The launch screen: first-run work and the splash ad, then the main screen. */
public class LaunchActivity extends BaseActivity {

	private TextView skipView;
	/**
	 * Starts at 3. The accessors read it and lower it by one per call, and nothing here resets it.
	 */
	private int countdown = 3;
	private boolean loadFinished;
	private boolean adFinished;
	/**
	 * Set by the first proceed, so a later call from the load side or the ad side neither starts
	 * MainActivity again nor finishes twice.
	 */
	private boolean proceeded;
	private LaunchHandler handler;

	public static void start(Context context) {
		context.startActivity(new Intent(context, LaunchActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		skipView = (TextView) findViewById(R.id.tv_skip);
		handler = new LaunchHandler(this);
		new Thread() {
			@Override
			public void run() {
				new VitamioInitTask(LaunchActivity.this).run();
				// Posted through the handler instead of called here, so onLoadFinished runs where
				// the handler's messages run, not on this worker thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						onLoadFinished();
					}
				});
			}
		}.start();
		if (!PrefsUtil.getBooleanPrefs("has_topic_liked")) {
			// The default topic ids come as one comma-separated string, and split turns them into
			// the array the task receives.
			new Thread(new TopicLikeTask(this, Config.DEFAULT_TOPICIDS.split(","))).start();
		}
		new SplashAd(this, (ViewGroup) findViewById(R.id.fl_splash), new LaunchSplashAdListener(this), getString(R.string.baidu_splash_ad_key));
	}

	/**
	 * One side of a join. If the ad side has already set adFinished, this proceeds now; otherwise
	 * it only marks the load done and leaves proceed to another caller.
	 */
	private void onLoadFinished() {
		loadFinished = true;
		if (adFinished) {
			proceed(this);
		}
	}

	@Override
	public String getRefer() {
		return "plaunch";
	}

	/** Opens the main screen once and closes this one. */
	public static void proceed(LaunchActivity activity) {
		if (!activity.proceeded) {
			activity.proceeded = true;
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		}
	}

	public static TextView getSkipView(LaunchActivity activity) {
		return activity.skipView;
	}

	public static int getCountdown(LaunchActivity activity) {
		return activity.countdown;
	}

	public static void decreaseCountdown(LaunchActivity activity) {
		activity.countdown--;
	}

	public static boolean isLoadFinished(LaunchActivity activity) {
		return activity.loadFinished;
	}

	public static void setAdFinished(LaunchActivity activity, boolean finished) {
		activity.adFinished = finished;
	}

	/**
	 * Dismissal and failure of the splash take the same path: both hand control to the handler's
	 * goNext.
	 */
	public static void onSplashDismissed(LaunchActivity activity) {
		activity.handler.goNext();
	}

	public static void onSplashFailed(LaunchActivity activity) {
		activity.handler.goNext();
	}

	public static Handler getHandler(LaunchActivity activity) {
		return activity.handler;
	}
}
