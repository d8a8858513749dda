/*
 * Click handler that asks the fragment's related header to reverse its playlist order, reading
 * relateHeaderView at click time.
 */
package unnamed;

import android.view.View;

import com.belvilor.android.vertical_sxb.ui.fragments.RelateVideosFragment;

/** Turns the header's playlist order round. */
public class RelateOrderByClickListener implements View.OnClickListener {

	final RelateVideosFragment fragment;

	public RelateOrderByClickListener(RelateVideosFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.relateHeaderView.reverseOrder();
	}
}
