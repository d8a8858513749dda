/*
 * Click listener that forwards every click, whichever view it is set on, to
 * MainActivity.onHeaderClick for the held activity.
 */
package unnamed;

import android.view.View;

import com.belvilor.android.vertical_sxb.ui.MainActivity;

public class MainClickListener implements View.OnClickListener {
    
    final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.onHeaderClick(activity);
    }
}
