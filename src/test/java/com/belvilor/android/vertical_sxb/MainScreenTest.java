/*
 * Robolectric tests of the main screen: the topic page, the tip dot counting downloaded but
 * unscanned videos, the local videos page, the header and page buttons, and topic requests after
 * the server stops. Helpers read a page's list as the first child of that fragment's view and save
 * downloaded videos through the DAO. send broadcasts a download action and waits until both the
 * tip count and the local list size match.
 */
package com.belvilor.android.vertical_sxb;

import static com.belvilor.android.framework.download.VideoDownloader.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.store.model.ZeromVideo;
import com.belvilor.android.vertical_sxb.ui.*;

import org.junit.Test;

import java.util.ArrayList;

import unnamed.TopicListListener;

public class MainScreenTest extends AppTest {

	static ListView list(MainActivity m, int page) {
		// Page 0 is the topic list, page 1 holds the kept and login buttons, and page 2 is the
		// local videos.
		return (ListView) ((ViewGroup) MainActivity.getFragments(m)[page].getView()).getChildAt(0);
	}

	static String next(MainActivity m) {
		// Each call consumes a start, so successive calls read successive starts.
		return started(m).getComponent().getClassName();
	}

	static int tip(MainActivity m) {
		return MainActivity.getTabView(m).getTipDotCount();
	}

	static ZeromVideo video(String wid) {
		ZeromVideo v = new ZeromVideo();
		// The wid also serves as title, and the path is /s/<wid>.mp4, which the play check
		// compares.
		v.wid = v.title = wid;
		v.path = "/s/" + wid + ".mp4";
		DaoManager.getDao(ZeromVideoDao.class).save(v);
		return v;
	}

	static void send(MainActivity m, String action, ZeromVideo v, int tipCount, int localCount) throws Exception {
		// The broadcast is limited to the app's package and carries the package name and the video
		// extra; v may be null.
		m.sendBroadcast(new Intent(action).setPackage(m.getPackageName()).putExtra("package", m.getPackageName()).putExtra("waqu_extra_video", v));
		// Waiting on both values lets the receiver's work settle before the next step.
		waitFor(() -> tip(m) == tipCount && list(m, 2).getCount() == localCount);
	}

	@Test
	public void topicsListedAllFirstStoredOnceTapOpens() throws Exception {
		// Emptying the static topics makes the page load them: 7 rows are a leading string row
		// plus six topics.
		MainActivity.topics = new ArrayList<Topic>();
		MainActivity m = start(MainActivity.class, null);
		waitFor(() -> list(m, 0).getCount() == 7);
		assertEquals("全部", list(m, 0).getAdapter().getItem(0));
		String[] b = new String[1];
		// Fetching /topics synchronously and handing the answer to the listener again still leaves
		// each cid once, 1 to 6.
		new TopicListListener(m).onComplete(RequestListener.get(b, "/topics"), b[0]);
		assertEquals("1,2,3,4,5,6,", rows("select cid from Topic order by cid"));
		// Position 1 is the first topic, after the leading row.
		list(m, 0).performItemClick(null, 1, 1);
		Intent i = started(m);
		assertEquals(TopicHomeActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("搞笑", ((Topic) i.getSerializableExtra("topic")).name);
	}

	@Test
	public void tipCountsUnscannedLocalPageRefreshesAndPlays() throws Exception {
		video("a");
		video("b");
		MainActivity m = start(MainActivity.class, null);
		// Two saved videos give a tip of 2.
		waitFor(() -> tip(m) == 2);
		// A finished download raises the tip to 3, while the local list stays at 2 rows until that
		// page is shown.
		send(m, ACTION_DOWNLOAD_FINISHED, video("c"), 3, 2);
		// A reduce action with no video drops the tip back to 2.
		send(m, ACTION_LOCAL_TO_REDUCE, null, 2, 2);
		MainActivity.getViewPager(m).setCurrentItem(2);
		// Showing page 2 reloads the list to 3 rows.
		assertEquals(3, list(m, 2).getCount());
		// With the page open, a new download adds a fourth row and the tip stays at 2.
		send(m, ACTION_DOWNLOAD_FINISHED, video("d"), 2, 4);
		list(m, 2).performItemClick(null, 0, 0);
		Intent i = started(m);
		assertEquals(NativePlayerActivity.class.getName(), i.getComponent().getClassName());
		// Row 0 plays the first saved video's file.
		assertEquals("/s/a.mp4", i.getData().getPath());
		// Three of the four saved videos still count as unscanned.
		assertEquals(3, DaoManager.getDao(ZeromVideoDao.class).getDownloadUnScanedList().size());
	}

	@Test
	public void headerSettingsMinePageOpenScreens() {
		MainActivity m = start(MainActivity.class, null);
		// Each click must start its screen; next consumes that start, so the following check reads
		// the next one.
		m.findViewById(R.id.tv_header).performClick();
		assertEquals(SearchResultActivity.class.getName(), next(m));
		m.findViewById(R.id.tv_settings).performClick();
		assertEquals(SettingsActivity.class.getName(), next(m));
		MainActivity.getFragments(m)[1].getView().findViewById(R.id.tv_kept).performClick();
		assertEquals(KeptVideoActivity.class.getName(), next(m));
		MainActivity.getFragments(m)[1].getView().findViewById(R.id.tv_login).performClick();
		assertEquals(LoginByTopicActivity.class.getName(), next(m));
	}

	@Test
	public void unreachableServerGivesNon200AndKeepsTopics() throws Exception {
		MainActivity m = start(MainActivity.class, null);
		// A direct 200 answer with two topics fills MainActivity.topics.
		new TopicListListener(m).onComplete(200, "{topics:[{cid:'1',name:'x'},{cid:'2',name:'y'}]}");
		assertEquals(2, MainActivity.topics.size());
		// With the server stopped, the real request below fails.
		server.stop();
		int[] s = { -1 };
		// The subclass keeps the normal handling and records the status after it.
		new TopicListListener(m) {
			public void onComplete(int status, String data) {
				super.onComplete(status, data);
				s[0] = status;
			}
		}.request("/topics");
		// -1 means no answer yet; any status, including 0, ends the wait.
		waitFor(() -> s[0] >= 0);
		assertNotEquals(200, s[0]);
		// The failed request leaves the earlier topics in place.
		assertEquals("x", MainActivity.topics.get(0).name);
	}
}
