/*
 * Click listener that opens the settings screen, with the main activity as the starting context,
 * whichever view it is attached to.
 */
package unnamed;

import android.view.View;

import com.belvilor.android.vertical_sxb.ui.MainActivity;
import com.belvilor.android.vertical_sxb.ui.SettingsActivity;

public class SettingsClickListener implements View.OnClickListener {
    
    final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingsActivity.start(activity);
    }
}
