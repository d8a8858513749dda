/*
 * Drives the launch screen's ad countdown: message 3 refreshes the skip label, decrements the
 * activity's countdown and reposts itself after one second, and message 2 leaves the launch screen
 * through LaunchActivity.proceed. goNext proceeds at once if loading has finished, or else only
 * records that the ad is done.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.belvilor.android.vertical_sxb.ui.LaunchActivity;

public class LaunchHandler extends Handler {

    final LaunchActivity activity;

    public LaunchHandler(LaunchActivity activity) {

        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                LaunchActivity.proceed(activity);
                // Clearing every pending message stops a queued countdown tick from firing after
                // proceed and drops any further 2 sent by a skip click.
                removeCallbacksAndMessages(null);
                break;
            case 3:
                if (LaunchActivity.getSkipView(activity) != null) {
                    // The label shows the count before it is decremented, so a countdown of 5
                    // displays 5, 4, 3, 2, 1, 0 before message 2 is sent.
                    LaunchActivity.getSkipView(activity).setText("跳过广告  " + (LaunchActivity.getCountdown(activity)) + "秒");
                }
                if (LaunchActivity.getCountdown(activity) > 0) {
                    LaunchActivity.decreaseCountdown(activity);
                    sendEmptyMessageDelayed(3, 1000);
                } else {
                    sendEmptyMessage(2);
                }
                break;
        }
    }

    public void goNext() {
        if (LaunchActivity.isLoadFinished(activity)) {
            LaunchActivity.proceed(activity);
        } else {
            // Otherwise only the ad-finished flag is set, and proceed is not called here.
            LaunchActivity.setAdFinished(activity, true);
        }
    }
}
