/*
 * Tests TopicHomeActivity's three ViewPager tabs (home cards, videos, playlists) against the test
 * server. open builds the activity for topic cid "1" and picks each tab's fragment by the
 * FragmentPagerAdapter tag "android:switcher:<pager id>:<position>". loaded waits for the row
 * counts that the catalogue yields for that topic. played checks that the last started intent
 * targets PlayActivity with the given wid. confirm presses the positive button of the latest
 * dialog and drains the main looper, so its handler's posted work has run.
 */
package com.belvilor.android.vertical_sxb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;
import com.baidu.mobad.feeds.*;
import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.*;
import com.belvilor.android.vertical_sxb.ui.*;
import com.belvilor.android.vertical_sxb.ui.card.*;
import com.belvilor.android.vertical_sxb.ui.fragments.*;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowAlertDialog;

public class TopicScreenTest extends AppTest {
	ActivityController<TopicHomeActivity> c;
	TopicHomeActivity a;
	TopicHomeFragment h;
	TopicVideosFragment v;
	TopicPlaylistFragment p;

	void open() {
		Topic t = new Topic();
		t.cid = "1";
		t.name = "x";
		c = Robolectric.buildActivity(TopicHomeActivity.class, new Intent().putExtra("topic", t)).setup();
		a = c.get();
		h = (TopicHomeFragment) tab(0);
		v = (TopicVideosFragment) tab(1);
		p = (TopicPlaylistFragment) tab(2);
	}

	Fragment tab(int i) {
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
	}

	void loaded() throws Exception {
		// getCount counts every row, while countOf counts only rows of one class. The 14 video-tab
		// rows therefore include rows that are not videos.
		waitFor(() -> h.adapter.getCount() == 3 && v.adapter.getCount() == 14 && p.adapter.countOf(PlayList.class) == 2);
	}

	void played(String wid) {
		Intent i = started(a);
		assertEquals(PlayActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(wid, ((Video) i.getSerializableExtra("extra_video")).wid);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void confirm() {
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tabsListTopicLoadMoreAndPlay() throws Exception {
		open();
		loaded();
		assertTrue(h.adapter.getView(2, null, null) instanceof CardChildTopicView);
		// Loading the home tab has written display events to the local tables. The distinct values
		// are compared as sorted, comma-joined strings.
		assertEquals("1#2,1#4,1#6,", rows("SELECT DISTINCT otherinfo FROM LcwEvent ORDER BY 1"));
		assertEquals("2,3,4,5,6,", rows("SELECT DISTINCT cid FROM LpwEvent ORDER BY 1"));
		// The count is 12 after the first call and still 12 after the second, so a load-more past
		// the last page adds no videos.
		for (int i = 0; i < 2; i++) {
			v.onLoadMore();
			waitFor(() -> v.requestCount == 0);
			assertEquals(12, v.adapter.countOf(Video.class));
		}
		v.listView.performItemClick(null, 1, 0);
		played("v1");
		((CardCommonPlView) p.adapter.getView(0, null, null)).contentLayout.getChildAt(0).performClick();
		played("v1");
	}

	@Test
	public void onlyTheShownTabPlaysAndReportsItsStart() throws Exception {
		open();
		loaded();
		ViewPager pager = a.findViewById(R.id.view_pager);
		// This is the container of the first video row. A second child means the inline player is
		// attached.
		ViewGroup box = v.listView.findViewWithTag("vd_container_tag0");
		// Tab 0 is shown at first, so the video tab has no player and has logged no start.
		// Switching to it adds the player and logs exactly one start.
		assertEquals("1,0", box.getChildCount() + "," + starts());
		pager.setCurrentItem(1);
		assertEquals("2,1", box.getChildCount() + "," + starts());
		c.pause();
		assertEquals(1, box.getChildCount());
		c.resume();
		assertEquals(2, box.getChildCount());
		pager.setCurrentItem(0);
		assertEquals(1, box.getChildCount());
		// Pausing removes the player and resuming restores it only while the video tab is the
		// shown one. After moving back to tab 0, a pause and resume leave it out.
		c.pause().resume();
		assertEquals(1, box.getChildCount());
	}

	static long starts() {
		// Counts log lines under the app's tag that carry the video tab's refer value.
		return ShadowLog.getLogsForTag("vertical_sxb").stream().filter(l -> l.msg.contains("refer:ptopic_v")).count();
	}

	@Test
	public void unreachableServerOffersRetryThatLoads() throws Exception {
		server.stop();
		open();
		for (int i = 0; i < 3; i++) {
			ViewGroup s = tab(i).getView().findViewById(R.id.lsv_context);
			// With the server down, each tab's status view must show its second child, the retry
			// view, before the server comes back.
			waitFor(() -> s.getChildAt(1).isShown());
		}
		startServer();
		for (int i = 0; i < 3; i++)
			((ViewGroup) tab(i).getView().findViewById(R.id.lsv_context)).getChildAt(1).performClick();
		loaded();
		// Once ads have loaded, inserting into four items yields five, so one ad is placed among
		// them.
		waitFor(() -> p.adPresenter.insertAds(Arrays.asList(1, 2, 3, 4)).size() == 5);
	}

	String title(int i) {
		return ((TextView) v.adapter.getView(i, null, null).findViewById(R.id.ad_title_tv)).getText().toString();
	}

	@Test
	public void nativeAdsFillSlotsKeepingTheirAd() throws Exception {
		// The stub answers native ad requests with these three responses.
		NativeAds.give(Arrays.asList(new NativeResponse("n1", "", ""), new NativeResponse("n2", "", ""), new NativeResponse("n3", "", "")));
		open();
		loaded();
		v.nativeAds.clear();
		WaquApplication.getInstance().setNativeAdIndex(0, false);
		// After the cached ads are cleared and the app-wide index is reset, rows 1 and 8 take n1
		// and n2. Rendering row 1 again still gives n1, so a slot keeps its ad instead of taking
		// the next one.
		assertEquals("n1n2n1", title(1) + title(8) + title(1));
	}

	@Test
	public void ownAdsOpenUrlOfferDownloadAndClose() throws Exception {
		open();
		loaded();
		// Rows 4 and 10 are the topic's own ad cards. Showing a1 has already marked its ad event
		// as sent.
		CardAdView a1 = (CardAdView) v.adapter.getView(4, null, null), a2 = (CardAdView) v.adapter.getView(10, null, null);
		assertEquals("1,", rows("SELECT DISTINCT isSend FROM LadEvent WHERE adid=?", "a1"));
		a1.ctrlAttr.detailView.performClick();
		confirm();
		assertEquals(1, ShadowLog.getLogsForTag("vertical_sxb").stream().filter(l -> l.msg.contains("event adcli")).count());
		Intent i = started(a);
		// After confirming, the detail click logs one click event and opens the ad's URL with
		// ACTION_VIEW.
		assertEquals(Intent.ACTION_VIEW + "http://localhost/promo", i.getAction() + i.getDataString());
		a2.ctrlAttr.performClick();
		// a2's click opens a download offer dialog whose second row holds the ad text and whose
		// positive button holds the download label.
		ViewGroup d = (ViewGroup) shadowOf(dialog()).getView(), row = (ViewGroup) d.getChildAt(1);
		assertEquals("下载示例游戏，领取新手礼包", ((TextView) row.getChildAt(1)).getText().toString());
		assertEquals("立即下载", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		a1.deleteView.performClick();
		confirm();
		assertFalse(v.adapter.getList().contains(a1.advertisement));
		v.onRefresh();
		waitFor(() -> v.requestCount == 0);
		String[] b = new String[1];
		// b[0] carries the /ads reply for cid 1, fed straight to the presenter. Only one
		// Advertisement remains, so the deleted ad stays out after a refresh.
		v.adPresenter.onComplete(RequestListener.get(b, "/ads", "cid", "1"), b[0]);
		assertEquals(1, v.adapter.countOf(Advertisement.class));
	}
}
