package com.belvilor.android.vertical_sxb.content;

import com.belvilor.android.framework.store.model.Topic;

import java.util.List;

/** A page of a topic's home cards; last_pos "2-0" means no more pages. */
public class CardContent {

	public List<Card> cards;
	public String last_pos;

	public static class Card {

		/** The card type: "topic" lists topics, "bdad" is a native ad slot. */
		public String ct;
		public String title;
		/** The cid of the topic the card is about. */
		public String topic;
		public List<Topic> topics;

		/** The card's topic of that cid, or null. */
		public Topic getCardTopic(String cid) {
			if (topics != null) {
				for (Topic t : topics) {
					if (t.cid != null && t.cid.equals(cid)) {
						return t;
					}
				}
			}
			return null;
		}
	}
}
