// Stand-in for Vitamio's media player (a native decoder, not served): only its completion callback.
package io.vov.vitamio;

public class MediaPlayer {

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}
}
