/*
 * Dialog button handler that finishes the player activity held by its PlaybackCompletionListener
 * owner, whatever button index the dialog reports.
 */
package unnamed;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    
    final PlaybackCompletionListener owner;

    ExitClickListener(PlaybackCompletionListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
