package com.belvilor.android.framework.store.model;

/** One of the app's own ads, from the content server. */
public class Advertisement {

	public String adid;
	public String image;
	public String desc;
	public String download_appname;
	public String close_desc;
	public String confirm_bg;
	public String confirm_icon;
	public String openUrl;
	public String download_pkgname;
	public String download_url;
	public String download_desc;
}
