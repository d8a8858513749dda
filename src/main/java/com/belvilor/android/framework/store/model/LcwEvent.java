/*
 * The public fields become LcwEvent columns. The constructor sets four of them, and position and
 * otherinfo stay 0 and null.
 */
package com.belvilor.android.framework.store.model;

/** A card shown in a list. */
public class LcwEvent {

	public String ct;
	public int hash;
	public String refer;
	public long rseq;
	public int position;
	public String otherinfo;

	public LcwEvent(String ct, int hash, String refer, long rseq) {
		this.ct = ct;
		this.hash = hash;
		this.refer = refer;
		this.rseq = rseq;
	}
}
