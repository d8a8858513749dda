/*
 * Reacts to splash-ad events on the launch screen: clicks and displays are reported to Analytics
 * with the activity's refer values, and dismissal and failure are passed on to LaunchActivity. On
 * display it shows the skip label, starts the countdown messages on the activity's handler, and
 * wires a skip click to send message 2.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.SplashAdListener;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.utils.LogUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.LaunchActivity;

public class LaunchSplashAdListener implements SplashAdListener {

    final LaunchActivity activity;
    
    public LaunchSplashAdListener(LaunchActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onAdClick() {
        // The click event carries the ad key from string resources along with the refer and rseq
        // values.
        Analytics.getInstance().event("adcli", "refer:" + activity.getRefer(), 
                "adid:"+activity.getString(R.string.baidu_splash_ad_key), "rseq:"+activity.getReferSeq());
    }

    @Override
    public void onAdDismissed() {
        LaunchActivity.onSplashDismissed(activity);
    }

    @Override
    public void onAdFailed(String reason) {
        LogUtil.d("-------error msg = " + reason);
        LaunchActivity.onSplashFailed(activity);
    }

    @Override
    public void onAdPresent() {
        Analytics.getInstance().event("addis", "refer:" + activity.getRefer(), 
                "rseq:"+activity.getReferSeq());
        LaunchActivity.getSkipView(activity).setVisibility(View.VISIBLE);
        LaunchActivity.getSkipView(activity).setText("跳过广告  " + LaunchActivity.getCountdown(activity) + "秒");
        // Message 3 starts the handler's self-reposting one-second countdown, which ends by
        // sending message 2.
        LaunchActivity.getHandler(activity).sendEmptyMessage(3);
        
        // A skip click sends message 2, which proceeds and clears the pending countdown.
        LaunchActivity.getSkipView(activity).setOnClickListener(new SplashSkipClickListener(this));
    }
}
