package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvilor.android.framework.store.model.Advertisement;
import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.vertical_sxb.content.CardContent;
import com.belvilor.android.vertical_sxb.ui.SearchResultActivity;
import com.belvilor.android.vertical_sxb.ui.TopicHomeActivity;
import com.belvilor.android.vertical_sxb.ui.card.AbstractCard;
import com.belvilor.android.vertical_sxb.ui.card.CardBaiduNativeAdView;
import com.belvilor.android.vertical_sxb.ui.card.CardCommonPlView;
import com.belvilor.android.vertical_sxb.ui.card.CardCommonVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of mixed items, each shown by the card of its type: videos, playlists, native ad slots
 * ("bdad" cards), the app's own ads, and other cards.
 */
public class ListItemAdapter extends BaseAdapter {

	protected static final int TYPE_VIDEO = 0, TYPE_PLAYLIST = 1, TYPE_NATIVE_AD = 2, TYPE_AD = 3, TYPE_CARD = 4;

	protected final Activity activity;
	protected final String refer;
	private List list = new ArrayList();
	private NativeAdLoader nativeAdLoader;

	public ListItemAdapter(Activity activity, String refer) {
		this.activity = activity;
		this.refer = refer;
	}

	/** Where the native ad cards keep the ad shown at each position. */
	public void setNativeAdLoader(NativeAdLoader loader) {
		nativeAdLoader = loader;
	}

	public List getList() {
		return list;
	}

	public void setList(List items) {
		list = new ArrayList(items == null ? new ArrayList() : items);
		notifyDataSetChanged();
	}

	/** Adds a further page; the first page replaces the list. */
	public void addList(List items, boolean firstPage) {
		if (firstPage) {
			setList(items);
		} else if (items != null) {
			list.addAll(items);
			notifyDataSetChanged();
		}
	}

	/** How many items of that kind are listed, such as the videos without the ad slots. */
	public int countOf(Class<?> type) {
		int count = 0;
		for (Object item : list) {
			count += type.isInstance(item) ? 1 : 0;
		}
		return count;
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
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		Object item = list.get(position);
		if (item instanceof Video) {
			return TYPE_VIDEO;
		} else if (item instanceof PlayList) {
			return TYPE_PLAYLIST;
		} else if (item instanceof Advertisement) {
			return TYPE_AD;
		}
		return item instanceof CardContent.Card && "bdad".equals(((CardContent.Card) item).ct) ? TYPE_NATIVE_AD : TYPE_CARD;
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		AbstractCard card = convertView == null ? newCard(getItemViewType(position)) : (AbstractCard) convertView;
		if (activity instanceof SearchResultActivity) {
			card.query = ((SearchResultActivity) activity).getKeyword();
		} else if (activity instanceof TopicHomeActivity) {
			card.referCid = ((TopicHomeActivity) activity).getTopic().cid;
		}
		card.setCardContent(list.get(position), position, parent);
		return card;
	}

	/** A new card for items of that type. */
	protected AbstractCard newCard(int type) {
		return type == TYPE_NATIVE_AD ? new CardBaiduNativeAdView(activity, nativeAdLoader, refer)
				: type == TYPE_VIDEO ? new CardCommonVideoView(activity, refer) : new CardCommonPlView(activity, refer, this);
	}
}
