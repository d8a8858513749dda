/*
 * Requests a page of a topic's playlists, adds it to the fragment's adapter, then runs the
 * optional after callback whether the load worked or not. start increments the fragment's
 * requestCount. onComplete calls onRequestFinished before anything else, so a failed answer also
 * ends the request.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.vertical_sxb.content.PlaylistsContent;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicPlaylistFragment;

import java.util.List;

/** Loads a page of the topic's playlists: type 2 the first page, 3 the next; then runs after, if any. */
public class TopicPlaylistLoadTask extends RequestListener {

	final TopicPlaylistFragment fragment;
	final int loadType;
	final Runnable after;

	public TopicPlaylistLoadTask(TopicPlaylistFragment fragment, int loadType, Runnable after) {
		this.fragment = fragment;
		this.loadType = loadType;
		this.after = after;
	}

	public void start() {
		fragment.requestCount++;
		// Only a first page starts the topic's ad load, and only a first page gets those ads
		// inserted.
		if (loadType == 2) {
			fragment.adPresenter.load(fragment.topic.cid);
		}
		// Next pages start after the playlists already listed, not counting ad rows; e.g. 10
		// playlists and 3 ads give start 10.
		request("/topic/playlists", "cid", fragment.topic.cid, "start", String.valueOf(loadType == 2 ? 0 : fragment.adapter.countOf(PlayList.class)));
	}

	@Override
	public void onComplete(int status, String data) {
		fragment.onRequestFinished();
		PlaylistsContent content = status == 200 ? JsonUtil.fromJson(data, PlaylistsContent.class) : null;
		if (content == null) {
			// A failed answer shows an error only while the list is empty. The callback still runs
			// after it.
			if (fragment.adapter.getCount() == 0) {
				fragment.applyLoadStatus(status == 0 ? LoadStatus.STATUS_NET_ERROR : LoadStatus.STATUS_DATA_ERROR, null);
			}
		} else {
			fragment.playlistsContent = content;
			List items = fragment.buildAdMixedList();
			// Type 2 replaces the list, with ads inserted. Any other type appends without
			// inserting ads.
			fragment.adapter.addList(loadType == 2 ? fragment.adPresenter.insertAds(items) : items, loadType == 2);
			fragment.applyLoadStatus(fragment.adapter.getCount() == 0 ? LoadStatus.STATUS_NO_DATA : LoadStatus.STATUS_COMPLETION, null);
		}
		if (after != null) {
			after.run();
		}
	}
}
