/*
 * The constructor sets all four public fields, each an LpwEvent column. There is no _id, so save
 * leaves the object unchanged.
 */
package com.belvilor.android.framework.store.model;

/** A topic shown in a card. */
public class LpwEvent {

	public String cid;
	public int hash;
	public String refer;
	public long rseq;

	public LpwEvent(String cid, int hash, String refer, long rseq) {
		this.cid = cid;
		this.hash = hash;
		this.refer = refer;
		this.rseq = rseq;
	}
}
