/*
 * When a topic is tapped, logs an "ltc" analytics event with the topic's cid and the card's refer
 * key. Then it opens that topic's home screen from the card's activity with the same refer key.
 */
package unnamed;

import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;
import com.belvilor.android.vertical_sxb.ui.card.CardBaseTopicsView;
import com.belvilor.android.vertical_sxb.ui.card.CardIncludeTopicsView;

/** A topic tapped in a topic card opens that topic. */
public class TopicItemClickListener implements CardIncludeTopicsView.OnTopicItemClickListener {

	final CardBaseTopicsView card;

	public TopicItemClickListener(CardBaseTopicsView card) {
		this.card = card;
	}

	@Override
	public void onTopicItemClick(Topic topic) {
		Analytics.getInstance().event("ltc", "tid:" + topic.cid, "refer:" + card.getReferKey());
		TopicHomeActivity.start(card.activity, topic, card.getReferKey());
	}
}
