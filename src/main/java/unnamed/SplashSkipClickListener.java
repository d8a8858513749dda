/*
 * Skip-button listener for the splash ad: it posts message 2 to the launch activity's handler,
 * which proceeds past the launch screen and cancels the pending countdown.
 */
package unnamed;

import android.view.View;

import com.belvilor.android.vertical_sxb.ui.LaunchActivity;

class SplashSkipClickListener implements View.OnClickListener {
    
    final LaunchSplashAdListener owner;

    SplashSkipClickListener(LaunchSplashAdListener listener) {
        owner = listener;
    }
    
    @Override
    public void onClick(View v) {
        LaunchActivity.getHandler(owner.activity).sendEmptyMessage(2);
    }
}
