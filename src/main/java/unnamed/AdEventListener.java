package unnamed;

import com.belvilor.android.framework.store.model.Advertisement;

/** Told when the user closes one of the app's own ads. */
public interface AdEventListener {

	void onAdClosed(Advertisement advertisement);
}
