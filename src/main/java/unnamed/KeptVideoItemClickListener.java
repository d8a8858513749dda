/*
 * Opens playback for a tapped row of the kept-video list by looking the Video up in the activity's
 * adapter and handing it to PlayActivity.start.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.LogUtil;
import com.belvilor.android.vertical_sxb.ui.KeptVideoActivity;
import com.belvilor.android.vertical_sxb.ui.PlayActivity;

public class KeptVideoItemClickListener implements AdapterView.OnItemClickListener {

    final KeptVideoActivity activity;

    public KeptVideoItemClickListener(KeptVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The clicked position includes list header views, so subtracting getHeaderViewsCount
            // maps it to the adapter's list index; with one header, position 3 selects item 2.
            Video video = (Video) KeptVideoActivity.getAdapter(activity).getList().get(position - activity.listView.getHeaderViewsCount());
            PlayActivity.start(activity.context, video, position, activity.getRefer(), 0L);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
