/*
 * Dialog handler that opens the ad's openUrl through an ACTION_VIEW intent started from the card's
 * activity; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvilor.android.vertical_sxb.ui.card.CardAdView;

/** The confirmed "open URL" dialog opens the ad's address. */
public class AdOpenUrlListener implements DialogInterface.OnClickListener {

	final CardAdView view;

	public AdOpenUrlListener(CardAdView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.advertisement.openUrl)));
	}
}
