/*
 * Hosts video playback. onCreate builds a VideoPlayer with a controller, plays the video from the
 * intent, and pages a detail tab and a related tab. Each playVideo records the wid, logs a play
 * event with position and refer, starts the URI, reloads the related page when playlistChangeFlag
 * is "1", and sends message 1 to the playlist handler if one was set. On completion, and when
 * other views call it, playNext asks the related fragment for the next video. setPlayList switches
 * between playlist and related play modes, and showRecomTopics offers recommended topics in a
 * dialog.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.player.PlaylistManager;
import com.belvilor.android.vertical_sxb.player.VideoPlayer;
import com.belvilor.android.vertical_sxb.ui.extendviews.TabView;
import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.VideoDetailFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import unnamed.PlayMode;

/** The play screen: the video, its details, and related videos; at its end the next one plays. */
public class PlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

	/**
	 * Starts in related-video mode; setPlayList changes it.
	 */
	public PlayMode playMode = PlayMode.RELATE_VIDEO;
	public VideoPlayer player;
	/**
	 * Holds the playlist passed to setPlayList and, for a non-null one, the current video.
	 */
	public PlaylistManager playlistManager = new PlaylistManager();
	/** "1" when the video played next is not of the playlist shown, so the related page reloads. */
	public String playlistChangeFlag = "0";

	/**
	 * Every wid played in this activity. Being a set, a replayed video adds nothing. getPlayedWids
	 * exposes it, and nothing here removes from it.
	 */
	private final Set<String> playedWids = new HashSet<String>();
	private MediaController controller;
	private RelateVideosFragment relateFragment;
	/**
	 * Null until setPlayList gives one. From then on, each playVideo sends it message 1.
	 */
	private Handler playlistHandler;
	private Video currentVideo;

	public static void start(Context context, Video video, int position, String refer, long rseq) {
		context.startActivity(new Intent(context, PlayActivity.class).putExtra("extra_video", video)
				.putExtra("pos", position).putExtra("refer", refer).putExtra("rseq", rseq));
	}

	/** Opens the play screen from a list page, which becomes the next page start's source. */
	public static void invoke(Activity activity, Video video, int position, String refer, long rseq) {
		// Stored before start, so the value is already set by the time the new screen opens.
		WaquApplication.getInstance().sourceRefer = refer;
		start(activity, video, position, refer, rseq);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		player = new VideoPlayer(this);
		controller = new MediaController(this);
		player.setMediaController(controller);
		player.setOnCompletionListener(this);
		((ViewGroup) findViewById(R.id.fl_video)).addView(player);
		// The video comes back as a Serializable. pos defaults to 0 and rseq to 0L when those
		// extras are missing.
		Video video = (Video) getIntent().getSerializableExtra("extra_video");
		long rseq = getIntent().getLongExtra("rseq", 0L);
		// playVideo runs before relateFragment is assigned. It touches relateFragment only when
		// playlistChangeFlag is "1", and the flag starts as "0", so this first call does not touch
		// it.
		playVideo(video, getIntent().getIntExtra("pos", 0), getIntent().getStringExtra("refer"));
		relateFragment = RelateVideosFragment.newInstance(video, rseq);
		setupPages((ViewPager) findViewById(R.id.view_pager), (TabView) findViewById(R.id.tab_view), new String[] { "详情", "相关" },
				VideoDetailFragment.newInstance(video, rseq), relateFragment);
	}

	@Override
	public String getRefer() {
		return "pplay";
	}

	public Video getCurrentVideo() {
		return currentVideo;
	}

	public Set<String> getPlayedWids() {
		return playedWids;
	}

	public void playVideo(Video video, int position, String refer) {
		currentVideo = video;
		// Added on every play, including videos picked through playNext.
		playedWids.add(video.wid);
		Analytics.getInstance().event("play", "wid:" + video.wid, "pos:" + position, "refer:" + refer);
		player.setVideoURI(Uri.parse(video.url));
		player.start();
		if ("1".equals(playlistChangeFlag)) {
			// The flag is reset before the reload, so one change of playlist triggers exactly one
			// reload.
			playlistChangeFlag = "0";
			relateFragment.reloadData();
		}
		if (playlistHandler != null) {
			playlistHandler.sendEmptyMessage(1);
		}
	}

	/** Plays the video the related page names next, if any. */
	public void playNext() {
		// When the related page names no next video, nothing plays and the player is left as it
		// is.
		Video next = relateFragment.getNextVideo();
		if (next != null) {
			// Next videos are logged with position 0 and refer pplays_next.
			playVideo(next, 0, "pplays_next");
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		playNext();
	}

	/** A touch on the related list hides the player's controls. */
	public void onListTouch(MotionEvent event) {
		// Only a finger going down counts, and only while the controls show; moves and lifts pass
		// through untouched.
		if (event.getAction() == MotionEvent.ACTION_DOWN && controller.isShowing()) {
			controller.hide();
		}
	}

	/** Plays on through the playlist, or through related videos for none. */
	public void setPlayList(PlayList playList, Handler handler) {
		// The manager receives the playlist even when it is null; only a non-null one is told the
		// current video.
		playlistManager.setPlayList(playList);
		if (playList != null) {
			playlistManager.setCurrentVideo(currentVideo);
		}
		playlistHandler = handler;
		// For example, null gives RELATE_VIDEO with playlist mode off on the player; any playlist
		// gives PLAYLIST_VIDEO with it on.
		playMode = playList == null ? PlayMode.RELATE_VIDEO : PlayMode.PLAYLIST_VIDEO;
		player.setPlaylistMode(playList != null);
	}

	/** Offers the topics the server recommends after a like; a tap opens one. */
	public void showRecomTopics(final List<Topic> topics, Topic likedTopic) {
		// names keeps the order of topics, so the dialog's which indexes both lists alike.
		String[] names = new String[topics.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = topics.get(i).name;
		}
		new AlertDialog.Builder(this).setTitle("喜欢" + likedTopic.name + "的人还喜欢").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TopicHomeActivity.start(PlayActivity.this, topics.get(which), getRefer());
			}
		}).show();
	}
}
