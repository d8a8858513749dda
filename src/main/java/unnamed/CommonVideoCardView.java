/*
 * Builds a video list row from a Video. It inflates list_item_video, tags the video container by
 * row position, loads the preview image, and sets the title and the play count followed by 次播放.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.ImageUtil;
import com.belvilor.android.vertical_sxb.R;

/** A video row: preview in a container the list can play in, title, and play count. */
public class CommonVideoCardView {

	public String query;
	public String referWid;
	public String referCid;

	final Activity activity;
	final Video video;
	final int position;
	final String refer;

	public CommonVideoCardView(Activity activity, Video video, int position, int style, String refer) {
		this.activity = activity;
		this.video = video;
		this.position = position;
		this.refer = refer;
	}

	public View getView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.list_item_video, null);
		// Position 3 gives "vd_container_tag3", so each row's container can be found with
		// findViewWithTag.
		view.findViewById(R.id.v_video_container).setTag("vd_container_tag" + position);
		ImageUtil.loadImage(video.imgUrl, (ImageView) view.findViewById(R.id.iv_preview));
		((TextView) view.findViewById(R.id.tv_title)).setText(video.title);
		((TextView) view.findViewById(R.id.tv_info)).setText(CommonUtil.getFilterCount(video.watchCount) + "次播放");
		return view;
	}
}
