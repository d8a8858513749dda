// Stand-in for Vitamio's media controller (not served): keeps its show and hide listeners and
// calls them on show() and hide().
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

	public interface OnHiddenListener {
		void onHidden();
	}

	public interface OnShownListener {
		void onShown();
	}

	private OnHiddenListener hiddenListener;
	private OnShownListener shownListener;
	private boolean showing;
	private boolean alongShow;

	public MediaController(Context context) {
		super(context);
	}

	public void setOnHiddenListener(OnHiddenListener listener) {
		hiddenListener = listener;
	}

	public void setOnShownListener(OnShownListener listener) {
		shownListener = listener;
	}

	/** Whether the controller stays shown instead of hiding by itself. */
	public void setAlongShow(boolean along) {
		alongShow = along;
	}

	public boolean isShowing() {
		return showing;
	}

	public void show() {
		showing = true;
		if (shownListener != null) {
			shownListener.onShown();
		}
	}

	public void hide() {
		showing = false;
		if (hiddenListener != null) {
			hiddenListener.onHidden();
		}
	}
}
