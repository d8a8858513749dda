package com.belvilor.android.framework.store.model;

/** An ad shown in a list; isSend 1 once reported. */
public class LadEvent {

	public long _id;
	public String id;
	public String adid;
	public String refer;
	public long rseq;
	public int position;
	public String type;
	public int isSend;

	public LadEvent(String id, String adid, String refer, long rseq) {
		this.id = id;
		this.adid = adid;
		this.refer = refer;
		this.rseq = rseq;
	}
}
