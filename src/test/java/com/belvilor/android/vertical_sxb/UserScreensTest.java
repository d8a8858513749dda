/*
 * Tests the search results screen, the kept-videos list and sign-in by liked topics, all through
 * their activities under Robolectric. ids joins the keys of a list by item class: wid for Video,
 * id for PlayList, cid for anything else. msg reads the latest alert dialog's message, and wid
 * checks that the last started intent targets PlayActivity and returns its video's wid. The search
 * tests poll each tab's adapter and load-status text until both match the expected results.
 */
package com.belvilor.android.vertical_sxb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.*;
import com.belvilor.android.framework.store.dao.*;
import com.belvilor.android.framework.store.model.*;
import com.belvilor.android.vertical_sxb.ui.*;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseSearchfragment;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.SessionFlags;

public class UserScreensTest extends AppTest {

	static String ids(Iterable<?> l) {
		String s = "";
		for (Object o : l)
			s += (o instanceof Video ? ((Video) o).wid : o instanceof PlayList ? ((PlayList) o).id : ((Topic) o).cid) + ",";
		return s;
	}

	static String msg() {
		// The concatenation turns a missing message into the text "null" instead of throwing, so
		// waitFor keeps polling until the dialog appears.
		return "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	static String wid(Activity a) {
		var i = started(a);
		assertEquals(PlayActivity.class.getName(), i.getComponent().getClassName());
		return ((Video) i.getSerializableExtra("extra_video")).wid;
	}

	@Test
	@Config(qualifiers = "h2000dp")
	public void searchListsVideosAndPlaylistsPerWord() throws Exception {
		SearchResultActivity a = start(SearchResultActivity.class, null);
		ViewPager p = a.findViewById(R.id.view_pager);
		BaseSearchfragment[] f = new BaseSearchfragment[2];
		for (int i = 0; i < 2; i++)
			f[i] = (BaseSearchfragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
		EditText k = a.findViewById(R.id.et_keyword);
		// Each step holds the search word, the expected video wids for tab 0 and the expected
		// playlist ids for tab 1. The third word matches nothing.
		String[][] steps = { { "猫", "v1,v2,v3,", "p1," }, { "吉他", "v13,v14,", "" }, { "无此词", "", "" } };
		for (String[] s : steps) {
			k.setText(s[0]);
			a.findViewById(R.id.btn_search).performClick();
			// Both tabs are checked, and the pager is flipped after each one. Each tab is
			// inspected while shown, and the status text must have left its loading text first. An
			// empty list expects the empty-state text, and a filled list expects blank text.
			for (int t = 0; t < 2; t++) {
				BaseSearchfragment x = f[p.getCurrentItem()];
				waitFor(() -> ids(x.adapter.getList()).equals(s[1 + p.getCurrentItem()]) && !"正在加载…".equals(text(x)));
				assertEquals(x.adapter.getCount() == 0 ? "暂无内容" : "", text(x));
				p.setCurrentItem(1 - p.getCurrentItem());
			}
			if (s == steps[0]) {
				assertEquals("搞笑", ((TextView) f[0].headerView.getChildAt(0)).getText());
				assertEquals(1, f[0].headerView.getChildCount());
				// The first word's results shown in tab 0 are logged per video with the search
				// refer and the query word.
				assertEquals("v1,v2,v3,", rows("select distinct wid from LdwEvent where refer=? and query=? order by wid", "psresult_v", "猫"));
			}
			if (s == steps[1]) {
				// Position 3 plays v14, the second result, so the header takes the rows before the
				// videos.
				f[0].listView.performItemClick(null, 3, 0);
				assertEquals("v14", wid(a));
			}
		}
	}

	@Test
	public void failedSearchShowsErrorAndRetryListsBlankKeepsWord() throws Exception {
		SearchResultActivity a = start(SearchResultActivity.class, null);
		BaseSearchfragment f = (BaseSearchfragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
		EditText k = a.findViewById(R.id.et_keyword);
		// The second word is a single space. After it the list still holds the first word's
		// results with blank status, so a blank search keeps the previous word.
		for (String w : new String[] { "吉他", " " }) {
			k.setText(w);
			a.findViewById(R.id.btn_search).performClick();
			f.onRefresh();
			waitFor(() -> ids(f.adapter.getList()).equals("v13,v14,") && text(f).isEmpty());
		}
		server.stop();
		k.setText("猫");
		a.findViewById(R.id.btn_search).performClick();
		waitFor(() -> text(f).equals("网络不给力,点此检查网络"));
		startServer();
		// The status view's second child retries the failed search, which now lists the results
		// for the new word.
		f.loadStatusView.getChildAt(1).performClick();
		waitFor(() -> ids(f.adapter.getList()).equals("v1,v2,v3,"));
	}

	static String text(BaseSearchfragment x) {
		return ((TextView) x.loadStatusView.getChildAt(0)).getText().toString();
	}

	@Test
	public void keptVideosListAndPlay() {
		for (String w : new String[] { "v5", "v9" }) {
			Video v = new Video();
			v.wid = w;
			DaoManager.getDao(KeptVideoDao.class).save(v);
		}
		KeptVideoActivity a = start(KeptVideoActivity.class, null);
		// Kept videos are listed in the order they were saved.
		assertEquals("v5,v9,", ids(KeptVideoActivity.getAdapter(a).getList()));
		// Position 2 plays v9, so one row precedes the first video.
		a.listView.performItemClick(null, 2, 0);
		assertEquals("v9", wid(a));
	}

	@Test
	public void signInByLikedTopics() throws Exception {
		LoginByTopicActivity a = start(LoginByTopicActivity.class, null);
		// With no liked topics, the screen only shows a dialog saying so.
		waitFor(() -> msg().equals("您还没有关注过任何频道"));
		SessionFlags.likeTopics(1, "1,2,3");
		a = start(LoginByTopicActivity.class, null);
		GridView g = a.findViewById(R.id.gv_select_topics);
		waitFor(() -> g.getCount() == 3);
		assertEquals("1,2,3,", ids(((unnamed.SelectTopicAdapter) g.getAdapter()).getList()));
		a.findViewById(R.id.btn_confirm).performClick();
		// Confirming with nothing selected gives a prompt dialog instead of signing in.
		waitFor(() -> msg().equals("请选择您感兴趣的频道"));
		// Clicks toggle the selection: topic 1 is selected, then 2, then 1 again, which deselects
		// it and leaves only 2.
		for (int i : new int[] { 0, 1, 0 }) g.performItemClick(null, i, 0);
		assertEquals("2,", ids(a.selectedTopics));
		a.findViewById(R.id.btn_confirm).performClick();
		// a was reassigned above, so the lambda needs this effectively final copy.
		LoginByTopicActivity b = a;
		waitFor(() -> b.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}
}
