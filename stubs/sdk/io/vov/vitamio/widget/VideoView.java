// Stand-in for Vitamio's video view (a native renderer, not served): keeps the Uri it was given,
// its controller and listener, and tells the listener when it is told playback ended.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends FrameLayout {

	private Uri uri;
	private boolean playing;
	private MediaPlayer.OnCompletionListener completionListener;

	public VideoView(Context context) {
		super(context);
	}

	public void setVideoURI(Uri uri) {
		this.uri = uri;
	}

	public Uri getVideoURI() {
		return uri;
	}

	public void setMediaController(MediaController controller) {
		addView(controller);
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		completionListener = listener;
	}

	public void start() {
		playing = true;
	}

	public void stopPlayback() {
		playing = false;
	}

	/** The stand-in's end of playback: the listener hears of it. */
	public void complete() {
		playing = false;
		if (completionListener != null) {
			completionListener.onCompletion(new MediaPlayer());
		}
	}
}
