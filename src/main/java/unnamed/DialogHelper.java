/*
 * Static helpers that build an AlertDialog, show it at once and return it. showDialog layers a
 * full-size background image under a row holding an icon and the message. It adds a confirm button
 * labelled from a string resource and a cancel button with no listener, which only dismisses.
 * showMessage shows a dialog with a single OK button. showConfirm takes labels and listeners for
 * both buttons from the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilor.android.framework.utils.ImageUtil;
import com.belvilor.android.framework.utils.StringUtil;

public class DialogHelper {

	/** A dialog whose confirm button has the given text, with the icon beside the message and the bg image behind them. */
	public static AlertDialog showDialog(Activity activity, String title, String message, int buttonRes,
			String bg, String icon, DialogInterface.OnClickListener listener) {
		FrameLayout content = new FrameLayout(activity);
		// Added first so that it draws beneath the icon and message row.
		content.addView(image(activity, bg), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout row = new LinearLayout(activity);
		row.addView(image(activity, icon));
		TextView messageView = new TextView(activity);
		messageView.setText(message);
		row.addView(messageView);
		content.addView(row);
		return new AlertDialog.Builder(activity).setTitle(title).setView(content)
				.setPositiveButton(buttonRes, listener).setNegativeButton(android.R.string.cancel, null).show();
	}

	/** An image view showing the image at that address; none shown for an empty one. */
	private static ImageView image(Activity activity, String url) {
		ImageView view = new ImageView(activity);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		if (StringUtil.isNull(url)) {
			// With an empty URL the view stays in the layout but takes no space.
			view.setVisibility(View.GONE);
		} else {
			ImageUtil.loadImage(url, view);
		}
		return view;
	}

	public static AlertDialog showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, listener).show();
	}

	public static AlertDialog showConfirm(Context context, String title, String positive, String negative,
			DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		return new AlertDialog.Builder(context).setTitle(title).setPositiveButton(positive, positiveListener)
				.setNegativeButton(negative, negativeListener).show();
	}
}
