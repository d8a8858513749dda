/*
 * Table LPlwEvent, with no key column, so rows only enter through save.
 */
package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.LPlwEvent;

public class LPlwEventDao extends AbstractDao<LPlwEvent> {

	public LPlwEventDao() {
		super(LPlwEvent.class, "LPlwEvent", null);
	}
}
