/*
 * Adds two marks to the card list: the video playing and the one next. Each setter redraws the
 * list. Rows match by wid, not by object identity, so a new Video object with the same wid is
 * still marked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;

/** Related videos with native ads; the playing video and the next one are marked. */
public class RelateVideoAdapter extends ListItemAdapter {

	private Video playingVideo;
	private Video nextVideo;

	public RelateVideoAdapter(Activity activity, RelateVideosFragment fragment, String refer) {
		super(activity, refer);
		// The fragment serves as the NativeAdLoader, so ad cards keep the same ad at each position
		// when rebound.
		setNativeAdLoader(fragment);
	}

	public void setPlayingVideo(Video video) {
		playingVideo = video;
		notifyDataSetChanged();
	}

	public void setNextVideo(Video video) {
		nextVideo = video;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Object item = getItem(position);
		// The playing mark wins when a row matches both. Other rows get resource 0, which clears a
		// mark left on a recycled row.
		view.setBackgroundResource(isVideo(item, playingVideo) ? R.color.playing : isVideo(item, nextVideo) ? R.color.next : 0);
		return view;
	}

	private static boolean isVideo(Object item, Video video) {
		// A null video marks nothing, and a non-video row never matches.
		return video != null && item instanceof Video && video.wid.equals(((Video) item).wid);
	}
}
