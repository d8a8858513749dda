package unnamed;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import com.belvilor.android.vertical_sxb.ui.card.AbstractCard;
import com.belvilor.android.vertical_sxb.ui.extendviews.AutoPlayListView;
import com.belvilor.android.vertical_sxb.ui.card.CardAdView;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseAdShowFragment;

/** The list of a topic's videos or playlists, with native ads and the app's own ads. */
public class CardListAdapter extends ListItemAdapter {

	final BaseAdShowFragment fragment;
	private ListView listView;

	public CardListAdapter(Activity activity, BaseAdShowFragment fragment, String refer) {
		super(activity, refer);
		this.fragment = fragment;
	}

	/** The list the cards are shown in, which their controls act on. */
	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/** A new list stops the video playing in the old one. */
	@Override
	public void setList(List items) {
		if (listView instanceof AutoPlayListView) {
			((AutoPlayListView) listView).stopPlay();
		}
		super.setList(items);
	}

	@Override
	protected AbstractCard newCard(int type) {
		return type == TYPE_AD ? new CardAdView(activity, fragment, fragment.adPresenter, refer) : super.newCard(type);
	}
}
