/*
 * Topic home adapter. It keeps the base class's native ad card for ad slots and builds a child
 * topic card for every other row type, including videos and playlists.
 */
package unnamed;

import android.app.Activity;

import com.belvilor.android.vertical_sxb.ui.card.AbstractCard;
import com.belvilor.android.vertical_sxb.ui.card.CardChildTopicView;
import com.belvilor.android.vertical_sxb.ui.fragments.TopicHomeFragment;

/** A topic's home cards: topic cards and native ads. */
public class TopicHomeCardAdapter extends ListItemAdapter {

	public TopicHomeCardAdapter(Activity activity, TopicHomeFragment fragment, String refer) {
		super(activity, refer);
		// The fragment keeps the native ad for each position.
		setNativeAdLoader(fragment);
	}

	@Override
	protected AbstractCard newCard(int type) {
		return type == TYPE_NATIVE_AD ? super.newCard(type) : new CardChildTopicView(activity, refer);
	}
}
