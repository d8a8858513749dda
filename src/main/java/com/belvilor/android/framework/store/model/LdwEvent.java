/*
 * Each public field becomes an LdwEvent column. The constructor fills five of them, and position,
 * referCid, query, referWid and rseq stay 0 or null until assigned.
 */
package com.belvilor.android.framework.store.model;

/** A video shown in a list. */
public class LdwEvent {

	public String wid;
	public String cid;
	public String ctag;
	public int hash;
	public String refer;
	public int position;
	public String referCid;
	public String query;
	public String referWid;
	public long rseq;

	public LdwEvent(String wid, String cid, String ctag, int hash, String refer) {
		this.wid = wid;
		this.cid = cid;
		this.ctag = ctag;
		this.hash = hash;
		this.refer = refer;
	}
}
