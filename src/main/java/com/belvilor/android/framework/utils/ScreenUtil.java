/*
 * Screen width and dip-to-pixel conversion. WIDTH is cached by setDisplay, so it must be called
 * from an activity before WIDTH is read.
 */
package com.belvilor.android.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

	/** Screen width in pixels, 0 until setDisplay. */
	public static int WIDTH;

	public static void setDisplay(Activity activity) {
		WIDTH = getScreenWidth(activity);
	}

	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 10 dip at density 1.5 gives 15.0 + 0.5, which
		// truncates to 15.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
