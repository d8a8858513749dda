package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.model.Advertisement;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.vertical_sxb.ui.fragments.BaseAdShowFragment;

import java.util.ArrayList;
import java.util.List;

/** Asks the server for the app's own ads of a topic and places them in the fragment's list. */
public class AdPresenter extends RequestListener {

	static class AdsContent {
		List<Advertisement> ads;
	}

	final BaseAdShowFragment fragment;
	private final List<Advertisement> ads = new ArrayList<Advertisement>();
	private final List<String> closedAdids = new ArrayList<String>();

	public AdPresenter(BaseAdShowFragment fragment) {
		this.fragment = fragment;
	}

	public void load(String cid) {
		request("/ads", "cid", cid);
	}

	@Override
	public void onComplete(int status, String data) {
		AdsContent content = status == 200 ? JsonUtil.fromJson(data, AdsContent.class) : null;
		if (content != null && content.ads != null) {
			ads.clear();
			for (Advertisement ad : content.ads) {
				if (!closedAdids.contains(ad.adid)) {
					ads.add(ad);
				}
			}
			if (fragment.adapter != null && fragment.adapter.getCount() > 0) {
				fragment.adapter.setList(insertAds(fragment.adapter.getList()));
			}
		}
	}

	/** The items with the ads in slots 4, 10, 16 ...; ads listed before are placed again. */
	public List insertAds(List items) {
		List list = new ArrayList();
		if (items != null) {
			for (Object item : items) {
				if (!(item instanceof Advertisement)) {
					list.add(item);
				}
			}
		}
		for (int i = 0; i < ads.size() && 4 + 6 * i <= list.size(); i++) {
			list.add(4 + 6 * i, ads.get(i));
		}
		return list;
	}

	/** The user closed the ad: it is not placed again. */
	public void remove(Advertisement advertisement) {
		ads.remove(advertisement);
		closedAdids.add(advertisement.adid);
	}
}
