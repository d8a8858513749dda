/*
 * Receives download broadcasts for the main screen and updates the local-video tab. A reduce
 * action while tab 2 is not shown lowers the tip count. Otherwise a ZeromVideo extra either
 * refreshes the LocalFragment at index 2, when that tab is current, or raises the tab's tip-dot
 * count by one through the tip handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvilor.android.framework.download.VideoDownloader;
import com.belvilor.android.framework.store.model.ZeromVideo;
import com.belvilor.android.vertical_sxb.ui.MainActivity;
import com.belvilor.android.vertical_sxb.ui.fragments.LocalFragment;

import java.io.Serializable;

public class LocalVideoReceiver extends BroadcastReceiver {
    
    final MainActivity activity;

    private LocalVideoReceiver(MainActivity activity) {
        
        this.activity = activity;
    }

    public LocalVideoReceiver(MainActivity activity, TopicListListener listener) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String destPackage = intent.getStringExtra("package");
        // Broadcasts that name another package, and any that arrive while the activity is
        // finishing, are ignored; a missing package extra also fails the equals check.
        if (!context.getPackageName().equals(destPackage) || activity.isFinishing()) {
            return;
        }
        // A reduce action while tab 2 is current falls through to the else branch and is handled
        // like a new-video broadcast.
        if (intent.getAction().equals(VideoDownloader.ACTION_LOCAL_TO_REDUCE) && 
                (MainActivity.getViewPager(activity).getCurrentItem() != 2)) {
            activity.reduceLocalTip();
        } else {
            Serializable object = intent.getSerializableExtra("waqu_extra_video");
            if (object != null && object instanceof ZeromVideo) {
                if (MainActivity.getViewPager(activity).getCurrentItem() == 2) {
                    ((LocalFragment)MainActivity.getFragments(activity)[2]).refreshData();
                } else {
                    // The message code is the new dot count itself: with 2 dots showing, message 3
                    // is sent and MainTipHandler sets the count to 3.
                    MainActivity.getTipHandler(activity).sendEmptyMessage(MainActivity.getTabView(activity).getTipDotCount() + 1);
                }
            }
        }
    }
}
