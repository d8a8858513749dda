/*
 * Builds one text tab per title, each with equal layout weight, and then adds a hidden dot view
 * after the last tab. A tap on a tab moves the ViewPager to the index stored in that tab's tag.
 * select highlights the child whose tag equals the index. select runs once at the end of setTabs
 * and otherwise only when called. setTabs must run before setTipDotCount, because the dot is
 * created in setTabs.
 */
package com.belvilor.android.vertical_sxb.ui.extendviews;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilor.android.vertical_sxb.R;

/** The tabs of a screen's pages; the last tab can carry a tip dot with a count. */
public class TabView extends LinearLayout implements View.OnClickListener {

	private ViewPager pager;
	private TextView tipDot;
	private int tipDotCount;

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces any earlier tabs. Tab i gets the Integer i as its tag, which select and onClick
	 * read. For example, titles "A" and "B" give tags 0 and 1, and the dot becomes the third
	 * child.
	 */
	public void setTabs(ViewPager pager, String... titles) {
		this.pager = pager;
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setTag(i);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 20, 0, 20);
			tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
			tab.setOnClickListener(this);
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// The dot has no tag, so select never marks it as selected.
		tipDot = new TextView(getContext());
		tipDot.setBackgroundResource(R.color.tip_dot);
		tipDot.setTextColor(Color.WHITE);
		tipDot.setVisibility(GONE);
		addView(tipDot);
		select(pager.getCurrentItem());
	}

	public void select(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			// Boxing index lets equals compare it with an Integer tag; a null tag gives false.
			getChildAt(i).setSelected(Integer.valueOf(index).equals(getChildAt(i).getTag()));
		}
	}

	@Override
	public void onClick(View v) {
		// Only tabs have this listener, so the tag is always an Integer.
		pager.setCurrentItem((Integer) v.getTag());
	}

	public int getTipDotCount() {
		return tipDotCount;
	}

	/** Shows the count on the dot; 0 hides it. */
	public void setTipDotCount(int count) {
		tipDotCount = count;
		tipDot.setText(String.valueOf(count));
		// A negative count hides the dot as well.
		tipDot.setVisibility(count > 0 ? VISIBLE : GONE);
	}
}
