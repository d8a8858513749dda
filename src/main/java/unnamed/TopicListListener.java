/*
 * Stores the topic list fetched for the main screen. A 200 reply is parsed as TopicContent, and a
 * non-empty list replaces the static MainActivity.topics. Each non-null topic is then marked with
 * status 1 and saved through the TopicDao, and a list of three or more topics gains a type -1
 * topic at the front. Failed or empty replies leave MainActivity.topics as it was.
 */
package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.TopicDao;
import com.belvilor.android.framework.store.model.Topic;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.content.TopicContent;
import com.belvilor.android.vertical_sxb.ui.MainActivity;

public class TopicListListener extends RequestListener {
    
    final MainActivity activity;

    public TopicListListener(MainActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void onComplete(int status, String data) {
        if (status == 200 && !StringUtil.isNull(data)) {
            TopicContent topicContent = JsonUtil.fromJson(data, TopicContent.class);
            if (topicContent != null && !CommonUtil.isEmpty(topicContent.topics)) {
                MainActivity.topics = topicContent.topics;
                for (Topic topic : MainActivity.topics) {
                    if (topic != null) {
                        topic.status = 1;
                        DaoManager.getDao(TopicDao.class).saveOrUpdate(topic);
                    }
                }
                // The size check runs before the insert, so 2 fetched topics stay at 2 while 3
                // become 4 with the extra topic at index 0; the extra topic is neither marked nor
                // saved.
                if (MainActivity.topics.size() >= 3) {
                    MainActivity.topics.add(0, TopicContent.getTopicByType("-1"));
                }
            }
        }
    }
}
