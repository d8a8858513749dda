/*
 * Click handler that shows or hides the playlist in the fragment's related header, looking the
 * header up on each click.
 */
package unnamed;

import android.view.View;

import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;

/** Shows or hides the header's playlist videos. */
public class RelatePlaylistMenuClickListener implements View.OnClickListener {

	final RelateVideosFragment fragment;

	public RelatePlaylistMenuClickListener(RelateVideosFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.relateHeaderView.togglePlaylist();
	}
}
