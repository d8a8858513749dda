/*
 * Each public String, int and long field becomes a column of the LPlwEvent table. The constructor
 * sets three fields, and the rest stay 0 or null until they are assigned.
 */
package com.belvilor.android.framework.store.model;

/** A playlist shown in a list. */
public class LPlwEvent {

	public String id;
	public int hash;
	public String referInfo;
	public int position;
	public String referCid;
	public int syb;
	public String query;
	public String referWid;
	public String cid;
	public long rseq;
	public String wids;

	public LPlwEvent(String id, int hash, String referInfo) {
		this.id = id;
		this.hash = hash;
		this.referInfo = referInfo;
	}
}
