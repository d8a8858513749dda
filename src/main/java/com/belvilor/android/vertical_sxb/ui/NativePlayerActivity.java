/*
 * Plays the intent's data URI in a full-screen Vitamio VideoView with a media controller, with the
 * status and navigation bars hidden. Controller show and hide events, playback completion and
 * system UI visibility changes go to helper listeners, which reach back into the activity through
 * the static accessors and share one PlayerHandler. onCreate sends that handler message 2 carrying
 * the URI, and message 1 after 3000 ms.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;
import unnamed.ControllerVisibilityListener;
import unnamed.PlaybackCompletionListener;
import unnamed.PlayerHandler;
import unnamed.UiVisibilityListener;

/** Plays a video file full screen; at its end asks whether to go to the app. */
public class NativePlayerActivity extends Activity {

	public Context context;
	/** Whether the controller is hidden. */
	public boolean controllerHidden;
	private VideoView videoView;
	private MediaController mediaController;
	/**
	 * Holds the flags last applied by hideSystemUi; getLastUiVisibility lets other classes read
	 * them.
	 */
	private int lastUiVisibility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		PlayerHandler handler = new PlayerHandler(this);
		videoView = new VideoView(this);
		mediaController = new MediaController(this);
		// One listener instance serves both the hidden and the shown events.
		ControllerVisibilityListener visibilityListener = new ControllerVisibilityListener(this, handler);
		mediaController.setOnHiddenListener(visibilityListener);
		mediaController.setOnShownListener(visibilityListener);
		videoView.setMediaController(mediaController);
		videoView.setOnCompletionListener(new PlaybackCompletionListener(this, handler));
		setContentView(videoView);
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
		hideSystemUi(this);
		// The controller is shown at start. The handler gets the URI as message 2 right away and
		// message 1 three seconds later.
		mediaController.setAlongShow(true);
		mediaController.show();
		handler.sendMessage(handler.obtainMessage(2, getIntent().getData()));
		handler.sendEmptyMessageDelayed(1, 3000);
		videoView.start();
	}

	public static void setControllerHidden(NativePlayerActivity activity, boolean hidden) {
		activity.controllerHidden = hidden;
	}

	public static MediaController getMediaController(NativePlayerActivity activity) {
		return activity.mediaController;
	}

	public static VideoView getVideoView(NativePlayerActivity activity) {
		return activity.videoView;
	}

	public static int getLastUiVisibility(NativePlayerActivity activity) {
		return activity.lastUiVisibility;
	}

	/** Hides the status and navigation bars. */
	public static void hideSystemUi(NativePlayerActivity activity) {
		// Both flags together. They are stored before being applied, so the stored value matches
		// what was last set.
		activity.lastUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		activity.getWindow().getDecorView().setSystemUiVisibility(activity.lastUiVisibility);
	}
}
