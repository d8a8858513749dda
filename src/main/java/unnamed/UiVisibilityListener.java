/*
 * Keeps the player in full screen: when the system reports visibility 0, meaning the system bars
 * came back, and that differs from the last stored value, it hides the system UI again.
 */
package unnamed;

import android.view.View;

import com.belvilor.android.vertical_sxb.ui.NativePlayerActivity;

public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    
    final NativePlayerActivity activity;

    public UiVisibilityListener(NativePlayerActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (NativePlayerActivity.getLastUiVisibility(activity) != visibility && visibility == 0) {
            NativePlayerActivity.hideSystemUi(activity);
        }
    }
}
