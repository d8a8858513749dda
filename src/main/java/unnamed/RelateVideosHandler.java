package unnamed;

import android.os.Handler;
import android.os.Message;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;

/**
 * What 0 carries the playing video's playlist to the header and the play screen; what 1 marks
 * the video now playing.
 */
public class RelateVideosHandler extends Handler {

	final RelateVideosFragment fragment;

	public RelateVideosHandler(RelateVideosFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			fragment.activity.setPlayList((PlayList) msg.obj, this);
			fragment.relateHeaderView.setPlayList((PlayList) msg.obj, fragment.activity.getCurrentVideo());
		} else if (msg.what == 1) {
			fragment.relateHeaderView.setPlayingVideo(fragment.activity.getCurrentVideo());
			fragment.adapter.setPlayingVideo(fragment.activity.getCurrentVideo());
		}
	}
}
