/*
 * Mirrors the media controller's visibility into the player activity: the controller calls
 * onHidden or onShown, and each passes true or false to NativePlayerActivity.setControllerHidden
 * for the same activity. The public constructor takes a PlayerHandler but keeps only the activity.
 */
package unnamed;

import com.belvilor.android.vertical_sxb.ui.NativePlayerActivity;

import io.vov.vitamio.widget.MediaController;

public class ControllerVisibilityListener 
    implements MediaController.OnHiddenListener, MediaController.OnShownListener {
    
    final NativePlayerActivity activity;

    private ControllerVisibilityListener(NativePlayerActivity activity) {
        
        this.activity = activity;
    }

    public ControllerVisibilityListener(NativePlayerActivity activity, PlayerHandler handler) {
        this(activity);
    }

    @Override
    public void onHidden() {
        NativePlayerActivity.setControllerHidden(activity, true);
    }

    @Override
    public void onShown() {
        NativePlayerActivity.setControllerHidden(activity, false);
    }
}
