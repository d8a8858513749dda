package unnamed;

import com.belvilor.android.framework.store.model.Topic;

import java.util.List;

/** The server's answer to liking a topic. */
public interface OnTopicLikedFeedbackRecomTopics {

	void onFeedbackRecomTopics(Topic likedTopic, List<Topic> recomTopics);

	void onFeedbackFailed();
}
