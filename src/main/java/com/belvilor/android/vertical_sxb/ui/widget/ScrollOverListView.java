package com.belvilor.android.vertical_sxb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.OnPullDownListener;

/**
 * A list that asks for a refresh when pulled down at its top and for more when scrolled to its
 * end; a cover view shows once the list's first row has scrolled away.
 */
public class ScrollOverListView extends ListView implements AbsListView.OnScrollListener {

	private static final int PULL_DISTANCE = 150;

	private OnPullDownListener pullDownListener;
	private View coverLayView;
	private float downY;
	private int moreAskedAt;

	public ScrollOverListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	/** Adds the pull-to-refresh header. */
	public void setShowHeader() {
		TextView header = new TextView(getContext());
		header.setText("下拉刷新");
		header.setGravity(Gravity.CENTER);
		addHeaderView(header, null, false);
	}

	public void setOnPullDownListener(OnPullDownListener listener) {
		pullDownListener = listener;
	}

	public void setCoverLayView(View view) {
		coverLayView = view;
		coverLayView.setVisibility(GONE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (coverLayView != null) {
			coverLayView.setVisibility(first > 0 ? VISIBLE : GONE);
		}
		// Asks once per list length, when the last row shows and rows beyond the headers exist.
		if (pullDownListener != null && visible > 0 && total > getHeaderViewsCount()
				&& first + visible >= total && moreAskedAt != total) {
			moreAskedAt = total;
			pullDownListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pullDownListener != null
				&& getFirstVisiblePosition() == 0 && ev.getY() - downY > PULL_DISTANCE) {
			moreAskedAt = 0;
			pullDownListener.onRefresh();
		}
		return super.onTouchEvent(ev);
	}
}
