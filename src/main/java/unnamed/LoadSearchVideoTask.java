/*
 * Runs a video search page through the fragment's shared search helpers, counting Video items for
 * paging. Results are built and shown only when the fragment's takeAnswer accepts the reply;
 * otherwise nothing happens here.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.ui.fragments.SearchVideoFragment;

/** Searches videos for the keyword: type 2 the first page, 3 the next. */
public class LoadSearchVideoTask extends RequestListener {

	final SearchVideoFragment fragment;
	final int loadType;

	public LoadSearchVideoTask(SearchVideoFragment fragment, int loadType) {
		this.fragment = fragment;
		this.loadType = loadType;
	}

	public void start() {
		fragment.search(this, "/search/videos", loadType, Video.class);
	}

	@Override
	public void onComplete(int status, String data) {
		if (fragment.takeAnswer(status, data)) {
			fragment.showResults(fragment.buildVideoItems(), loadType);
		}
	}
}
