/*
 * Launch-time job that sets the session flag, initializes the Vitamio media library with the
 * application context, and then increments the stored launch counter by one, starting from 0 when
 * no value is saved.
 */
package unnamed;

import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.vertical_sxb.ui.LaunchActivity;

import io.vov.vitamio.Vitamio;

public class VitamioInitTask implements Runnable {
    
    final LaunchActivity activity;

    public VitamioInitTask(LaunchActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionFlags.setFlag(true);
        Vitamio.initialize(activity.getApplicationContext());
        PrefsUtil.saveIntPrefs("flag_app_launch_count", 
                PrefsUtil.getIntPrefs("flag_app_launch_count", 0) + 1);
    }
}
