package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.belvilor.android.framework.utils.StringUtil;

public class DialogHelper {

	/** A dialog whose confirm button has the given text and, when bg is a colour, that colour. */
	public static AlertDialog showDialog(Activity activity, String title, String message, int buttonRes,
			String bg, String icon, DialogInterface.OnClickListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(buttonRes, listener).setNegativeButton(android.R.string.cancel, null).show();
		if (!StringUtil.isNull(bg)) {
			try {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(bg));
			} catch (IllegalArgumentException notAColour) {
				// the button keeps its own colour
			}
		}
		return dialog;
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
