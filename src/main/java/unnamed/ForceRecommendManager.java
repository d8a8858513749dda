package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.model.Video;
import com.belvilor.android.framework.utils.PrefsUtil;

/** Whether videos play here or are handed to the recommended app. */
public class ForceRecommendManager {

	private static final ForceRecommendManager instance = new ForceRecommendManager();

	public static ForceRecommendManager getInstance() {
		return instance;
	}

	/** FORCE once the "force_recommend" setting is on, else NORMAL. */
	public ForceRecommendMode getRecommendMode(Context context) {
		return PrefsUtil.getBooleanPrefs("force_recommend") ? ForceRecommendMode.FORCE : ForceRecommendMode.NORMAL;
	}

	/** Hands the video's address to the app that plays it. */
	public void playForceVideo(Activity activity, Video video, boolean fromList, String refer) {
		Analytics.getInstance().event("pforce", "wid:" + video.wid, "list:" + fromList, "refer:" + refer);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.url)));
	}
}
