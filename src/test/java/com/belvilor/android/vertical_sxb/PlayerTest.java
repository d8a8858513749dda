/*
 * Tests the video player screens under Robolectric against the test content server. open reads one
 * topic's video list straight from the server, starts PlayActivity on one of its entries, and
 * waits until the related-videos fragment has rows. The other helpers read that fragment's
 * adapter, meaning the row ids and row background colours, and the current video. end() completes
 * the stub player and then drains the main looper, so whatever the completion posts has run before
 * the next assertion.
 */
package com.belvilor.android.vertical_sxb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.vertical_sxb.content.VideosContent;
import com.belvilor.android.vertical_sxb.ui.*;
import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;

import java.io.File;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlayerTest extends AppTest {
	PlayActivity a;
	ListView lv;
	RelateVideosFragment f;

	void open(String cid, int i) throws Exception {
		// Index i follows the order of the server's /topic/videos reply for that cid, so the Video
		// carries the fields the screen itself receives.
		Video v = JsonUtil.fromJson(new String(new URL(server.url() + "/topic/videos?cid=" + cid).openStream().readAllBytes(), "UTF-8"), VideosContent.class).videos.get(i);
		var c = start(android.app.Activity.class, null);
		// PlayActivity.start only issues an intent from the plain activity c. started(c) hands
		// that intent on, so PlayActivity launches with exactly the extras the app sends.
		PlayActivity.start(c, v, 0, "t", 1);
		a = start(PlayActivity.class, started(c));
		lv = a.findViewById(R.id.home_list);
		// The fragment is the list's click listener, so performItemClick on lv reaches it
		// directly.
		f = (RelateVideosFragment) lv.getOnItemClickListener();
		waitFor(() -> f.adapter.getCount() > 0);
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String ids() {
		String s = "";
		for (Object o : f.adapter.getList()) s += ((Video) o).wid + ",";
		return s;
	}

	int bg(int i) {
		var d = f.adapter.getView(i, null, lv).getBackground();
		// A row with no background gives 0. Unhighlighted rows therefore compare to 0, and
		// highlighted rows compare to their ARGB colour.
		return d == null ? 0 : ((ColorDrawable) d).getColor();
	}

	void end() {
		a.player.complete();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String wid() {
		return a.getCurrentVideo().wid;
	}

	TextView like() {
		// The second child of the topic bar is the follow text view used by both like tests.
		return (TextView) ((ViewGroup) a.findViewById(R.id.v_topic_view)).getChildAt(1);
	}

	@Test
	public void relatedPlayInPlaceThenUnplayedNextAndLikeRecommends() throws Exception {
		open("2", 2);
		assertEquals("夜晚的钢琴曲", text(R.id.tv_video_title));
		assertTrue(text(R.id.tv_video_playcount).startsWith("6200次播放 310次收藏 20"));
		assertEquals("v13,v14,v16,", ids());
		assertEquals(0xFFE3F2FD, bg(0));
		assertEquals(0, bg(1));
		// List position 2 lands on v13, the first adapter entry, as the asserted Uri shows.
		lv.performItemClick(null, 2, 0);
		assertEquals(Uri.parse("http://localhost/v/v13.mp4"), a.player.getVideoURI());
		// Playing v13 rebuilds the related list around it, with v15 now included and v13 left out.
		waitFor(() -> ids().equals("v14,v15,v16,"));
		end();
		end();
		// Two completions end on v16 and not v15, which was already played when the test began.
		assertEquals("v16", wid());
		TextView l = like();
		l.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("搞笑,游戏,美食,旅行", String.join(",", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
		// A successful follow shows a dialog of recommended topics and switches the label to its
		// followed text.
		assertEquals("已关注", l.getText().toString());
	}

	@Test
	public void playlistPlaysOnAndFailedLikeReenables() throws Exception {
		open("1", 0);
		assertEquals("萌猫合集", text(R.id.tv_playlist_name));
		end();
		assertEquals("v2", wid());
		// Playlist mode highlights the first row in a different colour from the related mode
		// above.
		assertEquals(0xFFFFE0B2, bg(0));
		end();
		assertEquals("v3", wid());
		// With the server stopped, the follow request fails. The label must come back enabled with
		// its unfollowed text.
		server.stop();
		TextView l = like();
		l.performClick();
		waitFor(() -> l.isEnabled());
		assertEquals("关注", l.getText().toString());
	}

	@Test
	public void nativePlayerPlaysFileAndOffersTheApp() {
		Uri u = Uri.fromFile(new File("/sdcard/a.mp4"));
		NativePlayerActivity n = start(NativePlayerActivity.class, new Intent(Intent.ACTION_VIEW, u));
		assertEquals(u, NativePlayerActivity.getVideoView(n).getVideoURI());
		var c = NativePlayerActivity.getMediaController(n);
		c.hide();
		// controllerHidden follows the stub controller's hide and show listeners.
		assertTrue(n.controllerHidden);
		c.show();
		assertFalse(n.controllerHidden);
		// Each completion raises a dialog, which is answered once with each button. Afterwards
		// LaunchActivity has been started and the activity is finishing.
		for (int b : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			NativePlayerActivity.getVideoView(n).complete();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(d.isShowing());
			d.getButton(b).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(LaunchActivity.class.getName(), started(n).getComponent().getClassName());
		assertTrue(n.isFinishing());
	}
}
