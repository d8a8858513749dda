// The README's start: runs the app from its launcher screen under Robolectric (its host here),
// with the content server stand-in on this machine and the app's server setting pointed at it.
package contentserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.vertical_sxb.ui.LaunchActivity;
import com.belvilor.android.vertical_sxb.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Points the app's server setting at a new content server, idles the launch screen until it
 * finishes, opens the screen it started and prints that screen's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		ContentServer server = ContentServer.start();
		try {
			PrefsUtil.saveStringPrefs(Config.PREFS_SERVER, server.url());
			LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
			for (int i = 0; i < 500 && !launch.isFinishing(); i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Intent next = shadowOf(launch).getNextStartedActivity();
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			ListView topics = (ListView) ((ViewGroup) MainActivity.getFragments(main)[0].getView()).getChildAt(0);
			for (int i = 0; i < 500 && topics.getCount() == 0; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("Screen reached: " + next.getComponent().getShortClassName());
			for (int i = 0; i < topics.getCount(); i++) {
				System.out.println("  topic: " + topics.getItemAtPosition(i));
			}
		} finally {
			server.stop();
		}
	}
}
