package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/** A topic (channel); two topics with the same cid are equal. */
public class Topic implements Serializable {

	public String cid;
	public String name;
	public int status;

	@Override
	public boolean equals(Object o) {
		return o instanceof Topic && cid != null && cid.equals(((Topic) o).cid);
	}

	@Override
	public int hashCode() {
		return cid == null ? 0 : cid.hashCode();
	}
}
