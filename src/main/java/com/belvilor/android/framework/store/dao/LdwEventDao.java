/*
 * Table LdwEvent, with no key column, so rows only enter through save.
 */
package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.LdwEvent;

public class LdwEventDao extends AbstractDao<LdwEvent> {

	public LdwEventDao() {
		super(LdwEvent.class, "LdwEvent", null);
	}
}
