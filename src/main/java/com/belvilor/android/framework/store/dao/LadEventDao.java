/*
 * Table LadEvent, keyed by _id, which save writes back into each event.
 */
package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.LadEvent;

public class LadEventDao extends AbstractDao<LadEvent> {

	public LadEventDao() {
		super(LadEvent.class, "LadEvent", "_id");
	}
}
