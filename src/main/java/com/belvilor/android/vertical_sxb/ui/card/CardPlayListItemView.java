/*
 * Base for a playlist row. Both constructors inflate the common item layout and find
 * contentLayout. setCardContent stores the playlist and position, calls the subclass's bindView,
 * then records a playlist event with the refer key and position.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvilor.android.framework.store.model.PlayList;
import com.belvilor.android.vertical_sxb.R;

/** A playlist row: subclasses fill contentLayout; each bind records the playlist shown. */
public abstract class CardPlayListItemView extends AbstractCard<PlayList> {

	public PlayList playList;
	public LinearLayout contentLayout;
	public int position;

	public CardPlayListItemView(Context context, String refer) {
		super(context, refer);
		initView();
	}

	public CardPlayListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_common_video, this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_context);
	}

	@Override
	public void setCardContent(PlayList playList, int position, ViewGroup parentView) {
		this.playList = playList;
		this.position = position;
		// bindView runs after both fields are set, so subclasses read playList and position from
		// them.
		bindView();
		savePlayListEvent(playList, getReferKey(), position);
	}

	protected abstract void bindView();
}
