/*
 * Table LpwEvent, with no key column, so rows only enter through save.
 */
package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.LpwEvent;

public class LpwEventDao extends AbstractDao<LpwEvent> {

	public LpwEventDao() {
		super(LpwEvent.class, "LpwEvent", null);
	}
}
