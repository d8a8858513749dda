package com.belvilor.android.framework.lib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Receives the answer of a request to the content server on the main thread. */
public abstract class RequestListener {

	public abstract void onComplete(int status, String data);

	/** Sends the request off the main thread; a failed connection comes back as status 0. */
	public void request(final String path, final String... params) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final String[] result = new String[1];
				final int status = get(result, path, params);
				main.post(new Runnable() {
					@Override
					public void run() {
						onComplete(status, result[0]);
					}
				});
			}
		}.start();
	}

	/**
	 * Asks the server at once for path with the given name, value pairs; puts the body in
	 * body[0] and returns the HTTP status, or 0 when the server cannot be reached.
	 */
	public static int get(String[] body, String path, String... params) {
		Uri.Builder builder = Uri.parse(Config.getServer() + path).buildUpon();
		for (int i = 0; i + 1 < params.length; i += 2) {
			builder.appendQueryParameter(params[i], params[i + 1]);
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			connection.disconnect();
			body[0] = out.toString("UTF-8");
			return status;
		} catch (Exception e) {
			LogUtil.e(e);
			return 0;
		}
	}
}
