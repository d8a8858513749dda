/*
 * Background job that likes the default topics for the session. Only if the server reply reports
 * success does it save the has_topic_liked preference, clear the session flag, and log one event
 * for the batch plus one event per id in topicIds.
 */
package unnamed;

import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.ui.LaunchActivity;

public class TopicLikeTask implements Runnable {
    
    final LaunchActivity activity;
    final String[] topicIds;

    public TopicLikeTask(LaunchActivity activity, String[] topicIds) {
        
        this.activity = activity;
        this.topicIds = topicIds;
    }

    @Override
    public void run() {
        // The request always sends Config.DEFAULT_TOPICIDS; the topicIds field is used only for
        // the per-topic events below.
        String response = SessionFlags.likeTopics(1, Config.DEFAULT_TOPICIDS);
        // Counts as liked only when the response is non-empty and contains the text true.
        boolean hasLiked = !StringUtil.isNull(response) && response.contains("true");
        if (hasLiked) {
            PrefsUtil.saveBooleanPrefs("has_topic_liked", true);
            SessionFlags.setFlag(false);
            Analytics.getInstance().event("llt", "refer:" + activity.getRefer(),
                    "tids:" + Config.DEFAULT_TOPICIDS.replaceAll("[\\,]", "~"));
            for (String topicId : topicIds) {
                Analytics.getInstance().event("ltc", "tid:" + topicId, "refer:" + activity.getRefer());
            }
        }
    }
}
