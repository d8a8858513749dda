package unnamed;

import android.content.DialogInterface;

import com.belvilor.android.vertical_sxb.ui.card.CardAdView;

/** The confirmed close dialog tells the ad's listener, which drops the ad. */
public class DialogCloseListener implements DialogInterface.OnClickListener {

	final CardAdView view;

	public DialogCloseListener(CardAdView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (view.adListener != null) {
			view.adListener.onAdClosed(view.advertisement);
		}
	}
}
