/*
 * Table LcwEvent, with no key column, so rows only enter through save.
 */
package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.LcwEvent;

public class LcwEventDao extends AbstractDao<LcwEvent> {

	public LcwEventDao() {
		super(LcwEvent.class, "LcwEvent", null);
	}
}
