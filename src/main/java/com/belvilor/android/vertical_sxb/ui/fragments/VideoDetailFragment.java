/*
 * Fills the header of a video's detail page in PlayActivity with the title, a formatted line of
 * watch count, favourite count and creation time, and the video's topic. newInstance stores the
 * Video and rseq as arguments, and onCreate reads them back. onCreateView finds the views,
 * registers this fragment for topic-like feedback, then binds the video. When feedback brings
 * recommended topics, they go to the activity and the topic view refreshes; a failure only
 * refreshes it. The play-related overrides return null and 0, and setting a play position has no
 * effect.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.player.AbstractRelatePlayFragment;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.TopicView;

import java.util.List;

import unnamed.OnTopicLikedFeedbackRecomTopics;
import unnamed.TimeUtil;

public class VideoDetailFragment extends AbstractRelatePlayFragment implements OnTopicLikedFeedbackRecomTopics{

	private TextView titleView;
	private TextView playCountView;
	public TopicView topicView;
	private long rseq;
	
	/**
	 * Attaching to any activity other than PlayActivity fails on the cast in onAttach.
	 */
	private PlayActivity activity;
	private Video video;
	
	public static VideoDetailFragment newInstance(Video video, long rseq) {
		VideoDetailFragment fragment = new VideoDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("rseq", rseq);
		bundle.putSerializable("extra_video", video);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onFragmentResume() {
		// Unlike the topic fragments, this page start logs only the refer and rseq.
		Analytics.getInstance().onPageStart("refer:pplays_desc", "rseq:" + rseq);
	}

	@Override
	public void onFragmentStop() {
		super.onFragmentStop();
	}

	@Override
	public void onFragmentDestroy() {
		super.onFragmentDestroy();
	}

	@Override
	public boolean onFragmentBackPressed() {
		return super.onFragmentBackPressed();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (PlayActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rseq = getArguments().getLong("rseq");
		video = (Video) getArguments().getSerializable("extra_video");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new view is inflated on every call; nothing is cached between calls.
		View rootView = inflater.inflate(R.layout.include_video_detail_header, null);
		titleView = (TextView) rootView.findViewById(R.id.tv_video_title);
		playCountView = (TextView) rootView.findViewById(R.id.tv_video_playcount);
		topicView = (TopicView) rootView.findViewById(R.id.v_topic_view);

		// The feedback listener is registered before the topic is bound to the view.
		bindFeedbackListener();
		bindVideoInfo();
		return rootView;
	}

	private void bindVideoInfo() {
		// Without a video, the views keep their inflated content.
		if(video != null){
			titleView.setText(video.title);

			// The format string takes three values in this order: filtered watch count, filtered
			// favourite count and formatted creation time.
			String text = getResources().getString(R.string.video_desc_play_count_time);
			playCountView.setText(String.format(text, CommonUtil.getFilterCount(video.watchCount), 
					CommonUtil.getFilterCount(video.favCount), TimeUtil.formatTime(video.createTime)));

			topicView.setTopic(video.getTopic());
		}
	}

	private void bindFeedbackListener() {
		topicView.setOnTopicLikedFeedbackRecomTopics(this);
	}

	@Override
	public Video getPlayVideo() {
		return null;
	}

	@Override
	public int getPlayPosition() {
		return 0;
	}

	@Override
	public void setPlayPosition(int position) {
	}

	@Override
	public void onFeedbackRecomTopics(Topic likedTopic, List<Topic> recomTopics) {
		// A missing or finishing activity skips both showing recommendations and refreshing the
		// topic view.
		if (activity != null 
				&& !activity.isFinishing()) {
			activity.showRecomTopics(recomTopics, likedTopic);
			topicView.refreshStatus();
		}
	}

	@Override
	public void onFeedbackFailed() {
		// On failure the topic view's status is refreshed, and nothing is shown in the activity.
		topicView.refreshStatus();
	}
}
