/*
 * Lists the videos saved in the KeptVideo table under a fixed header, passes taps to
 * KeptVideoItemClickListener, and reports pkept as its refer for analytics.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.KeptVideoDao;
import com.belvilor.android.vertical_sxb.R;

import unnamed.KeptVideoItemClickListener;
import unnamed.ListItemAdapter;

/** The videos the user kept; a tap plays one. */
public class KeptVideoActivity extends BaseActivity {

	public ListView listView;
	private ListItemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kept);
		listView = (ListView) findViewById(R.id.lv_kept);
		TextView header = new TextView(this);
		header.setText("我的收藏");
		// The header is added before setAdapter and cannot be selected. It takes list position 0,
		// so item positions the click listener receives start at 1.
		listView.addHeaderView(header, null, false);
		adapter = new ListItemAdapter(this, getRefer());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new KeptVideoItemClickListener(this));
		// Reads all kept rows once at creation, ordered by _id, which is the order they were saved
		// in.
		adapter.setList(DaoManager.getDao(KeptVideoDao.class).query(null));
	}

	@Override
	public String getRefer() {
		return "pkept";
	}

	public static ListItemAdapter getAdapter(KeptVideoActivity activity) {
		return activity.adapter;
	}
}
