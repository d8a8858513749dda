/*
 * Adds to the video view a white text badge pinned to the top right corner, which setPlaylistMode
 * shows or hides. The badge starts hidden, so ordinary playback shows nothing extra until playlist
 * mode is switched on.
 */
package com.belvilor.android.vertical_sxb.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.vov.vitamio.widget.VideoView;

/** The play screen's video view; in playlist mode it says that the playlist plays on. */
public class VideoPlayer extends VideoView {

	private final TextView playlistBadge;

	public VideoPlayer(Context context) {
		super(context);
		playlistBadge = new TextView(context);
		playlistBadge.setText("播单连播");
		playlistBadge.setTextColor(Color.WHITE);
		playlistBadge.setVisibility(GONE);
		addView(playlistBadge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	public void setPlaylistMode(boolean playlistMode) {
		// GONE rather than INVISIBLE, so the hidden badge takes no layout space.
		playlistBadge.setVisibility(playlistMode ? VISIBLE : GONE);
	}
}
