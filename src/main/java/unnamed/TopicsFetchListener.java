/*
 * Handles the reply listing topics for a topic-based login. It dismisses the progress dialog and
 * parses a 200 reply as LoginContent. When topics are present it tells the activity they loaded
 * and then shows them; an empty list shows the server's message, and a failed request shows a
 * try-later message.
 */
package unnamed;

import android.app.Dialog;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.content.LoginContent;
import com.belvilor.android.vertical_sxb.ui.LoginByTopicActivity;

public class TopicsFetchListener extends RequestListener {
    
    final LoginByTopicActivity activity;
    final Dialog dialog;

    public TopicsFetchListener(LoginByTopicActivity activity, Dialog dialog) {
        
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onComplete(int status, String data) {
        if (dialog != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        if (status == 200 && !StringUtil.isNull(data)) {
            LoginContent content = JsonUtil.fromJson(data, LoginContent.class);
            // A body that parses to null shows nothing, so the user sees only the dismissed
            // dialog.
            if (content != null) {
                if (!CommonUtil.isEmpty(content.topics)) {
                    LoginByTopicActivity.onTopicsLoaded(activity);
                    LoginByTopicActivity.showTopics(activity, content.topics);
                } else {
                    DialogHelper.showMessage(activity.context, content.message, null);
                }
            }
        } else {
            DialogHelper.showMessage(activity.context, "暂时无法获取您曾经关注的频道,请稍后再试", null);
        }
    }
}
