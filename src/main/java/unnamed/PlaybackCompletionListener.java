/*
 * When playback ends, a confirm dialog asks whether to go and watch more videos. The positive
 * button opens the launch screen via PlayAgainClickListener, and the negative button finishes the
 * player via ExitClickListener. Nothing is shown once the activity is finishing.
 */
package unnamed;

import com.belvilor.android.vertical_sxb.ui.NativePlayerActivity;

import io.vov.vitamio.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    
    final NativePlayerActivity activity;

    private PlaybackCompletionListener(NativePlayerActivity activity) {
        
        this.activity = activity;
    }

    public PlaybackCompletionListener(NativePlayerActivity activity, PlayerHandler handler) {
        this(activity);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.isFinishing()) {
            return;
        }
        DialogHelper.showConfirm(activity.context, "去蛙趣看看兴趣视频?", "去看看", "不去了",
                new PlayAgainClickListener(this), new ExitClickListener(this));
    }
}
