/*
 * Requests a page of videos related to the activity's current video and feeds the answer into the
 * fragment's adapter. start sends the request. onComplete parses the answer and stores it on the
 * fragment before calling buildListItems, then adds the rows, refreshes the playlist data and sets
 * the load status.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.vertical_sxb.content.VideosContent;
import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;

/** Loads the playing video's related videos and playlist: type 2 the first page, 3 the next. */
public class LoadRelateVideosTask extends RequestListener {

	final RelateVideosFragment fragment;
	final int loadType;

	public LoadRelateVideosTask(RelateVideosFragment fragment, int loadType) {
		this.fragment = fragment;
		this.loadType = loadType;
	}

	public void start() {
		// Type 3 starts after the videos already listed, counting only Video items; e.g. 20 videos
		// and 2 ad rows give start 20. Every other type starts at 0.
		request("/video/relate", "wid", fragment.activity.getCurrentVideo().wid,
				"start", String.valueOf(loadType == 3 ? fragment.adapter.countOf(Video.class) : 0));
	}

	@Override
	public void onComplete(int status, String data) {
		VideosContent content = status == 200 ? JsonUtil.fromJson(data, VideosContent.class) : null;
		// A non-200 status or a null parse result shows an error only while the list is empty:
		// status 0 is a network error, anything else a data error. Rows already shown stay.
		if (content == null) {
			if (fragment.adapter.getCount() == 0) {
				fragment.setLoadStatus(status == 0 ? LoadStatus.STATUS_NET_ERROR : LoadStatus.STATUS_DATA_ERROR, null);
			}
			return;
		}
		fragment.videosContent = content;
		// Every type but 3 replaces the list instead of appending to it.
		fragment.adapter.addList(fragment.buildListItems(), loadType != 3);
		fragment.refreshPlaylistData(loadType);
		fragment.setLoadStatus(fragment.adapter.getCount() == 0 ? LoadStatus.STATUS_NO_DATA : LoadStatus.STATUS_COMPLETION, null);
	}
}
