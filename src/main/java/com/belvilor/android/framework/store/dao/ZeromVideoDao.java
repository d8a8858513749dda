package com.belvilor.android.framework.store.dao;

import com.belvilor.android.framework.store.model.ZeromVideo;

import java.util.List;

/** Downloaded videos, one row per wid. */
public class ZeromVideoDao extends AbstractDao<ZeromVideo> {

	public ZeromVideoDao() {
		super(ZeromVideo.class, "ZeromVideo", "wid");
	}

	/** The downloaded videos not yet looked at. */
	public List<ZeromVideo> getDownloadUnScanedList() {
		return query("scanned = ?", "0");
	}
}
