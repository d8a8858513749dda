package unnamed;

import android.app.Activity;
import android.content.Context;

import com.belvilor.android.framework.store.model.PlayList;

/** A row of the user's own playlists; shown like any playlist. */
public class PlayListCardView extends PlayListSimpleView {

	public PlayListCardView(Context context, PlayList playList, String refer, int position) {
		super((Activity) context, playList, refer, position);
	}
}
