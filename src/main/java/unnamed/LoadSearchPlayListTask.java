/*
 * Runs a playlist search page through the fragment's shared search helpers. start hands search
 * this listener, the endpoint, the load type and PlayList as the class to count. onComplete shows
 * the built rows only when takeAnswer accepts the status and data.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.vertical_sxb.ui.fragments.SearchPlayListFragment;

/** Searches playlists for the keyword: type 2 the first page, 3 the next. */
public class LoadSearchPlayListTask extends RequestListener {

	final SearchPlayListFragment fragment;
	final int loadType;

	public LoadSearchPlayListTask(SearchPlayListFragment fragment, int loadType) {
		this.fragment = fragment;
		this.loadType = loadType;
	}

	public void start() {
		fragment.search(this, "/search/playlists", loadType, PlayList.class);
	}

	@Override
	public void onComplete(int status, String data) {
		if (fragment.takeAnswer(status, data)) {
			fragment.showResults(fragment.buildPlaylistItems(), loadType);
		}
	}
}
