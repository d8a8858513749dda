package com.belvilor.android.vertical_sxb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.baidu.mobad.feeds.NativeAds;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.SplashAd;
import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.utils.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

/** Each test runs the app against its own content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ContentServer server;

	@Before
	public void startServer() throws Exception {
		server = ContentServer.start();
		PrefsUtil.saveStringPrefs(Config.PREFS_SERVER, server.url());
	}

	@After
	public void stopServer() {
		server.stop();
		SplashAd.setShow(false);
		NativeAds.give(Collections.<NativeResponse>emptyList());
	}

	/** Runs the main looper until done holds; answers arrive from request threads. */
	protected static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The first column of the rows the query gives, comma after each. */
	protected static String rows(String sql, String... args) {
		Cursor c = RuntimeEnvironment.getApplication().openOrCreateDatabase("vertical_sxb.db", Context.MODE_PRIVATE, null).rawQuery(sql, args);
		String s = "";
		while (c.moveToNext()) s += c.getString(0) + ",";
		return s;
	}

	/** The activity the given one started last. */
	protected static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
