package unnamed;

import android.app.Activity;

import com.belvilor.android.vertical_sxb.ui.fragments.BaseSearchfragment;

/** Search results: videos or playlists, with native ads. */
public class SearchResultAdapter extends ListItemAdapter {

	public SearchResultAdapter(Activity activity, BaseSearchfragment fragment, String refer) {
		super(activity, refer);
		setNativeAdLoader(fragment);
	}
}
