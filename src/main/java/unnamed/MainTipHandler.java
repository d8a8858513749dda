/*
 * Sets the main tab view's tip-dot count to each message's what code, so senders encode the count
 * as the message number; for example, sendEmptyMessage(4) sets a count of 4.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.belvilor.android.vertical_sxb.ui.MainActivity;

public class MainTipHandler extends Handler {
    
    final MainActivity activity;

    public MainTipHandler(MainActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity.getTabView(activity).setTipDotCount(msg.what);
    }
}
