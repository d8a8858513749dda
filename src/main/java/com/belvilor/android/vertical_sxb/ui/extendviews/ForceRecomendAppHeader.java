/*
 * A tappable text header. A tap asks the listener for the current data and, when it is a Video,
 * hands it to ForceRecommendManager's playForceVideo with refer pplaysforce. It must be built with
 * an Activity, since onClick casts its context back to one.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Video;

import unnamed.ForceRecommendManager;
import unnamed.OnHeaderClickListener;

/** Offers to watch the current video in the recommended app. */
public class ForceRecomendAppHeader extends TextView implements View.OnClickListener {

	private OnHeaderClickListener listener;

	public ForceRecomendAppHeader(Activity activity) {
		super(activity);
		setText("在推荐应用中观看");
		setPadding(16, 16, 16, 16);
		setOnClickListener(this);
	}

	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Without a listener, or when the current data is not a Video, the tap does nothing.
		if (listener != null && listener.getCurrentData() instanceof Video) {
			ForceRecommendManager.getInstance().playForceVideo((Activity) getContext(), (Video) listener.getCurrentData(), false, "pplaysforce");
		}
	}
}
