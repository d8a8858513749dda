/*
 * Applies player changes on the handler's thread: message 1 calls setAlongShow(false) on the
 * activity's media controller, and message 2 sets the video view's URI from msg.obj, which must be
 * a Uri. Other codes are ignored.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.belvilor.android.vertical_sxb.ui.NativePlayerActivity;

public class PlayerHandler extends Handler {
    
    final NativePlayerActivity activity;

    public PlayerHandler(NativePlayerActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NativePlayerActivity.getMediaController(activity).setAlongShow(false);
                break;
            case 2:
                Uri url = (Uri) msg.obj;
                NativePlayerActivity.getVideoView(activity).setVideoURI(url);
                break;
        }
    }
}
