package com.belvilor.android.framework.store.model;

import java.io.Serializable;

/** A downloaded video: its file, and whether it has been looked at (scanned 1). */
public class ZeromVideo implements Serializable {

	public String wid;
	public String title;
	public String path;
	public int scanned;
}
