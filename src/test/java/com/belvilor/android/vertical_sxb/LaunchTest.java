/*
 * Robolectric tests of the launch screen. With no splash ad shown, the screen finishes, opens the
 * main screen once and stores first-run state. With a splash shown, a countdown label ticks each
 * second and the main screen opens when it ends, or at once when the label is tapped. Tests that
 * need the splash call SplashAd.setShow themselves, and the base class resets it after each test.
 */
package com.belvilor.android.vertical_sxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mobads.SplashAd;
import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.vertical_sxb.ui.LaunchActivity;
import com.belvilor.android.vertical_sxb.ui.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

public class LaunchTest extends AppTest {

	@Test
	public void failedSplashOpensMainOnceFirstRunWorkIsStored() throws Exception {
		final LaunchActivity launch = start(LaunchActivity.class, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The wait needs both finishing and the liked-topic flag, so the checks below see
				// the first-run work already stored.
				return launch.isFinishing() && PrefsUtil.getBooleanPrefs("has_topic_liked");
			}
		});
		assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
		// started consumes the next start, so a second non-null result would mean the main screen
		// was opened twice.
		assertNull(started(launch));
		// A fresh app counts this launch as 1.
		assertEquals(1, PrefsUtil.getIntPrefs("flag_app_launch_count", 0));
	}

	@Test
	public void shownSplashCountsDownThenOpensMain() throws Exception {
		SplashAd.setShow(true);
		LaunchActivity launch = start(LaunchActivity.class, null);
		assertEquals("跳过广告  3秒", LaunchActivity.getSkipView(launch).getText().toString());
		// One second on the main looper moves the label from 3 to 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("跳过广告  2秒", LaunchActivity.getSkipView(launch).getText().toString());
		assertTrue(!launch.isFinishing());
		// Three more seconds pass the end of the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
	}

	@Test
	public void skipOpensMainAtOnce() {
		SplashAd.setShow(true);
		LaunchActivity launch = start(LaunchActivity.class, null);
		LaunchActivity.getSkipView(launch).performClick();
		// Idling runs any work the click queued on the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launch.isFinishing());
		assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
	}
}
