/*
 * Shows topic names from the static MainActivity.topics in a plain list. A tap opens
 * TopicHomeActivity for the topic at that position, with refer "pmain". Rows follow the list's
 * order.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.ui.MainActivity;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;

/** The main screen's list of topics; a tap opens the topic. */
public class TopicListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refresh();
		return listView;
	}

	/** Lists MainActivity's topics again. */
	public void refresh() {
		// The adapter is null until onCreateView runs, so an earlier call does nothing.
		if (adapter != null) {
			adapter.clear();
			for (Topic topic : MainActivity.topics) {
				adapter.add(topic.name);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes MainActivity.topics directly, which holds only while the list is
		// unchanged since the last refresh.
		TopicHomeActivity.start(getActivity(), MainActivity.topics.get(position), "pmain");
	}
}
