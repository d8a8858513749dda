package unnamed;

import android.os.Handler;
import android.os.Message;

import com.belvilor.android.vertical_sxb.ui.fragments.TopicVideosFragment;

/** What 1 plays the first visible video of the topic's video list. */
public class TopicVideosHandler extends Handler {

	final TopicVideosFragment fragment;

	public TopicVideosHandler(TopicVideosFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 && fragment.listView != null && fragment.isResumed()) {
			fragment.listView.startPlay();
		}
	}
}
