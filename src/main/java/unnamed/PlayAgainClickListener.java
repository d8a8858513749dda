/*
 * Dialog button handler that opens the launch screen through LaunchActivity.start with the context
 * of the player activity held by its PlaybackCompletionListener owner; the player itself is not
 * finished here.
 */
package unnamed;

import android.content.DialogInterface;

import com.belvilor.android.vertical_sxb.ui.LaunchActivity;

class PlayAgainClickListener implements DialogInterface.OnClickListener {
    
    final PlaybackCompletionListener owner;

    PlayAgainClickListener(PlaybackCompletionListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LaunchActivity.start(owner.activity.context);
    }
}
