package unnamed;

import com.belvilor.android.framework.lib.RequestListener;
import com.belvilor.android.framework.utils.DeviceUtil;

public class SessionFlags {

	/** Whether this launch still has to report the liked topics. */
	public static boolean flag;

	public static void setFlag(boolean value) {
		flag = value;
	}

	/** Sends a like (type 1) for the comma-separated topic ids at once; the answer, or null. */
	public static String likeTopics(int type, String topicIds) {
		String[] body = new String[1];
		int status = RequestListener.get(body, "/topic/like", "uid", DeviceUtil.getUid(),
				"type", String.valueOf(type), "cids", topicIds);
		return status == 200 ? body[0] : null;
	}
}
