/*
 * Shows one topic taken from the intent: its name as the title and three tabs for home cards,
 * videos and playlists. Each fragment gets the topic, the source refer from the intent and its own
 * tab index from 0 to 2; the video and playlist tabs also get the refer sequence. getTopic hands
 * the topic back to code that holds the activity.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.extendviews.TabView;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicHomeFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicPlaylistFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicVideosFragment;

/** A topic's screen: its home cards, videos and playlists. */
public class TopicHomeActivity extends BaseActivity {

	private Topic topic;

	public static void start(Context context, Topic topic, String sourceRefer) {
		// The topic goes in as a Serializable extra, and onCreate reads it back under the same
		// key, together with sourceRefer.
		context.startActivity(new Intent(context, TopicHomeActivity.class).putExtra("topic", topic).putExtra("sourceRefer", sourceRefer));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);
		topic = (Topic) getIntent().getSerializableExtra("topic");
		// The source refer is passed through to all three fragments unchanged.
		String source = getIntent().getStringExtra("sourceRefer");
		((TextView) findViewById(R.id.tv_title)).setText(topic.name);
		setupPages((ViewPager) findViewById(R.id.view_pager), (TabView) findViewById(R.id.tab_view), new String[] { "首页", "视频", "播单" },
				TopicHomeFragment.newInstance(topic, source, 0), TopicVideosFragment.newInstance(topic, source, 1, getReferSeq()),
				TopicPlaylistFragment.newInstance(topic, source, 2, getReferSeq()));
	}

	@Override
	public String getRefer() {
		return "ptopic";
	}

	public Topic getTopic() {
		return topic;
	}
}
