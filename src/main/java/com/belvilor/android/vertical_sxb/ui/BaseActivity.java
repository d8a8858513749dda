package com.belvilor.android.vertical_sxb.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvilor.android.vertical_sxb.ui.extendviews.TabView;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseFragment;

/** A screen of the app: its refer name for analytics and the sequence number of this visit. */
public abstract class BaseActivity extends FragmentActivity {

	public Context context;
	private long referSeq;
	private int shownPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		referSeq = System.currentTimeMillis();
	}

	public long getReferSeq() {
		return referSeq;
	}

	public abstract String getRefer();

	/** Shows the fragments as the pager's pages with the tab view's titles; the page left is paused, the page shown resumed and told so. */
	protected void setupPages(final ViewPager pager, final TabView tabView, String[] titles, final BaseFragment... fragments) {
		pager.setOffscreenPageLimit(fragments.length);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}
		});
		tabView.setTabs(pager, titles);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tabView.select(position);
				fragments[shownPage].onFragmentPause();
				shownPage = position;
				fragments[position].onFragmentResume();
				fragments[position].onFragmentShow();
			}
		});
		pager.post(new Runnable() {
			@Override
			public void run() {
				fragments[pager.getCurrentItem()].onFragmentShow();
			}
		});
	}
}
