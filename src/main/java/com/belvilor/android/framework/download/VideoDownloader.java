package com.belvilor.android.framework.download;

/** Broadcast actions of the video downloader; each carries the app's package in "package". */
public class VideoDownloader {

	/** A downloaded video was looked at, so one fewer waits unseen. */
	public static final String ACTION_LOCAL_TO_REDUCE = "com.belvilor.android.action.LOCAL_TO_REDUCE";

	/** A download finished; the ZeromVideo is in "waqu_extra_video". */
	public static final String ACTION_DOWNLOAD_FINISHED = "com.belvilor.android.action.DOWNLOAD_FINISHED";
}
