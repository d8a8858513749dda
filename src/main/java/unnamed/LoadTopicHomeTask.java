/*
 * Requests a page of a topic's home cards and adds them to the fragment's adapter. onComplete
 * stores the parsed content on the fragment before buildCards runs. The next request then reads
 * last_pos from that stored content.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicHomeFragment;

import java.util.ArrayList;

/** Loads a page of the topic's home cards: type 2 the first page, 3 the one after last_pos. */
public class LoadTopicHomeTask extends RequestListener {

	final TopicHomeFragment fragment;
	final int loadType;

	public LoadTopicHomeTask(TopicHomeFragment fragment, int loadType) {
		this.fragment = fragment;
		this.loadType = loadType;
	}

	public void start() {
		// Paging sends the last_pos of the previous answer rather than a count of rows; every type
		// but 3 sends an empty last_pos.
		request("/topic/home", "cid", fragment.topic.cid, "last_pos", loadType == 3 ? fragment.cardContent.last_pos : "");
	}

	@Override
	public void onComplete(int status, String data) {
		CardContent content = status == 200 ? JsonUtil.fromJson(data, CardContent.class) : null;
		if (content == null) {
			if (fragment.adapter.getCount() == 0) {
				// Errors show only while the list is empty, so cards already shown stay. Status 0
				// is a network error.
				fragment.setLoadStatus(status == 0 ? LoadStatus.STATUS_NET_ERROR : LoadStatus.STATUS_DATA_ERROR, null);
			}
			return;
		}
		// An answer without cards is stored with an empty card list rather than null.
		if (content.cards == null) {
			content.cards = new ArrayList<CardContent.Card>();
		}
		fragment.cardContent = content;
		// Every type but 3 replaces the list; an empty result on a first page ends in the no-data
		// status.
		fragment.adapter.addList(fragment.buildCards(), loadType != 3);
		fragment.setLoadStatus(fragment.adapter.getCount() == 0 ? LoadStatus.STATUS_NO_DATA : LoadStatus.STATUS_COMPLETION, null);
	}
}
