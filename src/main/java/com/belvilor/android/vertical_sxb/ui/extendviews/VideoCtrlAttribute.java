/*
 * Inflates the video-control layout into itself and exposes its child views as public fields, so
 * cards can wire up and toggle them directly.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvilor.android.vertical_sxb.R;

/** The controls laid over a video-sized card: preview image, play, full screen, time, stop, detail. */
public class VideoCtrlAttribute extends RelativeLayout {

	public ImageView previewImageView;
	public View playIconView;
	public View fullScreenView;
	public View timeView;
	public View stopView;
	public View detailView;

	public VideoCtrlAttribute(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this view as root attaches the layout's children here, which lets the
		// findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.include_video_ctrl, this);
		previewImageView = (ImageView) findViewById(R.id.iv_preview);
		playIconView = findViewById(R.id.tv_play);
		fullScreenView = findViewById(R.id.tv_full_screen);
		timeView = findViewById(R.id.tv_time);
		stopView = findViewById(R.id.tv_stop);
		detailView = findViewById(R.id.tv_detail);
	}
}
