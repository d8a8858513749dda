package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.LoginByTopicActivity;
import com.belvilor.android.vertical_sxb.ui.fragments.SelectTopicsFragment;

import java.util.ArrayList;
import java.util.List;

/** The topics to pick from; the picked ones show selected. */
public class SelectTopicAdapter extends BaseAdapter {

	final SelectTopicsFragment fragment;
	final LoginByTopicActivity activity;
	private List<Topic> list = new ArrayList<Topic>();

	public SelectTopicAdapter(SelectTopicsFragment fragment, LoginByTopicActivity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	public void setList(List<Topic> topics) {
		list = topics;
	}

	public List<Topic> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
		view.setText(list.get(position).name);
		view.setPadding(16, 32, 16, 32);
		view.setBackgroundResource(R.drawable.topic_bg);
		view.setSelected(activity.selectedTopics.contains(list.get(position)));
		return view;
	}
}
