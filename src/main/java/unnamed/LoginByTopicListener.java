/*
 * Handles the server reply to a login-by-topic request. It dismisses the progress dialog and
 * parses the body as UserContent. On success it fills in a default avatar URL when none is set and
 * finishes the activity with RESULT_OK; otherwise it shows the server message or a generic
 * login-failed message.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.utils.JsonUtil;
import com.belvilor.android.framework.utils.LogUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.content.UserContent;
import com.belvilor.android.vertical_sxb.ui.LoginByTopicActivity;

public class LoginByTopicListener extends RequestListener {

    final LoginByTopicActivity activity;
    final ProgressDialog dialog;

    public LoginByTopicListener(LoginByTopicActivity activity, ProgressDialog dialog) {
        
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onComplete(int status, String data) {
        // Dismissal is skipped once the activity is finishing, so a late reply does not touch a
        // closing window.
        if (dialog != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
        LogUtil.d("----> loginByTopic status = " + status + ", response = " + data);
        // A non-200 status or an empty body takes the generic failure message; the content's own
        // msg is shown only when the server answered but reported no success or no user.
        if (status == 200 && !StringUtil.isNull(data)) {
            UserContent content = JsonUtil.fromJson(data, UserContent.class);
            if (content.success && content.user != null) {
                if (StringUtil.isNull(content.user.avatar)) {
                    content.user.avatar = "http://static.example/avatars/default/ic_men.jpg";
                }
                // RESULT_OK tells the starting activity that the login went through.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                DialogHelper.showMessage(activity.context, content.msg, null);
            }
        } else {
            DialogHelper.showMessage(activity.context, "登录失败", null);
        }
    }
}
