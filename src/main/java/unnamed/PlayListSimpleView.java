/*
 * Inflates a playlist row with the playlist's name and its video count, with null videos counted
 * as 0. A tap on the row starts the play screen on the playlist's first video. Each getView call
 * inflates a new row wired to this object's click handler.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;

/** A playlist row: its name and size; a tap plays its first video. */
public class PlayListSimpleView implements View.OnClickListener {

	public String query;
	public String referWid;
	public String referCid;

	final Activity activity;
	final PlayList playList;
	final String refer;
	final int position;

	public PlayListSimpleView(Activity activity, PlayList playList, String refer, int position) {
		this.activity = activity;
		this.playList = playList;
		this.refer = refer;
		this.position = position;
	}

	public View getView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.list_item_playlist, null);
		((TextView) view.findViewById(R.id.tv_title)).setText(playList.name);
		((TextView) view.findViewById(R.id.tv_info)).setText((playList.videos == null ? 0 : playList.videos.size()) + "个视频");
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// A playlist with no videos ignores the tap. Otherwise the play screen gets the first
		// video, this row's position, the refer and 0L.
		if (!CommonUtil.isEmpty(playList.videos)) {
			PlayActivity.start(activity, playList.videos.get(0), position, refer, 0L);
		}
	}
}
