/*
 * Runs a search screen with a video tab and a playlist tab, both built with the activity's refer
 * sequence. The search button stores the trimmed keyword and refreshes only the tab on screen;
 * fragments read the keyword back through getKeyword. getRefer is taken from the current tab, so
 * it changes as the user pages.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.extendviews.TabView;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseSearchfragment;
import com.belvilor.android.vertical_sxb.ui.fragments.SearchPlayListFragment;
import com.belvilor.android.vertical_sxb.ui.fragments.SearchVideoFragment;

/** Search: a keyword box, and the videos and playlists found for it. */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

	private EditText keywordView;
	private ViewPager viewPager;
	private BaseSearchfragment[] fragments;
	/**
	 * Starts empty and is only ever replaced by trimmed text, so it is never null, even before any
	 * search.
	 */
	private String keyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		keywordView = (EditText) findViewById(R.id.et_keyword);
		findViewById(R.id.btn_search).setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		fragments = new BaseSearchfragment[] { SearchVideoFragment.newInstance(getReferSeq()), SearchPlayListFragment.newInstance(getReferSeq()) };
		setupPages(viewPager, (TabView) findViewById(R.id.tab_view), new String[] { "视频", "播单" }, fragments);
	}

	/** The keyword searched for. */
	public String getKeyword() {
		return keyword;
	}

	@Override
	public void onClick(View v) {
		String typed = keywordView.getText().toString().trim();
		// A blank or all-space box keeps the previous keyword. For example, after "cats", tapping
		// search on "  " refreshes "cats" again.
		keyword = typed.length() == 0 ? keyword : typed;
		// The index of the visible page selects the fragment, so the other tab is not refreshed by
		// this tap.
		fragments[viewPager.getCurrentItem()].refreshResult();
	}

	@Override
	public String getRefer() {
		return fragments[viewPager.getCurrentItem()].getRefer();
	}
}
