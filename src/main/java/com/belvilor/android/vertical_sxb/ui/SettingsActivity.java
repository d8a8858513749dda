/*
 * Edits the content server's address. The field opens with Config.getServer(), and Save writes the
 * trimmed text under Config.PREFS_SERVER and closes the screen.
 */
package com.belvilor.android.vertical_sxb.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belvilor.android.framework.Config;
import com.belvilor.android.framework.utils.PrefsUtil;
import com.belvilor.android.vertical_sxb.R;

/** Settings: the content server's address. */
public class SettingsActivity extends Activity implements View.OnClickListener {

	private EditText serverView;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, SettingsActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		serverView = (EditText) findViewById(R.id.et_server);
		serverView.setText(Config.getServer());
		findViewById(R.id.btn_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed so that spaces around the typed address are not saved.
		PrefsUtil.saveStringPrefs(Config.PREFS_SERVER, serverView.getText().toString().trim());
		finish();
	}
}
