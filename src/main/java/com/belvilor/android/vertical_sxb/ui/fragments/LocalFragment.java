/*
 * Lists the downloaded videos from the ZeromVideo store as plain text rows. The list is reloaded
 * when the view is created and when the page is shown. Titles whose scanned flag is 0 get a "[新] "
 * prefix. Tapping such a row sets the flag to 1, saves it and reloads, then opens the file in
 * NativePlayerActivity. Row positions index videos directly.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.framework.store.model.ZeromVideo;
import com.belvilor.android.vertical_sxb.ui.NativePlayerActivity;

import java.io.File;
import java.util.List;

/** The downloaded videos; a tap plays the file, and a video not looked at before counts as seen. */
public class LocalFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private ArrayAdapter<String> adapter;
	/**
	 * Kept in the same order as the adapter rows, so a row position selects its video.
	 */
	private List<ZeromVideo> videos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshData();
		return listView;
	}

	/** Lists the downloaded videos from the store again; new ones are marked. */
	public void refreshData() {
		videos = DaoManager.getDao(ZeromVideoDao.class).query(null);
		// Cleared first so that repeated refreshes do not add duplicate rows.
		adapter.clear();
		for (ZeromVideo video : videos) {
			adapter.add(video.scanned == 0 ? "[新] " + video.title : video.title);
		}
	}

	@Override
	public void onFragmentShow() {
		refreshData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Read before refreshData replaces the list, so the video played is the one tapped.
		ZeromVideo video = videos.get(position);
		if (video.scanned == 0) {
			video.scanned = 1;
			DaoManager.getDao(ZeromVideoDao.class).update(video);
			refreshData();
		}
		// The explicit class sends the file Uri to the app's own player.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(video.path)), getActivity(), NativePlayerActivity.class));
	}
}
