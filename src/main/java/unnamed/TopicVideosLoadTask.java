/*
 * Requests a page of a topic's videos, adds it to the fragment's adapter and sets the status view.
 * A first page also sends the fragment's handler message 1. start increments requestCount, and
 * onComplete calls onRequestFinished before anything else, so failures also end the request.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.vertical_sxb.content.VideosContent;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicVideosFragment;

import java.util.List;

/** Loads a page of the topic's videos: type 2 the first page, 3 the next. */
public class TopicVideosLoadTask extends RequestListener {

	final TopicVideosFragment fragment;
	final int loadType;

	public TopicVideosLoadTask(TopicVideosFragment fragment, int loadType) {
		this.fragment = fragment;
		this.loadType = loadType;
	}

	public void start() {
		fragment.requestCount++;
		if (loadType == 2) {
			fragment.adPresenter.load(fragment.topic.cid);
		}
		// start is 0 for type 2 and otherwise the number of Video rows listed, skipping ad rows.
		request("/topic/videos", "cid", fragment.topic.cid, "start", String.valueOf(loadType == 2 ? 0 : fragment.adapter.countOf(Video.class)));
	}

	@Override
	public void onComplete(int status, String data) {
		fragment.onRequestFinished();
		VideosContent content = status == 200 ? JsonUtil.fromJson(data, VideosContent.class) : null;
		// On failure the rows already shown stay, and an error shows only on an empty list. No
		// handler message is sent.
		if (content == null) {
			if (fragment.adapter.getCount() == 0) {
				fragment.loadStatusView.setStatus(status == 0 ? LoadStatus.STATUS_NET_ERROR : LoadStatus.STATUS_DATA_ERROR, null);
			}
			return;
		}
		fragment.videosContent = content;
		List items = fragment.buildAdMixedList();
		fragment.adapter.addList(loadType == 2 ? fragment.adPresenter.insertAds(items) : items, loadType == 2);
		fragment.loadStatusView.setStatus(fragment.adapter.getCount() == 0 ? LoadStatus.STATUS_NO_DATA : LoadStatus.STATUS_COMPLETION, null);
		// Only a first page sends message 1, delayed by 100 ms; a next page never does.
		if (loadType == 2) {
			fragment.handler.sendEmptyMessageDelayed(1, 100L);
		}
	}
}
