/*
 * Shows a message and a retry button for a list's load status. setStatus hides the whole view on
 * completion, shows retry only for the two error states, and falls back to built-in text when no
 * message is given. Taps go to the error listener: retry reloads, and a tap on the message calls
 * the error action only for network errors.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilor.android.framework.utils.StringUtil;

import unnamed.LoadStatus;
import unnamed.OnLoadErrorListener;

/** Shows how a list's load went; errors offer a retry. Hidden once the load completed. */
public class LoadStatusView extends LinearLayout implements View.OnClickListener {

	private final TextView messageView;
	private final Button retryView;
	private OnLoadErrorListener listener;
	/**
	 * Kept so that a click on the message can tell whether the current state is a network error.
	 */
	private LoadStatus status;

	public LoadStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		messageView = new TextView(context);
		retryView = new Button(context);
		retryView.setText("重试");
		messageView.setOnClickListener(this);
		retryView.setOnClickListener(this);
		addView(messageView);
		addView(retryView);
		// Starts in the loading state, so the loading text shows before any outside call.
		setStatus(LoadStatus.STATUS_LOADING, null);
	}

	public void setLoadErrorListener(OnLoadErrorListener listener) {
		this.listener = listener;
	}

	/** Shows the status with the message, or the status's own text when there is none. */
	public void setStatus(LoadStatus status, String message) {
		this.status = status;
		setVisibility(status == LoadStatus.STATUS_COMPLETION ? GONE : VISIBLE);
		boolean error = status == LoadStatus.STATUS_DATA_ERROR || status == LoadStatus.STATUS_NET_ERROR;
		retryView.setVisibility(error ? VISIBLE : GONE);
		if (StringUtil.isNull(message)) {
			// For example, STATUS_NET_ERROR with a null message shows the network text along with
			// the retry button. STATUS_COMPLETION gets empty text, but the view is gone anyway.
			message = status == LoadStatus.STATUS_LOADING ? "正在加载…" : status == LoadStatus.STATUS_NO_DATA ? "暂无内容"
					: status == LoadStatus.STATUS_NET_ERROR ? "网络不给力,点此检查网络" : error ? "加载失败" : "";
		}
		messageView.setText(message);
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		// The retry button always reloads; the message acts only for a network error, and in every
		// other state nothing happens.
		if (v == retryView) {
			listener.onReload();
		} else if (status == LoadStatus.STATUS_NET_ERROR) {
			listener.onErrorAction();
		}
	}
}
