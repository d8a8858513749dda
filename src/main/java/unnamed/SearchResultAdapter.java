package unnamed;

import android.app.Activity;

import com.belvilor.android.vertical_sxb.ui.card.AbstractCard;
import com.belvilor.android.vertical_sxb.ui.card.CardBaiduNativeAdView;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseSearchfragment;

/** Search results: videos or playlists, with native ads. */
public class SearchResultAdapter extends ListItemAdapter {

	final BaseSearchfragment fragment;

	public SearchResultAdapter(Activity activity, BaseSearchfragment fragment, String refer) {
		super(activity, refer);
		this.fragment = fragment;
	}

	@Override
	protected AbstractCard newCard(int type) {
		return type == TYPE_NATIVE_AD ? new CardBaiduNativeAdView(activity, fragment, refer) : super.newCard(type);
	}
}
