/*
 * Shows each listed topic as a plain text row, reusing the recycled TextView. A row is marked
 * selected when the login activity's selectedTopics contains its topic.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.LoginByTopicActivity;
import com.belvilor.android.vertical_sxb.ui.fragments.SelectTopicsFragment;

/** The topics to pick from; the picked ones show selected. */
public class SelectTopicAdapter extends ListItemAdapter {

	final LoginByTopicActivity loginActivity;

	public SelectTopicAdapter(SelectTopicsFragment fragment, LoginByTopicActivity activity) {
		super(activity, activity.getRefer());
		this.loginActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The card views of the base class are not used here. Every item is cast to Topic, and
		// every recycled view is cast to TextView.
		TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
		Topic topic = (Topic) getItem(position);
		view.setText(topic.name);
		view.setPadding(16, 32, 16, 32);
		view.setBackgroundResource(R.drawable.topic_bg);
		// Selection depends on how selectedTopics.contains compares Topic objects.
		view.setSelected(loginActivity.selectedTopics.contains(topic));
		return view;
	}
}
