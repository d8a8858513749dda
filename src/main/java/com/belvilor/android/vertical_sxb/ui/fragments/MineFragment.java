/*
 * Inflates the personal page and routes taps. The login row starts LoginByTopicActivity for a
 * result, and the kept row opens KeptVideoActivity. Any OK result relabels the login row 已登录.
 */
package com.belvilor.android.vertical_sxb.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.KeptVideoActivity;
import com.belvilor.android.vertical_sxb.ui.LoginByTopicActivity;

/** The main screen's own page: the kept videos, and sign-in by topics. */
public class MineFragment extends BaseFragment implements View.OnClickListener {

	private TextView loginView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layer_mine, container, false);
		loginView = (TextView) view.findViewById(R.id.tv_login);
		loginView.setOnClickListener(this);
		view.findViewById(R.id.tv_kept).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == loginView) {
			// onActivityResult checks only resultCode, not request code 1.
			startActivityForResult(new Intent(getActivity(), LoginByTopicActivity.class), 1);
		} else {
			// Only the kept row also has this listener.
			startActivity(new Intent(getActivity(), KeptVideoActivity.class));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			loginView.setText("已登录");
		}
	}
}
