/*
 * Handles confirmation of a download ad. The local APK name is the MD5 of the download URL plus
 * "_prom.apk". If checkPromApk passes, the installer opens that file. Otherwise DownloadManager
 * queues the URL to that same file, titled with the app name.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.FileHelper;
import com.belvilor.android.vertical_sxb.ui.card.CardAdView;

/** The confirmed download dialog installs the ad's APK when it is there, else downloads it. */
public class AdDownloadListener implements DialogInterface.OnClickListener {

	final CardAdView view;

	public AdDownloadListener(CardAdView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = view.advertisement.download_url;
		// The same URL always maps to the same file, so a later tap finds the earlier download.
		Uri file = Uri.fromFile(FileHelper.getApkFile(CommonUtil.getMd5String(url) + "_prom.apk"));
		if (CardAdView.checkPromApk(view, url)) {
			view.activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(file, "application/vnd.android.package-archive"));
		} else {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setDestinationUri(file)
					.setTitle(view.advertisement.download_appname);
			((DownloadManager) view.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		}
	}
}
