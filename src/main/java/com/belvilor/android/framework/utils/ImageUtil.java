/*
 * Loads the image at a URL into the view through AQuery, using its default cache policy.
 */
package com.belvilor.android.framework.utils;

import android.widget.ImageView;

import com.androidquery.AQuery;

public class ImageUtil {

	public static void loadImage(String url, ImageView view) {
		new AQuery(view).policy(AQuery.CACHE_DEFAULT).image(url);
	}
}
