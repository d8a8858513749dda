package com.belvilor.android.vertical_sxb.ui.fragments;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/** A page of a screen; the hooks below are told of its life and of being shown. */
public class BaseFragment extends Fragment {

	/** The page became the one shown. */
	public void onFragmentShow() {
	}

	public void onFragmentResume() {
	}

	public void onFragmentPause() {
	}

	public void onFragmentStop() {
	}

	public void onFragmentDestroy() {
	}

	/** Whether the page used the back key itself. */
	public boolean onFragmentBackPressed() {
		return false;
	}

	/** A load status view's network error action: the network settings. */
	public void onErrorAction() {
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			onFragmentResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			onFragmentPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		onFragmentStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		onFragmentDestroy();
	}
}
